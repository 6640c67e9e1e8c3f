/*
 * Fetches the next page of songs for the playlist screen when its list reaches the end. It
 * increments page and sets isLoading, so both are updated before loadSongs runs.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class PageLoadListener implements OnLoadMoreListener {
    public final PlaylistFragment fragment;

    public PageLoadListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.page++;
        fragment.isLoading = true;
        fragment.loadSongs();
    }
}
