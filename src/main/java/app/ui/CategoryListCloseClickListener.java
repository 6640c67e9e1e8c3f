package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Click handler that calls dismiss on the owning CategoryListFragment and ignores the clicked view.
 */
public final class CategoryListCloseClickListener implements android.view.View.OnClickListener {
    public final CategoryListFragment owner;

    public CategoryListCloseClickListener(CategoryListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.dismiss();
    }
}
