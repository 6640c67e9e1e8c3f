/*
 * Restyles the rate button whenever the dialog's rating bar changes. Above 3 stars the button is
 * enabled and tinted with the primary tint color; otherwise it is disabled and tinted with the
 * secondary one. fromUser is not checked, so changes made in code restyle the button too.
 */
package app.ui;

import android.content.Context;
import android.widget.RatingBar;
import android.widget.TextView;

import app.ui.binding.RatingItemBinding;
import com.kpopmusic.kpopmusicplayer.R;
import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDialogFragment fragment;

    public RatingChangeListener(RateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        TextView textView;
        Context ctx;
        int callback;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // For example, 3.5 enables the button and 3.0 disables it; RateAppClickListener applies
        // the same test when the button is pressed.
        if (rating > 3.0f) {
            RatingItemBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                textView = binding.rateView;
                textView.setEnabled(true);
                ctx = fragment.requireContext();
                callback = R.color.tintColorPrimary;
            }
        } else {
            RatingItemBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                textView = binding2.rateView;
                textView.setEnabled(false);
                ctx = fragment.requireContext();
                callback = R.color.tintColorSecondary;
            }
        }
        // Both branches assign textView, ctx and the color resource, so the tint is applied once
        // here for either case.
        textView.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(ctx, callback));
    }
}
