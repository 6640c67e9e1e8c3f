/*
 * Gives callers one shared place to reach the bound MusicService. Every call does nothing, or
 * returns false, while no service is bound. The sleep timer is made lazily on first request.
 */
package app.player.controller

import androidx.core.base.BaseApplication
import androidx.media.player.service.MusicService
import app.timer.CountdownState

/** The app's hold on the bound music service, and the sleep timer. */
class PlaybackController {
    /** The bound service; null while none is bound. */
    @JvmField
    var service: MusicService? = null

    private var sleepTimer: CountdownState? = null

    fun isConnected() = service != null

    fun isPlaying() = service?.isPlaying() ?: false

    fun play() {
        service?.play()
    }

    fun pause() {
        service?.pause()
    }

    /** 0 plays in order, 1 shuffles what is left of the queue. */
    fun setShuffleMode(mode: Int) {
        // Any mode other than 1 restores the given order.
        service?.getPlayQueue()?.shuffle(mode == 1)
    }

    /** 0 none, 1 all, 2 one. */
    fun setRepeatMode(mode: Int) {
        // Takes effect at the next skip, the only place the queue reads repeatMode.
        service?.getPlayQueue()?.repeatMode = mode
    }

    fun getSleepTimer(): CountdownState? =
        sleepTimer ?: BaseApplication.get()?.let { CountdownState(it) }?.also { sleepTimer = it }

    companion object {
        @JvmField
        var instance: PlaybackController? = null
    }
}
