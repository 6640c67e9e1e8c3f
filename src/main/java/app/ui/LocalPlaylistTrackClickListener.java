/*
 * Item-click handler for a LocalPlaylistFragment track list. A tap starts playback of the whole
 * trackList from the tapped row.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class LocalPlaylistTrackClickListener implements OnItemClickListener {
    public final LocalPlaylistFragment fragment;

    public LocalPlaylistTrackClickListener(LocalPlaylistFragment localPlaylistFragment) {
        this.fragment = localPlaylistFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // These checks throw if the fragment, adapter or view is null. Apart from this, adapter
        // and view are not used.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Plays the whole list starting at the tapped row, so i must be a valid index into
        // trackList.
        fragment.playTrackList(fragment.trackList, i, false);
    }
}
