package app.util

import androidx.fragment.app.FragmentManager

/** Refreshes the main screen's pages, which the pager adds under the tags "f0".."f4". */
object FragmentHelper {
    private var manager: FragmentManager? = null

    @JvmStatic
    fun setup(fragmentManager: FragmentManager, page: Int): FragmentManager? = manager.also { manager = fragmentManager }

    /** Recreates the view of the page at [page], so it loads its data again. */
    @JvmStatic
    fun refreshFragment(fragmentManager: FragmentManager, page: Int) {
        val fragment = fragmentManager.findFragmentByTag("f$page") ?: return
        fragmentManager.beginTransaction().detach(fragment).commitNow()
        fragmentManager.beginTransaction().attach(fragment).commitNow()
    }
}
