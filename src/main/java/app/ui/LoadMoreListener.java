package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final PlaylistListFragment owner;

    @Override
    public final void onLoadMore() {
        PlaylistListFragment fragment = this.owner;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Marks a load in progress and advances to the next page before fetching; for example,
        // page 3 becomes 4.
        fragment.isLoadingMore = true;
        fragment.page++;
        fragment.loadCategoryDetail();
    }

    public LoadMoreListener(PlaylistListFragment owner) {
        this.owner = owner;
    }
}
