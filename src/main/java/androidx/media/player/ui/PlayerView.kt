/*
 * Builds a music player screen that inflates its layout, wires every control to listener objects,
 * and then redraws itself when playback events arrive. Events enter through playerListener, which
 * updates the play/pause icon, the seek bar and time labels, the expand or collapse transition and
 * visibility, the title and artwork, and the up-next queue. The class shares state with its
 * listeners and with the adapter: currentViewState, currentTrack, accentColor, trackList and
 * bottomSheetBehavior. Setup runs once from init, so binding and bottomSheetBehavior are only
 * usable after construction.
 */
package androidx.media.player.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.media.player.model.MediaItemModel
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.PlayerUpNextAdapter
import app.ui.decoration.VerticalSpacingDecoration
import app.model.TrackModel
import app.player.PlayerListener
import app.player.ui.listeners.AddToClickListener
import app.player.ui.listeners.BottomSheetExpandClickListener
import app.player.ui.listeners.GradientSheetCallback
import app.player.ui.listeners.MoreMenuClickListener
import app.player.ui.listeners.NextClickListener
import app.player.ui.listeners.OpenDialogClickListener
import app.player.ui.listeners.PlayNextItemClickListener
import app.player.ui.listeners.PlayPauseClickListener
import app.player.ui.listeners.PlayerClickListener
import app.player.ui.listeners.PlayerExpandClickListener
import app.player.ui.listeners.PreviousClickListener
import app.player.ui.listeners.ProgressSeekListener
import app.player.ui.listeners.RepeatClickListener
import app.player.ui.listeners.SheetStateCallback
import app.player.ui.listeners.ShuffleClickListener
import app.player.controller.PlaybackController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.ui.AddToPlaylistFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.imageview.ShapeableImageView
import com.kpopmusic.kpopmusicplayer.R
import app.ui.binding.PlayerBinding
import kotlin.math.ceil

