/*
 * Reloads new playlists from the first page on swipe-to-refresh. It clears the isLoadingMore flag
 * that NextPageListener sets, then calls loadPlaylists.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewPlaylistsFragment fragment;

    public RefreshListener(NewPlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.page = 1;
        fragment.isLoadingMore = false;
        fragment.loadPlaylists();
    }
}
