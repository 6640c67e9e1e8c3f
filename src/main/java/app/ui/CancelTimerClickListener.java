/*
 * Cancels the sleep timer when a button in SleepTimerFragment is tapped. It creates the shared
 * PlaybackController singleton if needed and cancels its CountdownState. It then switches the
 * fragment to its no-timer view and broadcasts NOTIFY_SLEEP_TIMER_CHANGED with "CANCELED", so
 * other parts of the app learn that the timer stopped.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.utils.NotifyUtils;

import app.player.controller.PlaybackController;
import app.timer.CountdownState;

import kotlin.jvm.internal.Intrinsics;

public final class CancelTimerClickListener implements View.OnClickListener {
    public final SleepTimerFragment fragment;

    public CancelTimerClickListener(SleepTimerFragment sleepTimerFragment) {
        this.fragment = sleepTimerFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The controller is created on first use, so the tap works even if nothing has built it
        // yet. getSleepTimer may return null, in which case only the view update and the broadcast
        // run.
        if (PlaybackController.instance == null) {
            PlaybackController.instance = new PlaybackController();
        }
        PlaybackController playbackController = PlaybackController.instance;
        if (playbackController != null) {
            CountdownState countdownState = playbackController.getSleepTimer();
            if (countdownState != null) {
                countdownState.cancel();
            }
        }
        fragment.updateVisibility(false);
        // If the fragment is detached, no broadcast is sent, although the timer is already
        // cancelled and the view updated.
        Context context = fragment.getContext();
        if (context != null) {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRAS_SLEEP_TIMER", "CANCELED");
            NotifyUtils.sendNotify(context, "NOTIFY_SLEEP_TIMER_CHANGED", bundle);
        }
    }
}
