/*
 * Robolectric tests that drive the search page of the main screen against a StubServer on a free
 * local port, with WebView shadowed by RhinoWebView so page scripts run. openSearch registers the
 * server with Device, starts the music service, opens the main screen and switches the bottom
 * navigation to search before taking the fragment tagged "f1". stopServer closes the screens
 * before stopping the server. Tests act through the fragment's views and adapters, and wait with
 * Device.idleUntil before asserting.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.MainActivity
import androidx.core.utils.PrefsUtils
import androidx.media.player.service.MusicService
import app.Device
import app.model.TrackModel
import app.model2.ViewTypedEntry
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kpopmusic.kpopmusicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.RuntimeEnvironment
import app.music.viewmodel.MusicViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import stubs.RhinoWebView
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RhinoWebView::class])
class SearchTest {
    private lateinit var server: StubServer
    private lateinit var service: MusicService
    private lateinit var main: MainActivity
    private lateinit var search: SearchFragment

    @Before
    fun openSearch() {
        // Port 0 lets the system choose a free port, and StubServer reads the bound port back into
        // its base URL, so no fixed port is needed.
        server = StubServer(0)
        Device.registerWith(server)
        service = Device.startMusicService()
        main = Device.openMainScreen()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navSearch
        Device.idleUntil()
        search = main.supportFragmentManager.findFragmentByTag("f1") as SearchFragment
    }

    @After
    fun stopServer() {
        Device.closeScreens()
        server.stop()
    }

    /**
     * Only entries of view type 2 hold tracks; entries of other view types are dropped, leaving
     * just the result titles in list order.
     */
    private fun results() = search.searchAdapter.data.filterIsInstance<ViewTypedEntry>().filter { it.viewType == 2 }.map { (it.item as TrackModel).title }

    private fun searchByKeyboard(text: String) {
        search.binding.searchInput.setText(text)
        // Firing the search key action runs the search, and waiting for the refresh layout to stop
        // refreshing marks the answer as shown.
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Device.idleUntil { !search.binding.refreshLayout.isRefreshing }
    }

    private fun resultRow(position: Int): View {
        val list = search.binding.resultsList
        // Raw 1000 and 3000 are measure specs in UNSPECIFIED mode with those sizes; the list makes
        // view holders only once measured and laid out, and the !! throws if the row has none.
        list.measure(1000, 3000)
        list.layout(0, 0, 1000, 3000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun suggestions() = (0 until search.suggestionAdapter.count).map { search.suggestionAdapter.getItem(it)!!.title }

    @Test
    fun typingShowsTheServersSuggestionsAndTheyWidenAgain() {
        search.binding.searchInput.setText("star")
        Device.idleUntil { suggestions().isNotEmpty() }
        assertEquals(listOf("Starlight", "Stardust"), suggestions())

        search.binding.searchInput.setText("s")
        // The wait is for more than two suggestions, not for any, because the two suggestions for
        // "star" stay shown until the answer for "s" arrives.
        Device.idleUntil { suggestions().size > 2 }
        assertTrue(suggestions().size > 2 && suggestions().all { "s" in it.lowercase() })
        // A click handed to the adapter itself leaves the suggestions as they are.
        search.suggestionAdapter.onClick(search.binding.searchInput)
        assertTrue(suggestions().size > 2)
    }

    @Test
    fun aSearchShowsMatchesAndLoadMoreAppendsTheNextPage() {
        searchByKeyboard("e")
        // The server pages search results ten at a time, so the first page holds exactly ten when
        // "e" matches ten or more tracks.
        assertEquals(10, results().size)

        // Asks for the next page, which the server starts at cursor "10", where the first page
        // ended; the set check below fails if any title repeats.
        search.searchAdapter.loadMoreModule.loadMoreToLoading()
        Device.idleUntil { results().size > 10 }
        assertTrue(results().size > 10)
        assertEquals(results().size, results().toSet().size)
    }

    @Test
    fun searchesAreKeptNewestFirstAndAtMostFive() {
        for (query in listOf("a", "b", "c", "d", "e", "f")) searchByKeyboard(query)
        assertEquals(listOf("f", "e", "d", "c", "b"), PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH"))
    }

    @Test
    fun aHistoryEntryIsRemoved() {
        for (query in listOf("a", "b")) searchByKeyboard(query)
        search.binding.clearButton.performClick()
        Device.idleUntil()
        val rows = search.binding.resultsList.apply { measure(1000, 3000); layout(0, 0, 1000, 3000) }
        val history = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<View>(R.id.catView) }
            .filterIsInstance<androidx.customview.SearchHistoryView>().single()
        assertEquals(listOf("b", "a"), history.recentSearches)
        history.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvRecently).let { list ->
            list.measure(1000, 1000)
            list.layout(0, 0, 1000, 1000)
            // Position 0 is the newest search, "b", so only "a" should remain.
            list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivClear).performClick()
        }
        Device.idleUntil()
        assertEquals(listOf("a"), PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH"))
    }

    @Test
    fun aVoiceResultIsSearched() {
        search.binding.micButton.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.action)
        // Robolectric records the speech request instead of launching it; receiveResult hands back
        // a recognised phrase, as the recogniser would.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("Blue Lantern")))
        Device.idleUntil { results().isNotEmpty() }
        assertEquals("blue lantern", search.binding.searchInput.text.toString())
        assertTrue(results().isNotEmpty())
    }

    @Test
    fun theMoreMenuOfAResultAddsItToFavourites() {
        searchByKeyboard("moon")
        resultRow(0).findViewById<View>(R.id.ivMore).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == main.getString(R.string.add_to_favorite) }
        // The listener is called directly with the matching item, as a tap on it would.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        val library = MusicViewModel(RuntimeEnvironment.getApplication()).repository.musicDao
        // The DAO call runs on the IO dispatcher and blocks until it returns; the wait ends once
        // exactly one favourite relation holds one track.
        Device.idleUntil { runBlocking(Dispatchers.IO) { library.getFavoriteTrackRelations() }.singleOrNull()?.trackList?.size == 1 }
        assertEquals(listOf(results()[0]), runBlocking(Dispatchers.IO) { library.getFavoriteTrackRelations() }.single().trackList.map { it.title })
    }

    @Test
    fun tappingAResultStartsIt() {
        searchByKeyboard("moon")
        resultRow(1).performClick()
        Device.idleUntil { service.viewModel.currentItem.value != null }
        assertEquals(results()[1], service.viewModel.currentItem.value!!.title)
    }
}
