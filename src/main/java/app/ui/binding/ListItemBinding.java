/*
 * Exposes the list and title of a titled list layout, found by bind through the ids boxTitle,
 * rvMood and tvTitle in a tree that is already inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.kpopmusic.kpopmusicplayer.R;

/**
 * Binding for a titled list item; getRoot returns the ConstraintLayout given first, not the titleBox
 * layout that follows it.
 */
public final class ListItemBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final TextView titleView;

    public ListItemBinding(ConstraintLayout rootView,
            ConstraintLayout titleBox, RecyclerView recyclerView,
            TextView titleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * The views are passed by position, so the boxTitle lookup must stay second to line up with
     * the constructor. A missing id leaves a null field.
     */
    public static ListItemBinding bind(View root) {
        return new ListItemBinding((ConstraintLayout) root, root.findViewById(R.id.boxTitle), root.findViewById(R.id.rvMood), root.findViewById(R.id.tvTitle));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
