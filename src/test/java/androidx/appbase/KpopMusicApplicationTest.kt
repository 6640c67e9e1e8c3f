/*
 * Checks that the application's onCreate turns the stored theme preference into AppCompat's
 * default night mode, applying a changed value each time it runs.
 */
package androidx.appbase

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.utils.PrefsUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KpopMusicApplicationTest {
    @Test
    fun startAppliesTheStoredTheme() {
        val app = RuntimeEnvironment.getApplication() as KpopMusicApplication
        // The application's own start has already run with no theme stored, which leaves the mode
        // following the system.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())

        // Type 2 selects night mode and type 1 selects day mode.
        PrefsUtils.putInt("PREFS_THEME_TYPE", 2)
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        PrefsUtils.putInt("PREFS_THEME_TYPE", 1)
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
