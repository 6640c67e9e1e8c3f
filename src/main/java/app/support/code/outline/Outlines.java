/*
 * Helpers that model classes call one field or element at a time while building hashes, strings
 * and lists read from a Parcel.
 */
package app.support.code.outline;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Steps shared by the models' hashCode, toString and parcel readers. */
public final class Outlines {
    private Outlines() {
    }

    /** One step of a 31-based hash: (acc + hash of value) * multiplier; null hashes as 0. */
    public static int hashStep(Object value, int acc, int multiplier) {
        // Example: acc 2, a value hashing to 5 and multiplier 31 give (2 + 5) * 31 = 217. Overflow
        // wraps in int arithmetic.
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static StringBuilder stringBuilderOf(String start) {
        return new StringBuilder(start);
    }

    /** Reads one element into list and returns the next index. */
    public static <T> int addFromParcel(Parcelable.Creator<T> creator, Parcel parcel, List<T> list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        // step only advances the caller's counter. The parcel's read position moves by whatever
        // createFromParcel consumes.
        return index + step;
    }
}
