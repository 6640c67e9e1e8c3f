/*
 * Adds a list row's track to a playlist through the player view when the row's add-to icon is
 * tapped.
 */
package app.player.ui.listeners;

import android.view.View;

import androidx.media.player.ui.PlayerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.kpopmusic.kpopmusicplayer.R;

public final class AddToClickListener implements OnItemChildClickListener {

    public AddToClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.ivAddTo) {
            // The adapter position indexes trackList directly, so both must keep the same order.
            playerView.addToPlaylist(playerView.trackList.get(i));
        }
    }

    public final PlayerView playerView;
}
