package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ReloadClickListener2 implements View.OnClickListener {
    public final SubscriptionFragment fragment;

    public ReloadClickListener2(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Retry is handled by the subscription fragment itself; the clicked view is ignored.
        fragment.dismiss();
    }
}
