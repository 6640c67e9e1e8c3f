package app.model2;

public final class ViewTypedItem implements b.a.a.a.a.d.a {

    public final int viewType;
    public final Object item;

    public ViewTypedItem(final int viewType, final Object obj) {
        super();
        this.viewType = viewType;
        this.item = obj;
    }

    /**
     * Returns the view type fixed at construction.
     */
    @Override
    public int a() {
        return viewType;
    }
}
