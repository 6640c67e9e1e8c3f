/*
 * Connects a CategoryListFragment's swipe gesture to its binding. The fragment's binding field is
 * read on each swipe rather than the view being held.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.PlaylistBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CategoryListFragment fragment;

    public CategoryListRefreshListener(CategoryListFragment categoryListFragment) {
        this.fragment = categoryListFragment;
    }

    /**
     * A swipe only stops the spinner and nothing is reloaded. The throw is reached only when the
     * binding is null.
     */
    @Override
    public final void onRefresh() {
        // Throws at swipe time if the constructor was given a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PlaylistBinding playlistBinding = fragment.binding;
        if (playlistBinding != null) {
            playlistBinding.refreshLayout.setRefreshing(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // throwUninitializedPropertyAccessException already throws, so this statement is not
            // reached. It only ends the branch.
            throw null;
        }
    }
}
