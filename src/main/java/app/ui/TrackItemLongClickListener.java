package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TrackItemLongClickListener implements b.a.a.a.a.e.b_2 {
    public final TopChartFragment owner;

    public TrackItemLongClickListener(TopChartFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(b.a.a.a.a.c adapter, View view, int position) {
        TopChartFragment owner = this.owner;
        int defaultIndex = TopChartFragment.DEFAULT_INDEX;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // Plays the whole tracks list starting at the pressed position, with false as the third
        // argument.
        owner.playTrackList(owner.tracks, position, false);
    }
}
