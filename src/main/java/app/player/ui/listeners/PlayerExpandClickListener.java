/*
 * Click handler that expands the player's bottom sheet, the same action as the bottom-sheet expand
 * listener.
 */
package app.player.ui.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.player.ui.PlayerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class PlayerExpandClickListener implements View.OnClickListener {

    public PlayerExpandClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetBehavior<ConstraintLayout> behavior = playerView.bottomSheetBehavior;
        // No behavior attached yet means the click is ignored rather than failing.
        if (behavior != null) {
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public final PlayerView playerView;
}
