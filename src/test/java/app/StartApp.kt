/*
 * Drives a launch by hand. Each started activity is set up, the looper is pumped until it starts
 * another, and that intent is built next. The chain therefore ends at the first activity that
 * starts nothing within the wait. The last activity's window is then walked for visible text and
 * drawn with native graphics at a fixed phone size.
 */
package app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.utils.PrefsUtils
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.RhinoWebView
import stubs.StubServer
import java.io.File

/**
 * README's start command (not part of the test suite): starts the stub server and the app from
 * its launcher activity, follows the activities it opens, prints what the screen shows and saves
 * a picture of it as target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RhinoWebView::class], qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val server = StubServer(0)
        val app = RuntimeEnvironment.getApplication()
        // The server address is stored before anything starts, so the first activity already uses
        // the stub server.
        PrefsUtils.putString("PREFS_SERVER_URL", server.url())
        Device.startMusicService()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: FragmentActivity? = null
        while (intent != null) {
            // The class named by each intent's component is built with that same intent, so its
            // extras arrive.
            val started = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
            println("started ${started.javaClass.simpleName}")
            activity = started
            // Waits up to ten seconds for another activity. If none starts, nextStartedActivity is
            // null and the loop stops.
            Device.idleUntil { shadowOf(started).peekNextStartedActivity() != null }
            intent = shadowOf(started).nextStartedActivity
        }
        // A condition that is never true turns this into a fixed three-second wait for late loads
        // and layout.
        Device.idleUntil(3_000) { false }
        val root = activity!!.window.decorView
        println("The screen shows:")
        printTexts(root, "  ")
        // The bitmap takes the decor view's laid-out size, which follows the screen qualifiers in
        // Config.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/main.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${file.absolutePath}")
        server.stop()
    }

    private fun printTexts(view: View, indent: String) {
        // A hidden view ends the walk of its whole subtree, so only shown text is printed, with
        // line breaks flattened to spaces.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(indent + view.text.toString().replace('\n', ' '))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}
