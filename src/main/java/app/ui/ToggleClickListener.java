package app.ui;

import android.view.View;

import h.q.b.Intrinsics;

/**
 * Forwards every click to the fragment. The clicked view is ignored.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final LocalPlaylistFragment fragment;

    public ToggleClickListener(LocalPlaylistFragment localPlaylistFragment) {
        this.fragment = localPlaylistFragment;
    }

    @Override
    public final void onClick(View view) {
        b.f.b.c.i.e_2 localPlaylistFragment = this.fragment;
        Intrinsics.e(localPlaylistFragment, "this$0");
        localPlaylistFragment.C0();
    }
}
