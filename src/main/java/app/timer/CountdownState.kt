/*
 * Holds the sleep timer's shared state, which CountdownStateTimer writes on each tick. total and
 * remaining expose it as floats, and cancel resets the elapsed time but keeps duration.
 */
package app.timer

import android.content.Context
import android.os.CountDownTimer

/** The sleep timer: how long it runs, how much has passed, and the timer while it runs. */
class CountdownState(@JvmField val context: Context) {
    /** The length of the countdown in ms. */
    @JvmField
    var duration = 0L

    /** The running countdown, null while none runs. */
    @JvmField
    var timer: CountDownTimer? = null

    @JvmField
    var listener: Listener? = null

    var elapsedMillis = 0L

    val total: Float
        get() = duration.toFloat()

    /**
     * Example: duration 60000 and elapsedMillis 15000 give 45000f. After cancel it equals total
     * again.
     */
    val remaining: Float
        get() = (duration - elapsedMillis).toFloat()

    fun cancel() {
        timer?.cancel()
        timer = null
        elapsedMillis = 0L
    }

    interface Listener {
        fun onStart(plannedMillis: Long)

        fun onTick(remainingMillis: Long)

        fun onFinish()
    }
}
