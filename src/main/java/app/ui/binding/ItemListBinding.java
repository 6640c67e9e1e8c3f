package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemListBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final TextView okView;

    /**
     * okView and the TextView after it share a type, so passing them swapped compiles but
     * exposes the wrong text as okView.
     */
    public ItemListBinding(ConstraintLayout rootView, ImageView imageView,
            RecyclerView recyclerView, TextView okView,
            TextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.okView = okView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
