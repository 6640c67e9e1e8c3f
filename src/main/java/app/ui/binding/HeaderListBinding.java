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

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * titleView comes before subtitleView. Both are TextViews, so reversing them compiles and
     * swaps the two labels.
     */
    public HeaderListBinding(ConstraintLayout rootView,
            ConstraintLayout itemLyrics, RecyclerView recyclerView,
            TextView titleView, TextView subtitleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static HeaderListBinding bind(View root) {
        return new HeaderListBinding((ConstraintLayout) root, root.findViewById(R.id.boxTitle), root.findViewById(R.id.rvBrand),
                root.findViewById(R.id.tvSeeAll), root.findViewById(R.id.tvTitle));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
