/*
 * Answers a swipe-to-refresh on TopChartFragment by turning off the refresh indicator at once,
 * without reloading anything. It throws an uninitialized-property exception when binding is still
 * null.
 */
package app.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.CategoryDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TopChartRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TopChartFragment owner;

    public TopChartRefreshListener(TopChartFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {

        Intrinsics.checkNotNullParameter(owner, "this$0");
        CategoryDetailBinding binding = owner.binding;
        if (binding != null) {
            binding.refreshLayout.setRefreshing(false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Only ends the branch, since the call above always throws.
        throw null;
    }
}
