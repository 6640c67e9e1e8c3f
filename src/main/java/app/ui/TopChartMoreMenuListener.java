/*
 * Opens a track's overflow menu in the top chart list when the row's more button is tapped,
 * anchored to that button. The chosen item is handled by TopChartTrackMenuActions, which is bound
 * to the fragment, the tapped position and the fragment's context. Those actions then work on the
 * fragment's tracks list.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.kpopmusic.kpopmusicplayer.R;

import app.menu.PopupMenu;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class TopChartMoreMenuListener implements OnItemChildClickListener {
    public final TopChartFragment owner;

    public TopChartMoreMenuListener(TopChartFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Each null check runs before the id test, so a null adapter or view fails even for child
        // clicks this listener would otherwise ignore.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "view");
        // Only the ivMore button opens a menu. Clicks on other child views are ignored, and
        // nothing shows when owner.getContext() returns null.
        if (view.getId() == R.id.ivMore) {
            Context context = owner.getContext();
            if (context != null) {
                PopupMenu popupMenu = new PopupMenu(
                        context,
                        view
                );
                // Rename and delete are hidden, so TopChartTrackMenuActions only handles the remaining
                // track actions for this position.
                popupMenu.hideItem(R.id.miRename);
                popupMenu.hideItem(R.id.miDelete);
                // Only the position is captured here. The actions read tracks at that index later,
                // when a menu item is picked.
                popupMenu.show(new TopChartTrackMenuActions(owner, position, context));
            }
        }
    }
}
