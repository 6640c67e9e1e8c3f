package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.customview.ButtonSubsView;
import androidx.viewbinding.ViewBinding;

/**
 * Unlike the other bindings here, the root is a NestedScrollView, held in scrollView rather than
 * rootView.
 */
public final class SubscriptionBinding implements ViewBinding {

    public final NestedScrollView scrollView;

    public final ButtonSubsView buttonOne;

    public final ButtonSubsView buttonThree;

    public final ButtonSubsView buttonTwo;

    public final ImageView imageView;

    public final TextView textView;

    /**
     * The arguments are ordered one, two, three, while the fields are declared one, three, two.
     * The three buttons share a type, so the compiler cannot catch a swap.
     */
    public SubscriptionBinding(NestedScrollView rootView,
            ButtonSubsView btnOne, ButtonSubsView btnTwo,
            ButtonSubsView btnThree, ImageView imageView,
            ImageView imgCancel, ImageView imgHome,
            ImageView imgCrown, TextView textView, TextView txtSec,
            TextView txtSeekBar, TextView txtVolume,
            TextView txtRemaining, TextView txtDuration) {
        this.scrollView = rootView;
        this.buttonOne = btnOne;
        this.buttonTwo = btnTwo;
        this.buttonThree = btnThree;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return scrollView;
    }

}
