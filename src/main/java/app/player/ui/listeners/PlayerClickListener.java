/*
 * Click handler that reports a fixed change to the player listener, passing 2 as the current state
 * rather than reading getCurrentViewState.
 */
package app.player.ui.listeners;

import android.view.View;

import androidx.media.player.ui.PlayerView;

public final class PlayerClickListener implements View.OnClickListener {

    public PlayerClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View view) {
        // Switch the player from view state 2 to view state 1
        playerView.getPlayerListener().onViewStateChanged(2, 1);
    }

    public final PlayerView playerView;
}
