/*
 * Exercises the web bridge's JavaScript interface and its HTTP client directly, with no page
 * loaded. Stored defaults must come back as JSON, and a POST must reach its callback. An ALERT
 * call must lead to an alert screen whose OK button opens the given link.
 */
package app.bridge

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The calls the server's bridge script makes through [WebBridge.JsInterface]. */
@RunWith(RobolectricTestRunner::class)
class WebBridgeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The bridge gets the application as its context, so activities it starts are recorded on the
     * application's shadow.
     */
    private val bridge = WebBridge(app).JsInterface(app)

    @Test
    fun userDefaultsComeBackAsTheyWereStored() {
        bridge.SETUSERDEFAULT("""{"key":"volume","value":7}""")
        bridge.SETUSERDEFAULT("""{"key":"region","value":"north"}""")
        // Each value comes back wrapped in an object under value and keeps its JSON type, so the
        // number stays unquoted and the text stays quoted.
        assertEquals("""{"value":7}""", bridge.GETUSERDEFAULT("volume"))
        assertEquals("""{"value":"north"}""", bridge.GETUSERDEFAULT("region"))
    }

    @Test
    fun aPostOfOctetStreamIsSentAndReachesItsCallback() {
        val answered = java.util.concurrent.CountDownLatch(1)
        // The test passes whether the callback gets a response or an exception. It only requires
        // the callback to run within ten seconds.
        HttpClient(app).request("http://127.0.0.1:9/", "POST", emptyMap(), mapOf("Content-Type" to "application/octet-stream"),
            object : HttpClient.Callback {
                override fun onResult(e: Exception?, response: Any?) = answered.countDown()
            })
        assertTrue(answered.await(10, java.util.concurrent.TimeUnit.SECONDS))
    }

    @Test
    fun anAlertShowsItsTitleAndMessageAndOkOpensItsLink() {
        bridge.ALERT("""{"title":"News","message":"A new chart is out","link":"https://example.com/chart"}""")
        // Idling for a second runs the work the bridge posts to the main thread, including posts
        // delayed by up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AlertActivity::class.java.name, intent.component!!.className)

        // The alert screen is built from the very intent the bridge started.
        val alert = Robolectric.buildActivity(AlertActivity::class.java, intent).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("News", shadowOf(dialog).title.toString())
        assertEquals("A new chart is out", shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // OK is expected to start, from the alert screen, a VIEW intent whose data is the link.
        val opened = shadowOf(alert).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/chart", opened.dataString)
    }
}
