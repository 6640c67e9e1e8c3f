/*
 * Closes the rating dialog when its close control is tapped, by calling the fragment's close with
 * both flags false; the fragment is captured at construction.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CloseButtonClickListener implements View.OnClickListener {
    public final RateDialogFragment fragment;

    public CloseButtonClickListener(RateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.close(false, false);
    }
}
