/*
 * Starts the local playlist screen's whole trackList through the same playTrackList call that the
 * in-order button makes. The two differ only in the last argument, which is true here.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShuffleAllClickListener implements View.OnClickListener {
    public final LocalPlaylistFragment fragment;

    public ShuffleAllClickListener(LocalPlaylistFragment localPlaylistFragment) {
        this.fragment = localPlaylistFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Starts from index 0 and passes true. A row tap passes its own index and false instead.
        fragment.playTrackList(fragment.trackList, 0, true);
    }
}
