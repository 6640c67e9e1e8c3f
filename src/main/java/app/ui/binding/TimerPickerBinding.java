/*
 * Binds a timer dialog with two layouts. The picker layout has hour and minute NumberPickers and a
 * start button. The running layout has a circular progress bar, a time text and a stop button, and
 * a close button sits alongside both. pickerLayout and runningLayout are both kept as fields, so
 * callers can show one and hide the other to switch states.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.shawnlin.numberpicker.NumberPicker;

public final class TimerPickerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout runningLayout;

    public final CircularProgressBar progressBar;

    public final ConstraintLayout pickerLayout;

    public final TextView timerView;

    public final TextView startButton;

    public final ImageView closeButton;

    public final TextView stopButton;

    public final NumberPicker hourPicker;

    public final NumberPicker minutePicker;

    /**
     * The two NumberPickers and the many TextViews share types, so the argument order must be
     * kept; hourPicker comes before minutePicker.
     */
    public TimerPickerBinding(ConstraintLayout rootView,
            CircularProgressBar progressBar, ConstraintLayout pickerLayout,
            ImageView closeButton, NumberPicker hourPicker,
            NumberPicker minutePicker, ConstraintLayout contentLayout,
            ConstraintLayout runningLayout, TextView hourLabel,
            TextView minuteLabel, TextView startButton,
            TextView stopButton, TextView timerView, TextView titleView) {
        // The constructor takes four ConstraintLayouts: the root, the picker layout, the content
        // layout and the running layout. Only position tells them apart, so runningLayout must
        // stay the eighth argument.
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.pickerLayout = pickerLayout;
        this.closeButton = closeButton;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.runningLayout = runningLayout;
        this.startButton = startButton;
        this.stopButton = stopButton;
        this.timerView = timerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
