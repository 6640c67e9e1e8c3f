/*
 * Click handler that toggles playback: it asks the shared playback controller whether it is
 * playing, then pauses or plays.
 */
package app.player.ui.listeners;

import android.view.View;

import app.player.controller.PlaybackController;

import kotlin.jvm.internal.Intrinsics;

public final class PlayPauseClickListener implements View.OnClickListener {

    /**
     * A single shared instance, since the handler keeps no per-view state.
     */
    public static final PlayPauseClickListener instance = new PlayPauseClickListener();

    @Override
    public final void onClick(View view) {
        if (PlaybackController.instance == null) {
            PlaybackController.instance = new PlaybackController();
        }
        PlaybackController controller = PlaybackController.instance;
        Boolean isPlaying;
        if (controller == null) {
            isPlaying = null;
        } else {
            isPlaying = controller.isPlaying();
        }
        // If no state was read, this check throws rather than choosing play or pause.
        Intrinsics.checkNotNull(isPlaying);
        if (isPlaying) {
            // The controller is looked up again from the static field, creating it if it was
            // cleared meanwhile, before the command is sent.
            if (PlaybackController.instance == null) {
                PlaybackController.instance = new PlaybackController();
            }
            PlaybackController current = PlaybackController.instance;
            if (current != null) {
                current.pause();
            }
        } else {
            if (PlaybackController.instance == null) {
                PlaybackController.instance = new PlaybackController();
            }
            PlaybackController current = PlaybackController.instance;
            if (current != null) {
                current.play();
            }
        }
    }

}
