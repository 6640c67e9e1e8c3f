package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PlaylistListFragment owner;

    @Override
    public final void onRefresh() {
        PlaylistListFragment fragment = this.owner;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Back to page 1 with isLoading cleared, the reverse of LoadMoreListener, so loadPlaylists
        // starts over.
        fragment.page = 1;
        fragment.isLoadingMore = false;
        fragment.loadCategoryDetail();
    }

    public PlaylistListRefreshListener(PlaylistListFragment owner) {
        this.owner = owner;
    }
}
