/*
 * Rebuilds the owner's libraryList each time the observed playlist list changes, then tells
 * libraryAdapter to redraw. The list always starts with a type 1 entry carrying the new-playlist
 * title. After it comes one type 2 entry per playlist, or a single type 3 entry with an empty
 * string when there are no playlists.
 */
package app.ui;

import android.content.Context;

import com.kpopmusic.kpopmusicplayer.R;

import app.model.Playlist;
import app.model2.ViewTypedItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlaylistListObserver implements androidx.lifecycle.Observer {
    public final MyLibraryFragment owner;

    public PlaylistListObserver(MyLibraryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        List<Playlist> list = (List<Playlist>) obj;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "playlistList");

        // The title stays empty when owner.getContext() returns null, so the create entry still exists,
        // just without text.
        String title = new String();
        Context context = owner.getContext();
        if (context != null) {
            title = context.getString(R.string.new_playlist);
            Intrinsics.checkNotNullExpressionValue(title, "it.getString(R.string.new_playlist)");
        }
        // Clearing first makes each update replace the old entries instead of appending to them.
        // For example, two playlists give three entries: one type 1 and two type 2.
        owner.libraryList.clear();
        owner.libraryList.add(new ViewTypedItem(1, title));

        if (!list.isEmpty()) {
            for (Playlist playlist : list) {
                owner.libraryList.add(new ViewTypedItem(2, playlist));
            }
        } else {
            owner.libraryList.add(new ViewTypedItem(3, new String()));
        }
        owner.libraryAdapter.notifyDataSetChanged();
    }
}
