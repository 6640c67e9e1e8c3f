package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchInputBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView titleView;

    public final AppCompatEditText inputField;

    public final TextView okView;

    public final TextView cancelView;

    /**
     * cancelView, okView and titleView are all TextViews, so their argument order must match the
     * fields they are assigned to. Swaps still compile.
     */
    public SearchInputBinding(ConstraintLayout rootView,
            AppCompatEditText inputField, RelativeLayout header,
            TextView cancelView, TextView okView,
            TextView titleView) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.cancelView = cancelView;
        this.okView = okView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
