package b.a.a.a.a;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import b.a.a.a.a.d.a;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import h.l;

import java.util.List;

public abstract class b_2<T extends a, VH extends BaseViewHolder> extends c<T, VH> {
    // view type -> layout resource id, created lazily
    public final h.c p = new l<>(b_2$a.o);

    public b_2(List<T> list) {
        super(0, list);
    }

    @Override
    public int w(int i) {
        return this.c.get(i).a();
    }

    @Override
    public VH C(ViewGroup viewGroup, int i) {
        // SparseIntArray returns 0 for an unknown key, so 0 means F was never called for this view
        // type.
        int i2 = ((SparseIntArray) this.p.getValue()).get(i);
        if (i2 != 0) {
            return u(f.a0.a.l(viewGroup, i2));
        }
        throw new IllegalArgumentException(("ViewType: " + i + " found layoutResId，please use addItemType() first!").toString());
    }

    /**
     * The mapping is filled lazily by view type. Calling this again for the same type replaces the
     * earlier layout.
     */
    public final void F(int i, int i2) {
        ((SparseIntArray) this.p.getValue()).put(i, i2);
    }
}
