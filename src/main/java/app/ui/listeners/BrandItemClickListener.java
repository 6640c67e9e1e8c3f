/*
 * Turns a tap on a brand list item into navigation: the adapter position picks a Category from
 * brandView.items, which opens in category detail under the "BRANDS" key.
 */
package app.ui.listeners;

import android.view.View;

import androidx.customview.BrandView;

import app.model.Category;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class BrandItemClickListener implements OnItemClickListener {
    public final BrandView brandView;

    public BrandItemClickListener(BrandView brandView) {
        this.brandView = brandView;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // Position must line up with items order; an out-of-range index throws.
        Category category = brandView.items.get(position);
        brandView.gotoCatDetail("BRANDS", category);
    }
}
