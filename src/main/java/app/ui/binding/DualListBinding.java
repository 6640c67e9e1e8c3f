package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView libraryList;

    public final RecyclerView recentList;

    /**
     * libraryList and recentList are both RecyclerViews, so passing them swapped compiles and binds
     * the lists the wrong way round.
     */
    public DualListBinding(ConstraintLayout rootView, RecyclerView libraryList,
            RecyclerView recentList, TextView titleView) {
        this.rootView = rootView;
        this.libraryList = libraryList;
        this.recentList = recentList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
