package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewDividerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final View dividerView;

    public final RecyclerView recyclerView;

    /**
     * The last argument, a plain View, becomes dividerView. recyclerView is third, after the root
     * and the titleBox layout.
     */
    public RecyclerViewDividerBinding(ConstraintLayout rootView,
            ConstraintLayout titleBox, RecyclerView recyclerView,
            TextView titleView, View view) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.dividerView = view;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
