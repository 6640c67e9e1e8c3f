/*
 * Opens the detail screen for a tapped playlist: the item click looks up the PlaylistModel in the
 * held TopPlaylistView's playlistItems and hands it to gotoKpopPlaylistDetail.
 */
package app.ui.listeners;

import android.view.View;

import androidx.customview.TopPlaylistView;

import app.model.PlaylistModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class TopPlaylistItemClickListener implements OnItemClickListener {
    public final TopPlaylistView topPlaylistView;

    public TopPlaylistItemClickListener(TopPlaylistView topPlaylistView) {
        this.topPlaylistView = topPlaylistView;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // The adapter position indexes playlistItems directly, so adapter order must match it;
        // an out-of-range position throws.
        PlaylistModel playlist = topPlaylistView.playlistItems.get(position);
        // The adapter and view arguments are unused; all state comes from topPlaylistView.
        topPlaylistView.gotoKpopPlaylistDetail(playlist);
    }
}
