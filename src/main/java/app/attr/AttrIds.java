/*
 * Two constant arrays of integer attribute ids, each sorted ascending; only the array references
 * are final, so elements stay writable.
 */
package app.attr;

/**
 * Styleable attribute id arrays.
 */
public final class AttrIds {

    public static final int[] firstAttrs = {
            2130903508,
            2130903846
    };
    public static final int[] secondAttrs = {
            16842931,
            2130903517,
            2130903518,
            2130903519,
            2130903564,
            2130903573,
            2130903574
    };
}
