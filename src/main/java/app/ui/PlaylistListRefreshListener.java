/*
 * On swipe-to-refresh, resets PlaylistListFragment to page 1, clears its isLoadingMore flag and
 * reloads the category detail from the first page.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PlaylistListFragment owner;

    @Override
    public final void onRefresh() {

        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.page = 1;
        owner.isLoadingMore = false;
        owner.loadCategoryDetail();
    }

    public PlaylistListRefreshListener(PlaylistListFragment owner) {
        this.owner = owner;
    }
}
