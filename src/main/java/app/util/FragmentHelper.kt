/*
 * Holds the main screen's fragment manager in a process-wide property. It rebuilds one pager
 * page's view by detaching and reattaching that page's fragment.
 */
package app.util

import androidx.fragment.app.FragmentManager

/** Refreshes the main screen's pages, which the pager adds under the tags "f0".."f4". */
object FragmentHelper {
    /** The main screen's fragment manager, once the main screen has set it up. */
    var manager: FragmentManager? = null
        private set

    /** Called by the main screen with its fragment manager and the page it starts on. */
    @JvmStatic
    fun setup(fragmentManager: FragmentManager, page: Int) {
        manager = fragmentManager
    }

    /** Recreates the view of the page at [page], so it loads its data again. */
    @JvmStatic
    fun refreshFragment(fragmentManager: FragmentManager, page: Int) {
        // An unknown tag, such as a page the pager has not created yet, makes this a no-op.
        val fragment = fragmentManager.findFragmentByTag("f$page") ?: return
        // commitNow applies each step at once, so the old view is gone before the attach builds a
        // new one.
        fragmentManager.beginTransaction().detach(fragment).commitNow()
        fragmentManager.beginTransaction().attach(fragment).commitNow()
    }
}
