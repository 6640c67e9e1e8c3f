package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchInputBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView actionView;

    public final AppCompatEditText inputField;

    public final TextView hintView;

    public final TextView labelView;

    /**
     * labelView, hintView and actionView are all TextViews, so their argument order must match the
     * fields they are assigned to. Swaps still compile.
     */
    public SearchInputBinding(ConstraintLayout rootView,
            AppCompatEditText inputField, RelativeLayout content,
            TextView labelView, TextView hintView,
            TextView actionView) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.labelView = labelView;
        this.hintView = hintView;
        this.actionView = actionView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