class PlayerView constructor(context: Context, attributeSet: AttributeSet?) : PlayerMotionLayout(context, attributeSet) {

    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * JvmStatic lets Java listeners call PlayerView.showPlayIcon(view) without going through
         * Companion; it only swaps the icon and leaves the progress bar alone.
         */
        @JvmStatic
        fun showPlayIcon(playerView: PlayerView) {
            playerView.binding.ivPlayPause.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * Assigned in bindViews during init, so any access before construction finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PlayerBinding
    /**
     * Loaded and started on the avatar in bindViews; other callers can reach it through the field
     * to pause or restart the rotation.
     */
    @JvmField
    var diskAnimation: Animation? = null

    /**
     * Written only by onViewStateChanged and moveToEnd, and read to decide whether a display click
     * or a state-4 request should first expand the player.
     */
    var currentViewState: Int = 0
    @JvmField
    var currentTrack: TrackModel? = null
    /**
     * Starts as the theme accent color; each artwork load replaces it with that image's vibrant
     * color, so a later image with no vibrant swatch inherits the previous track's color.
     */
    @JvmField
    var accentColor = 0
    @JvmField
    var whiteColor = 0

    @JvmField
    val trackList: ArrayList<TrackModel> = ArrayList()
    private var upNextAdapter: PlayerUpNextAdapter? = null
    /** The metadata last shown; a late artwork load for another image is dropped when it arrives. */
    private var shownMetadata: MediaItemModel? = null
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * The colors are read before bindViews so that the first artwork load already has a fallback
     * for Palette and a second gradient stop.
     */
    init {
        accentColor = ContextCompat.getColor(context, R.color.colorAccent)
        whiteColor = ContextCompat.getColor(context, R.color.white)

        // Inflating with attachToRoot false returns the layout's own root rather than this view,
        // which bindViews needs for its lookups and its cast; addView then attaches it by hand.
        LayoutInflater.from(context).inflate(R.layout.layout_player_view, this, false).also {
            addView(it)
            bindViews(it)
        }
    }

    // Fails like a generated view binding when the layout lacks a required view
    private fun <T : View> View.requireChild(id: Int): T =
            findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Creates the shared controller on first use, so the null-safe calls in bindViews and
     * updateMetadata reach a controller rather than skipping.
     */
    private fun playbackController(): PlaybackController? {
        if (PlaybackController.instance == null) {
            PlaybackController.instance = PlaybackController()
        }
        return PlaybackController.instance
    }

    private fun bindViews(view: View) {
        val bottomSheetUpNext = view.requireChild<CoordinatorLayout>(R.id.bottomSheetUpNext)
        val bottomSheetUpNextContainer = view.requireChild<ConstraintLayout>(R.id.bottomSheetUpNextContainer)
        val ivAvatar = view.requireChild<ShapeableImageView>(R.id.ivAvatar)
        val ivMinimize = view.requireChild<AppCompatImageView>(R.id.ivMinimize)
        val ivMore = view.requireChild<AppCompatImageView>(R.id.ivMore)
        val ivNext = view.requireChild<AppCompatImageView>(R.id.ivNext)
        val ivPlayPause = view.requireChild<AppCompatImageView>(R.id.ivPlayPause)
        val ivPrevious = view.requireChild<AppCompatImageView>(R.id.ivPrevious)
        val ivRepeat = view.requireChild<AppCompatImageView>(R.id.ivRepeat)
        val ivShuffle = view.requireChild<AppCompatImageView>(R.id.ivShuffle)
        val ivSleepTimer = view.requireChild<AppCompatImageView>(R.id.ivSleepTimer)
        val ivUpNext = view.requireChild<ImageView>(R.id.ivUpNext)
        // The inflated root must itself be a PlayerMotionLayout or this cast throws; it is passed
        // to PlayerBinding both as the root and as motionLayout.
        val motionLayout = view as PlayerMotionLayout
        val musicPlayer = view.requireChild<RelativeLayout>(R.id.musicPlayer)
        val progressBar = view.requireChild<ProgressBar>(R.id.progressBar)
        val rvUpNext = view.requireChild<RecyclerView>(R.id.rvUpNext)
        val seekBar = view.requireChild<SeekBar>(R.id.seekBar)
        val tvSleepTimer = view.requireChild<TextView>(R.id.tvSleepTimer)
        val tvSubtitle = view.requireChild<TextView>(R.id.tvSubtitle)
        val tvTimeEnd = view.requireChild<AppCompatTextView>(R.id.tvTimeEnd)
        val tvTimeStart = view.requireChild<AppCompatTextView>(R.id.tvTimeStart)
        val tvTitle = view.requireChild<TextView>(R.id.tvTitle)
        val tvUpNext = view.requireChild<TextView>(R.id.tvUpNext)
        binding = PlayerBinding(motionLayout, bottomSheetUpNext, bottomSheetUpNextContainer, ivAvatar,
                ivMinimize, ivMore, ivNext, ivPlayPause, ivPrevious,
                ivRepeat, ivShuffle, ivSleepTimer, ivUpNext, motionLayout,
                musicPlayer, progressBar, rvUpNext, seekBar, tvSleepTimer,
                tvSubtitle, tvTimeEnd, tvTimeStart, tvTitle, tvUpNext)
        binding.motionLayout.setTransitionListener(GradientSheetCallback(this))

        binding.ivMinimize.setOnClickListener(PlayerClickListener(this))
        binding.ivSleepTimer.setOnClickListener(OpenDialogClickListener(this))
        binding.ivMore.setOnClickListener(MoreMenuClickListener(context, this))

        // This reflects the timer only at construction; nothing in this class updates the label
        // later.
        binding.tvSleepTimer.visibility =
                if (playbackController()?.getSleepTimer()?.timer == null) View.GONE else View.VISIBLE

        diskAnimation = AnimationUtils.loadAnimation(context, R.anim.disk_rotate)
        binding.ivAvatar.startAnimation(diskAnimation)
        binding.seekBar.setOnSeekBarChangeListener(ProgressSeekListener(this))
        // The starting icon mirrors the controller's current playback, because the view may be
        // built while a track is already playing.
        if (playbackController()?.isPlaying() == true) {
            binding.ivPlayPause.setImageResource(R.drawable.ic_pause)
        } else {
            binding.ivPlayPause.setImageResource(R.drawable.ic_play)
        }
        setProgressVisible(false)
        binding.ivShuffle.setOnClickListener(ShuffleClickListener(this))
        binding.ivPrevious.setOnClickListener(PreviousClickListener.instance)
        binding.ivPlayPause.setOnClickListener(PlayPauseClickListener.instance)
        binding.ivNext.setOnClickListener(NextClickListener.instance)
        binding.ivRepeat.setOnClickListener(RepeatClickListener(this))

        // The adapter holds the same list instance as trackList. updateQueue mutates that list
        // in place, so swapping the reference would leave the adapter showing a stale list.
        upNextAdapter = PlayerUpNextAdapter(trackList).apply {
            addChildClickViewIds(R.id.ivAddTo)
            setOnItemChildClickListener(AddToClickListener(this@PlayerView))
            setOnItemClickListener(PlayNextItemClickListener(this@PlayerView))
        }
        // Kept in a field so dispatchTouchEvent can read the sheet's state and collapse it.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetUpNextContainer).apply {
            addBottomSheetCallback(SheetStateCallback(this@PlayerView))
        }

        binding.rvUpNext.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(VerticalSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.space_16dp)))
            adapter = upNextAdapter
        }

        binding.ivUpNext.setOnClickListener(PlayerExpandClickListener(this))
        binding.tvUpNext.setOnClickListener(BottomSheetExpandClickListener(this))
    }

    /**
     * Single entry point for playback events; each callback updates binding views directly, so it
     * must only be invoked after init.
     */
    val playerListener = object : PlayerListener {
        override fun onControlStateChanged(state: Int) {
            // Values outside 0 to 4 are ignored. 0 and 2 show the pause icon, and only 2 shows the
            // spinner. 1 and 3 show the play icon, and 4 also hides the whole player.
            when (state) {
                0 -> {
                    binding.ivPlayPause.setImageResource(R.drawable.ic_pause)
                    setProgressVisible(false)
                }
                1, 3 -> {
                    showPlayIcon(this@PlayerView)
                    setProgressVisible(false)
                }
                2 -> {
                    binding.ivPlayPause.setImageResource(R.drawable.ic_pause)
                    setProgressVisible(true)
                }
                4 -> {
                    showPlayIcon(this@PlayerView)
                    setProgressVisible(false)
                    // Passing the current state as oldState keeps the visibility-restoring branch
                    // from running before the newState 0 branch sets GONE.
                    onViewStateChanged(currentViewState, 0)
                }
            }
        }

        override fun onDurationChanged(position: Long, duration: Long) {
            // For example, duration 185500 ms gives 185.5 s, which ceil rounds to 186, so the end
            // label reads " / 03:06".
            if (duration > 0) {
                // The max and both labels are reset only when the duration changes, so repeated
                // position ticks just move the progress.
                if (binding.seekBar.max.toLong() != duration) {
                    binding.seekBar.max = duration.toInt()
                    binding.tvTimeStart.text = DateUtils.formatElapsedTime(0L)
                    binding.tvTimeEnd.text = StringBuffer().append(" / ")
                            .append(DateUtils.formatElapsedTime(ceil(duration / 1000f).toLong())).toString()
                }
                binding.seekBar.progress = position.toInt()
            } else {
                binding.seekBar.max = 1
                binding.seekBar.progress = 1
                binding.tvTimeStart.text = StringBuffer().append("● ")
                binding.tvTimeEnd.text = StringBuffer(resources.getString(R.string.live))
            }
        }

        override fun onViewStateChanged(oldState: Int, newState: Int) {
            // Leaving state 0 first makes the view visible again so that the transition below can
            // be seen.
            when (oldState) {
                0 -> visibility = View.VISIBLE
            }
            when (newState) {
                // The state is recorded as soon as the transition starts, not when it completes.
                1 -> binding.motionLayout.transitionToStart().also {
                    currentViewState = 1
                }
                2 -> moveToEnd()
                3 -> currentViewState = 3
                4 -> {
                    // From state 1 the player is expanded first, so state 4 is always entered with
                    // the layout at its end position; from other states only the state is
                    // recorded.
                    if (oldState == 1) moveToEnd()
                    currentViewState = 4
                }
                // Hiding does not change currentViewState, so it keeps whatever value it had
                // before the player was hidden.
                0 -> visibility = View.GONE
            }
        }

        override fun onMetadataChanged(metadata: MediaItemModel) {
            this@PlayerView.updateMetadata(metadata)
        }

        override fun onQueueChanged(queueList: ArrayList<MediaItemModel>) {
            this@PlayerView.updateQueue(queueList)
        }

        override fun onDisplayViewClicked() {
            // A click on the collapsed player expands it; in any other state the click does
            // nothing.
            if (currentViewState == 1) {
                onViewStateChanged(1, 2)
            }
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            // Only a touch-down while the sheet is fully expanded is checked, so drags and taps on
            // a collapsed sheet pass straight through.
            if (event.action == MotionEvent.ACTION_DOWN && bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                val outRect = Rect().apply {
                    binding.bottomSheetUpNext.getGlobalVisibleRect(this)
                }
                // A press whose raw coordinates fall outside the sheet's visible rectangle
                // collapses it. The event still goes to super afterwards, so the touched child
                // also receives it.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun updateQueue(queueList: ArrayList<MediaItemModel>) {
        // Clearing and refilling keeps the same list instance the adapter was given; an empty
        // queue leaves the up-next list empty.
        trackList.clear()
        queueList.forEach {
            trackList.add(it.toTrack())
        }
        upNextAdapter?.notifyDataSetChanged()
    }

    fun updateMetadata(metadata: MediaItemModel) {
        // This is set before the load starts so that the callback below can tell whether it still
        // belongs to the metadata on screen.
        shownMetadata = metadata
        this@PlayerView.binding.tvTitle.text = metadata.title
        this@PlayerView.binding.tvSubtitle.text = metadata.artistName
        // Glide.with(this) ties the request to this view's lifecycle; the text fields update at
        // once, while the artwork and colors arrive asynchronously.
        Glide.with(this@PlayerView)
                .asBitmap()
                .load(metadata.imageUrl)
                .thumbnail(0.8f)
                .centerCrop()
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?) {
                        // The check compares image URLs, so a late result is still applied when
                        // the new item shares the previous item's image.
                        if (metadata.imageUrl != shownMetadata?.imageUrl) return

                        // getVibrantColor falls back to its argument, which is the current
                        // accentColor, when the image has no vibrant swatch.
                        Palette.from(resource).generate().apply {
                            accentColor = getVibrantColor(accentColor)
                        }

                        binding.ivAvatar.setImageBitmap(resource)

                        // The background gradient runs from the extracted color at top-left to
                        // white at bottom-right, so it changes on every accepted artwork.
                        binding.musicPlayer.background = GradientDrawable(
                                GradientDrawable.Orientation.TL_BR,
                                intArrayOf(accentColor, whiteColor)).apply {
                            cornerRadius = 0f
                        }
                    }
                })

        // The result is null when there is no controller, no service or no queue, and the else
        // branch then shows the shuffle-off icon.
        val shuffleMode = playbackController()?.service?.getPlayQueue()?.shuffleMode

        if (shuffleMode == 1) {
            binding.ivShuffle.setImageResource(R.drawable.ic_shuffle_on)
        } else {
            binding.ivShuffle.setImageResource(R.drawable.ic_shuffle_off)
        }

        // A missing service becomes 0 and shows the no-repeat icon; a mode other than 0, 1 or 2
        // leaves the previous icon in place.
        val repeatMode = playbackController()?.let { it.service?.getPlayQueue()?.repeatMode ?: 0 }

        when (repeatMode) {
            0 -> binding.ivRepeat.setImageResource(R.drawable.ic_repeat_none)
            1 -> binding.ivRepeat.setImageResource(R.drawable.ic_repeat_all)
            2 -> binding.ivRepeat.setImageResource(R.drawable.ic_repeat_one)
        }

        // currentTrack is replaced on every metadata change and is built by the same mapping used
        // for the queue items.
        this@PlayerView.currentTrack = if (playbackController() != null) metadata.toTrack() else null
    }

    /**
     * Shared by onViewStateChanged states 2 and 4 so that both record state 2 in the same way.
     */
    fun moveToEnd() {
        binding.motionLayout.transitionToEnd().also {
            currentViewState = 2
        }
    }

    fun setProgressVisible(isShow: Boolean) {
        // INVISIBLE rather than GONE keeps the spinner's layout space, so showing it does not
        // shift the other controls.
        binding.progressBar.visibility = if (isShow) VISIBLE else INVISIBLE
    }

    /** The track as the player knows it; its web page travels as the item's source. */
    private fun MediaItemModel.toTrack() = TrackModel().also {
        it.trackId = trackId
        it.title = title
        it.artist = artistName
        it.avatar = imageUrl
        it.duration = duration
        it.playbackCount = viewCount
        it.likesCount = likeCount
        it.streamUrl = streamUrl
        it.link = source
    }

    /**
     * The track, which may be null, travels to the dialog as a Parcelable argument. The host
     * context must be an AppCompatActivity, or the cast below throws ClassCastException.
     */
    fun addToPlaylist(track: TrackModel?) {
        val bundle = Bundle()
        bundle.putParcelable("EXTRAS_TRACK_MODEL", track)
        val fragment = AddToPlaylistFragment().apply { arguments = bundle }
        fragment.show((context as AppCompatActivity).supportFragmentManager, "javaClass")
    }
}
