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

/**
 * Binding for the player screen, rooted at a PlayerMotionLayout with controls, a cover, a queue
 * list, a seek bar and time views.
 */
public final class PlayerBinding implements ViewBinding {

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
     * Eight AppCompatImageView, four TextView and two AppCompatTextView arguments sit side by
     * side, so a swap compiles and wires the wrong button or label. Keep this order.
     */
    public PlayerBinding(PlayerMotionLayout rootView,
            CoordinatorLayout coordinator, ConstraintLayout rootView2,
            ShapeableImageView coverImage, AppCompatImageView playButton,
            AppCompatImageView nextButton, AppCompatImageView prevButton,
            AppCompatImageView shuffleButton, AppCompatImageView repeatButton,
            AppCompatImageView favoriteButton, AppCompatImageView downloadButton,
            AppCompatImageView moreButton, ImageView collapseButton,
            PlayerMotionLayout topPanel, RelativeLayout progressPanel,
            ProgressBar progressBar, RecyclerView queueList,
            SeekBar seekBar, TextView currentTimeView,
            TextView durationView, AppCompatTextView titleView,
            AppCompatTextView artistView, TextView elapsedView,
            TextView remainingView) {
        this.rootView = rootView;
        this.bottomSheetUpNext = coordinator;
        this.bottomSheetUpNextContainer = rootView2;
        this.ivAvatar = coverImage;
        this.ivMinimize = playButton;
        this.ivMore = nextButton;
        this.ivNext = prevButton;
        this.ivPlayPause = shuffleButton;
        this.ivPrevious = repeatButton;
        this.ivRepeat = favoriteButton;
        this.ivShuffle = downloadButton;
        this.ivSleepTimer = moreButton;
        // motionLayout is a field separate from rootView, though both are PlayerMotionLayouts.
        this.ivUpNext = collapseButton;
        this.motionLayout = topPanel;
        this.musicPlayer = progressPanel;
        this.progressBar = progressBar;
        this.rvUpNext = queueList;
        this.seekBar = seekBar;
        this.tvSleepTimer = currentTimeView;
        this.tvSubtitle = durationView;
        this.tvTimeEnd = titleView;
        this.tvTimeStart = artistView;
        this.tvTitle = elapsedView;
        this.tvUpNext = remainingView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
