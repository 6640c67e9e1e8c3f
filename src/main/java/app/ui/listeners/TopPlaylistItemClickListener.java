package app.ui.listeners;

import android.view.View;

import androidx.customview.TopPlaylistView;

import app.model.PlaylistModel;
import lib.recycler.adapter.base.core.BaseAdapter;
import lib.recycler.adapter.base.core.listener.OnItemClickListener;

public final class TopPlaylistItemClickListener implements OnItemClickListener {
    public final TopPlaylistView topPlaylistView;

    public TopPlaylistItemClickListener(TopPlaylistView topPlaylistView) {
        this.topPlaylistView = topPlaylistView;
    }

    @Override // lib.recycler.adapter.base.core.listener.OnItemClickListener
    public final void onItemClick(BaseAdapter baseAdapter, View view, int position) {
        TopPlaylistView topPlaylistView = this.topPlaylistView;
        // The adapter position indexes topPlaylistList directly, so adapter order must match it;
        // an out-of-range position throws.
        PlaylistModel playlist = topPlaylistView.topPlaylistList.get(position);
        topPlaylistView.gotoKpopPlaylistDetail(playlist);
    }
}
