/*
 * Seven constant arrays of integer attribute ids; no code here reads them. Every array is sorted
 * in ascending numeric order, so a new id belongs at its sorted place. An id may appear in more
 * than one array: the first entry of secondAttrs also opens sixthAttrs.
 */
package app.model2;

/**
 * Styleable attribute id arrays.
 */
public final class LayoutAttrIds {

    public static final int[] firstAttrs = {
            2130903117,
            2130903118,
            2130903119
    };
    public static final int[] secondAttrs = {
            16843173,
            16843551,
            2130903085
    };
    public static final int[] thirdAttrs = {
            2130903425,
            2130903426,
            2130903427,
            2130903428,
            2130903429,
            2130903430,
            2130903431
    };
    public static final int[] fourthAttrs = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130903423,
            2130903432,
            2130903433,
            2130903434,
            2130903998
    };
    public static final int[] fifthAttrs = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    public static final int[] sixthAttrs = {
            16843173,
            16844052
    };
    /**
     * Only the array references are final; any caller can overwrite elements, and every reader of
     * these shared arrays would see the change.
     */
    public static final int[] seventhAttrs = {
            2130903674,
            2130903675,
            2130903676,
            2130903677
    };
}
