/*
 * Plays the top chart screen's tracks from whichever row was tapped, through the fragment's
 * playTrackList.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class TopChartTrackClickListener implements OnItemClickListener {
    public final TopChartFragment owner;

    public TopChartTrackClickListener(TopChartFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Owner, adapter and view are all checked for null, though only the owner and the position
        // are used afterwards. The position must be a valid index into tracks.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // Plays the whole tracks list starting at the pressed position, with false as the third
        // argument.
        owner.playTrackList(owner.tracks, position, false);
    }
}
