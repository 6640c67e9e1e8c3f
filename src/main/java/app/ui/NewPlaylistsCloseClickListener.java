/*
 * Click handler for NewPlaylistsFragment's back button.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class NewPlaylistsCloseClickListener implements View.OnClickListener {
    public final NewPlaylistsFragment fragment;

    public NewPlaylistsCloseClickListener(NewPlaylistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Throws at click time if the constructor was given a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Closes the sheet; the clicked view is not used.
        fragment.dismiss();
    }
}
