/*
 * Handles the subscription confirm button by checking which label the option listeners left
 * non-empty. For a non-empty priceLabel or foreverLabel, it makes sure the shared
 * BillingManager.instance exists, creating it on first use, and then reads from that manager.
 */
package app.ui;

import android.view.View;

import app.billing.BillingManager;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionCheckClickListener implements View.OnClickListener {
    public final SubscriptionFragment fragment;

    public SubscriptionCheckClickListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.priceLabel.length() > 0) {
            if (BillingManager.instance == null) {
                BillingManager.instance = new BillingManager();
            }
            BillingManager manager = BillingManager.instance;
            if (manager != null) {
                Intrinsics.checkNotNullParameter(fragment.priceLabel, "subsId");
                int size = manager.items.size();
            }
        }
        // This is checked independently of the first branch. After any option listener has run
        // with a context, only one of the two labels is non-empty.
        if (fragment.foreverLabel.length() > 0) {
            if (BillingManager.instance == null) {
                BillingManager.instance = new BillingManager();
            }
            BillingManager manager = BillingManager.instance;
            if (manager != null) {
                int length = manager.label.length();
            }
        }
    }
}
