/*
 * Links the player's progress bar to playback: the elapsed-time label follows every progress
 * change, while the player seeks only once the user releases the thumb.
 */
package app.player.ui.listeners;

import android.text.format.DateUtils;
import android.widget.SeekBar;

import androidx.media.player.service.MusicService;
import androidx.media.player.ui.PlayerView;

import app.player.controller.PlaybackController;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    public ProgressSeekListener(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Progress is in milliseconds and the label takes whole seconds, so 125000 becomes 125 and
        // shows as 02:05; fromUser is ignored, so programmatic updates also refresh the label.
        this.playerView.binding.tvTimeStart.setText(DateUtils.formatElapsedTime(i / 1000));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        if (PlaybackController.instance == null) {
            PlaybackController.instance = new PlaybackController();
        }
        PlaybackController controller = PlaybackController.instance;
        if (controller != null) {
            long position = seekBar.getProgress();
            MusicService service = controller.service;
            if (service != null) {
                // The bar's progress goes to seekTo unchanged, in the same milliseconds the label
                // divides by 1000.
                service.getPlayQueue().player.seekTo(position);
            }
        }
    }

    public final PlayerView playerView;
}
