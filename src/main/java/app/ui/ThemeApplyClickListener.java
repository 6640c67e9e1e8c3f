/*
 * Applies the chosen theme: it saves the theme's number and title to preferences, broadcasts a
 * theme-change notification through the base activity, and closes the theme picker.
 */
package app.ui;

import android.view.View;

import androidx.core.utils.NotifyUtils;
import androidx.core.utils.PrefsUtils;

import androidx.core.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeApplyClickListener implements View.OnClickListener {
    public final ThemeFragment fragment;

    public ThemeApplyClickListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // currentTheme is 1-based. For example, 3 saves theme number 3 with the title of
        // themes.get(2), while 0 or a value past the list skips saving but still notifies and
        // closes.
        int selectedIndex = fragment.currentTheme - 1;
        if (selectedIndex >= 0 && selectedIndex < fragment.themes.size()) {
            PrefsUtils.putInt("PREFS_THEME_TYPE", fragment.currentTheme);
            PrefsUtils.putString("PREFS_THEME_NAME", fragment.themes.get(selectedIndex).title);
        }
        BaseActivity baseActivity2 = fragment.getBaseActivity();
        if (baseActivity2 != null) {
            NotifyUtils.sendNotify(baseActivity2, "NOTIFY_THEME_CHANGED");
        }
        fragment.close(false, false);
    }
}
