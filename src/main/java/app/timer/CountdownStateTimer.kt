/*
 * Ticks a CountdownState down and rebuilds elapsedMillis from the time left, so total and
 * remaining stay current between ticks.
 */
package app.timer

import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.utils.NotifyUtils

/** Counts [state] down, telling its listener and the app (NOTIFY_SLEEP_TIMER_CHANGED) each tick and at the end. */
class CountdownStateTimer(private val state: CountdownState, millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // This holds only when millisInFuture equals state.duration. For example, duration 60000
        // with 45000 left gives elapsed 15000.
        state.elapsedMillis = state.duration - millisUntilFinished
        state.listener?.onTick(millisUntilFinished)
        notify("TICKED")
    }

    override fun onFinish() {
        state.elapsedMillis = state.duration
        // Cleared before the listener runs, so onFinish sees no running timer.
        state.timer = null
        state.listener?.onFinish()
        notify("ENDED")
    }

    private fun notify(status: String) =
        NotifyUtils.sendNotify(state.context, "NOTIFY_SLEEP_TIMER_CHANGED", Bundle().apply { putString("EXTRAS_SLEEP_TIMER", status) })
}
