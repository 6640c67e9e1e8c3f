package app.model2;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Item with view type information
 * */

public final class ViewTypedCell implements MultiItemEntity {

    /**
     * Both fields are mutable, so getItemType() reflects later changes to viewType.
     */
    public int viewType;
    public Object item;

    public ViewTypedCell(final int viewType, final Object item) {
        super();
        this.viewType = viewType;
        this.item = item;
    }

    @Override
    public int getItemType() {
        return viewType;
    }
}
