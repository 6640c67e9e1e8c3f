/*
 * Wraps a layout's root ConstraintLayout and its RecyclerView, both supplied by the caller, so a
 * screen that holds only a list can be passed around as a ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerOnlyBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * getRoot returns the ConstraintLayout passed first.
     */
    public RecyclerOnlyBinding(ConstraintLayout rootView, RecyclerView recyclerView,
            TextView titleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
