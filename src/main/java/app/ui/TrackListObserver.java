/*
 * Replaces the contents of MyLibraryFragment's recentList with each new track list from the
 * observed data, then tells recentAdapter to redraw. An empty list leaves recentList empty.
 */
package app.ui;

import app.model.TrackModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TrackListObserver implements androidx.lifecycle.Observer {
    public final MyLibraryFragment owner;

    public TrackListObserver(MyLibraryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        List<TrackModel> list = (List<TrackModel>) obj;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "trackList");
        // Clearing before adding keeps only the latest update instead of piling up earlier ones.
        owner.recentList.clear();
        owner.recentList.addAll(list);
        owner.recentAdapter.notifyDataSetChanged();
    }
}
