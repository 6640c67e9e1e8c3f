/*
 * Click handler that opens the top-playlist screen by calling gotoPlaylist on the held
 * TopPlaylistView; the clicked view itself is not read.
 */
package app.ui.listeners;

import android.view.View;

import androidx.customview.CategoryView;
import androidx.customview.TopPlaylistView;

public final class TopPlaylistClickListener implements View.OnClickListener {
    public final TopPlaylistView topPlaylistView;

    public TopPlaylistClickListener(TopPlaylistView topPlaylistView) {
        this.topPlaylistView = topPlaylistView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // "PLAYLISTS" selects the playlist key.
        topPlaylistView.gotoPlaylist("PLAYLISTS");
    }
}
