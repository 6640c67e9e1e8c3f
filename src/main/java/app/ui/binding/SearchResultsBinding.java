package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a search screen with an autocomplete input, a divider, images and a refreshable
 * results list.
 */
public final class SearchResultsBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final View dividerView;

    public final ImageView coverImage;

    public final ImageView iconImage;

    public final RecyclerView resultsList;

    public final AutoCompleteTextView searchInput;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Three ImageView arguments come in a row; coverImage and iconImage are the first two. Passing
     * them swapped compiles without error.
     */
    public SearchResultsBinding(ConstraintLayout rootView,
            AutoCompleteTextView searchInput, CardView txtVideo,
            View dividerView, ImageView coverImage,
            ImageView iconImage, ImageView txtVideo2,
            RecyclerView resultsList, RelativeLayout backTab,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.dividerView = dividerView;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.resultsList = resultsList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
