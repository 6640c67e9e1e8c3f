/*
 * Fetches the next page of category detail. It marks the owner as loading more, advances page by
 * one, and then calls loadCategoryDetail.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final PlaylistListFragment owner;

    @Override
    public final void onLoadMore() {

        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.isLoadingMore = true;
        owner.page++;
        owner.loadCategoryDetail();
    }

    public LoadMoreListener(PlaylistListFragment owner) {
        this.owner = owner;
    }
}
