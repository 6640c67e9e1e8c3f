/*
 * Bottom-sheet callback that pins the player's up-next sheet open when a drag starts while the
 * list has nothing more to show downward.
 */
package app.player.ui.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.player.ui.PlayerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public SheetStateCallback(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onSlide(View view, float f) {
        // Slide offsets are not used; only state changes matter.
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
    }

    @Override
    public void onStateChanged(View view, int i) {
        Intrinsics.checkNotNullParameter(view, "bottomSheet");
        // While dragging, keep the sheet expanded once the list cannot scroll further down
        if (i == BottomSheetBehavior.STATE_DRAGGING) {
            // canScrollVertically(1) is false both at the list's bottom and when the list is too
            // short to scroll, so either case forces expansion.
            if (!playerView.binding.rvUpNext.canScrollVertically(1)) {
                BottomSheetBehavior<ConstraintLayout> behavior = playerView.bottomSheetBehavior;
                if (behavior != null) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        }
    }

    public final PlayerView playerView;
}
