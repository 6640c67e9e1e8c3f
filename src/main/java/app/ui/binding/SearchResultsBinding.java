/*
 * Binds a search screen with an autocomplete input, a search box and bar, microphone, clear and
 * search icons, a divider, and a results list with a swipe-refresh container. inflate creates the
 * layout, resolves nine ids in the constructor's order, and the object keeps the input, divider,
 * mic and clear buttons, results list and refresh container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.kpopmusic.kpopmusicplayer.R;

public final class SearchResultsBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final View dividerView;

    public final ImageView micButton;

    public final ImageView clearButton;

    public final RecyclerView resultsList;

    public final AutoCompleteTextView searchInput;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Three ImageView arguments come in a row; micButton and clearButton are the first two. Passing
     * them swapped compiles without error.
     */
    public SearchResultsBinding(ConstraintLayout rootView,
            AutoCompleteTextView searchInput, CardView searchBox,
            View dividerView, ImageView micButton,
            ImageView clearButton, ImageView searchIcon,
            RecyclerView resultsList, RelativeLayout searchBar,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.dividerView = dividerView;
        this.micButton = micButton;
        this.clearButton = clearButton;
        this.resultsList = resultsList;
        this.refreshLayout = refreshLayout;
    }

    public static SearchResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_library_search, parent, attachToParent);
        // vLine becomes dividerView and rvSearch becomes resultsList. findViewById searches the
        // whole subtree, so nested views such as the input are found from the root. No lookup is
        // null-checked, and a missing id stores null.
        return new SearchResultsBinding((ConstraintLayout) root, root.findViewById(R.id.autoCompleteSearch), root.findViewById(R.id.searchBox),
                root.findViewById(R.id.vLine), root.findViewById(R.id.ivMic), root.findViewById(R.id.ivClear), root.findViewById(R.id.ivSearch),
                root.findViewById(R.id.rvSearch), root.findViewById(R.id.searchBar), root.findViewById(R.id.refreshLayout));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
