/*
 * Robolectric checks of app start for a device already marked registered. The splash must start
 * the main screen and finish, the main screen must open on the home page, and each of five bottom
 * navigation items must bring its page forward. startRegistered resets the service, sets the
 * registered flag, runs the splash and opens the activity the splash started.
 */
package androidx.activity

import android.os.Looper
import androidx.core.utils.PrefsUtils
import androidx.viewpager2.widget.ViewPager2
import app.Device
import app.ui.FavoriteFragment
import app.ui.HomeFragment
import app.ui.MyLibraryFragment
import app.ui.SearchFragment
import app.ui.SettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kpopmusic.kpopmusicplayer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private fun startRegistered(): MainActivity {
        Device.startMusicService()
        // The flag is set before the splash is built, so the splash takes the registered path
        // straight to the main screen.
        PrefsUtils.putBoolean("PREFS_IS_REGISTERED", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // The main screen is built from the splash's own intent, so it sees the same extras.
        return Device.openMainScreen(next)
    }

    @After
    fun closeScreens() = Device.closeScreens()

    @Test
    fun aRegisteredStartReachesTheMainScreenWithFiveTabs() {
        val main = startRegistered()
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertEquals(5, navigation.menu.size())
        assertEquals(0, main.findViewById<ViewPager2>(R.id.appViewPager).currentItem)
        // The pager tags its pages with f plus their index, so f0 is the first page.
        assertTrue(main.supportFragmentManager.findFragmentByTag("f0") is HomeFragment)
    }

    @Test
    fun eachBottomNavigationItemShowsItsPage() {
        val main = startRegistered()
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val pager = main.findViewById<ViewPager2>(R.id.appViewPager)
        val pages = listOf(HomeFragment::class, SearchFragment::class, FavoriteFragment::class, MyLibraryFragment::class, SettingsFragment::class)
        // Going from the last item back to the first makes every selection a real change. That
        // includes the final return to index 0, which starts out selected.
        for ((index, page) in pages.withIndex().reversed()) {
            navigation.selectedItemId = navigation.menu.getItem(index).itemId
            // Idling the main looper lets the page switch and the fragment lifecycle finish before
            // the checks.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, pager.currentItem)
            val fragment = main.supportFragmentManager.findFragmentByTag("f$index")!!
            assertTrue(page.isInstance(fragment) && fragment.isResumed)
        }
    }
}
