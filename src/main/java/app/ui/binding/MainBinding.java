/*
 * Carries the main screen's pager, bottom navigation bar and player view under a ConstraintLayout
 * root, each supplied by the caller.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.player.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final BottomNavigationView bottomNavigation;

    public final PlayerView playerView;

    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field order: the pager comes before the navigation bar, so
     * callers must follow the parameter list, not the field declarations.
     */
    public MainBinding(ConstraintLayout rootView,
            ViewPager2 viewPager,
            BottomNavigationView bottomNavigation, PlayerView playerView) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.bottomNavigation = bottomNavigation;
        this.playerView = playerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
