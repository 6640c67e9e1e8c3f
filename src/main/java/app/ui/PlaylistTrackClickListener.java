/*
 * Row-tap handler for a playlist list. The tapped position goes to the playlist screen, which
 * plays its songs list starting there.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class PlaylistTrackClickListener implements OnItemClickListener {
    public final PlaylistFragment fragment;

    public PlaylistTrackClickListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // All three references are checked for null before playback, so a null one fails here
        // instead of inside playTrackList. After that, only the fragment and the position are
        // used.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        // Starts playback of the whole songs list at the tapped position, which must index songs;
        // adapter and view are ignored.
        fragment.playTrackList(fragment.songs, position, false);
    }
}
