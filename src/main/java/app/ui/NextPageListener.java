package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Loads the next page of playlists.
 */
public final class NextPageListener implements OnLoadMoreListener {
    public final NewPlaylistsFragment fragment;

    public NextPageListener(NewPlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        NewPlaylistsFragment fr = fragment;
        Intrinsics.checkNotNullParameter(fr, "this$0");
        // The load-more flag and the page advance must be set before loadPlaylists reads them.
        fr.isLoadingMore = true;
        fr.page++;
        fr.loadPlaylists();
    }
}
