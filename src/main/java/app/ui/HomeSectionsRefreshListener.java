/*
 * Links the home list's swipe gesture to HomeFragment.loadNews, which shows the spinner and
 * resends the home request.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class HomeSectionsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public HomeSectionsRefreshListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onRefresh() {
        // Throws at swipe time if the constructor was given a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unlike the home and favorite lists, a swipe here calls the fragment's refresh.
        fragment.loadNews();
    }
}
