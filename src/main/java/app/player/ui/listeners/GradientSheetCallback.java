/*
 * Drives the player panel's background and view-state notifications from a MotionLayout
 * transition. While the transition runs, the panel gets a top-to-bottom gradient from the accent
 * color to the white color. Once the transition settles, the disk animation restarts. For the
 * collapsed or expanded end state, the player listener also hears the new state, and the collapsed
 * state switches the gradient to a diagonal one.
 */
package app.player.ui.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.media.player.ui.PlayerView;

import app.player.PlayerListener;
import app.ui.binding.PlayerBinding;

import com.kpopmusic.kpopmusicplayer.R;

import kotlin.jvm.internal.Intrinsics;

public final class GradientSheetCallback implements MotionLayout.TransitionListener {

    public GradientSheetCallback(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int i, boolean z, float f) {
    }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int i, int i2, float f) {
        // Called on every progress step, so a new drawable is built each time; the start and end
        // ids and the progress value are not read.
        PlayerBinding binding = playerView.binding;
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        int gradientStart = playerView.accentColor;
        int gradientEnd = this.playerView.whiteColor;

        Intrinsics.checkNotNullParameter(orientation, "orientation");
        GradientDrawable material3Gradient = new GradientDrawable(orientation, new int[]{gradientStart, gradientEnd});
        // Zero radius keeps the gradient's corners square so it fills the panel edge to edge.
        material3Gradient.setCornerRadius(0f);
        binding.musicPlayer.setBackground(material3Gradient);
    }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int i) {
        Animation animation = playerView.diskAnimation;
        if (animation != null) {
            playerView.binding.ivAvatar.startAnimation(animation);
        }
        // Only the collapsed and expanded ids are handled; any other end id leaves just the
        // animation restart.
        if (i != R.id.collapsed) {
            if (i == R.id.expanded) {
                PlayerListener playerListener = this.playerView.getPlayerListener();
                if (playerListener != null) {
                    // The second argument is 2 for expanded and 1 for collapsed below, passed
                    // alongside the state the view reports.
                    playerListener.onViewStateChanged(this.playerView.getCurrentViewState(), 2);
                }
            }
        } else {
            RelativeLayout panel = playerView.binding.musicPlayer;
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
            int gradientStart = playerView.accentColor;
            int gradientEnd = playerView.whiteColor;

            Intrinsics.checkNotNullParameter(orientation, "orientation");
            GradientDrawable collapsedGradient = new GradientDrawable(orientation, new int[]{gradientStart, gradientEnd});
            collapsedGradient.setCornerRadius(0f);
            panel.setBackground(collapsedGradient);
            PlayerListener playerListener = this.playerView.getPlayerListener();
            if (playerListener != null) {
                playerListener.onViewStateChanged(this.playerView.getCurrentViewState(), 1);
            }
        }
    }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int i, int i2) {
    }

    public final PlayerView playerView;
}
