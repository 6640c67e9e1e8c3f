/*
 * Click handler that pops up an overflow menu for the player's current track, anchored on the
 * tapped view.
 */
package app.player.ui.listeners;

import android.content.Context;
import android.view.View;

import androidx.media.player.ui.PlayerView;

import app.menu.PopupMenu;

import com.kpopmusic.kpopmusicplayer.R;

public final class MoreMenuClickListener implements View.OnClickListener {

    public MoreMenuClickListener(Context context, PlayerView playerView) {
        this.context = context;
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu menu = new PopupMenu(context, view);
        // Rename and delete are not offered from the player
        menu.hideItem(R.id.miRename);
        menu.hideItem(R.id.miDelete);
        // Built anew per click; the callback reads the current track when an item is picked, not
        // when the menu opens.
        menu.show(new ShareMenuCallback(playerView, context));
    }

    public final Context context;
    public final PlayerView playerView;
}
