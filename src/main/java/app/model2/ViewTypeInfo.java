package app.model2;

public final class ViewTypeInfo {
    public int viewType;

    /**
     * The name argument is not stored; only the id is kept, as viewType.
     */
    public ViewTypeInfo(int id, String name) {
        this.viewType = id;
    }
}
