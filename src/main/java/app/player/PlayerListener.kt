/*
 * Lists the callbacks a player view implements for the music service's broadcasts and for its own
 * hidden, collapsed and expanded states, plus a click on its display area.
 */
package app.player

import androidx.media.player.model.MediaItemModel

/** What the player view shows of the music service's broadcasts. */
interface PlayerListener {
    /** 0 playing, 1 paused, 2 buffering, 3 stopped, 4 closed. */
    fun onControlStateChanged(state: Int)

    fun onDurationChanged(position: Long, duration: Long)

    /** 0 hidden, 1 collapsed (mini player), 2 expanded. */
    fun onViewStateChanged(oldState: Int, newState: Int)

    fun onMetadataChanged(metadata: MediaItemModel)

    fun onQueueChanged(queueList: ArrayList<MediaItemModel>)

    fun onDisplayViewClicked()
}
