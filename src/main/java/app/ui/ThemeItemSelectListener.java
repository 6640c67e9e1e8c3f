/*
 * Selects a theme when a whole row of the theme list is tapped, handing the row position to
 * selectTheme. Taps on child views go through ThemeItemClickListener to the same method.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ThemeItemSelectListener implements OnItemClickListener {
    public final ThemeFragment fragment;

    public ThemeItemSelectListener(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$noName_0");
        Intrinsics.checkNotNullParameter(view, "$noName_1");
        fragment.selectTheme(position);
    }
}
