/*
 * Closes the rating dialog through its own dismiss on any click. The owner reference is set once
 * at construction and is checked for null only when a click arrives.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RateDismissClickListener implements android.view.View.OnClickListener {
    public final RateDialogFragment owner;


    public RateDismissClickListener(RateDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Calls x0 on the rating dialog with both flags false; the clicked view is ignored.
        owner.dismiss();
    }
}
