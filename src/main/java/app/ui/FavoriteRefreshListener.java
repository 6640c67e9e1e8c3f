/*
 * Ends the swipe-to-refresh spinner on FavoriteFragment at once without reloading anything, so a
 * pull gesture only shows and then hides the indicator.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.ImageRefreshBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FavoriteFragment fragment;

    public FavoriteRefreshListener(FavoriteFragment favoriteFragment) {
        this.fragment = favoriteFragment;
    }

    @Override
    public final void onRefresh() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ImageRefreshBinding imageRefreshBinding = fragment.binding;
        // A null binding means the fragment's view was never bound. The helper throws, so the
        // trailing throw is never reached.
        if (imageRefreshBinding != null) {
            imageRefreshBinding.refreshLayout.setRefreshing(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
