/*
 * Shows a dialog with either a sleep-timer picker or a running countdown with a circular progress
 * ring. It takes its state from the sleep timer held by the PlaybackController singleton, which is
 * created on demand wherever the code finds it null. onViewCreated attaches the close, start and
 * stop listeners. It then installs timerListener on that countdown and chooses which layout to
 * show, painting the ring at once if the countdown is running. After that, timerListener updates
 * the text and ring on each tick and switches back to the picker when the countdown finishes.
 */
package app.ui

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.kpopmusic.kpopmusicplayer.R
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.shawnlin.numberpicker.NumberPicker
import app.dialog.MusicDialogFragment
import app.ui.binding.TimerPickerBinding
import app.timer.CountdownState
import app.player.controller.PlaybackController
import kotlin.math.ceil

class SleepTimerFragment : MusicDialogFragment() {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Assigned in onCreateView. timerListener reads it, so it must not receive calls before the
     * view is created.
     */
    lateinit var binding: TimerPickerBinding

    /**
     * An anonymous object that captures the fragment through binding. onViewCreated installs it as
     * the countdown's listener.
     */
    val timerListener = object : CountdownState.Listener {

        override fun onStart(plannedMillis: Long) {
            // don't care
        }

        override fun onTick(remainingMillis: Long) {
            // Rounds up to whole seconds before formatting. For example, 61500 ms gives 61.5, ceil
            // gives 62, and formatElapsedTime gives "01:02"; 1 ms still shows "00:01". From one
            // hour up, the format becomes H:MM:SS.
            binding.timerView.text = DateUtils.formatElapsedTime(ceil(remainingMillis / 1000F).toLong())
            val progressBar = binding.progressBar
            // Creates the controller if none exists, so getSleepTimer below always has an instance
            // to call.
            if (PlaybackController.instance == null) {
                PlaybackController.instance = PlaybackController()
            }
            // The ring uses the countdown's own total and remaining rather than the tick argument,
            // animating over 500 ms. If getSleepTimer returns null, only the text is updated.
            PlaybackController.instance?.getSleepTimer()?.let { countdownState ->
                progressBar.progressMax = countdownState.total
                progressBar.setProgressWithAnimation(countdownState.remaining, 500L)
            }
        }

        override fun onFinish() {
            // Writes the zero text directly rather than formatting zero, then returns the dialog
            // to the picker layout.
            binding.timerView.text = "00:00"
            updateVisibility(isStarted = false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_sleep_timer, container, false)
        // As each view is found, missingId moves to the next id, so the exception below names the
        // first view the layout lacks.
        var missingId = R.id.circularProgressBar
        val circularProgressBar: CircularProgressBar? = view.findViewById(R.id.circularProgressBar)
        if (circularProgressBar != null) {
            missingId = R.id.installTimer
            val installTimer: ConstraintLayout? = view.findViewById(R.id.installTimer)
            if (installTimer != null) {
                missingId = R.id.ivClose
                val ivClose: ImageView? = view.findViewById(R.id.ivClose)
                if (ivClose != null) {
                    missingId = R.id.npHour
                    val npHour: NumberPicker? = view.findViewById(R.id.npHour)
                    if (npHour != null) {
                        missingId = R.id.npMin
                        val npMin: NumberPicker? = view.findViewById(R.id.npMin)
                        if (npMin != null) {
                            missingId = R.id.sleepTimer
                            val sleepTimer: ConstraintLayout? = view.findViewById(R.id.sleepTimer)
                            if (sleepTimer != null) {
                                missingId = R.id.startingTimer
                                val startingTimer: ConstraintLayout? = view.findViewById(R.id.startingTimer)
                                if (startingTimer != null) {
                                    missingId = R.id.tvHour
                                    val tvHour: TextView? = view.findViewById(R.id.tvHour)
                                    if (tvHour != null) {
                                        missingId = R.id.tvMin
                                        val tvMin: TextView? = view.findViewById(R.id.tvMin)
                                        if (tvMin != null) {
                                            missingId = R.id.tvStart
                                            val tvStart: TextView? = view.findViewById(R.id.tvStart)
                                            if (tvStart != null) {
                                                missingId = R.id.tvStop
                                                val tvStop: TextView? = view.findViewById(R.id.tvStop)
                                                if (tvStop != null) {
                                                    missingId = R.id.tvTimer
                                                    val tvTimer: TextView? = view.findViewById(R.id.tvTimer)
                                                    if (tvTimer != null) {
                                                        missingId = R.id.tvTitle
                                                        val tvTitle: TextView? = view.findViewById(R.id.tvTitle)
                                                        if (tvTitle != null) {
                                                            // Throws ClassCastException if the root of
                                                            // fragment_sleep_timer is not a ConstraintLayout.
                                                            val root = view as ConstraintLayout
                                                            binding = TimerPickerBinding(
                                                                root,
                                                                circularProgressBar, installTimer, ivClose, npHour, npMin, sleepTimer,
                                                                startingTimer, tvHour, tvMin, tvStart, tvStop, tvTimer, tvTitle
                                                            )
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener class is given this fragment; the three buttons are wired before the timer
        // state is read.
        binding.closeButton.setOnClickListener(SleepTimerCloseClickListener(this))
        binding.startButton.setOnClickListener(StartTimerClickListener(this))
        binding.stopButton.setOnClickListener(CancelTimerClickListener(this))

        if (PlaybackController.instance == null) {
            PlaybackController.instance = PlaybackController()
        }
        // Replaces any listener already set on this countdown, so ticks now go to this fragment's
        // views.
        PlaybackController.instance?.getSleepTimer()?.listener = timerListener

        if (PlaybackController.instance == null) {
            PlaybackController.instance = PlaybackController()
        }
        // Only an existing countdown without a timer shows the picker; a missing one shows the running view
        if (PlaybackController.instance?.getSleepTimer()?.let { it.timer != null } == false) {
            // The picker shows only when a countdown exists and its timer is null.
            updateVisibility(isStarted = false)
        } else {
            // This also runs when getSleepTimer returns null. In that case the let below does
            // nothing, and the running layout keeps whatever text and progress the layout started
            // with.
            updateVisibility(isStarted = true)
            // Paints the same text and ring values onTick would, so a running countdown looks
            // right before its next tick arrives.
            val progressBar = binding.progressBar
            if (PlaybackController.instance == null) {
                PlaybackController.instance = PlaybackController()
            }
            PlaybackController.instance?.getSleepTimer()?.let { countdownState ->
                binding.timerView.text = DateUtils.formatElapsedTime(ceil(countdownState.remaining / 1000F).toLong())
                progressBar.progressMax = countdownState.total
                progressBar.setProgressWithAnimation(countdownState.remaining, 500L)
            }
        }
    }

    /**
     * pickerLayout and runningLayout are always set opposite, so exactly one of them is visible. Passing
     * true hides pickerLayout and shows runningLayout.
     */
    fun updateVisibility(isStarted: Boolean) {
        // Uses GONE instead of INVISIBLE, so the hidden layout takes up no space.
        binding.pickerLayout.visibility = if (isStarted) View.GONE else View.VISIBLE
        binding.runningLayout.visibility = if (isStarted) View.VISIBLE else View.GONE
    }
}
