/*
 * Collects the player screen's controls, including play/pause, previous, next, shuffle, repeat,
 * sleep timer, seek bar, time labels and titles. It also holds the up-next bottom sheet with its
 * list, all under a PlayerMotionLayout root. The object only stores what it is given. The caller
 * finds every view and must pass them in the constructor's order, which is alphabetical by name
 * rather than the order in which the fields are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media.player.ui.PlayerMotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class PlayerBinding implements ViewBinding {

    /**
     * Typed as PlayerMotionLayout, so getRoot hands back the motion container itself and callers
     * can cast it back to that type.
     */
    public final PlayerMotionLayout rootView;

    public final ImageView ivUpNext;

    public final AppCompatTextView tvTimeStart;

    public final TextView tvSleepTimer;

    public final ConstraintLayout bottomSheetUpNextContainer;

    public final CoordinatorLayout bottomSheetUpNext;

    public final ShapeableImageView ivAvatar;

    public final TextView tvSubtitle;

    public final RelativeLayout musicPlayer;

    public final ProgressBar progressBar;

    public final AppCompatImageView ivShuffle;

    public final TextView tvTitle;

    public final PlayerMotionLayout motionLayout;

    public final AppCompatImageView ivRepeat;

    public final AppCompatImageView ivSleepTimer;

    public final AppCompatImageView ivMore;

    public final AppCompatImageView ivMinimize;

    public final AppCompatImageView ivNext;

    public final TextView tvUpNext;

    public final AppCompatImageView ivPrevious;

    public final RecyclerView rvUpNext;

    public final AppCompatImageView ivPlayPause;

    public final SeekBar seekBar;

    public final AppCompatTextView tvTimeEnd;

    /**
     * Many neighbouring parameters share a type: eight AppCompatImageViews from ivMinimize to
     * ivSleepTimer, two AppCompatTextViews for the end and start times, and four plain TextViews.
     * Swapping any two of the same type compiles and silently rebinds a control. For example,
     * passing tvTimeStart where tvTimeEnd is expected would make the end label show the start
     * value.
     */
    public PlayerBinding(PlayerMotionLayout rootView,
            CoordinatorLayout bottomSheetUpNext, ConstraintLayout bottomSheetUpNextContainer,
            ShapeableImageView ivAvatar, AppCompatImageView ivMinimize,
            AppCompatImageView ivMore, AppCompatImageView ivNext,
            AppCompatImageView ivPlayPause, AppCompatImageView ivPrevious,
            AppCompatImageView ivRepeat, AppCompatImageView ivShuffle,
            AppCompatImageView ivSleepTimer, ImageView ivUpNext,
            PlayerMotionLayout motionLayout, RelativeLayout musicPlayer,
            ProgressBar progressBar, RecyclerView rvUpNext,
            SeekBar seekBar, TextView tvSleepTimer,
            TextView tvSubtitle, AppCompatTextView tvTimeEnd,
            AppCompatTextView tvTimeStart, TextView tvTitle,
            TextView tvUpNext) {
        // Every assignment copies its parameter into the field of the same name, so adding a view
        // means adding both a parameter in its alphabetical slot and a matching field.
        this.rootView = rootView;
        this.bottomSheetUpNext = bottomSheetUpNext;
        this.bottomSheetUpNextContainer = bottomSheetUpNextContainer;
        this.ivAvatar = ivAvatar;
        this.ivMinimize = ivMinimize;
        this.ivMore = ivMore;
        this.ivNext = ivNext;
        this.ivPlayPause = ivPlayPause;
        this.ivPrevious = ivPrevious;
        this.ivRepeat = ivRepeat;
        this.ivShuffle = ivShuffle;
        this.ivSleepTimer = ivSleepTimer;
        this.ivUpNext = ivUpNext;
        // motionLayout is a field separate from rootView, though both are PlayerMotionLayouts.
        this.motionLayout = motionLayout;
        this.musicPlayer = musicPlayer;
        this.progressBar = progressBar;
        this.rvUpNext = rvUpNext;
        this.seekBar = seekBar;
        this.tvSleepTimer = tvSleepTimer;
        this.tvSubtitle = tvSubtitle;
        this.tvTimeEnd = tvTimeEnd;
        this.tvTimeStart = tvTimeStart;
        this.tvTitle = tvTitle;
        this.tvUpNext = tvUpNext;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
