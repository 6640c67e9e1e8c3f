/*
 * Keeps the root ConstraintLayout and the RecyclerView of a layout with an app bar, exactly as
 * passed by whoever constructs it. Nothing here looks views up, so the references are only as
 * correct as the arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarRecyclerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public AppBarRecyclerBinding(ConstraintLayout rootView,
            AppBarLayout appBar, RecyclerView recyclerView,
            TextView titleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
