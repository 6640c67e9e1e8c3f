/*
 * Refills AddToPlaylistFragment's playlists list whenever the observed playlist list changes. A
 * type 1 new-playlist entry always comes first, followed by one type 2 entry per playlist, so an
 * empty list leaves only the first entry. The adapter is told to redraw only if it exists.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.kpopmusic.kpopmusicplayer.R;

import app.model.Playlist;
import app.model2.ViewTypedItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistObserver implements androidx.lifecycle.Observer {
    public final AddToPlaylistFragment owner;

    public PlaylistObserver(AddToPlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        List<Playlist> list = (List<Playlist>) obj;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        owner.playlists.clear();
        ArrayList<ViewTypedItem> playlists = owner.playlists;
        // Unlike the getContext check in PlaylistListObserver, Fragment.getString throws if the
        // fragment is not attached to a context.
        String newPlaylistTitle = owner.getString(R.string.new_playlist);
        Intrinsics.checkNotNullExpressionValue(newPlaylistTitle, "getString(R.string.new_playlist)");
        playlists.add(new ViewTypedItem(1, newPlaylistTitle));
        for (Playlist item : list) {
            owner.playlists.add(new ViewTypedItem(2, item));
        }
        RecyclerView.Adapter adapter = owner.adapter;
        // When adapter is null, the list is still refilled, but no redraw is requested.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
