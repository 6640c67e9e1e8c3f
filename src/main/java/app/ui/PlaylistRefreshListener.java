/*
 * On swipe-to-refresh, sets PlaylistFragment back to page 1, clears its isLoading flag and reloads
 * the songs from the first page.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PlaylistFragment owner;

    public PlaylistRefreshListener(PlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {

        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.page = 1;
        owner.isLoading = false;
        owner.loadSongs();
    }
}
