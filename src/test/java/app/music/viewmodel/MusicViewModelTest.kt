/*
 * Exercises MusicViewModel's favourites, playlist and play-history writes against a real database
 * under Robolectric, and checks each result by reading the PlaylistDao that the view model's
 * repository exposes. Each test starts from a fresh database: setup clears the MusicDatabase
 * singleton, builds a new view model, then polls until the seeded favourites relation appears.
 * Every view model call returns a Job, and the test waits on it with await before reading. Reads
 * run on Dispatchers.IO through read, and await keeps idling the main looper while a Job runs, so
 * work queued there can finish.
 */
package app.music.viewmodel

import android.os.Looper
import androidx.database.MusicDatabase
import app.model.Playlist
import app.model.TrackModel
import app.playlist.dao.PlaylistDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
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

@RunWith(RobolectricTestRunner::class)
class MusicViewModelTest {
    private lateinit var viewModel: MusicViewModel
    private lateinit var dao: PlaylistDao

    @Before
    fun openLibrary() {
        // Clearing the singleton makes the view model below open a new database rather than reuse
        // the one closeLibrary closed after the previous test.
        MusicDatabase.INSTANCE = null
        viewModel = MusicViewModel(RuntimeEnvironment.getApplication())
        // All checks go through this dao, so they see the same database the view model writes to.
        dao = viewModel.repository.musicDao
        // The favourites playlist is seeded when the database is created.
        val end = System.currentTimeMillis() + 5_000
        // Polls every 10 ms for up to 5 s. If the seed never appears, the loop just ends, and the
        // later single() calls fail instead.
        while (read { getFavoriteTrackRelations() }.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @After
    fun closeLibrary() {
        // The null-safe call covers a test that failed before a database instance was opened.
        MusicDatabase.INSTANCE?.close()
    }

    /**
     * Under Robolectric the main looper only runs queued work when told to idle, so the Job's
     * progress is pumped every 5 ms. There is no timeout, so a Job that never completes hangs the
     * test.
     */
    private fun Job.await() {
        while (!isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Runs a suspending dao query to completion on Dispatchers.IO and returns its value. The
     * receiver lambda lets callers name the dao method directly, as in read {
     * getFavoriteTrackRelations() }.
     */
    private fun <T> read(query: suspend PlaylistDao.() -> T): T = runBlocking(Dispatchers.IO) { dao.query() }

    /**
     * Artwork is cover-<id> and playbackCount starts at 10. The rename test and the
     * recently-played test both rely on these values.
     */
    private fun track(id: String) = TrackModel().apply {
        trackId = id
        title = "Track $id"
        artist = "Artist"
        avatar = "cover-$id"
        playbackCount = 10
    }

    /**
     * single() asserts that exactly one favourites relation exists, the seeded one.
     */
    private fun favourites() = read { getFavoriteTrackRelations() }.single()

    /**
     * Reduces a playlist's stored tracks to a set of ids, so their order does not matter.
     */
    private fun tracksOf(playlist: Playlist) = read { getPlaylistTrackList(playlist.id) }.single().trackList.map { it.trackId }.toSet()

    @Test
    fun favouritesAreAddedRemovedAndCleared() {
        viewModel.addTrackToFavorite(track("a")).await()
        viewModel.addTrackToFavorite(track("b")).await()
        viewModel.addTrackToFavorite(track("c")).await()
        // Three distinct adds give three members and a stored trackCount of 3, so the count is
        // kept in step with the relation rows.
        assertEquals(setOf("a", "b", "c"), favourites().trackList.map { it.trackId }.toSet())
        assertEquals(3L, favourites().playlist.trackCount)

        // The delete is given a new TrackModel with the same id, and it still removes b, so
        // matching is by trackId, not by object identity.
        viewModel.deleteTrackInFavorite(track("b")).await()
        assertEquals(setOf("a", "c"), favourites().trackList.map { it.trackId }.toSet())

        // Passes the current member list back in. Afterwards both the rows and trackCount are back
        // to zero.
        viewModel.deleteAllTrackInFavorite(favourites().trackList).await()
        assertTrue(favourites().trackList.isEmpty())
        assertEquals(0L, favourites().playlist.trackCount)
    }

    @Test
    fun aPlaylistIsCreatedRenamedAndDeleted() {
        // The id p1 is what the raw reads below use, and the artwork starts empty.
        val playlist = Playlist("p1", "Road trip", "You", "", 0L, 1)
        viewModel.createPlaylist(playlist).await()
        viewModel.addTrackToPlaylist(track("a"), listOf(playlist)).await()

        // The object is renamed in place. The check below shows the stored artwork became cover-a
        // when track a was added, and that the rename kept it.
        playlist.name = "Night drive"
        viewModel.updatePlaylist(playlist).await()
        val stored = read { getPlaylistTrackList("p1") }.single()
        assertEquals("Night drive", stored.playlist.name)
        assertEquals("cover-a", stored.playlist.artwork)

        // After the delete, no relation for p1 remains at all, not even an empty one.
        viewModel.deletePlaylist(playlist).await()
        assertTrue(read { getPlaylistTrackList("p1") }.isEmpty())
    }

    @Test
    fun aTrackAddedToTwoPlaylistsIsRemovedFromOne() {
        val first = Playlist("p1", "First", "You", "", 0L, 1)
        val second = Playlist("p2", "Second", "You", "", 0L, 1)
        viewModel.createPlaylist(first).await()
        viewModel.createPlaylist(second).await()

        // A single call adds the track to several playlists at once.
        viewModel.addTrackToPlaylist(track("a"), listOf(first, second)).await()
        assertEquals(setOf("a"), tracksOf(first))
        assertEquals(setOf("a"), tracksOf(second))

        // Removing from first must leave second untouched, with its trackCount still 1.
        viewModel.deleteTrackInPlaylist(track("a"), first).await()
        assertTrue(tracksOf(first).isEmpty())
        assertEquals(setOf("a"), tracksOf(second))
        assertEquals(1L, read { getPlaylistTrackList("p2") }.single().playlist.trackCount)
    }

    @Test
    fun recentlyPlayedIsOrderedByLastPlayAndCountsHits() {
        // a, b and c each get one hit, then a gets a second. So a goes from 10 to 12, while b and
        // c reach 11.
        for (id in listOf("a", "b", "c")) viewModel.updateTrackHit(track(id)).await()
        viewModel.updateTrackHit(track("a")).await()
        // Play times are given out of order (b 100, a 300, c 200), so the expected order a, c, b
        // can only come from sorting by last play time, latest first.
        viewModel.updateRecentlyPlayingTrack("b", 100L).await()
        viewModel.updateRecentlyPlayingTrack("a", 300L).await()
        viewModel.updateRecentlyPlayingTrack("c", 200L).await()

        var recent: List<TrackModel> = emptyList()
        // getRecentTracks is observed as LiveData. The main looper is idled until a non-empty list
        // arrives or 5 s pass.
        dao.getRecentTracks().observeForever { recent = it }
        val end = System.currentTimeMillis() + 5_000
        while (recent.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertEquals(listOf("a", "c", "b"), recent.map { it.trackId })
        // The first entry, a, shows playbackCount 12: its starting 10 plus two hits.
        assertEquals(12L, recent.first().playbackCount)
    }
}
