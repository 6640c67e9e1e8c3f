package app.ui;

import android.view.View;

import h.q.b.Intrinsics;

/**
 * Click handler that calls C0 on the owning PlaylistListFragment and ignores the clicked view.
 */
public final class PlaylistListCloseClickListener implements android.view.View.OnClickListener {
    public final PlaylistListFragment owner;

    public PlaylistListCloseClickListener(PlaylistListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        b.f.b.c.i.e_2 owner = this.owner;
        int defaultInt = PlaylistListFragment.DEFAULT_INT;

        Intrinsics.e(owner, "this$0");
        owner.C0();
    }
}
