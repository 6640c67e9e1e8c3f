package app.model2;

/**
 * Item with view type information
 * */

public final class ViewTypedCell implements b.a.a.a.a.d.a {

    /**
     * Both fields are mutable, so a() reflects later changes to viewType.
     */
    public int viewType;
    public Object item;

    public ViewTypedCell(final int viewType, final Object item) {
        super();
        this.viewType = viewType;
        this.item = item;
    }

    @Override
    public int a() {
        return viewType;
    }
}
