package app.res;

public final class AttrIds {
    // Attribute resource ids read together as one styleable group
    public static final int[] attrIds;

    static {
        // Entries are ascending and are read by position, so keep this order.
        int[] ids = new int[3];
        ids[0] = 2130903853;
        ids[1] = 2130903854;
        ids[2] = 2130903855;
        attrIds = ids;
    }
}
