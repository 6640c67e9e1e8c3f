/*
 * Holds a list, a title label and a see-all label under a ConstraintLayout root. The caller
 * supplies every view, and nothing here checks them for null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    /**
     * Declared after titleView but passed before it, so the field order is no guide to the
     * argument order.
     */
    public final TextView seeAllView;

    /**
     * seeAllView precedes titleView. Both are TextViews, so swapping the arguments compiles and
     * exchanges the two labels.
     */
    public RecyclerTextBinding(ConstraintLayout rootView,
            RecyclerView recyclerView, TextView seeAllView,
            TextView titleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.seeAllView = seeAllView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
