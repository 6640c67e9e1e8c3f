package app.ui;

import android.view.View;

import h.q.b.Intrinsics;

/**
 * Click handler that calls C0 on the owning CategoryListFragment and ignores the clicked view.
 */
public final class CategoryListCloseClickListener implements android.view.View.OnClickListener {
    public final CategoryListFragment owner;

    public CategoryListCloseClickListener(CategoryListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        b.f.b.c.i.e_2 owner = this.owner;
        int defaultInt = CategoryListFragment.DEFAULT_INT;

        Intrinsics.e(owner, "this$0");
        owner.C0();
    }
}
