/*
 * Checks the home screen against canned StubServer data: the five category sections, their rows,
 * live updates, pull to refresh, and the screens each tap opens. Setup registers the device with a
 * fresh server, starts the music service, opens the main screen and idles until five sections are
 * bound. Most helpers force a RecyclerView to measure and lay out at a fixed width, so view
 * holders exist to read or click. sheet is simply the last fragment added, and tap tests poll it
 * until it has the expected type and item count.
 */
package app.ui

import android.view.View
import android.widget.TextView
import androidx.activity.MainActivity
import androidx.core.utils.PrefsUtils
import androidx.customview.BrandView
import androidx.customview.MoodView
import androidx.customview.RecommendView
import androidx.customview.TopChartView
import androidx.customview.TopPlaylistView
import androidx.fragment.app.Fragment
import androidx.media.player.service.MusicService
import androidx.recyclerview.widget.RecyclerView
import app.Device
import com.kpopmusic.kpopmusicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.RhinoWebView
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RhinoWebView::class])
class HomeTest {
    private lateinit var server: StubServer
    private lateinit var service: MusicService
    private lateinit var main: MainActivity

    @Before
    fun openHome() {
        server = StubServer(0)
        Device.registerWith(server)
        service = Device.startMusicService()
        main = Device.openMainScreen()
        // Every test starts with the home list filled, all five section views bound and laid out.
        Device.idleUntil { sections().size == 5 }
    }

    @After
    fun stopServer() {
        Device.closeScreens()
        server.stop()
    }

    private fun homeList() = main.findViewById<RecyclerView>(R.id.rvCategory)

