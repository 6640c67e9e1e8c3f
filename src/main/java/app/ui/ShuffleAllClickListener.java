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
        LocalPlaylistFragment localPlaylistFragment = this.fragment;
        Intrinsics.checkNotNullParameter(localPlaylistFragment, "this$0");
        // Starts from index 0 and passes true. A row tap passes its own index and false instead.
        localPlaylistFragment.playTrackList(localPlaylistFragment.trackList, 0, true);
    }
}
