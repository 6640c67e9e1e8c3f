package app.ui.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an item with a rating bar and text lines, on a ConstraintLayout root.
 */
public final class RatingItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout bottomLayout;

    public final ConstraintLayout contentLayout;

    public final RatingBar ratingBar;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * The boxLive argument is stored as bottomLayout. Three TextView arguments share a type, so
     * their order must match exactly.
     */
    public RatingItemBinding(ConstraintLayout rootView,
            ConstraintLayout contentLayout, ConstraintLayout boxLive,
            RatingBar ratingBar, TextView titleView,
            TextView textView2, TextView subtitleView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.bottomLayout = boxLive;
        this.ratingBar = ratingBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