    /**
     * The width is exactly 1080 px, while the height may grow to 20000 px. A long list therefore
     * lays out every row at once, not only the rows that fit one screen.
     */
    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    /**
     * Each home row wraps its section in a catView. Rows that were not laid out are skipped, and a
     * list with no adapter gives an empty result.
     */
    private fun sections(): List<View> {
        val list = homeList()
        layOut(list)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.catView) }
    }

    /**
     * Reads the widget's private listener field by reflection, so a test can call onRefresh
     * directly without a swipe gesture.
     */
    private fun refreshListener(refresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout): Any? =
        refresh.javaClass.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)

    /**
     * single() fails unless exactly one section of that class is on screen.
     */
    private fun <T : View> section(type: Class<T>): T = sections().filterIsInstance(type).single()

    private fun rows(list: RecyclerView): List<View> {
        layOut(list)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /**
     * An opened sheet is taken to be the most recently added fragment.
     */
    private fun sheet(): Fragment = main.supportFragmentManager.fragments.last()

    @Test
    fun homeShowsTheFiveSectionsFromTheServer() {
        assertEquals(listOf(RecommendView::class.java, TopChartView::class.java, TopPlaylistView::class.java, BrandView::class.java, MoodView::class.java),
            sections().map { it.javaClass })
        // The chart section shows six rows. The last of them carries See all, which
        // seeAllOnTheChartOpensTheFullChart taps.
        val chart = rows(section(TopChartView::class.java).findViewById(R.id.rvTopChart))
        assertEquals(6, chart.size)
        assertEquals("Satellite", chart[0].findViewById<TextView>(R.id.tvTitle).text.toString())
        // The like label must equal CountFormatter's text for the same track's likesCount.
        assertEquals(app.util.CountFormatter.format(section(TopChartView::class.java).trackList[0].likesCount),
            chart[0].findViewById<TextView>(R.id.tvLike).text.toString())
        val brands = rows(section(BrandView::class.java).findViewById(R.id.rvBrand))
        assertEquals(listOf("Aurora Nine", "Blue Lantern"), brands.map { it.findViewById<TextView>(R.id.tvTitle).text.toString() })
        assertEquals(11, section(TopPlaylistView::class.java).playlistItems.size)

        // The mood grid has the full gap above its first row and below its last row only.
        val moods = section(MoodView::class.java).findViewById<RecyclerView>(R.id.rvMood)
        val cells = rows(moods)
        val gap = main.resources.getDimensionPixelOffset(R.dimen.space_16dp)
        assertTrue(cells.size > 2)
        // A two-column grid puts cell i in row i / 2. Only the first row (i < 2) gets the full top
        // gap, and only row (n - 1) / 2 the full bottom gap; the rest get half. With 5 cells,
        // cells 0 and 1 get the full top gap, and cell 4, alone in the last row, gets the full
        // bottom gap.
        cells.forEachIndexed { i, cell ->
            assertEquals(if (i < 2) gap else gap / 2, moods.layoutManager!!.getTopDecorationHeight(cell))
            assertEquals(if (i / 2 == (cells.size - 1) / 2) gap else gap / 2, moods.layoutManager!!.getBottomDecorationHeight(cell))
        }
    }

    @Test
    fun aShownSectionShowsItsNewDataWhenUpdated() {
        // Each list is bound once before the update, so updateData must refresh rows already on
        // screen, not only data for a first bind.
        fun titles(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tvTitle).text.toString() }
        val brands = section(BrandView::class.java)
        val moods = section(MoodView::class.java)
        val playlists = section(TopPlaylistView::class.java)
        titles(brands.findViewById(R.id.rvBrand))
        titles(moods.findViewById(R.id.rvMood))
        titles(playlists.findViewById(R.id.rvTopPlaylist))
        val brand = brands.items[1]
        val mood = moods.items.last()
        val playlist = playlists.playlistItems[2]
        // Each section gets a model holding one item of its own kind, in the argument position
        // that section reads. It must then show only that item.
        brands.updateData(app.model2.CategoryModel(0, "Brands", "", "BRANDS", emptyList(), emptyList(), listOf(brand)))
        moods.updateData(app.model2.CategoryModel(0, "Moods", "", "MOODS", emptyList(), emptyList(), listOf(mood)))
        playlists.updateData(app.model2.CategoryModel(0, "New", "", "PLAYLISTS", emptyList(), listOf(playlist), emptyList()))
        assertEquals(listOf(brand.name), titles(brands.findViewById(R.id.rvBrand)))
        assertEquals(listOf(mood.name), titles(moods.findViewById(R.id.rvMood)))
        assertEquals(listOf(playlist.name), titles(playlists.findViewById(R.id.rvTopPlaylist)))
    }

    @Test
    fun pullToRefreshReloadsTheSections() {
        val refresh = main.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.srlReload)
        // Empties the home adapter first, so the five sections can only come back through the
        // refresh.
        homeList().adapter!!.let { (it as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).setList(emptyList()) }
        assertEquals(0, sections().size)
        val listener = refreshListener(refresh)
        // The listener is checked by class, so replacing HomeSectionsRefreshListener with another
        // type breaks this test.
        assertTrue(listener is HomeSectionsRefreshListener)
        (listener as HomeSectionsRefreshListener).onRefresh()
        // Waits for both the sections and the end of the spinner, so a refresh must also clear
        // isRefreshing.
        Device.idleUntil { sections().size == 5 && !refresh.isRefreshing }
        assertEquals(5, sections().size)
    }

    @Test
    fun pullToRefreshWithTheServerDownEndsTheSpinner() {
        // With the server stopped, the refresh fails. The spinner, on right after onRefresh, must
        // still stop.
        server.stop()
        val refresh = main.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.srlReload)
        (refreshListener(refresh) as HomeSectionsRefreshListener).onRefresh()
        assertTrue(refresh.isRefreshing)
        Device.idleUntil { !refresh.isRefreshing }
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun tappingAChartRowStartsThatTrack() {
        // Row 1 of the chart is the stub's second track, Wildflower.
        rows(section(TopChartView::class.java).findViewById(R.id.rvTopChart))[1].performClick()
        Device.idleUntil { service.viewModel.currentItem.value != null }
        assertEquals("Wildflower", service.viewModel.currentItem.value!!.title)
    }

    @Test
    fun tappingTheCarouselPlaysItsTracksWithoutThePaddingPages() {
        val carousel = section(RecommendView::class.java)
        // The carousel has 7 pages, but tapping one queues only 5 tracks, so the two padding pages
        // must not be played.
        assertEquals(7, carousel.pages.size)
        val pager = carousel.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager)
        // ViewPager2 holds its pages in an inner RecyclerView at child 0, so laying that out
        // yields the page views.
        val page = (pager.getChildAt(0) as RecyclerView).let { rows(it) }.first()
        page.findViewById<View>(R.id.ivArtwork).performClick()
        Device.idleUntil { service.viewModel.currentItem.value != null }
        assertEquals(5, service.queue.playingList.size)
    }

    @Test
    fun aChartRowsMenuSharesTheTracksLink() {
        rows(section(TopChartView::class.java).findViewById(R.id.rvTopChart))[0].findViewById<View>(R.id.ivMore).performClick()
        // The share item is found by title among the popup's items and fired through the popup's
        // click listener, as a real tap would.
        val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == main.getString(R.string.share) }
        org.robolectric.Shadows.shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
        // The share starts a chooser that wraps an ACTION_SEND intent as EXTRA_INTENT. Its text
        // must end with the track's link on the stub server.
        val send = org.robolectric.Shadows.shadowOf(main).nextStartedActivity.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith(server.url() + "track/23"))
    }

    @Test
    fun seeAllOnTheChartOpensTheFullChart() {
        rows(section(TopChartView::class.java).findViewById(R.id.rvTopChart)).last().findViewById<View>(R.id.tvSeeAll).performClick()
        // See all opens a TopChartFragment, which must load 30 tracks and lay out all 30 rows.
        Device.idleUntil { (sheet() as? TopChartFragment)?.tracks?.size == 30 }
        val chart = sheet() as TopChartFragment
        assertEquals(30, chart.tracks.size)
        val rows = rows(chart.requireView().findViewById(R.id.rvPlaylist))
        assertEquals(30, rows.size)
        assertEquals(app.util.CountFormatter.format(chart.tracks[0].likesCount), rows[0].findViewById<TextView>(R.id.tvLike).text.toString())
    }

    @Test
    fun aPlaylistTileOpensItsTracksAndScrollingLoadsTheNextPage() {
        // The first page holds 10 songs. Laying out all rows at the tall height reaches the end of
        // the list, which must load the next page, for 14 in all.
        rows(section(TopPlaylistView::class.java).findViewById(R.id.rvTopPlaylist))[1].performClick()
        Device.idleUntil { (sheet() as? PlaylistFragment)?.songs?.size == 10 }
        val playlist = sheet() as PlaylistFragment
        val list = playlist.requireView().findViewById<RecyclerView>(R.id.rvPlaylist)
        rows(list)
        Device.idleUntil { playlist.songs.size == 14 }
        assertEquals(14, playlist.songs.size)
    }

    @Test
    fun seeAllOpensAllNewPlaylistsAndAllBrands() {
        section(TopPlaylistView::class.java).findViewById<View>(R.id.tvSeeAll).performClick()
        // New playlists page the same way: 10 at first, then 12 once the tall layout reaches the
        // end.
        Device.idleUntil { (sheet() as? NewPlaylistsFragment)?.playlists?.size == 10 }
        val playlists = sheet() as NewPlaylistsFragment
        rows(playlists.requireView().findViewById(R.id.rvPlaylist))
        Device.idleUntil { playlists.playlists.size == 12 }
        assertEquals(12, playlists.playlists.size)

        section(BrandView::class.java).findViewById<View>(R.id.tvSeeAll).performClick()
        // Brand See all lists four brands in name order, although the home row showed only two.
        Device.idleUntil { (sheet() as? CategoryListFragment)?.categories?.size == 4 }
        assertEquals(listOf("Aurora Nine", "Blue Lantern", "Crystal Tide", "Dawn Relay"), (sheet() as CategoryListFragment).categories.map { it.name })
    }

    @Test
    fun aBrandTileOpensThatBrandsPlaylists() {
        // The second brand tile, Blue Lantern, opens exactly playlists 2, 4 and 6 of the stub
        // data.
        rows(section(BrandView::class.java).findViewById(R.id.rvBrand))[1].performClick()
        Device.idleUntil { (sheet() as? PlaylistListFragment)?.playlists?.size == 3 }
        assertEquals(listOf("Playlist 2: Summer Rush", "Playlist 4: Runaway", "Playlist 6: Firefly"),
            (sheet() as PlaylistListFragment).playlists.map { it.name })
    }
}
