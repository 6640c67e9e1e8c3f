/*
 * Pairs a RecyclerView with a SwipeRefreshLayout under a ConstraintLayout root, so a screen can
 * drive the list and its refresh gesture from one object.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * The list comes before the refresh layout. Their types differ, so a swapped call fails to
     * compile instead of misbinding.
     */
    public RefreshListBinding(ConstraintLayout rootView,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
