/*
 * Binds a scrollable subscription screen with three plan buttons, a back button and a continue
 * label. The caller provides every view, and getRoot returns the scroll container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.customview.ButtonSubsView;
import androidx.viewbinding.ViewBinding;

public final class SubscriptionBinding implements ViewBinding {

    /**
     * Serves as the root view; unlike the other bindings here, the root field is named scrollView.
     */
    public final NestedScrollView scrollView;

    public final ButtonSubsView oneMonthButton;

    public final ButtonSubsView foreverButton;

    public final ButtonSubsView sixMonthButton;

    public final ImageView backButton;

    public final TextView continueButton;

    /**
     * The three ButtonSubsView parameters run one month, six months, forever, which is not their
     * field order. Swapping two of them compiles and mislabels the plans.
     */
    public SubscriptionBinding(NestedScrollView rootView,
            ButtonSubsView oneMonthButton, ButtonSubsView sixMonthButton,
            ButtonSubsView foreverButton, ImageView backButton,
            ImageView featureIcon1, ImageView featureIcon2,
            ImageView featureIcon3, TextView continueButton, TextView featureText1,
            TextView featureText2, TextView featureText3,
            TextView policyView, TextView titleView) {
        this.scrollView = rootView;
        this.oneMonthButton = oneMonthButton;
        this.sixMonthButton = sixMonthButton;
        this.foreverButton = foreverButton;
        this.backButton = backButton;
        this.continueButton = continueButton;
    }

    @Override
    public View getRoot() {
        return scrollView;
    }

}
