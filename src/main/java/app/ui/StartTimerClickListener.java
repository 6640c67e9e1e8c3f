/*
 * Starts the sleep timer from SleepTimerFragment's hour and minute pickers. It rejects a zero
 * duration with a toast and converts the picked time to milliseconds. On the shared
 * PlaybackController's CountdownState it stores the duration, starts a CountdownStateTimer ticking
 * every 500 ms, notifies the state's listener and broadcasts "STARTED". Finally the fragment
 * switches to its running-timer view.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.utils.NotifyUtils;

import app.player.controller.PlaybackController;
import app.timer.CountdownState;
import app.timer.CountdownStateTimer;
import app.ui.binding.TimerPickerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class StartTimerClickListener implements View.OnClickListener {
    public final SleepTimerFragment fragment;

    public StartTimerClickListener(SleepTimerFragment sleepTimerFragment) {
        this.fragment = sleepTimerFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TimerPickerBinding timerPickerBinding = fragment.binding;
        if (timerPickerBinding != null) {
            int value = timerPickerBinding.hourPicker.getValue();
            TimerPickerBinding timerPickerBinding2 = fragment.binding;
            if (timerPickerBinding2 != null) {
                int value2 = timerPickerBinding2.minutePicker.getValue();
                // 0 hours and 0 minutes starts nothing. Only a toast is shown (0 is
                // Toast.LENGTH_SHORT), and the view stays as it was.
                if (value == 0 && value2 == 0) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        Toast.makeText(context, "Please set time before starting", 0).show();
                        return;
                    }
                    return;
                }
                // hours and minutes to milliseconds
                long duration = ((long) (((value * 60) + value2) * 60 * 1000));
                if (PlaybackController.instance == null) {
                    PlaybackController.instance = new PlaybackController();
                }
                PlaybackController playbackController = PlaybackController.instance;
                if (playbackController != null) {
                    CountdownState countdownState = playbackController.getSleepTimer();
                    if (countdownState != null) {
                        countdownState.duration = duration;
                        // 500 is the tick interval in milliseconds. The started timer is stored on
                        // the state, replacing whatever reference it held.
                        countdownState.timer = new CountdownStateTimer(countdownState, duration, 500L).start();
                        CountdownState.Listener listener = countdownState.listener;
                        if (listener != null) {
                            listener.onStart(duration);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("EXTRAS_SLEEP_TIMER", "STARTED");
                        // The broadcast uses the state's own context rather than the fragment's,
                        // so it does not depend on the fragment being attached.
                        NotifyUtils.sendNotify(countdownState.context, "NOTIFY_SLEEP_TIMER_CHANGED", bundle);
                    }
                }
                // Runs even when the controller or its timer state is null, so the view can show a
                // running timer that was never started.
                fragment.updateVisibility(true);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
