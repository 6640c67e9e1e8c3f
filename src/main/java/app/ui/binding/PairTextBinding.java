/*
 * Binds a row with an icon, a price and a subtitle in a content layout. bind finds each view by
 * id, and the constructor keeps the content layout and the two texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.kpopmusic.kpopmusicplayer.R;

public final class PairTextBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final TextView subtitleView;

    public final TextView priceView;

    /**
     * priceView must come before subtitleView, since both are TextViews.
     */
    public PairTextBinding(ConstraintLayout rootView,
            ConstraintLayout contentLayout, ImageView imageView,
            TextView priceView, TextView subtitleView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
    }

    /**
     * tvPrice must be looked up before tvSubtitle to match the constructor, since both are
     * TextViews. A missing id gives a null field instead of an exception.
     */
    public static PairTextBinding bind(View root) {
        return new PairTextBinding((ConstraintLayout) root, root.findViewById(R.id.contentLayout), root.findViewById(R.id.ivIcon),
                root.findViewById(R.id.tvPrice), root.findViewById(R.id.tvSubtitle));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
