/*
 * Groups a titled list's views: a RecyclerView, a title label and a see-all label under a
 * ConstraintLayout root. bind looks each view up by id in an already inflated tree and passes them
 * to the constructor in its parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.kpopmusic.kpopmusicplayer.R;

public final class HeaderListBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    public final TextView seeAllView;

    /**
     * seeAllView comes before titleView. Both are TextViews, so reversing them compiles and
     * swaps the two labels.
     */
    public HeaderListBinding(ConstraintLayout rootView,
            ConstraintLayout titleBox, RecyclerView recyclerView,
            TextView seeAllView, TextView titleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.seeAllView = seeAllView;
        this.titleView = titleView;
    }

    /**
     * Does no null checks: an id that is absent makes findViewById return null, and that null is
     * stored in the field. The cast throws ClassCastException if root is not a ConstraintLayout.
     */
    public static HeaderListBinding bind(View root) {
        return new HeaderListBinding((ConstraintLayout) root, root.findViewById(R.id.boxTitle), root.findViewById(R.id.rvBrand),
                root.findViewById(R.id.tvSeeAll), root.findViewById(R.id.tvTitle));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
