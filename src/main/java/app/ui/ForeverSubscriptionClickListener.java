/*
 * Selects the lifetime option on the subscription screen. The forever button is marked selected
 * and the one-month and six-month buttons unselected, then the choice is recorded in the
 * fragment's two labels. foreverLabel and priceLabel are read later by
 * SubscriptionCheckClickListener, which acts on whichever of them is non-empty.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.ui.binding.SubscriptionBinding;
import com.kpopmusic.kpopmusicplayer.R;
import kotlin.jvm.internal.Intrinsics;

public final class ForeverSubscriptionClickListener implements View.OnClickListener {
    public final SubscriptionFragment fragment;

    public ForeverSubscriptionClickListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SubscriptionBinding binding = fragment.binding;
        if (binding == null) {
            // The fragment's binding must be set before a tap arrives. A null binding throws here
            // through the Kotlin runtime, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            binding.oneMonthButton.setButtonStatus(false);
            SubscriptionBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                binding2.sixMonthButton.setButtonStatus(false);
                SubscriptionBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    binding3.foreverButton.setButtonStatus(true);
                    Context ctx = fragment.getContext();
                    // Without a context the buttons still switch, but both labels keep their old
                    // values.
                    if (ctx != null) {
                        String string = ctx.getString(R.string.subs_forever);
                        Intrinsics.checkNotNullExpressionValue(string, "ctx.getString(R.string.subs_forever)");
                        fragment.foreverLabel = string;
                        // Emptying priceLabel leaves only the forever branch active in the
                        // purchase check.
                        fragment.priceLabel = new String();
                    }
                    return;
                }
            }
        }
    }
}
