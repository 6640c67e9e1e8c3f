/*
 * Finds the index of the selected item in the bottom navigation menu and shows the pager page at
 * that index, without animation.
 */
package app.activity

import android.view.MenuItem
import androidx.activity.MainActivity
import com.google.android.material.navigation.NavigationBarView

/** Moves the main pager to the page of the chosen bottom-navigation item. */
class NavigationListener(private val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val menu = activity.binding.bottomNavigation.menu
        // first throws NoSuchElementException if the item is not in the menu.
        activity.binding.viewPager.setCurrentItem((0 until menu.size()).first { menu.getItem(it) == item }, false)
        return true
    }
}
