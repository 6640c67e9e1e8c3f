/*
 * Plays the recently played tracks of MyLibraryFragment, starting at the tapped row. It copies
 * recentList into a new list and passes that list, the position and false to playTrackList.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.model.TrackModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class TrackItemClickListener implements OnItemClickListener {
    public final MyLibraryFragment owner;

    public TrackItemClickListener(MyLibraryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // A copy is passed, so later structural changes to recentList, such as TrackListObserver
        // clearing it, do not alter the list handed to playTrackList.
        ArrayList<TrackModel> toPlayList = new ArrayList<>();
        toPlayList.addAll(owner.recentList);
        owner.playTrackList(toPlayList, position, false);
    }
}
