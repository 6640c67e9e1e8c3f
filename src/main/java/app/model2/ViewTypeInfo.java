package app.model2;

public final class ViewTypeInfo {
    public int id;

    /**
     * The name argument is not stored; only id is kept.
     */
    public ViewTypeInfo(int id, String name) {
        this.id = id;
    }
}
