/*
 * Sends the app's request classes to a local StubServer and checks the parsed responses, along
 * with the splash screen's first-launch registration. Each test starts a server and stores its URL
 * in prefs as the server address. answer then issues a request and idles the main looper until the
 * listener fires. The RhinoWebView shadow is installed for every test in the class.
 */
package app.request

import android.os.Looper
import androidx.activity.MainActivity
import androidx.activity.SplashActivity
import androidx.core.utils.DateTimeUtils
import androidx.core.utils.PrefsUtils
import app.Device
import app.bridge.ApiResponse
import app.bridge.BaseRequest
import app.bridge.ResponseListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.RhinoWebView
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RhinoWebView::class])
class ServerRequestTest {
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer(0)
        PrefsUtils.putString("PREFS_SERVER_URL", server.url())
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Polls for up to 10 s, idling the main looper every 10 ms so a listener call posted there can
     * run. On timeout, response!! throws and fails the test.
     */
    private fun answer(request: BaseRequest): ApiResponse {
        var response: ApiResponse? = null
        request.request(object : ResponseListener {
            override fun onResponse(response2: ApiResponse) {
                response = response2
            }
        })
        val end = System.currentTimeMillis() + 10_000
        while (response == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return response!!
    }

    /**
     * Builds a paged request for one brand category. Pages start at 1 in these tests.
     */
    private fun brandPage(brandId: String, page: Int) = CatDetailsRequest().apply {
        parameter["cat_type"] = "BRANDS"
        parameter["cat_id"] = brandId
        parameter["device_token"] = "token"
        parameter["page"] = page
    }

    @Test
    fun pagingReturnsTheNextPageAndEndsOnTheLast() {
        // Brand 1 has twelve playlists in all: a full first page of 10 with hasNextPart set, then
        // a second page holding only the last two, with hasNextPart cleared.
        val first = answer(brandPage("1", 1)) as CatDetailsRequest.CatDetailsResponse
        assertEquals(0, first.code)
        assertEquals(10, first.playlists.size)
        assertTrue(first.hasNextPart)

        val last = answer(brandPage("1", 2)) as CatDetailsRequest.CatDetailsResponse
        assertEquals(listOf("Playlist 11: Daydream", "Playlist 12: Overdrive"), last.playlists.map { it.name })
        assertFalse(last.hasNextPart)
    }

    @Test
    fun searchPagesThroughMatchesWithTheCursor() {
        PrefsUtils.putString("PREFS_DEVICE_TOKEN", "token")
        // The same request object is sent twice, and the second answer must hold new matches, so
        // the request itself carries the paging cursor from one call to the next.
        val request = SearchRequest().apply {
            query = "e"
            parameter["query"] = query
        }
        val first = answer(request) as app.request.search.SearchResponse
        assertEquals(10, first.results.size)
        // Every hit has an e in its title or in its publisher's artist, ignoring case.
        assertTrue(first.results.all { "e" in it.title.lowercase() || "e" in it.publisher.artist.lowercase() })

        val next = answer(request) as app.request.search.SearchResponse
        assertEquals(0, next.code)
        assertTrue(next.results.isNotEmpty())
        // No title from the first page repeats on the second.
        assertTrue(next.results.none { track -> first.results.any { it.title == track.title } })
    }

    @Test
    fun theFirstLaunchRegistersStoresTheTokenAndOpensTheMainScreen() {
        // setup() runs the splash through its start-up lifecycle. The loop then waits until it
        // starts another activity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Device.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(PrefsUtils.getBoolean("PREFS_IS_REGISTERED", false))
        // A successful registration stores a 36-character token, clears the first-launch flag and
        // records today as the initialize date.
        assertEquals(36, PrefsUtils.getString("PREFS_DEVICE_TOKEN")!!.length)
        assertFalse(PrefsUtils.getBoolean("IS_FIRST_TIME_LAUNCH", true))
        assertEquals(DateTimeUtils.getToday(), PrefsUtils.getString("INITIALIZE_DATE"))
    }

    @Test
    fun aFailedRegistrationStoresNoTokenAndStillLetsTheUserIn() {
        // Replaces the URL from startServer with an address no stub listens on, so registration
        // fails. The splash must still open the main screen, but store neither the registered flag
        // nor a token.
        PrefsUtils.putString("PREFS_SERVER_URL", "http://127.0.0.1:9/")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Device.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertFalse(PrefsUtils.getBoolean("PREFS_IS_REGISTERED", false))
        assertEquals(null, PrefsUtils.getString("PREFS_DEVICE_TOKEN"))
    }

    @Test
    fun anErrorAnswerReachesTheListenerWithANonZeroCode() {
        // The stub knows no brand 99 and answers with an error. The listener still receives a
        // CatDetailsResponse, with a non-zero code, the error message, no playlists and no next
        // page.
        val response = answer(brandPage("99", 1)) as CatDetailsRequest.CatDetailsResponse
        assertNotEquals(0, response.code)
        assertEquals("category not found", response.error?.message)
        assertTrue(response.playlists.isEmpty())
        assertFalse(response.hasNextPart)
    }
}
