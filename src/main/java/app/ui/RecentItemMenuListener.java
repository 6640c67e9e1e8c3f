/*
 * Opens a popup menu for a recently played track in MyLibraryFragment when its more button is
 * tapped, with rename and delete hidden. The track is looked up in recentList at the tapped
 * position before the menu is built. A TrackShareActions listener then receives the owner, that
 * track and the context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.kpopmusic.kpopmusicplayer.R;

import app.model.TrackModel;
import app.menu.PopupMenu;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class RecentItemMenuListener implements OnItemChildClickListener {
    public final MyLibraryFragment owner;

    public RecentItemMenuListener(MyLibraryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "view");
        // Only ivMore opens a menu, and only when owner.getContext() is not null.
        if (view.getId() == R.id.ivMore) {
            Context context = owner.getContext();
            if (context != null) {
                // recentList is the list TrackListObserver fills for recentAdapter, so the
                // position must be in range for it. An out-of-range index throws.
                Object obj = owner.recentList.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "recentlyList[position]");
                TrackModel trackModel = (TrackModel) obj;
                PopupMenu popupMenu = new PopupMenu(
                        context,
                        view
                );
                popupMenu.hideItem(R.id.miRename);
                popupMenu.hideItem(R.id.miDelete);
                // Unlike the other track menus, this passes the track object itself instead of its
                // position.
                popupMenu.show(new TrackShareActions(owner, trackModel, context));
            }
        }
    }
}
