package app.ui.listeners;

import android.view.View;

import androidx.customview.BrandView;

import app.model.Category;
import lib.recycler.adapter.base.core.BaseAdapter;
import lib.recycler.adapter.base.core.listener.OnItemClickListener;

public final class BrandItemClickListener implements OnItemClickListener {
    public final BrandView brandView;

    public BrandItemClickListener(BrandView brandView) {
        this.brandView = brandView;
    }

    @Override // lib.recycler.adapter.base.core.listener.OnItemClickListener
    public final void onItemClick(BaseAdapter baseAdapter, View view, int position) {
        BrandView brandView = this.brandView;
        // The adapter position indexes brandList directly, so adapter order must match brandList;
        // an out-of-range position throws.
        Category category = brandView.brandList.get(position);
        brandView.gotoCatDetail("BRANDS", category);
    }
}
