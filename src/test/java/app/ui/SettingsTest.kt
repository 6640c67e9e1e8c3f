/*
 * Robolectric tests of the settings page and the rating screens. openSettings starts the music
 * service, sets the registered flag in preferences, opens the main screen and switches the bottom
 * navigation to settings. tapSetting then clicks a settings row by its title and returns the
 * activity that the tap started, if any, and dialog finds the one fragment of a given type. Tests
 * check what a choice stores in preferences, which dialog opens, which intent starts, and whether
 * a rating screen finishes.
 */
package app.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.MainActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.utils.PrefsUtils
import androidx.customview.ButtonSubsView
import androidx.recyclerview.widget.RecyclerView
import app.Device
import app.billing.BillingManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kpopmusic.kpopmusicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var main: MainActivity

    @Before
    fun openSettings() {
        Device.startMusicService()
        PrefsUtils.putBoolean("PREFS_IS_REGISTERED", true)
        main = Device.openMainScreen()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navSettings
        Device.idleUntil()
    }

    /** A finished screen leaves no activity behind for the theme's night mode to recreate. */
    @After
    fun closeScreens() = Device.closeScreens()

    private fun rows(list: RecyclerView): List<View> {
        // Raw 5000 is an UNSPECIFIED measure spec of that height, tall enough for every row to be
        // laid out; a row left out would have no view holder, and the !! would throw.
        list.measure(1000, 5000)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun tapSetting(title: Int): Intent? {
        val settings = main.supportFragmentManager.findFragmentByTag("f4")!!.requireView()
        // single throws unless exactly one row carries that title, so a renamed or doubled setting
        // fails here.
        rows(settings.findViewById(R.id.rvSetting)).single {
            it.findViewById<TextView>(R.id.tvTitle).text == main.getString(title)
        }.performClick()
        Device.idleUntil()
        // Robolectric removes the intent it returns, so a later tap does not see it again; null
        // means the tap started nothing.
        return shadowOf(main).nextStartedActivity
    }

    /**
     * Throws unless exactly one fragment of type T is attached, such as the dialog that a row
     * opened.
     */
    private inline fun <reified T> dialog(): T = main.supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun choosingDarkStoresItAndSwitchesNightMode() {
        tapSetting(R.string.theme)
        val theme = dialog<ThemeFragment>()
        // Row 1 is the dark theme, as the checks below require.
        rows(theme.requireView().findViewById(R.id.rvTheme))[1].performClick()
        theme.requireView().findViewById<View>(R.id.tvOK).performClick()
        Device.idleUntil()
        // The default 3 differs from the expected 2, so a theme type that was never written fails
        // the check.
        assertEquals(2, PrefsUtils.getInt("PREFS_THEME_TYPE", 3))
        assertEquals(main.getString(R.string.theme_dark), PrefsUtils.getString("PREFS_THEME_NAME"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun theSleepTimerRowOpensTheTimer() {
        tapSetting(R.string.sleep_timer)
        assertTrue(dialog<SleepTimerFragment>().isAdded)
    }

    @Test
    fun aPlanIsChosenAloneAndContinueCompletesNoPurchase() {
        tapSetting(R.string.subscription)
        val plans = dialog<SubscriptionFragment>().requireView()
        plans.findViewById<View>(R.id.btn6Month).performClick()
        val selected = listOf(R.id.btn1Month, R.id.btn6Month, R.id.btnForever).map {
            // A plan counts as selected when its price text is white; only the six-month plan
            // should be.
            plans.findViewById<ButtonSubsView>(it).findViewById<TextView>(R.id.tvPrice).currentTextColor == main.getColor(R.color.white)
        }
        assertEquals(listOf(false, true, false), selected)
        assertEquals(main.getString(R.string.subs_sixmonths), dialog<SubscriptionFragment>().priceLabel)
        plans.findViewById<View>(R.id.tvContinue).performClick()
        Device.idleUntil()
        // Continue leaves the billing label empty and starts no activity, so no purchase flow
        // opens.
        assertTrue(BillingManager.instance!!.label.isEmpty())
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun rateFeedbackShareAndPolicyStartTheirIntents() {
        val rate = tapSetting(R.string.rate_review)!!
        assertEquals(Uri.parse("market://details?id=com.kpopmusic.kpopmusicplayer"), rate.data)

        // Robolectric's package manager knows no mail app, so one is registered for the mailto
        // intent before feedback is tapped.
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        val mail = tapSetting(R.string.feedback)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(main.getString(R.string.contact_email_address), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        // Share goes out as a chooser, whose EXTRA_INTENT holds the actual send intent.
        val share = tapSetting(R.string.share_app)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("com.kpopmusic.kpopmusicplayer"))

        assertEquals(Intent.ACTION_VIEW, tapSetting(R.string.policy_tou)!!.action)
    }

    @Test
    fun theRatingScreenSendsAGoodRatingToTheStore() {
        val screen = Device.openScreen(androidx.core.ratings.RateActivity::class.java,
            Intent(main, androidx.core.ratings.RateActivity::class.java).putExtra("EXTRAS_RATE_TITLE", "Rate us"))
        assertEquals("Rate us", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(main.getString(R.string.rate_desc, main.getString(R.string.app_name)),
            screen.findViewById<TextView>(R.id.tvMessage).text.toString())
        val stars = screen.findViewById<RatingBar>(R.id.ratingBar)
        // The listener is called directly with fromUser true, as a touch giving five stars would.
        stars.onRatingBarChangeListener.onRatingChanged(stars, 5f, true)
        assertEquals(1, PrefsUtils.getInt("PREFS_RATE_IS_CLICKED", 0))
        assertEquals(Uri.parse("market://details?id=com.kpopmusic.kpopmusicplayer"), shadowOf(screen).nextStartedActivity.data)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theRatingScreenOpensWithoutExtrasAndOnTheCallersOwnLayout() {
        val rate = androidx.core.ratings.RateActivity::class.java
        // The screen opens once with no extras and once with a layout passed in; a two-star rating
        // still finishes it in both cases.
        for (intent in listOf(Intent(main, rate), Intent(main, rate).putExtra("EXTRAS_RATE_LAYOUT_RES_ID", R.layout.fragment_rate))) {
            val screen = Device.openScreen(rate, intent)
            val stars = screen.findViewById<RatingBar>(R.id.ratingBar)
            stars.onRatingBarChangeListener.onRatingChanged(stars, 2f, true)
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun theRateButtonIsEnabledOnlyAboveThreeStars() {
        RateDialogFragment().show(main.supportFragmentManager, "rate")
        Device.idleUntil()
        val view = dialog<RateDialogFragment>().requireView()
        val rate = view.findViewById<TextView>(R.id.tvRate)
        val stars = view.findViewById<RatingBar>(R.id.ratingBar)
        assertFalse(rate.isEnabled)
        // Three stars keep the button disabled and four enable it, so the threshold is strictly
        // above three.
        stars.rating = 3f
        assertFalse(rate.isEnabled)
        stars.rating = 4f
        assertTrue(rate.isEnabled)
        rate.performClick()
        Device.idleUntil()
        assertEquals(1, PrefsUtils.getInt("PREFS_RATE_IS_CLICKED", 0))
        // Tapping rate marks the prompt as clicked and opens the store page for this package.
        assertEquals(Uri.parse("market://details?id=com.kpopmusic.kpopmusicplayer"), shadowOf(main).nextStartedActivity.data)
    }
}
