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

    public final ImageView arrowImage;

    public final AppCompatTextView artistView;

    public final TextView currentTimeView;

    public final ConstraintLayout controls;

    public final CoordinatorLayout coordinator;

    public final ShapeableImageView coverImage;

    public final TextView durationView;

    public final RelativeLayout progressPanel;

    public final ProgressBar progressBar;

    public final AppCompatImageView downloadButton;

    public final TextView elapsedView;

    public final PlayerMotionLayout motionLayout;

    public final AppCompatImageView favoriteButton;

    public final AppCompatImageView moreButton;

    public final AppCompatImageView nextButton;

    public final AppCompatImageView playButton;

    public final AppCompatImageView prevButton;

    public final TextView remainingView;

    public final AppCompatImageView repeatButton;

    public final RecyclerView queueList;

    public final AppCompatImageView shuffleButton;

    public final SeekBar seekBar;

    public final AppCompatTextView titleView;

    // The same views under the ids of layout_player_view, which PlayerView reads.
    public final CoordinatorLayout bottomSheetUpNext;
    public final ConstraintLayout bottomSheetUpNextContainer;
    public final ShapeableImageView ivAvatar;
    public final AppCompatImageView ivMinimize;
    public final AppCompatImageView ivMore;
    public final AppCompatImageView ivNext;
    public final AppCompatImageView ivPlayPause;
    public final AppCompatImageView ivPrevious;
    public final AppCompatImageView ivRepeat;
    public final AppCompatImageView ivShuffle;
    public final AppCompatImageView ivSleepTimer;
    public final ImageView ivUpNext;
    public final RelativeLayout musicPlayer;
    public final RecyclerView rvUpNext;
    public final TextView tvSleepTimer;
    public final TextView tvSubtitle;
    public final AppCompatTextView tvTimeEnd;
    public final AppCompatTextView tvTimeStart;
    public final TextView tvTitle;
    public final TextView tvUpNext;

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
        this.coordinator = coordinator;
        // The second ConstraintLayout argument, rootView2, is exposed as controls, not as the
        // root.
        this.controls = rootView2;
        this.coverImage = coverImage;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.prevButton = prevButton;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.favoriteButton = favoriteButton;
        this.downloadButton = downloadButton;
        this.moreButton = moreButton;
        // collapseButton is exposed as arrowImage, and topPanel as motionLayout. motionLayout is a
        // field separate from rootView, though both are PlayerMotionLayouts.
        this.arrowImage = collapseButton;
        this.motionLayout = topPanel;
        this.progressPanel = progressPanel;
        this.progressBar = progressBar;
        this.queueList = queueList;
        this.seekBar = seekBar;
        this.currentTimeView = currentTimeView;
        this.durationView = durationView;
        this.titleView = titleView;
        this.artistView = artistView;
        this.elapsedView = elapsedView;
        this.remainingView = remainingView;
        this.bottomSheetUpNext = this.coordinator;
        this.bottomSheetUpNextContainer = this.controls;
        this.ivAvatar = this.coverImage;
        this.ivMinimize = this.playButton;
        this.ivMore = this.nextButton;
        this.ivNext = this.prevButton;
        this.ivPlayPause = this.shuffleButton;
        this.ivPrevious = this.repeatButton;
        this.ivRepeat = this.favoriteButton;
        this.ivShuffle = this.downloadButton;
        this.ivSleepTimer = this.moreButton;
        this.ivUpNext = this.arrowImage;
        this.musicPlayer = this.progressPanel;
        this.rvUpNext = this.queueList;
        this.tvSleepTimer = this.currentTimeView;
        this.tvSubtitle = this.durationView;
        this.tvTimeEnd = this.titleView;
        this.tvTimeStart = this.artistView;
        this.tvTitle = this.elapsedView;
        this.tvUpNext = this.remainingView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
