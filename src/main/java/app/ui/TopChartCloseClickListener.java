package app.ui;

import android.view.View;

import h.q.b.Intrinsics;

/**
 * Click handler that calls C0 on the owning TopChartFragment and ignores the clicked view.
 */
public final class TopChartCloseClickListener implements android.view.View.OnClickListener {
    public final TopChartFragment owner;

    public TopChartCloseClickListener(TopChartFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        b.f.b.c.i.e_2 owner = this.owner;
        int defaultIndex = TopChartFragment.DEFAULT_INDEX;

        Intrinsics.e(owner, "this$0");
        owner.C0();
    }
}
