/*
 * Keeps the play order and position for MusicService and reports changes back to it through
 * Callback. skip and shuffle change playingList and currentIndex, then notify. The service then
 * loads the new current item and broadcasts the up-next list.
 */
package app.player.queue

import androidx.media.player.model.MediaItemModel
import androidx.media.player.service.MusicService

/**
 * The music service's queue: [playingList] in play order, [originalList] in the order it was
 * given, and [currentIndex] the item playing.
 */
class PlayQueue(@JvmField val player: MusicService) {
    @JvmField
    var playingList = ArrayList<MediaItemModel>()

    @JvmField
    var originalList = ArrayList<MediaItemModel>()

    /**
     * -1 while nothing is chosen, so getCurrentItem returns null then.
     */
    @JvmField
    var currentIndex = -1

    @JvmField
    var playedCount = 0

    @JvmField
    var startPosition = 0

    @JvmField
    var shuffleMode = 0

    /** 0 none, 1 all, 2 one. */
    @JvmField
    var repeatMode = 0

    @JvmField
    var playlistListener: PlaylistListener? = player

    @JvmField
    var callback: Callback = player

    fun getCurrentItem(): MediaItemModel? = playingList.getOrNull(currentIndex)

    /** The items after the one playing. */
    fun upNext() = ArrayList(playingList.drop(currentIndex + 1))

    fun notifyListChanged() = callback.onListChanged()

    fun notifyIndexChanged() {
        getCurrentItem()?.let { callback.onItemChanged(it) }
    }

    /**
     * Moves [delta] items on. A move the user asks for wraps at either end; one at the end of a
     * track repeats it with repeat one, wraps with repeat all, and stops after the last item with
     * repeat none.
     */
    fun skip(delta: Int, byUser: Boolean) {
        if (playingList.isEmpty()) return
        // Repeat one keeps the same index for an automatic move, so the track plays again.
        var next = if (!byUser && repeatMode == 2) currentIndex else currentIndex + delta
        // Worked case: 5 items at index 4, a user skip(1) gives 5, which floorMod turns into 0. A
        // skip(-1) at 0 gives -1, which becomes 4.
        if (next !in playingList.indices) {
            if (!byUser && repeatMode == 0) {
                // Repeat none ends the queue for an automatic move past either end, and the index
                // stays where it was.
                callback.onQueueEnded()
                return
            }
            next = Math.floorMod(next, playingList.size)
        }
        currentIndex = next
        // Counted on every move, repeats included.
        playedCount++
        notifyIndexChanged()
        notifyListChanged()
    }

    /** Shuffles what comes after the current item, or puts the queue back in its given order. */
    fun shuffle(on: Boolean) {
        // With no current item, only the mode is recorded and the list stays as it is.
        val current = getCurrentItem() ?: run {
            shuffleMode = if (on) 1 else 0
            return
        }
        playingList = if (on) ArrayList<MediaItemModel>().apply {
            add(current)
            // The current item is put first, so its index becomes 0 and the rest follow in random
            // order. remove uses Any's equals, so only that exact object is taken out.
            addAll(ArrayList(originalList).apply { remove(current) }.shuffled())
        } else ArrayList(originalList)
        // MediaItemModel keeps Any's equals, so the current item is found again by identity.
        currentIndex = playingList.indexOf(current)
        shuffleMode = if (on) 1 else 0
        // Only the list is reported. The current item is the same object, so nothing reloads.
        notifyListChanged()
    }

    interface PlaylistListener {
        fun onPlaylistChanged(original: List<MediaItemModel>, playing: List<MediaItemModel>, index: Int, shuffled: Boolean, startPosition: Int)
    }

    interface Callback {
        fun onItemChanged(item: MediaItemModel)

        fun onListChanged()

        fun onQueueEnded()
    }
}
