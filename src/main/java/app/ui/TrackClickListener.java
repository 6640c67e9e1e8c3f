/*
 * Starts playback when a favorite track row is tapped. The fragment's entire songs list is passed
 * with the tapped position as the starting track and false as the third argument; the adapter and
 * view must both be non-null.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class TrackClickListener implements OnItemClickListener {
    public final FavoriteFragment fragment;

    public TrackClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        fragment.playTrackList(fragment.songs, position, false);
    }
}
