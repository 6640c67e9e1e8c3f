package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PairTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * The itemLyrics argument is exposed as contentLayout. titleView must come before
     * subtitleView, since both are TextViews.
     */
    public PairTextBinding(ConstraintLayout rootView,
            ConstraintLayout itemLyrics, ImageView imageView,
            TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.contentLayout = itemLyrics;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
