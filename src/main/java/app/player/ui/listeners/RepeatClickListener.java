/*
 * Click handler that advances the queue's repeat mode one step and swaps the repeat button's icon
 * to match. It reads the current mode from the music service's play queue, sets the next one
 * through the shared playback controller, then updates the image.
 */
package app.player.ui.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.media.player.service.MusicService;
import androidx.media.player.ui.PlayerView;

import app.player.controller.PlaybackController;

import com.kpopmusic.kpopmusicplayer.R;

public final class RepeatClickListener implements View.OnClickListener {

    public RepeatClickListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onClick(View view) {
        if (PlaybackController.instance == null) {
            PlaybackController.instance = new PlaybackController();
        }
        PlaybackController controller = PlaybackController.instance;
        Integer repeatMode;
        if (controller == null) {
            repeatMode = null;
        } else {
            MusicService service = controller.service;
            // Without a music service the mode reads as 0, so the click still sets mode 1; a null
            // controller leaves it null and the click ends below.
            repeatMode = service == null ? 0 : service.getPlayQueue().repeatMode;
        }
        AppCompatImageView button;
        int icon;
        // Cycle the repeat mode: 0 -> 1 -> 2 -> 0
        if (repeatMode == null || repeatMode.intValue() != 0) {
            if (repeatMode == null || repeatMode.intValue() != 1) {
                if (repeatMode == null || repeatMode.intValue() != 2) {
                    // Any mode outside 0 to 2, or a null one, returns before touching the
                    // controller or the icon.
                    return;
                }
                if (PlaybackController.instance == null) {
                    PlaybackController.instance = new PlaybackController();
                }
                PlaybackController current = PlaybackController.instance;
                if (current != null) {
                    current.setRepeatMode(0);
                }
                button = playerView.binding.ivRepeat;
                // Mode 2 resets to 0 with the no-repeat icon.
                icon = R.drawable.ic_repeat_none;
            } else {
                if (PlaybackController.instance == null) {
                    PlaybackController.instance = new PlaybackController();
                }
                PlaybackController current = PlaybackController.instance;
                if (current != null) {
                    current.setRepeatMode(2);
                }
                button = playerView.binding.ivRepeat;
                // Mode 1 moves to 2, shown with the repeat-one icon.
                icon = R.drawable.ic_repeat_one;
            }
        } else {
            if (PlaybackController.instance == null) {
                PlaybackController.instance = new PlaybackController();
            }
            PlaybackController current = PlaybackController.instance;
            if (current != null) {
                current.setRepeatMode(1);
            }
            button = playerView.binding.ivRepeat;
            // Mode 0 moves to 1, shown with the repeat-all icon.
            icon = R.drawable.ic_repeat_all;
        }
        // The icon reflects the mode that was requested and is set even if the controller slot was
        // found empty.
        button.setImageResource(icon);
    }

    public final PlayerView playerView;
}
