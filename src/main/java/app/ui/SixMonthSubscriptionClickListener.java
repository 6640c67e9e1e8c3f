/*
 * Selects the six-month option on the subscription screen. The six-month button is marked selected
 * and the one-month and forever buttons unselected. The six-month string is stored in priceLabel
 * and foreverLabel is emptied, so SubscriptionCheckClickListener takes its subscription branch.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.ui.binding.SubscriptionBinding;
import com.kpopmusic.kpopmusicplayer.R;
import kotlin.jvm.internal.Intrinsics;

public final class SixMonthSubscriptionClickListener implements View.OnClickListener {
    public final SubscriptionFragment fragment;

    public SixMonthSubscriptionClickListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SubscriptionBinding binding = fragment.binding;
        if (binding == null) {
            // Each read of the fragment's binding is checked. A null binding throws through the
            // Kotlin runtime, so the throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            binding.oneMonthButton.setButtonStatus(false);
            SubscriptionBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                binding2.sixMonthButton.setButtonStatus(true);
                SubscriptionBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding3.foreverButton.setButtonStatus(false);
                    Context ctx = fragment.getContext();
                    // A detached fragment has no context, so the buttons still switch but both
                    // labels keep their old values.
                    if (ctx != null) {
                        // foreverLabel is emptied first so that the forever branch of the purchase
                        // check is skipped.
                        fragment.foreverLabel = new String();
                        String string = ctx.getString(R.string.subs_sixmonths);
                        Intrinsics.checkNotNullExpressionValue(string, "ctx.getString(R.string.subs_sixmonths)");
                        fragment.priceLabel = string;
                    }
                    return;
                }
            }
        }
    }
}
