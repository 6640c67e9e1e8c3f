/*
 * Supplies the five top-level fragments to a ViewPager2 through FragmentStateAdapter, building a
 * new fragment instance whenever a position is requested.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.FavoriteFragment;
import app.ui.HomeFragment;
import app.ui.MyLibraryFragment;
import app.ui.SearchFragment;
import app.ui.SettingsFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    }

    @Override
    public Fragment createFragment(int position) {
        // The pages in the order of the bottom navigation's items.
        switch (position) {
            case 0: return new HomeFragment();
            case 1: return new SearchFragment();
            case 2: return new FavoriteFragment();
            case 3: return new MyLibraryFragment();
            // Any position other than 0 to 3, which in a five-page pager means 4, receives
            // SettingsFragment.
            default: return new SettingsFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the switch: raising it without adding a case would send the extra
        // pages to SettingsFragment.
        return 5;
    }
}
