/*
 * Keeps direct references to the views of a layout that has an app bar, a back image, a list and a
 * done label, so callers reach them without repeated lookups. The caller builds it from views it
 * has already found, and nothing here checks them for null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView backView;

    public final RecyclerView recyclerView;

    public final TextView doneView;

    /**
     * doneView and the TextView after it share a type, so swapping them compiles but exposes the
     * wrong text as doneView.
     */
    public AppBarHeaderBinding(ConstraintLayout rootView,
            AppBarLayout appBar, ImageView backView,
            RecyclerView recyclerView, TextView doneView,
            TextView titleView) {
        this.rootView = rootView;
        this.backView = backView;
        this.recyclerView = recyclerView;
        this.doneView = doneView;
    }

    /**
     * Meets the ViewBinding contract by always returning the first constructor argument.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
