/*
 * Builds list rows of several kinds, each with its own layout. getDefItemViewType takes the type
 * from the item itself, and onCreateDefViewHolder looks that type up in the shared lazily built
 * layout table. addItemType fills the table, so each type must be added before rows of it are
 * created.
 */
package b.a.a.a.a;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

public abstract class b_2<T extends MultiItemEntity, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    // view type -> layout resource id, created lazily
    public final Lazy<SparseIntArray> layouts = LazyKt.lazy(SparseIntArray::new);

    public b_2(List<T> list) {
        // The 0 layout is never used here, since each row's layout comes from the per-type table
        // instead.
        super(0, list);
    }

    @Override
    protected int getDefItemViewType(int i) {
        return getData().get(i).getItemType();
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        // SparseIntArray returns 0 for an unknown key, so 0 means addItemType was never called for this view
        // type.
        int layoutResId = ((SparseIntArray) this.layouts.getValue()).get(i);
        if (layoutResId != 0) {
            return createBaseViewHolder(viewGroup, layoutResId);
        }
        throw new IllegalArgumentException(("ViewType: " + i + " found layoutResId，please use addItemType() first!").toString());
    }

    /**
     * SparseIntArray.put replaces an existing entry, so adding the same type twice keeps only the
     * last layout.
     */
    public final void addItemType(int type, int layoutResId) {
        ((SparseIntArray) this.layouts.getValue()).put(type, layoutResId);
    }
}
