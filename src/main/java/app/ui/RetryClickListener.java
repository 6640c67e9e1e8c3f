package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final PlaylistFragment3 fragment;

    public RetryClickListener(PlaylistFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PlaylistFragment3 fr = fragment;
        Intrinsics.checkNotNullParameter(fr, "this$0");
        // Closes the sheet; the clicked view is not used.
        fr.dismiss();
    }
}
