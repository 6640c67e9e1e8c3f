/*
 * Hosts the main screen, which holds a ViewPager2 of tabs, a bottom navigation bar and a mini
 * player. onCreate builds a MainBinding by hand from the inflated layout, then makes sure a shared
 * PlaybackController exists. If that controller is already connected and the player view is not
 * shown, it copies the service's current item and up-next queue into the player view. Page changes
 * keep one bottom-navigation item checked through selectedMenuItem. A local "NOTIFY_THEME_CHANGED"
 * broadcast reapplies night mode and recreates the activity; the receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package androidx.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.utils.NotifyUtils
import androidx.core.utils.PrefsUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.player.model.MediaItemModel
import androidx.media.player.service.MusicService
import androidx.media.player.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2
import app.activity.NavigationListener
import app.util.FragmentHelper
import app.player.PlayerActivity
import app.player.controller.PlaybackController
import app.ui.adapter.MainPagerAdapter
import app.ui.binding.MainBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kpopmusic.kpopmusicplayer.R

class MainActivity : PlayerActivity() {
    lateinit var binding: MainBinding
    private lateinit var mainAdapter: MainPagerAdapter

    private var selectedMenuItem: MenuItem? = null
    private val navigationListener: NavigationListener = NavigationListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout; every bound view is required
        val rootView = layoutInflater.inflate(R.layout.activity_main, null, false)
        // Each lookup fails fast with the resource name if the layout lacks the view, so a broken
        // layout surfaces here rather than later as a lateinit or null error.
        val appViewPager = rootView.findViewById<ViewPager2>(R.id.appViewPager)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.appViewPager))
        val bottomNavigationView = rootView.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.bottomNavigationView))
        val layoutPlayerView = rootView.findViewById<PlayerView>(R.id.playerView)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.playerView))
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        binding = MainBinding(rootView as ConstraintLayout, appViewPager, bottomNavigationView, layoutPlayerView)
        setContentView(binding.root)
        mainAdapter = MainPagerAdapter(this)
        // playerView is inherited from PlayerActivity and must be set before the sync block below
        // reads it.
        playerView = binding.playerView

        // Sync Mini Player if Music Service already running
        if (PlaybackController.instance == null) {
            // Creates the shared controller on first use, so the later null check only guards a
            // concurrent reset.
            PlaybackController.instance = PlaybackController()
        }
        val controller = PlaybackController.instance
        if (controller != null && controller.isConnected() && !playerView.isShown) {
            // Hack Call Show Mini Player & sync item UI
            playerView.playerListener.onViewStateChanged(0, 1)

            NotifyUtils.sendNotify(applicationContext, "NOTIFY_PLAYER_ATTACHED")

            // Update item data in player view
            val service: MusicService? = controller.service
            // A null service, view model or item skips the metadata update, and a missing queue
            // falls back to an empty list.
            val item: MediaItemModel? = service?.viewModel?.currentItem?.value
            if (item != null) {
                playerView.updateMetadata(item)
            }

            // Update queue data in player view
            playerView.updateQueue(controller.service?.queue?.upNext() ?: arrayListOf())
        }

        binding.bottomNavigation.setOnItemSelectedListener(navigationListener)

        run {
            val viewPager = binding.viewPager
            // Keeps up to 5 pages on each side of the current one alive, so switching tabs does
            // not recreate them.
            viewPager.offscreenPageLimit = 5   // In case many Adapter tabs.
            // Disable touch event on viewPager
            viewPager.isUserInputEnabled = false
            viewPager.adapter = mainAdapter
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // On the first selection nothing is stored yet, so item 0 is unchecked
                    // instead. For example, the first move to page 2 unchecks item 0, checks item
                    // 2 and stores it. Each page position must be a valid menu index, or getItem
                    // throws.
                    selectedMenuItem?.run {
                        isChecked = false
                    } ?: run {
                        binding.bottomNavigation.menu.getItem(0).isChecked = false
                    }
                    binding.bottomNavigation.menu.getItem(position).isChecked = true
                    selectedMenuItem = binding.bottomNavigation.menu.getItem(position)
                }
            })
        }

        // Setup Fragment Manager
        supportFragmentManager.apply {
            FragmentHelper.setup(this, 1)
        }

        // Register notify receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(themeReceiver,
            IntentFilter("NOTIFY_THEME_CHANGED"))
    }

    /**
     * Maps PREFS_THEME_TYPE to a night mode: 1 is off, 2 is on, and 3 (the default) or any other
     * value follows the system. recreate() then rebuilds this activity with the new mode.
     */
    private val themeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "NOTIFY_THEME_CHANGED") {
                val type = PrefsUtils.getInt("PREFS_THEME_TYPE", 3)
                var nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                when (type) {
                    1 -> {
                        nightMode = AppCompatDelegate.MODE_NIGHT_NO
                    }
                    2 -> {
                        nightMode = AppCompatDelegate.MODE_NIGHT_YES
                    }
                    3 -> {
                        nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    }
                }
                AppCompatDelegate.setDefaultNightMode(nightMode)
                recreate()
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy(), matching the registration at the end of onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(themeReceiver)
        super.onDestroy()
    }

    companion object {
        const val defaultPosition = 0
    }

}
