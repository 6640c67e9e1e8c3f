package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for a song card with two side panels, cover and icon images, a list, and title and
 * artist text.
 */
public final class SongCardBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView coverImage;

    public final ImageView iconImage;

    public final RecyclerView listView;

    public final RelativeLayout leftPanel;

    public final RelativeLayout rightPanel;

    public final TextView artistView;

    public final TextView titleView;

    /**
     * Many arguments share a type: two RelativeLayouts, four ImageViews and five TextViews. Keep
     * this exact order, since swaps compile and bind the wrong views.
     */
    public SongCardBinding(ConstraintLayout rootView, AppBarLayout appBar,
            RelativeLayout leftPanel, RelativeLayout rightPanel,
            CardView cardView, ImageView coverImage,
            ImageView iconImage, ImageView artistImage,
            ImageView txtList, RecyclerView listView,
            TextView headerView, TextView titleView,
            TextView txtList2, TextView artistView,
            TextView txtList3) {
        this.rootView = rootView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.listView = listView;
        this.titleView = titleView;
        this.artistView = artistView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
