/*
 * Inflates the category detail layout and gathers its app bar, back button, list, swipe-refresh
 * container and title into one object, or fails with a message naming the first view it cannot
 * find. inflate is the entry point: it builds the view tree, optionally attaches it, then checks
 * each id in a fixed order before calling the constructor, which stores the references a caller
 * reads afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.kpopmusic.kpopmusicplayer.R;

public final class CategoryDetailBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView backButton;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView titleView;

    public CategoryDetailBinding(ConstraintLayout rootView,
            AppBarLayout appBar, ImageView backButton,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
            TextView titleView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static CategoryDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root by hand below, so root is the
        // layout's own top view rather than the parent, which the ConstraintLayout cast relies on.
        // With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_category_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Each lookup stores its id before searching, so after a break, id still names the view
        // that was missing. For example, a layout lacking ivBack breaks after the second lookup
        // with id equal to R.id.ivBack.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = root.findViewById(id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView backButton = root.findViewById(id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.rvPlaylist;
            RecyclerView recyclerView = root.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.srlReload;
            SwipeRefreshLayout refreshLayout = root.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView titleView = root.findViewById(id);
            if (titleView != null) {
                return new CategoryDetailBinding(
                        (ConstraintLayout) root,
                        appBar,
                        backButton,
                        recyclerView,
                        refreshLayout,
                        titleView);
            }
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so the exception text identifies the missing view by name
        // rather than by number.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
