/*
 * Loads the next page of new playlists when the list scrolls to its end. It flags a load-more,
 * increments page, then asks the fragment to load; RefreshListener resets page to 1.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class NextPageListener implements OnLoadMoreListener {
    public final NewPlaylistsFragment fragment;

    public NextPageListener(NewPlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.isLoadingMore = true;
        fragment.page++;
        fragment.loadPlaylists();
    }
}
