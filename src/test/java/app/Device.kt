package app

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.media.player.service.MusicService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What a device does for the app under Robolectric: runs its music service and binds to it. */
object Device {
    fun startMusicService(): MusicService {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.onBind(Intent()))
        return service
    }

    /** Runs what is due on the main thread, and waits for [done] while other threads work. */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + timeoutMillis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }
}
