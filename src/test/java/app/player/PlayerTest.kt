/*
 * Drives the player UI end to end under Robolectric. Each test starts the music service, marks the
 * device registered, opens the main screen, and then plays a generated list through the
 * TrackPlaybackFragment tagged f0. ShadowMediaPlayer reports every new player to the create
 * listener, so player holds the most recently created shadow, which tests use to fake the end of a
 * track or to read the seek position. Clicks target views inside playerView and are followed by
 * idling the main looper, so posted work runs before the asserts read the service's queue and
 * current item.
 */
package app.player

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.MainActivity
import androidx.core.utils.PrefsUtils
import androidx.media.player.model.MediaItemModel
import androidx.media.player.service.MusicService
import androidx.recyclerview.widget.RecyclerView
import app.Device
import app.dialog.TrackPlaybackFragment
import app.model.TrackModel
import app.player.controller.PlaybackController
import app.ui.SleepTimerFragment
import com.bumptech.glide.Glide
import com.kpopmusic.kpopmusicplayer.R
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private lateinit var service: MusicService
    private lateinit var main: MainActivity
    /**
     * Null until the first MediaPlayer is created, then replaced on each later creation.
     */
    private var player: ShadowMediaPlayer? = null

    @Before
    fun openTheMainScreen() {
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        service = Device.startMusicService()
        PrefsUtils.putBoolean("PREFS_IS_REGISTERED", true)
        main = Device.openMainScreen()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds tracks t1..tN, each 60 s long with a loopback stream URL, and plays them from a
     * zero-based start index. For example, play(8, start = 2) starts at t3.
     */
    private fun play(count: Int, start: Int = 0, shuffle: Boolean = false) {
        val tracks = ArrayList((1..count).map { i ->
            TrackModel().apply {
                trackId = "t$i"
                title = "Track $i"
                artist = "Artist"
                streamUrl = "http://127.0.0.1/track$i.wav"
                duration = 60_000
            }
        })
        (main.supportFragmentManager.findFragmentByTag("f0") as TrackPlaybackFragment).playTrackList(tracks, start, shuffle)
        idle()
    }

    /**
     * Id of the service's current track, or null before anything plays.
     */
    private fun current() = service.viewModel.currentItem.value?.trackId

    private fun click(id: Int) {
        // Scoped to playerView, so the click reaches the player's own control of that id.
        main.findViewById<View>(R.id.playerView).findViewById<View>(id).performClick()
        idle()
    }

    private fun upNext() = service.queue.upNext().map { it.trackId }

    /**
     * Measures and lays out the up-next list at a fixed 1000 by 2000 size, so view holders exist
     * for its first rows. The !! fails the test if that position was not laid out.
     */
    private fun upNextRow(position: Int): View {
        val list = main.findViewById<RecyclerView>(R.id.rvUpNext)
        list.measure(1000, 2000)
        list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @After
    fun closeScreens() = Device.closeScreens()

    @Test
    fun aListPlaysAndMovesOnByNextAndAtTheEndOfATrack() {
        play(3)
        assertEquals("t1", current())
        assertTrue(service.isPlaying())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.playerView).visibility)
        assertEquals("Track 1", main.findViewById<View>(R.id.playerView).findViewById<TextView>(R.id.tvTitle).text.toString())

        // Next then Previous walks from t1 to t2 and back again.
        click(R.id.ivNext)
        assertEquals("t2", current())
        click(R.id.ivPrevious)
        assertEquals("t1", current())

        // Fakes the end of t1 on the latest MediaPlayer. The queue must move on to t2 and keep
        // playing.
        player!!.invokeCompletionListener()
        idle()
        assertEquals("t2", current())
        assertTrue(service.isPlaying())
    }

    @Test
    fun theMiniPlayerExpandsAndMinimises() {
        play(2)
        val player = main.findViewById<androidx.media.player.ui.PlayerView>(R.id.playerView)
        // The view state goes from 1 to 2 on the display-clicked notification, and back to 1 when
        // minimise is tapped.
        assertEquals(1, player.currentViewState)
        androidx.core.utils.NotifyUtils.sendNotify(main, "NOTIFY_PLAYER_DISPLAY_VIEW_CLICKED")
        idle()
        assertEquals(2, player.currentViewState)
        click(R.id.ivMinimize)
        assertEquals(1, player.currentViewState)
    }

    @Test
    fun anAdPausesPlaybackAndItsCloseResumesIt() {
        play(2)
        // The ad-opened broadcast alone must pause playback, and the ad-closed broadcast alone
        // must resume it, with no click in between.
        androidx.core.utils.NotifyUtils.sendNotify(main, "android.intent.action.INTERSTITIAL_AD_OPENED")
        idle()
        assertFalse(service.isPlaying())
        androidx.core.utils.NotifyUtils.sendNotify(main, "android.intent.action.INTERSTITIAL_AD_CLOSED")
        idle()
        assertTrue(service.isPlaying())
    }

    @Test
    fun playPauseToggles() {
        play(2)
        click(R.id.ivPlayPause)
        assertFalse(service.isPlaying())
        click(R.id.ivPlayPause)
        assertTrue(service.isPlaying())
    }

    @Test
    fun repeatAndShuffleChangeWhatPlaysNext() {
        play(2)
        // Two taps give repeatMode 2. In that mode, ending t1 of a two-track list leaves t1
        // current.
        click(R.id.ivRepeat)
        click(R.id.ivRepeat)
        assertEquals(2, service.queue.repeatMode)
        player!!.invokeCompletionListener()
        idle()
        assertEquals("t1", current())

        // A third tap wraps repeatMode to 0. Starting from the last track, t2, a completion then
        // stops playback instead of going back to t1.
        click(R.id.ivRepeat)
        assertEquals(0, service.queue.repeatMode)
        click(R.id.ivNext)
        player!!.invokeCompletionListener()
        idle()
        assertEquals("t2", current())
        assertFalse(service.isPlaying())

        // A new eight-track list replaces the old one and starts at t3, index 2.
        play(8, start = 2)
        // Shuffling keeps t3 playing and puts all seven other tracks in up next, in any order.
        click(R.id.ivShuffle)
        assertEquals(1, service.queue.shuffleMode)
        assertEquals("t3", current())
        assertEquals((1..8).map { "t$it" }.toSet() - "t3", upNext().toSet())
        // Unshuffling restores list order after the current track, so up next is t4..t8 and Next
        // gives t4.
        click(R.id.ivShuffle)
        assertEquals((4..8).map { "t$it" }, upNext())
        click(R.id.ivNext)
        assertEquals("t4", current())
    }

    @Test
    fun aTracksArtworkIsNotReplacedByTheLateArtworkOfTheTrackBefore() {
        // The first item starts a Glide load of a local image, then an item with no image replaces
        // it at once. The cover must still hold the drawable it had before either update.
        val view = main.findViewById<androidx.media.player.ui.PlayerView>(R.id.playerView)
        val cover = view.findViewById<ImageView>(R.id.ivAvatar)
        val shown = cover.drawable
        val art = File("stubs/server/art.png").absolutePath
        view.updateMetadata(MediaItemModel().apply { title = "First"; imageUrl = art })
        view.updateMetadata(MediaItemModel().apply { title = "Second" })
        // The same load once more: when it is done, the first track's load is done as well.
        thread { Glide.with(main).asBitmap().load(art).thumbnail(0.8f).centerCrop().submit().get() }.join()
        idle()
        assertSame(shown, cover.drawable)
    }

    @Test
    fun theSeekBarSeeks() {
        play(1)
        val seekBar = main.findViewById<SeekBar>(R.id.seekBar)
        // Sets progress to 30 s of the 60 s track and fires the stop-tracking callback directly,
        // as the end of a drag would. The 1 s window allows for playback moving on.
        seekBar.progress = 30_000
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        idle()
        assertTrue(player!!.currentPositionRaw in 30_000..31_000)
    }

    @Test
    fun anUpNextRowPlaysNext() {
        play(5)
        // With t1 playing, up next is t2..t5, so row 2 is t4. Tapping it plays t4 and removes it
        // from up next, leaving t2, t3 and t5 in order.
        upNextRow(2).performClick()
        idle()
        assertEquals("t4", current())
        assertEquals(listOf("t2", "t3", "t5"), upNext())
    }

    @Test
    fun anUpNextRowsAddToIconOpensTheSheetForItsTrack() {
        play(3)
        // Row 1 of up next is t3. Its add-to icon must open the add-to-playlist sheet for that
        // track, not for the current one.
        upNextRow(1).findViewById<View>(R.id.ivAddTo).performClick()
        idle()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<app.ui.AddToPlaylistFragment>().single()
        assertEquals("t3", sheet.trackModel!!.trackId)
    }

    /**
     * Opens the sleep timer dialog, sets its minute picker and presses start. The dialog is
     * returned so a test can also press stop.
     */
    private fun startSleepTimer(minutes: Int): SleepTimerFragment {
        click(R.id.ivSleepTimer)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<SleepTimerFragment>().single()
        dialog.requireView().findViewById<NumberPicker>(R.id.npMin).value = minutes
        dialog.requireView().findViewById<View>(R.id.tvStart).performClick()
        return dialog
    }

    @Test
    fun aSleepTimerPausesPlaybackWhenItEnds() {
        play(3)
        startSleepTimer(1)
        assertTrue(PlaybackController.instance!!.getSleepTimer()!!.timer != null)
        // Waits until playback stops. The timer must then report exactly one minute elapsed, and
        // its countdown label must be hidden.
        Device.idleUntil { !service.isPlaying() }
        assertFalse(service.isPlaying())
        assertEquals(60_000L, PlaybackController.instance!!.getSleepTimer()!!.elapsedMillis)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvSleepTimer).visibility)
    }

    @Test
    fun aCancelledSleepTimerLeavesPlaybackOn() {
        play(3)
        val dialog = startSleepTimer(1)
        dialog.requireView().findViewById<View>(R.id.tvStop).performClick()
        idle()
        // Advances the main looper clock 61 s, past the one-minute timer, to show that nothing
        // fires after stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(service.isPlaying())
        assertEquals(null, PlaybackController.instance!!.getSleepTimer()!!.timer)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tvSleepTimer).visibility)
    }

    @Test
    fun aSleepTimerOfNoTimeIsRefused() {
        play(1)
        // Zero minutes is refused with a toast, and no timer is created.
        startSleepTimer(0)
        assertEquals("Please set time before starting", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(null, PlaybackController.instance!!.getSleepTimer()!!.timer)
    }
}
