/*
 * Dismisses the sleep timer fragment on any click. The listener holds nothing but that fragment,
 * which is checked for null when clicked rather than when the listener is built.
 */
package app.ui;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;

/**
 * A click only calls the fragment's x0(false, false). The clicked view is unused.
 */
public final class SleepTimerCloseClickListener implements View.OnClickListener {
    public final SleepTimerFragment fragment;

    public SleepTimerCloseClickListener(SleepTimerFragment sleepTimerFragment) {
        this.fragment = sleepTimerFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }
}
