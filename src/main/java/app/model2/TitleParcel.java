/*
 * Wraps one mutable title string so it can cross a Parcel: writeToParcel writes only that string,
 * the private constructor reads it back, and CREATOR is the entry point Android uses to rebuild
 * it.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public final class TitleParcel implements Parcelable {

    public String title;

    public TitleParcel(final String title) {
        super();
        this.title = title;
    }

    private TitleParcel(Parcel parcel) {
        // A null title written with writeString comes back as null.
        String parcelTitle = parcel.readString();
        title = parcelTitle;
    }

    public static final Creator<TitleParcel> CREATOR = new Creator<TitleParcel>() {
        @Override
        public TitleParcel createFromParcel(final Parcel parcel) {
            return new TitleParcel(parcel);
        }

        @Override
        public TitleParcel[] newArray(final int size) {
            return new TitleParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeString(title);
    }
}
