/*
 * Handles taps on the library list by reading the ViewTypedItem at the tapped position in the
 * owner's libraryList and acting on its view type. Type 1 opens an EditPlaylistDialog. Type 2
 * opens a LocalPlaylistFragment for the playlist it carries. Any other type does nothing.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.model.Playlist;
import app.model2.ViewTypedItem;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class LibraryItemClickListener implements OnItemClickListener {
    public final MyLibraryFragment owner;

    public LibraryItemClickListener(MyLibraryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The position must be in range for libraryList, the list PlaylistListObserver fills for
        // libraryAdapter. An out-of-range index throws.
        Object obj = owner.libraryList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "libraryList[position]");
        ViewTypedItem viewTypedItem = (ViewTypedItem) obj;
        int viewType = viewTypedItem.viewType;
        if (viewType == 1) {
            new EditPlaylistDialog().show(owner.requireActivity().getSupportFragmentManager(),
                    EditPlaylistDialog.class.getName());
        } else if (viewType == 2) {
            // Type 2 entries are built with a Playlist in PlaylistListObserver, so this cast holds
            // for them.
            Playlist playlist = (Playlist) viewTypedItem.item;
            Bundle bundle = new Bundle();
            // The playlist goes into the new fragment's arguments under the key
            // EXTRAS_PLAYLIST_MODEL.
            bundle.putParcelable("EXTRAS_PLAYLIST_MODEL", playlist);
            LocalPlaylistFragment localPlaylistFragment = new LocalPlaylistFragment();
            localPlaylistFragment.setArguments(bundle);
            localPlaylistFragment.show(owner.requireActivity().getSupportFragmentManager(), "javaClass");
        }
    }
}
