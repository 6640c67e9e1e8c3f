/*
 * Opens a popup of track actions when the "more" icon inside a LocalPlaylistFragment list row is
 * tapped. Taps on any other child view of the row are ignored. The rename entry is hidden, and the
 * chosen action goes to LocalPlaylistTrackMenuActions along with the tapped row's position.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.menu.PopupMenu;

import com.kpopmusic.kpopmusicplayer.R;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class MoreMenuListener implements OnItemChildClickListener {
    public final LocalPlaylistFragment fragment;

    public MoreMenuListener(LocalPlaylistFragment localPlaylistFragment) {
        this.fragment = localPlaylistFragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        if (view.getId() == R.id.ivMore) {
            Context context = fragment.getContext();
            // If the fragment is detached there is no context, and no popup is shown.
            if (context != null) {
                PopupMenu popupMenu = new PopupMenu(context, view);
                // Rename is hidden only in this popup instance, and the other menu entries stay
                // visible.
                popupMenu.hideItem(R.id.miRename);
                popupMenu.show(new LocalPlaylistTrackMenuActions(fragment, i, context));
            }
        }
    }
}
