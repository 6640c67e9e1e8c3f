package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Binding for a timer dialog with hour and minute pickers, a circular progress bar and text
 * labels.
 */
public final class TimerPickerBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout buttonLayout;

    public final CircularProgressBar progressBar;

    public final ConstraintLayout panel;

    public final TextView unitView;

    public final TextView labelView;

    public final ImageView imageView;

    public final TextView valueView;

    public final NumberPicker hourPicker;

    public final NumberPicker minutePicker;

    /**
     * numberPickerLayout is stored as panel. The two NumberPickers and the many TextViews share
     * types, so the argument order must be kept; hourPicker comes before minutePicker.
     */
    public TimerPickerBinding(ConstraintLayout rootView,
            CircularProgressBar progressBar, ConstraintLayout numberPickerLayout,
            ImageView imageView, NumberPicker hourPicker,
            NumberPicker minutePicker, ConstraintLayout contentLayout,
            ConstraintLayout buttonLayout, TextView btnOkay,
            TextView btnCancel, TextView labelView,
            TextView valueView, TextView unitView, TextView menuTimer) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.panel = numberPickerLayout;
        this.imageView = imageView;
        this.hourPicker = hourPicker;
        this.minutePicker = minutePicker;
        this.buttonLayout = buttonLayout;
        this.labelView = labelView;
        this.valueView = valueView;
        this.unitView = unitView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
