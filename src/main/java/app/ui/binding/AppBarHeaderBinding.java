package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for a header with an image, a list and a title, on a ConstraintLayout root.
 */
public final class AppBarHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    /**
     * titleView and the TextView after it share a type, so swapping them compiles but exposes the
     * wrong text as titleView.
     */
    public AppBarHeaderBinding(ConstraintLayout rootView,
            AppBarLayout appBar, ImageView imageView,
            RecyclerView recyclerView, TextView titleView,
            TextView txtFav) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
