/*
 * An abstract base activity that starts and binds the music service, stores the bound service in
 * the shared PlaybackController singleton, and relays in-process broadcasts from the player, ads,
 * favorites and sleep timer to the subclass's playerView. All four receivers are registered in
 * onCreate and unregistered in onDestroy, so they only run between those two calls. The subclass
 * must assign the lateinit playerView before any player, favorite or sleep-timer broadcast
 * arrives. A NOTIFY_PLAY_MUSIC broadcast turns TrackModel extras into MediaItemModel entries,
 * rebuilds the service's play queue with the chosen track first, and records a hit through
 * MusicViewModel. The isStopped and adShowing fields carry state from lifecycle callbacks and ad
 * events into later receiver calls.
 */
package app.player

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.media.AudioManager
import android.os.Bundle
import android.os.IBinder
import android.text.format.DateUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.base.BaseActivity
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.NotifyUtils
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.player.model.MediaItemModel
import androidx.media.player.service.MusicService
import androidx.media.player.ui.PlayerView
import app.music.viewmodel.MusicViewModel
import app.model.TrackModel
import app.player.controller.PlaybackController
import app.util.FragmentHelper
import com.kpopmusic.kpopmusicplayer.R
import com.mediation.ads.AdManager
import kotlin.math.ceil

abstract class PlayerActivity : BaseActivity() {
    /**
     * Created lazily on first use and scoped to this activity's viewModelStore, using the factory
     * that takes the application.
     */
    private val musicViewModel: MusicViewModel by lazy {
        ViewModelProvider(
                viewModelStore,
                MusicViewModel.MusicViewModelFactory(application)
        )[MusicViewModel::class.java]
    }

    /**
     * Non-null only when this activity bound the service itself in onCreate, so onDestroy unbinds
     * only a connection it actually bound; unbindService throws for a connection that was never
     * registered.
     */
    private var serviceConnection: ServiceConnection? = null
    private var serviceIntent: Intent? = null
    /**
     * Set true in onStop and false in onResume; the control-state branch reads it to decide
     * whether to close the task.
     */
    private var isStopped: Boolean = false
    /**
     * Holds whether playback was running when the latest ad opened; the ad-closed branch resumes
     * playback only when this is true.
     */
    private var adShowing: Boolean = false

