/*
 * Inflates the playlist layout and returns its back button, list, swipe-refresh container and
 * title in one object, or raises an error that names the first required view it cannot find.
 * inflate drives the whole flow. The constructor only stores the references it is given, and
 * getRoot returns the inflated ConstraintLayout.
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

public final class PlaylistBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageView backButton;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView titleView;

    public PlaylistBinding(ConstraintLayout rootView, AppBarLayout appBar,
            ImageView backButton, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, TextView titleView) {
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

    public static PlaylistBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards keeps root as the
        // layout's own top view, which the cast below needs. addView runs before any id is
        // checked, so a failed check still leaves the view attached to parent.
        View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // The labeled block acts as a single exit for any lookup that misses. The checks run in
        // the order appBar, ivBack, rvPlaylist, srlReload, tvTitle, and the return inside the
        // block runs only if all five succeed.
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
                return new PlaylistBinding(
                        (ConstraintLayout) root,
                        appBar,
                        backButton,
                        recyclerView,
                        refreshLayout,
                        titleView);
            }
        }
        // id still holds the value whose lookup failed, so getResourceName yields its full name.
        // For example, a missing swipe container produces a message ending in the srlReload
        // resource name.
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

}
