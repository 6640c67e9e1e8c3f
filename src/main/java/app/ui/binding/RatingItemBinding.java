/*
 * Binds a rating prompt with a rating bar, a rate action, a later action and a message, grouped in
 * content and bottom layouts. inflate builds the tree, looks each view up by id and feeds the
 * results to the constructor in its parameter order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kpopmusic.kpopmusicplayer.R;

public final class RatingItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout bottomLayout;

    public final ConstraintLayout contentLayout;

    public final RatingBar ratingBar;

    public final TextView rateView;

    public final TextView laterView;

    public RatingItemBinding(ConstraintLayout rootView,
            ConstraintLayout contentLayout, ConstraintLayout boxLive,
            RatingBar ratingBar, TextView laterView,
            TextView messageView, TextView rateView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        // The layout with id boxLive is stored as bottomLayout, so code reading bottomLayout gets
        // the view whose id is boxLive.
        this.bottomLayout = boxLive;
        this.ratingBar = ratingBar;
        this.laterView = laterView;
        this.rateView = rateView;
    }

    public static RatingItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No id is checked here, so a view missing from the layout leaves its field null instead
        // of raising an error.
        View root = inflater.inflate(R.layout.fragment_rate, parent, attachToParent);
        return new RatingItemBinding((ConstraintLayout) root, root.findViewById(R.id.contentLayout), root.findViewById(R.id.boxLive),
                root.findViewById(R.id.ratingBar), root.findViewById(R.id.tvLater), root.findViewById(R.id.tvRateMessage), root.findViewById(R.id.tvRate));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
