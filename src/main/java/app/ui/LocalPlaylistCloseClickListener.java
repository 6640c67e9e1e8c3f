/*
 * Click handler that closes a LocalPlaylistFragment.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Forwards every click to the fragment. The clicked view is ignored.
 */
public final class LocalPlaylistCloseClickListener implements View.OnClickListener {
    /**
     * Held for the listener's lifetime, so the fragment stays reachable while this listener is
     * attached.
     */
    public final LocalPlaylistFragment fragment;

    public LocalPlaylistCloseClickListener(LocalPlaylistFragment localPlaylistFragment) {
        this.fragment = localPlaylistFragment;
    }

    @Override
    public final void onClick(View view) {
        // Throws at click time, not at construction, if a null fragment was passed in.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }
}
