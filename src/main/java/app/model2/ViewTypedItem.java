/*
 * Holds a fixed view type id and an arbitrary item; getItemType hands the id to a multi-type
 * adapter for layout selection.
 */
package app.model2;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ViewTypedItem implements MultiItemEntity {

    public final int viewType;
    public final Object item;

    public ViewTypedItem(final int viewType, final Object obj) {
        super();
        this.viewType = viewType;
        this.item = obj;
    }

    @Override
    public int getItemType() {
        return viewType;
    }
}
