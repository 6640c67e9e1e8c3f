/*
 * Click handler that steps the play queue back one track through the shared playback controller.
 */
package app.player.ui.listeners;

import android.view.View;

import androidx.media.player.service.MusicService;

import app.player.controller.PlaybackController;

public final class PreviousClickListener implements View.OnClickListener {

    /**
     * One instance is shared because the handler keeps no state of its own.
     */
    public static final PreviousClickListener instance = new PreviousClickListener();

    @Override
    public final void onClick(View view) {
        if (PlaybackController.instance == null) {
            PlaybackController.instance = new PlaybackController();
        }
        PlaybackController controller = PlaybackController.instance;
        if (controller != null) {
            MusicService service = controller.service;
            // With no music service on the controller the click does nothing.
            if (service != null) {
                service.getPlayQueue().skip(-1, true);
            }
        }
    }

}
