/*
 * Sets up the application: it publishes itself as a static instance and applies the saved night
 * mode at startup. It also registers a receiver for screen-on, screen-off and user-present
 * broadcasts, whose branches take no action.
 */
package androidx.appbase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.base.BaseApplication
import androidx.core.utils.PrefsUtils

class KpopMusicApplication : BaseApplication() {

    companion object {
        @JvmStatic
        var instance: KpopMusicApplication? = null
            private set
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned after super.onCreate(), so instance is null until BaseApplication's setup has
        // finished.
        instance = this

        // Set Night Mode by Theme
        val type = PrefsUtils.getInt("PREFS_THEME_TYPE", 3)
        // Types 1 and 2 choose off and on, and 3 or any lower value follows the system. A value
        // above 3, such as 5, skips the call and leaves the default night mode unchanged.
        if (type <= 3) {
            AppCompatDelegate.setDefaultNightMode(when (type) {
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                2 -> AppCompatDelegate.MODE_NIGHT_YES
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            })
        }
        val screenFilter = IntentFilter()
        screenFilter.apply {
            addAction(Intent.ACTION_SCREEN_ON)
            addAction(Intent.ACTION_SCREEN_OFF)
            addAction(Intent.ACTION_USER_PRESENT)
        }
        this@KpopMusicApplication.registerReceiver(screenReceiver, screenFilter)
    }

    /**
     * As a property initializer, this runs at construction, before onCreate registers it.
     */
    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> Unit
                Intent.ACTION_SCREEN_OFF -> Unit
                Intent.ACTION_USER_PRESENT -> Unit
            }
        }
    }
}
