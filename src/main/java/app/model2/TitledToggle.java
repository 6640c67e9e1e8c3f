/*
 * Carries an id, a title and a mutable enabled flag across a Parcel. writeToParcel writes id,
 * title, then the flag as 1 or 0; the private constructor reads the same three values in that
 * order, and CREATOR exposes it to Android.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public final class TitledToggle implements Parcelable {

    public final int id;
    public final String title;
    public boolean enabled;

    public TitledToggle(final int id, final String title, final boolean enabled) {
        super();
        this.id = id;
        this.title = title;
        this.enabled = enabled;
    }

    private TitledToggle(Parcel parcel) {
        int parcelId = parcel.readInt();
        String parcelTitle = parcel.readString();
        // Any nonzero int reads as true, matching the 1 or 0 written for the flag.
        boolean parcelEnabled = parcel.readInt() != 0;
        id = parcelId;
        title = parcelTitle;
        enabled = parcelEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeInt(id);
        out.writeString(title);
        out.writeInt(enabled ? 1 : 0);
    }

    public static final Creator<TitledToggle> CREATOR = new Creator<TitledToggle>() {
        @Override
        public TitledToggle createFromParcel(final Parcel parcel) {
            return new TitledToggle(parcel);
        }

        @Override
        public TitledToggle[] newArray(final int size) {
            return new TitledToggle[size];
        }
    };


}
