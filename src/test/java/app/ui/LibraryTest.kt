/*
 * Tests the favourites and library tabs through the real main screen, writing data through a
 * second MusicViewModel built on the same application. Setup starts the music service, marks the
 * device registered, waits for the seeded favourites relation and then opens the main screen.
 * Writes through library are not awaited, so each test polls with Device.idleUntil, first on the
 * database and then on the UI, before it checks anything. The UI steps use tab, rows,
 * chooseFromMenu and confirm, which switch bottom navigation, lay out a list, fire a popup menu
 * item and press a dialog's positive button.
 */
package app.ui

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.MainActivity
import androidx.appcompat.app.AlertDialog
import androidx.core.utils.PrefsUtils
import androidx.media.player.service.MusicService
import androidx.recyclerview.widget.RecyclerView
import app.Device
import app.model.Playlist
import app.model.TrackModel
import app.music.viewmodel.MusicViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kpopmusic.kpopmusicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private lateinit var service: MusicService
    private lateinit var main: MainActivity
    private lateinit var library: MusicViewModel

    @Before
    fun openTheApp() {
        service = Device.startMusicService()
        PrefsUtils.putBoolean("PREFS_IS_REGISTERED", true)
        library = MusicViewModel(RuntimeEnvironment.getApplication())
        // The later single() calls on the favourites relation depend on this seed being present.
        Device.idleUntil { read { getFavoriteTrackRelations() }.isNotEmpty() }
        main = Device.openMainScreen()
    }

    @After
    fun closeScreens() = Device.closeScreens()

    /**
     * Runs a suspending dao query to completion on Dispatchers.IO, against the same database the
     * screens read.
     */
    private fun <T> read(query: suspend app.playlist.dao.PlaylistDao.() -> T): T =
        runBlocking(Dispatchers.IO) { library.repository.musicDao.query() }

    /**
     * Each track has an empty avatar and a link ending in track/<id>, which the share test checks
     * for.
     */
    private fun track(id: String) = TrackModel().apply {
        trackId = id
        title = "Song $id"
        artist = "Artist"
        avatar = ""
        streamUrl = "http://127.0.0.1/$id.wav"
        link = "http://127.0.0.1/track/$id"
    }

    /**
     * Selects a bottom navigation item and returns the view of its page fragment, found by the tag
     * f plus the page index. The !! fails if that page was never created.
     */
    private fun tab(item: Int, page: Int): View {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = item
        Device.idleUntil()
        return main.supportFragmentManager.findFragmentByTag("f$page")!!.requireView()
    }

    private fun rows(list: RecyclerView): List<View> {
        // Raw ints act as unspecified measure specs. The 5000 px layout height gives every row of
        // these short lists a view holder.
        list.measure(1000, 5000)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * Rows without a tvTitle are dropped, so only titled rows count.
     */
    private fun titles(list: RecyclerView) = rows(list).mapNotNull { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() }

    private fun chooseFromMenu(title: Int) {
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Only visible items match, so a hidden item with the same title cannot be chosen.
        // single() fails on none or on several.
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.isVisible && it.title == main.getString(title) }
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        Device.idleUntil()
    }

    /**
     * Presses the positive button of the newest dialog, which is the confirmation a delete action
     * opens.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Device.idleUntil()
    }



    @Test
    fun theFavouritesTabShowsTheFavouritesAndRemovesOneAfterConfirmation() {
        // addTrackToFavorite is not awaited. The poll below waits until both rows are stored.
        listOf("a", "b").forEach { library.addTrackToFavorite(track(it)) }
        Device.idleUntil { read { getFavoriteTrackRelations() }.single().trackList.size == 2 }
        val favourites = tab(R.id.navFavorite, 2).findViewById<RecyclerView>(R.id.recyclerView)
        Device.idleUntil { titles(favourites).size == 2 }
        assertEquals(setOf("Song a", "Song b"), titles(favourites).toSet())

        // Row 0 holds whichever track the list shows first, so the check compares titles instead
        // of assuming an order.
        rows(favourites)[0].performClick()
        Device.idleUntil { service.viewModel.currentItem.value != null }
        assertEquals(titles(favourites)[0], service.viewModel.currentItem.value!!.title)

        // Delete goes through the row's menu and then a confirmation. Only after confirming does
        // the database drop to one favourite, and the list follows.
        rows(favourites)[0].findViewById<View>(R.id.ivMore).performClick()
        chooseFromMenu(R.string.delete)
        confirm()
        Device.idleUntil { read { getFavoriteTrackRelations() }.single().trackList.size == 1 }
        assertEquals(1, titles(favourites).size)
    }

    @Test
    fun deleteAllFavouritesAfterConfirmation() {
        listOf("a", "b", "c").forEach { library.addTrackToFavorite(track(it)) }
        Device.idleUntil { read { getFavoriteTrackRelations() }.single().trackList.size == 3 }
        val page = tab(R.id.navFavorite, 2)
        // imageView on the favourites page starts delete-all, which also asks for confirmation.
        page.findViewById<View>(R.id.imageView).performClick()
        Device.idleUntil()
        confirm()
        // Waits until both the database and the shown list are empty.
        Device.idleUntil { read { getFavoriteTrackRelations() }.single().trackList.isEmpty() && titles(page.findViewById(R.id.recyclerView)).isEmpty() }
        assertTrue(titles(page.findViewById(R.id.recyclerView)).isEmpty())
    }

    @Test
    fun aPlaylistIsCreatedRenamedAndDeletedFromTheLibraryTab() {
        val list = tab(R.id.navLibrary, 3).findViewById<RecyclerView>(R.id.rvLibrary)
        // Row 0 of the library list opens an EditPlaylistDialog for a new playlist.
        rows(list)[0].performClick()
        Device.idleUntil()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<EditPlaylistDialog>().single().requireView()
        // OK with an empty name is refused with a toast. A name is then entered and OK pressed
        // again.
        dialog.findViewById<View>(R.id.tvOk).performClick()
        assertEquals(main.getString(R.string.enter_playlist_name), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        dialog.findViewById<EditText>(R.id.etPlaylistName).setText("Road trip")
        dialog.findViewById<View>(R.id.tvOk).performClick()
        Device.idleUntil { titles(list).contains("Road trip") }
        assertTrue(titles(list).contains("Road trip"))

        rows(list).single { it.findViewById<TextView>(R.id.tvTitle)?.text == "Road trip" }.findViewById<View>(R.id.ivMore).performClick()
        // Rename reuses EditPlaylistDialog, and single() assumes the create dialog has already
        // gone.
        chooseFromMenu(R.string.rename)
        val rename = main.supportFragmentManager.fragments.filterIsInstance<EditPlaylistDialog>().single().requireView()
        rename.findViewById<EditText>(R.id.etPlaylistName).setText("Night drive")
        rename.findViewById<View>(R.id.tvOk).performClick()
        Device.idleUntil { titles(list).contains("Night drive") }

        rows(list).single { it.findViewById<TextView>(R.id.tvTitle)?.text == "Night drive" }.findViewById<View>(R.id.ivMore).performClick()
        // Deleting a playlist needs no confirmation here, unlike removing a favourite.
        chooseFromMenu(R.string.delete)
        Device.idleUntil { !titles(list).contains("Night drive") }
        assertTrue(titles(list).none { it == "Night drive" })
    }

    @Test
    fun aLibraryPageThatIsGoneNoLongerFollowsThePlaylists() {
        val list = tab(R.id.navLibrary, 3).findViewById<RecyclerView>(R.id.rvLibrary)
        // A second MyLibraryFragment is added with no container, fills libraryList, and is then
        // removed. A playlist created afterwards appears on the real tab, but it must not change
        // the removed fragment's list, so that fragment stops following once it leaves.
        val gone = MyLibraryFragment()
        main.supportFragmentManager.beginTransaction().add(gone, "gone").commitNow()
        Device.idleUntil { gone.libraryList.isNotEmpty() }
        // Copied, so the check compares against the list as it was then, not against a live
        // reference.
        val shown = gone.libraryList.toList()
        main.supportFragmentManager.beginTransaction().remove(gone).commitNow()
        library.createPlaylist(Playlist("p1", "Road trip", "You", "", 0L, 1))
        Device.idleUntil { titles(list).contains("Road trip") }
        assertEquals(shown, gone.libraryList)
    }

    @Test
    fun anOpenedPlaylistShowsItsTracksPlaysThemAndRemovesOne() {
        val road = Playlist("p1", "Road trip", "You", "", 0L, 1)
        // createPlaylist and the two adds run unawaited. The poll waits until p1 holds both
        // tracks.
        library.createPlaylist(road)
        library.addTrackToPlaylist(track("a"), listOf(road))
        library.addTrackToPlaylist(track("b"), listOf(road))
        Device.idleUntil { read { getPlaylistTrackList("p1") }.single().trackList.size == 2 }
        val list = tab(R.id.navLibrary, 3).findViewById<RecyclerView>(R.id.rvLibrary)
        Device.idleUntil { titles(list).contains("Road trip") }
        rows(list).single { it.findViewById<TextView>(R.id.tvTitle)?.text == "Road trip" }.performClick()
        Device.idleUntil()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<LocalPlaylistFragment>().single()
        val songs = sheet.requireView().findViewById<RecyclerView>(R.id.rvSongList)
        Device.idleUntil { titles(songs).size == 2 }
        assertEquals("Road trip", sheet.requireView().findViewById<TextView>(R.id.tvPlaylistName).text.toString())
        // The subtitle uses the n_tracks string with the count passed as a Long.
        assertEquals(main.getString(R.string.n_tracks, 2L), sheet.requireView().findViewById<TextView>(R.id.tvSubtitle).text.toString())

        // Removes the second track through its menu, leaving one track in both the database and
        // the list. Tapping that one must then play it.
        rows(songs)[1].findViewById<View>(R.id.ivMore).performClick()
        chooseFromMenu(R.string.delete)
        Device.idleUntil { read { getPlaylistTrackList("p1") }.single().trackList.size == 1 }
        assertEquals(1, titles(songs).size)

        rows(songs)[0].performClick()
        Device.idleUntil { service.viewModel.currentItem.value != null }
        assertEquals(titles(songs)[0], service.viewModel.currentItem.value!!.title)
    }

    /**
     * Adds the given tracks to favourites, opens the favourites tab, waits for every row and
     * starts playback from row 0. The list is returned for further taps.
     */
    private fun playFromFavourites(vararg ids: String): RecyclerView {
        ids.forEach { library.addTrackToFavorite(track(it)) }
        Device.idleUntil { read { getFavoriteTrackRelations() }.single().trackList.size == ids.size }
        val favourites = tab(R.id.navFavorite, 2).findViewById<RecyclerView>(R.id.recyclerView)
        Device.idleUntil { titles(favourites).size == ids.size }
        rows(favourites)[0].performClick()
        Device.idleUntil { service.viewModel.currentItem.value != null }
        return favourites
    }

    @Test
    fun shareSendsTheTracksLink() {
        val favourites = playFromFavourites("a")
        rows(favourites)[0].findViewById<View>(R.id.ivMore).performClick()
        chooseFromMenu(R.string.share)
        // The share opens a chooser that wraps an ACTION_SEND intent. Its text must end with the
        // track's link.
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertEquals(android.content.Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith("http://127.0.0.1/track/a"))
    }

    @Test
    fun playingRecordsRecentlyPlayedAndTheHitCount() {
        playFromFavourites("a")
        // The track is only in favourites, which this read fetches by id 1. Playing it must set
        // lastPlayTime above zero and raise playbackCount to 1.
        Device.idleUntil { read { getPlaylistTrackList("1") }.single().trackList.single().lastPlayTime > 0 }
        val played = read { getPlaylistTrackList("1") }.single().trackList.single()
        assertEquals(1L, played.playbackCount)
        // The recently played list on the library tab then shows just that track.
        val recent = tab(R.id.navLibrary, 3).findViewById<RecyclerView>(R.id.rvRecently)
        Device.idleUntil { titles(recent).isNotEmpty() }
        assertEquals(listOf("Song a"), titles(recent))
    }

    @Test
    fun addToPlaylistFromThePlayerAddsTheTrackToTheTickedPlaylists() {
        // Two empty playlists exist before playback, so the add-to sheet has them to list.
        library.createPlaylist(Playlist("p1", "First", "You", "", 0L, 1))
        library.createPlaylist(Playlist("p2", "Second", "You", "", 0L, 1))
        playFromFavourites("a", "b")
        // The player's own more menu opens the add-to sheet for the current track.
        main.findViewById<View>(R.id.playerView).findViewById<View>(R.id.ivMore).performClick()
        chooseFromMenu(R.string.add_to_playlist)
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<AddToPlaylistFragment>().single()
        assertEquals(service.viewModel.currentItem.value!!.trackId, sheet.trackModel!!.trackId)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvAddTo)
        Device.idleUntil { titles(list).containsAll(listOf("First", "Second")) }
        // Ticks both playlists, and Done then adds the track to each. The poll waits on p2, after
        // which each playlist must hold only that one track.
        rows(list).filter { it.findViewById<TextView>(R.id.tvTitle)?.text in listOf("First", "Second") }.forEach {
            it.findViewById<View>(R.id.chkSelect).performClick()
        }
        sheet.requireView().findViewById<View>(R.id.tvDone).performClick()
        Device.idleUntil { read { getPlaylistTrackList("p2") }.single().trackList.isNotEmpty() }
        for (id in listOf("p1", "p2")) assertEquals(listOf(sheet.trackModel!!.trackId), read { getPlaylistTrackList(id) }.single().trackList.map { it.trackId })
    }
}
