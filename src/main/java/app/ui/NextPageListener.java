package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * Loads the next page of playlists.
 */
public final class NextPageListener implements OnLoadMoreListener {
    public final PlaylistFragment3 fragment;

    public NextPageListener(PlaylistFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        PlaylistFragment3 fr = fragment;
        Intrinsics.checkNotNullParameter(fr, "this$0");
        // The load-more flag and the page advance must be set before loadPlaylists reads them.
        fr.isLoadingMore = true;
        fr.page++;
        fr.loadPlaylists();
    }
}
