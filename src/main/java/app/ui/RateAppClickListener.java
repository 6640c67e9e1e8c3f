/*
 * Handles the rate button of the rating dialog. A rating above 3 stars records in preferences that
 * the user rated, resets the rate counter and opens the Play Store page. Any rating then closes
 * the dialog.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.core.utils.PrefsUtils;
import androidx.core.utils.RedirectUtils;

import app.ui.binding.RatingItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener implements View.OnClickListener {
    public final RateDialogFragment fragment;

    public RateAppClickListener(RateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RatingItemBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // The test is strictly greater: 4, 5 or 3.5 stars redirect, while 3.0 and below only
            // close. This is the same threshold that RatingChangeListener uses to enable the
            // button.
            if (binding.ratingBar.getRating() > 3.0f) {
                PrefsUtils.putInt("PREFS_RATE_IS_CLICKED", 1);
                PrefsUtils.putInt("PREFS_RATE_COUNTER", 0);
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                RedirectUtils.toPlayStore(context);
            }
            fragment.close(false, false);
        }
    }
}
