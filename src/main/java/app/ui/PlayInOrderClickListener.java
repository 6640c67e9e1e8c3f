/*
 * Starts the owning local playlist screen's whole track list in order from its first track,
 * whatever was clicked. The owner is checked for null only when a click arrives.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PlayInOrderClickListener implements android.view.View.OnClickListener {
    public final LocalPlaylistFragment owner;


    public PlayInOrderClickListener(LocalPlaylistFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Plays the whole trackList from index 0, with false as the third argument, whatever view
        // was clicked.
        owner.playTrackList(owner.trackList, 0, false);
    }
}
