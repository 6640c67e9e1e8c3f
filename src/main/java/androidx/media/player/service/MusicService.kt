/*
 * Plays the PlayQueue's items through one MediaPlayer that this service owns, and broadcasts what
 * happens. The queue calls back into it: onItemChanged and onPlaylistChanged start an asynchronous
 * load, the prepared listener then starts playback, and a finished track asks the queue for the
 * next item. The prepared flag guards every call that needs a prepared player, and state holds the
 * last code sent. A main-thread ticker sends the position once a second while the player plays.
 */
package androidx.media.player.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.utils.NotifyUtils
import androidx.lifecycle.MutableLiveData
import androidx.media.player.model.MediaItemModel
import app.player.queue.PlayQueue

/**
 * Plays the queue with the platform's MediaPlayer and tells the app what it does through the
 * NOTIFY_PLAYER_* broadcasts: control state (0 playing, 1 paused, 2 buffering, 3 stopped,
 * 4 closed), metadata, the up-next list and the position.
 */
class MusicService : Service(), PlayQueue.PlaylistListener, PlayQueue.Callback {
    /**
     * Returned from onBind, so a client in the same process gets this service object directly.
     */
    inner class MusicServiceBinder : Binder() {
        fun getMusicService() = this@MusicService
    }

    class PlayerViewModel {
        val currentItem = MutableLiveData<MediaItemModel?>()
    }

    inner class MediaSessionHelper {
        /**
         * Resends the last state and, when there is a current item, its metadata, e.g. for a view
         * that has just bound.
         */
        fun updatePlaybackStateAndMetadata() {
            sendState()
            viewModel.currentItem.value?.let { sendMetadata(it) }
        }
    }

    val queue = PlayQueue(this)
    val viewModel = PlayerViewModel()
    private val mediaSessionHelper = MediaSessionHelper()
    private val binder = MusicServiceBinder()
    private val mediaPlayer = MediaPlayer()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The item last handed to the player. onItemChanged compares it by identity so the same item
     * is not reset and loaded twice.
     */
    private var loaded: MediaItemModel? = null
    /**
     * True only between the prepared callback and the next load. Start, seek and position reads
     * depend on it.
     */
    private var prepared = false
    /**
     * Starts at 3, stopped.
     */
    private var state = 3

    private val progressTicker = object : Runnable {
        override fun run() {
            sendPosition()
            // Reposts itself only while the player plays, so the ticks end on their own once it
            // stops.
            if (mediaPlayer.isPlaying) handler.postDelayed(this, 1000L)
        }
    }

    override fun onCreate() {
        super.onCreate()
        mediaPlayer.setOnPreparedListener {
            // Starts as soon as preparation ends, so every load plays without a separate play
            // call.
            prepared = true
            it.start()
            setState(0)
        }
        // A finished track counts as an automatic skip, so the queue's repeat mode decides what
        // plays next.
        mediaPlayer.setOnCompletionListener { queue.skip(1, false) }
        mediaPlayer.setOnErrorListener { _, _, _ ->
            setState(3)
            // Returning true marks the error as handled, so MediaPlayer does not call the
            // completion listener for it.
            true
        }
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        // The ticker is removed before release so it never reads the released player.
        handler.removeCallbacks(progressTicker)
        mediaPlayer.release()
        setState(4)
        super.onDestroy()
    }

    fun getPlayQueue() = queue

    fun getMediaSessionHelper() = mediaSessionHelper

    fun isPlaying() = prepared && mediaPlayer.isPlaying

    fun play() {
        // A prepared player resumes where it is. Otherwise the queue's current item is loaded, and
        // playback starts from the prepared listener.
        if (prepared) {
            mediaPlayer.start()
            setState(0)
        } else {
            queue.getCurrentItem()?.let { load(it) }
        }
    }

    fun pause() {
        if (prepared && mediaPlayer.isPlaying) mediaPlayer.pause()
        setState(1)
    }

    fun seekTo(positionMillis: Long) {
        if (!prepared) return
        // MediaPlayer takes an Int position, so the milliseconds are narrowed.
        mediaPlayer.seekTo(positionMillis.toInt())
        sendPosition()
    }

    override fun onPlaylistChanged(original: List<MediaItemModel>, playing: List<MediaItemModel>, index: Int, shuffled: Boolean, startPosition: Int) {
        // A new playlist always reloads its current item, even when that item was loaded before.
        loaded = null
        queue.getCurrentItem()?.let { load(it) }
    }

    override fun onItemChanged(item: MediaItemModel) {
        viewModel.currentItem.value = item
        sendMetadata(item)
        // The identity check skips the reset when the item was already handed to the player, e.g.
        // by onPlaylistChanged.
        if (item !== loaded) load(item)
    }

    override fun onListChanged() {
        NotifyUtils.sendNotify(this, "NOTIFY_PLAYER_QUEUE_CHANGED", Bundle().apply {
            // Sends only the items after the current one.
            putParcelableArrayList("EXTRAS_METADATA_LIST", queue.upNext())
        })
    }

    override fun onQueueEnded() {
        // Rewinds so that a later play starts the last item again from its beginning.
        if (prepared) mediaPlayer.seekTo(0)
        setState(3)
    }

    private fun load(item: MediaItemModel) {
        loaded = item
        // prepared goes false before reset, so seek, position reads and play do not touch the
        // player while it is unprepared.
        prepared = false
        mediaPlayer.reset()
        // Stays at buffering until the prepared listener sends 0, or 3 if setDataSource or
        // prepareAsync throws.
        setState(2)
        try {
            mediaPlayer.setDataSource(item.streamUrl)
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            setState(3)
        }
    }

    /**
     * Every change is broadcast. The ticker is restarted only for 0, so ticks run exactly while
     * playing.
     */
    private fun setState(newState: Int) {
        state = newState
        sendState()
        handler.removeCallbacks(progressTicker)
        if (newState == 0) handler.post(progressTicker)
    }

    private fun sendState() =
        NotifyUtils.sendNotify(this, "NOTIFY_PLAYER_CONTROL_STATE_CHANGED", Bundle().apply { putInt("EXTRAS_STATE", state) })

    private fun sendMetadata(item: MediaItemModel) =
        NotifyUtils.sendNotify(this, "NOTIFY_PLAYER_METADATA_CHANGED", Bundle().apply { putParcelable("EXTRAS_METADATA", item) })

    private fun sendPosition() {
        // An unprepared player has no position or duration to read, so nothing is sent.
        if (!prepared) return
        NotifyUtils.sendNotify(this, "NOTIFY_PLAYER_DURATION_CHANGED", Bundle().apply {
            putLong("EXTRAS_CURRENT_DURATION", mediaPlayer.currentPosition.toLong())
            putLong("EXTRAS_DURATION", mediaPlayer.duration.toLong())
        })
    }
}
