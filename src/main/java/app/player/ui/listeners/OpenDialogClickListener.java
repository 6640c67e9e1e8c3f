/*
 * Click handler that shows the sleep timer dialog over the activity hosting the player view.
 */
package app.player.ui.listeners;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media.player.ui.PlayerView;

import app.ui.SleepTimerFragment;

public final class OpenDialogClickListener implements View.OnClickListener {

    public OpenDialogClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View view) {
        Context context = playerView.getContext();
        if (context != null) {
            // The player's context must be an AppCompatActivity, otherwise this cast throws
            // ClassCastException; the tag names the dialog in the fragment manager.
            new SleepTimerFragment().show(((AppCompatActivity) context).getSupportFragmentManager(), "javaClass");
        }
    }

    public final PlayerView playerView;
}