    /**
     * Must be assigned by the subclass; the receivers read it without a check, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var playerView: PlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The controller is a process-wide singleton created on demand; the same null check is
        // repeated before each use because any path may be the first to need it.
        if (PlaybackController.instance == null) {
            PlaybackController.instance = PlaybackController()
        }
        // Starts and binds only when no service is attached yet. startService keeps the service
        // running beyond this binding, and BIND_AUTO_CREATE creates it if needed. If the service
        // is already set, this activity leaves serviceConnection null.
        if (PlaybackController.instance?.service == null) {
            serviceIntent = Intent(this, MusicService::class.java)
            startService(serviceIntent)

            serviceConnection = PlayerServiceConnection()
            bindService(serviceIntent!!, serviceConnection!!, Context.BIND_AUTO_CREATE)
        }

        // While this activity has focus, hardware volume keys change the media stream volume.
        volumeControlStream = AudioManager.STREAM_MUSIC

        val filterActionPlayer = IntentFilter().apply {
            addAction("NOTIFY_PLAY_MUSIC")
            addAction("NOTIFY_PLAYER_CONTROL_STATE_CHANGED")
            addAction("NOTIFY_PLAYER_METADATA_CHANGED")
            addAction("NOTIFY_PLAYER_QUEUE_CHANGED")
            addAction("NOTIFY_PLAYER_DURATION_CHANGED")
            addAction("NOTIFY_PLAYER_VIEW_STATE_CHANGED")
            addAction("NOTIFY_PLAYER_DISPLAY_VIEW_CLICKED")
        }
        // Registered through LocalBroadcastManager, so only broadcasts sent in-process through the
        // same manager reach these receivers.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(playerEventReceiver, filterActionPlayer)

        val filterAds: IntentFilter = IntentFilter().apply {
            addAction("android.intent.action.OPEN_AD_OPENED")
            addAction("android.intent.action.OPEN_AD_CLOSED")
            addAction("android.intent.action.INTERSTITIAL_AD_OPENED")
            addAction("android.intent.action.INTERSTITIAL_AD_CLOSED")
        }
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(adEventReceiver, filterAds)

        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(sleepTimerReceiver, IntentFilter("NOTIFY_SLEEP_TIMER_CHANGED"))

        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(favoriteReceiver, IntentFilter("NOTIFY_FAVORITE_CHANGED"))
    }

    /**
     * When any view has focus, every touch on the window first hides the soft keyboard, then
     * dispatches the event normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        currentFocus?.let { view ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Each receiver registered in onCreate is unregistered here before super.onDestroy; a receiver
     * added there needs a matching line here.
     */
    override fun onDestroy() {
        if (serviceConnection != null) {
            unbindService(serviceConnection!!)
        }
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(playerEventReceiver)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(adEventReceiver)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(favoriteReceiver)
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(sleepTimerReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        isStopped = false
    }

    override fun onStop() {
        super.onStop()
        isStopped = true
    }

    /**
     * This is a nested class, not an inner one, so it holds no reference to the activity. It only
     * writes the service from the binder into the controller singleton, or clears it on
     * disconnect.
     */
    private class PlayerServiceConnection : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            if (PlaybackController.instance == null) {
                PlaybackController.instance = PlaybackController()
            }
            PlaybackController.instance?.service =
                    (service as MusicService.MusicServiceBinder).getMusicService()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            if (PlaybackController.instance == null) {
                PlaybackController.instance = PlaybackController()
            }
            PlaybackController.instance?.service = null
        }
    }

    private val playerEventReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // An intent with no action is ignored.
            when (intent.action ?: return) {
                "NOTIFY_PLAY_MUSIC" -> {
                    // Asks AdManager to show an interstitial and then to load another; both calls
                    // are skipped when AdManager.get() returns null.
                    AdManager.get()?.showInterstitialAd(this@PlayerActivity)
                    AdManager.get()?.loadInterstitialAd(this@PlayerActivity)
                    // The track list extra is required; if it is missing, the non-null assertion
                    // throws here.
                    val tracks = intent.getParcelableArrayListExtra<TrackModel>(
                        "EXTRAS_TRACK_LIST"
                    )!!
                    val startIndex = intent.getIntExtra("EXTRAS_TRACK_POSITION", 0)
                    val shuffleRandom = intent.getBooleanExtra("EXTRAS_TRACK_SHUFFLE", false)

                    if (PlaybackController.instance == null) {
                        PlaybackController.instance = PlaybackController()
                    }
                    // With no service attached, the queue is left as it is, but the view update,
                    // hit count and fragment refresh below still run.
                    val musicService = PlaybackController.instance?.service
                    if (musicService != null) {
                        // Each TrackModel is copied field by field; a null artist, avatar, album
                        // title or link becomes an empty string.
                        val playables = ArrayList<MediaItemModel>()
                        for (track in tracks) {
                            val playable = MediaItemModel().apply {
                                trackId = track.trackId
                                title = track.title
                                artistName = track.artist ?: ""
                                imageUrl = track.avatar ?: ""
                                duration = track.duration
                                viewCount = track.playbackCount
                                likeCount = track.likesCount
                                streamUrl = track.streamUrl
                                albumName = track.publisher?.albumTitle ?: ""
                                source = track.link ?: ""
                            }
                            playables.add(playable)
                        }

                        // reset the queue, then put the selected track first followed by the rest
                        val playQueue = musicService.getPlayQueue()
                        playQueue.playingList = ArrayList()
                        playQueue.originalList = ArrayList()
                        // With both lists empty and currentIndex at -1, the queue has no current
                        // item when the incoming list is empty.
                        playQueue.currentIndex = -1
                        playQueue.playedCount = 0
                        if (playables.isNotEmpty()) {
                            playQueue.originalList = ArrayList(playables)
                            // Example: tracks A,B,C,D with startIndex 2 give originalList A,B,C,D,
                            // playingList C,A,B,D, currentIndex 0 and startPosition 2. startIndex
                            // must lie in 0 until size, or indexing remaining throws.
                            playQueue.currentIndex = startIndex
                            playQueue.startPosition = startIndex
                            val remaining = ArrayList(playables.subList(0, playables.size))
                            playQueue.playingList.add(remaining[playQueue.currentIndex])
                            remaining.removeAt(playQueue.currentIndex)
                            playQueue.playingList.addAll(remaining)
                            playQueue.currentIndex = 0
                            // A playlist listener is required. The listener, the item callback,
                            // the list callback and both notify calls all run in order before the
                            // optional shuffle, so the shuffle works on the rebuilt list.
                            playQueue.playlistListener!!.onPlaylistChanged(
                                playQueue.originalList,
                                playQueue.playingList,
                                0,
                                false,
                                playQueue.startPosition
                            )
                            playQueue.getCurrentItem()?.let { playQueue.callback.onItemChanged(it) }
                            playQueue.callback.onListChanged()
                            playQueue.notifyListChanged()
                            playQueue.notifyIndexChanged()
                            if (shuffleRandom) playQueue.shuffle(true)
                        }
                        // Runs even when the incoming list is empty, so the media session state
                        // and metadata follow the cleared queue.
                        musicService.getMediaSessionHelper().apply { updatePlaybackStateAndMetadata() }
                    }

                    // When the player view is not on screen, its listener is told to move from
                    // view state 0 to 1, and NOTIFY_PLAYER_ATTACHED is broadcast.
                    if (!playerView.isShown) {
                        playerView.playerListener!!.onViewStateChanged(0, 1)
                        NotifyUtils.sendNotify(applicationContext, "NOTIFY_PLAYER_ATTACHED")
                    }

                    // A hit is recorded only when startIndex falls inside the list. The element is
                    // null-checked because items read from the extra are typed as nullable.
                    if (startIndex < tracks.size) {
                        val track = tracks[startIndex]
                        if (track != null) {
                            musicViewModel.updateTrackHit(track)
                        }
                    }

                    FragmentHelper.refreshFragment(supportFragmentManager, 3)
                }
                "NOTIFY_PLAYER_CONTROL_STATE_CHANGED" -> {
                    val state = intent.getIntExtra(
                            "EXTRAS_STATE", 0
                    )

                    // Control state 4 closes the activity and removes its task only while it is
                    // stopped, between onStop and the next onResume. The view listener is still
                    // notified after that call.
                    if (state == 4) {
                        if (isStopped) {
                            finishAndRemoveTask()
                        }
                    }

                    playerView.playerListener?.onControlStateChanged(state)
                }
                "NOTIFY_PLAYER_METADATA_CHANGED" -> {
                    val metadata = intent.getParcelableExtra<MediaItemModel>("EXTRAS_METADATA")
                    // The metadata extra must be present. The listener gets it first, and a null
                    // trackId skips the recently-played update.
                    playerView.playerListener?.onMetadataChanged(metadata!!)
                    val id = metadata?.trackId ?: return

                    // update recently playing
                    musicViewModel.updateRecentlyPlayingTrack(id, DateTimeUtils.getCurrentTimeMillis())
                }
                "NOTIFY_PLAYER_QUEUE_CHANGED" -> {
                    // The list extra is required whenever the view has a listener; with no
                    // listener the branch just returns.
                    playerView.playerListener?.onQueueChanged(
                            intent.getParcelableArrayListExtra(
                                    "EXTRAS_METADATA_LIST"
                            )!!
                    ) ?: return
                }
                "NOTIFY_PLAYER_DURATION_CHANGED" -> {
                    // Both positions default to 0 when their extras are missing.
                    val currentTimeMillis = intent.getLongExtra(
                            "EXTRAS_CURRENT_DURATION", 0
                    )
                    val durationMillis = intent.getLongExtra(
                            "EXTRAS_DURATION", 0
                    )
                    playerView.playerListener?.onDurationChanged(
                            currentTimeMillis, durationMillis
                    )
                }
                "NOTIFY_PLAYER_VIEW_STATE_CHANGED" -> {
                    val oldViewState = intent.getIntExtra("EXTRAS_FROM_STATE", 0)
                    val newViewState = intent.getIntExtra("EXTRAS_TO_STATE", 0)
                    // This branch asserts that a listener exists, unlike the branches that use a
                    // safe call.
                    playerView.playerListener!!.onViewStateChanged(oldViewState, newViewState)
                }
                "NOTIFY_PLAYER_DISPLAY_VIEW_CLICKED" -> {
                    playerView.playerListener?.onDisplayViewClicked()
                }
            }
        }
    }

    private val adEventReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action ?: return) {
                "android.intent.action.OPEN_AD_OPENED", "android.intent.action.INTERSTITIAL_AD_OPENED" -> {
                    if (PlaybackController.instance == null) {
                        PlaybackController.instance = PlaybackController()
                    }
                    adShowing = PlaybackController.instance?.isPlaying()!!
                    if (adShowing) {
                        if (PlaybackController.instance == null) {
                            PlaybackController.instance = PlaybackController()
                        }
                        PlaybackController.instance?.pause()
                    }
                }
                "android.intent.action.OPEN_AD_CLOSED", "android.intent.action.INTERSTITIAL_AD_CLOSED" ->
                    if (adShowing) {
                        if (PlaybackController.instance == null) {
                            PlaybackController.instance = PlaybackController()
                        }
                        PlaybackController.instance?.play()
                    }

            }
        }
    }

    private val favoriteReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or action returns at once. The action is compared case-sensitively,
            // and a mismatch reaches the empty else branch.
            when (intent?.action?.equals("NOTIFY_FAVORITE_CHANGED", false) ?: return) {
                true -> {
                    when (val track = intent.getParcelableExtra<TrackModel>("EXTRAS_TRACK_MODEL")) {
                        null -> return
                        else -> {
                            // If EXTRAS_IS_REMOVE is missing, the track is added rather than
                            // removed.
                            val isRemove = intent.getBooleanExtra("EXTRAS_IS_REMOVE", false)
                            when (isRemove) {
                                true -> applicationContext?.let {
                                    musicViewModel.deleteTrackInFavorite(track)
                                    // throws if playerView has not been initialized yet
                                    playerView
                                    Toast.makeText(
                                        it, it.getString(R.string.delete_this_favorite_successfully), Toast.LENGTH_SHORT
                                    ).show()
                                }
                                else -> {
                                    applicationContext?.let {
                                        musicViewModel.addTrackToFavorite(track)
                                        // throws if playerView has not been initialized yet
                                        playerView
                                        Toast.makeText(
                                                it, it.getString(R.string.add_to_favorite_successfully), Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                    // Only the add path refreshes fragment 2; removal does not
                                    // refresh it.
                                    FragmentHelper.refreshFragment(supportFragmentManager, 2)
                                }
                            }
                        }
                    }
                }
                else -> null
            }

        }
    }

    private val sleepTimerReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action?.equals("NOTIFY_SLEEP_TIMER_CHANGED", false) ?: return) {
                true -> {
                    // A missing status becomes an empty string, which matches no branch, so
                    // nothing changes.
                    val status = intent.getStringExtra("EXTRAS_SLEEP_TIMER") ?: ""
                    // Reading playerView here throws if it is unassigned, before the status is
                    // even checked.
                    val view = playerView
                    when (status) {
                        "STARTED" -> {
                            view.binding.tvSleepTimer.visibility = View.VISIBLE
                            if (PlaybackController.instance == null) {
                                PlaybackController.instance = PlaybackController()
                            }
                            // If the controller has no sleep timer, the label is still made
                            // visible but keeps its previous text.
                            val displayTime = PlaybackController.instance?.getSleepTimer()
                                ?: return
                            // Remaining seconds are rounded up. For example, a duration of 60000
                            // ms with 12500 ms elapsed gives 47.5, which ceil makes 48 and
                            // formatElapsedTime shows as 00:48.
                            view.binding.tvSleepTimer.text =
                                DateUtils.formatElapsedTime(ceil((displayTime.duration - displayTime.elapsedMillis) / 1000f)
                                        .toLong())
                        }
                        "TICKED" -> {
                            if (PlaybackController.instance == null) {
                                PlaybackController.instance = PlaybackController()
                            }
                            val displayTime = PlaybackController.instance?.getSleepTimer()
                                    ?: return
                            view.binding.tvSleepTimer.text =
                                DateUtils.formatElapsedTime(ceil((displayTime.duration - displayTime.elapsedMillis) / 1000f)
                                        .toLong())
                        }
                        "ENDED" -> {
                            // ENDED hides the label and pauses playback. CANCELED only hides the
                            // label and resets its text to 00:00, without pausing.
                            view.binding.tvSleepTimer.visibility = View.GONE
                            if (PlaybackController.instance == null) {
                                PlaybackController.instance = PlaybackController()
                            }
                            PlaybackController.instance?.pause()
                        }
                        "CANCELED" -> {
                            view.binding.tvSleepTimer.visibility = View.GONE
                            view.binding.tvSleepTimer.text = "00:00"
                        }
                    }
                }
                else -> null
            }

        }
    }
}
