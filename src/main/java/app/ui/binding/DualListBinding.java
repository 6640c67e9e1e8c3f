package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    /**
     * firstList and secondList are both RecyclerViews, so passing them swapped compiles and binds
     * the lists the wrong way round.
     */
    public DualListBinding(ConstraintLayout rootView, RecyclerView firstList,
            RecyclerView secondList, TextView titleView) {
        this.rootView = rootView;
        this.firstList = firstList;
        this.secondList = secondList;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
