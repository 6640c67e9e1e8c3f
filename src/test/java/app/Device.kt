/*
 * Plays the device's part for tests. It resets process-wide singletons, starts the music service
 * and routes binds to it, and stores registration preferences. It also opens activities while
 * keeping their controllers, and pumps the main looper while waiting on other threads.
 * startMusicService belongs before any screen that binds to the service, and closeScreens belongs
 * after each test.
 */
package app

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.activity.MainActivity
import androidx.database.MusicDatabase
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.player.service.MusicService
import app.player.controller.PlaybackController
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import androidx.core.utils.PrefsUtils
import stubs.StubServer
import org.robolectric.android.controller.ActivityController

/** What a device does for the app under Robolectric: runs its music service and binds to it. */
object Device {
    /**
     * Starts the app's process afresh: the singletons an earlier test left behind go, then the
     * music service starts and binding to it succeeds.
     */
    fun startMusicService(): MusicService {
        // Clearing LocalBroadcastManager's static instance by reflection drops receivers that an
        // earlier test's screens registered, so the next getInstance builds a fresh one.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        PlaybackController.instance = null
        // Both are set to null so that no earlier test's controller or database carries over.
        MusicDatabase.INSTANCE = null
        // Every stream plays for a minute.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        // Any bind to MusicService now receives this service's binder, so screens talk to the very
        // instance returned here.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.onBind(Intent()))
        return service
    }

    /** Points the app at [server], as a device that registered with it earlier. */
    fun registerWith(server: StubServer) {
        PrefsUtils.putString("PREFS_SERVER_URL", server.url())
        PrefsUtils.putBoolean("PREFS_IS_REGISTERED", true)
        PrefsUtils.putString("PREFS_DEVICE_TOKEN", "token")
    }

    /**
     * Controllers for every screen opened through openScreen, kept until closeScreens runs.
     */
    private val screens = ArrayList<ActivityController<*>>()

    /** Opens the main screen as the launcher's splash does once the device is registered. */
    fun openMainScreen(intent: Intent? = null): MainActivity = openScreen(MainActivity::class.java, intent)

    fun <T : android.app.Activity> openScreen(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { screens.add(it) }.get()

    /** Closes the screens a test opened, so none of them outlives it. */
    fun closeScreens() {
        // Screens already destroyed are skipped, so each is torn down once, in pause, stop,
        // destroy order.
        screens.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        screens.clear()
    }

    /** Runs what is due on the main thread, and waits for [done] while other threads work. */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + timeoutMillis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            // done is checked after every idle, so the default returns after one pass. A condition
            // that is never met ends at the timeout without failing.
            if (done()) return
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }
}
