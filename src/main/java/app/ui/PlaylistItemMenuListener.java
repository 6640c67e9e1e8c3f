/*
 * Opens a popup menu for a playlist row in MyLibraryFragment when its more button is tapped, with
 * the add-to, favorite and share items hidden. The playlist at that position in libraryList is
 * handed to a PlaylistActionsListener along with the owner.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.kpopmusic.kpopmusicplayer.R;

import app.model.Playlist;
import app.menu.PopupMenu;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class PlaylistItemMenuListener implements OnItemChildClickListener {
    public final MyLibraryFragment owner;

    public PlaylistItemMenuListener(MyLibraryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Taps on other child views are ignored.
        if (view.getId() == R.id.ivMore) {
            // Assumes the row at this position is a type 2 entry that carries a Playlist. Any
            // other item would fail the cast.
            Playlist playlist = (Playlist) owner.libraryList.get(position).item;
            // requireContext throws instead of returning null when the fragment has no context,
            // unlike the getContext checks in the other menu listeners.
            Context context = owner.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

            PopupMenu popupMenu = new PopupMenu(context, view);
            popupMenu.hideItem(R.id.miAddTo);
            popupMenu.hideItem(R.id.miAddFavorite);
            popupMenu.hideItem(R.id.miShare);
            popupMenu.show(new PlaylistActionsListener(owner, playlist));
        }
    }
}
