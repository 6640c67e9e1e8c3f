/*
 * Binds a layout with an app bar, an image, a list and a swipe-refresh container, and exposes the
 * image, the list and the refresh container to callers. The static bind call finds each view by id
 * in an inflated tree and hands them on positionally, so the lookup order there must follow the
 * constructor's parameters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.kpopmusic.kpopmusicplayer.R;

public final class ImageRefreshBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public ImageRefreshBinding(ConstraintLayout rootView, AppBarLayout appBar,
            ImageView imageView, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, TextView txtList) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * A lookup that misses yields a null field rather than an error, unlike the inflate methods of
     * the category and playlist bindings, which check every id.
     */
    public static ImageRefreshBinding bind(View root) {
        return new ImageRefreshBinding((ConstraintLayout) root, root.findViewById(R.id.appBar), root.findViewById(R.id.imageView),
                root.findViewById(R.id.recyclerView), root.findViewById(R.id.refreshLayout), root.findViewById(R.id.txtList));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
