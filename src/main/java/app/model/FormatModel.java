/*
 * Immutable Gson-mapped pair of protocol and MIME type that can be written to and rebuilt from a
 * Parcel. equals accepts null fields through Intrinsics.areEqual, while hashCode needs both fields
 * set.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class FormatModel implements Parcelable {

    public static final Parcelable.Creator<FormatModel> CREATOR;

    @SerializedName("protocol")
    public final String protocol;

    @SerializedName("mime_type")
    public final String mimeType;

    public FormatModel(String protocol, String mimeType) {
        this.protocol = protocol;
        this.mimeType = mimeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FormatModel)) {
            return false;
        }
        FormatModel formatModel = (FormatModel) other;
        if (!Intrinsics.areEqual(this.protocol, formatModel.protocol)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mimeType, formatModel.mimeType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences both fields, so protocol and mimeType must be non-null here.
        return (this.protocol.hashCode() * 31) + this.mimeType.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SCFormatModel(protocol=");
        sb.append(this.protocol);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // protocol is written before mimeType, and createFromParcel reads them back in that order.
        parcel.writeString(this.protocol);
        parcel.writeString(this.mimeType);
    }

    static {
        final class FormatModelCreator implements Creator {
            @Override
            public FormatModel createFromParcel(Parcel parcel) {
                // The two readString calls run left to right, so the first string read becomes
                // protocol.
                return new FormatModel(parcel.readString(), parcel.readString());
            }

            @Override
            public FormatModel[] newArray(int i) {
                return new FormatModel[i];
            }
        }
        CREATOR = new FormatModelCreator();
    }
}
