/*
 * Closes the theme picker without applying anything when its dismiss control is tapped, by calling
 * the fragment's close with both flags false.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final ThemeFragment fragment;

    public DismissClickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.close(false, false);
    }
}
