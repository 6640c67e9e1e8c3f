/*
 * Binds a TabLayout and a ViewPager2 under a ConstraintLayout root. bind looks both up by id in an
 * inflated tree and passes them on.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kpopmusic.kpopmusicplayer.R;

public final class TabPagerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * getRoot returns the ConstraintLayout holding the tabs and the pager.
     */
    public TabPagerBinding(ConstraintLayout rootView, TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The two views have different types, so a swapped order will not compile. A missing id still
     * leaves a null field, and a root that is not a ConstraintLayout throws ClassCastException.
     */
    public static TabPagerBinding bind(View root) {
        return new TabPagerBinding((ConstraintLayout) root, root.findViewById(R.id.tabLayout), root.findViewById(R.id.viewPager));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
