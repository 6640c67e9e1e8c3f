/*
 * Click handler that toggles the play queue's shuffle mode between 1 and 0 through the shared
 * playback controller and shows the matching shuffle icon.
 */
package app.player.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media.player.service.MusicService;
import androidx.media.player.ui.PlayerView;

import app.player.controller.PlaybackController;

import com.kpopmusic.kpopmusicplayer.R;

public final class ShuffleClickListener implements View.OnClickListener {

    public ShuffleClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View view) {
        if (PlaybackController.instance == null) {
            PlaybackController.instance = new PlaybackController();
        }
        PlaybackController controller = PlaybackController.instance;
        boolean shuffleOn;
        if (controller != null) {
            MusicService service = controller.service;
            // A missing service reads as 0 and a missing controller as off, so in both cases the
            // click requests shuffle on.
            shuffleOn = (service == null ? 0 : service.getPlayQueue().shuffleMode) == 1;
        } else {
            shuffleOn = false;
        }
        AppCompatImageView button;
        int icon;
        // Every value other than 1, including unknown ones, is treated as off and leads to mode 1.
        if (shuffleOn) {
            if (PlaybackController.instance == null) {
                PlaybackController.instance = new PlaybackController();
            }
            PlaybackController current = PlaybackController.instance;
            if (current != null) {
                current.setShuffleMode(0);
            }
            button = playerView.binding.ivShuffle;
            icon = R.drawable.ic_shuffle_off;
        } else {
            if (PlaybackController.instance == null) {
                PlaybackController.instance = new PlaybackController();
            }
            PlaybackController current = PlaybackController.instance;
            if (current != null) {
                current.setShuffleMode(1);
            }
            button = playerView.binding.ivShuffle;
            icon = R.drawable.ic_shuffle_on;
        }
        // The icon shows the requested mode, not one read back from the queue, so it is set even
        // when no controller was found.
        button.setImageResource(icon);
    }

    public final PlayerView playerView;
}
