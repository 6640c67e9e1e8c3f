/*
 * Closes the subscription fragment through its dismiss on any click. The reference comes from
 * construction and is checked for null only when a click arrives.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionCloseClickListener implements View.OnClickListener {
    public final SubscriptionFragment fragment;

    public SubscriptionCloseClickListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Retry is handled by the subscription fragment itself; the clicked view is ignored.
        fragment.dismiss();
    }
}
