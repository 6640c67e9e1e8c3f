package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Click handler that calls dismiss on the owning PlaylistListFragment and ignores the clicked view.
 */
public final class PlaylistListCloseClickListener implements android.view.View.OnClickListener {
    public final PlaylistListFragment owner;

    public PlaylistListCloseClickListener(PlaylistListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.dismiss();
    }
}
