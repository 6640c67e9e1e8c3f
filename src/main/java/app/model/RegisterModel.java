/*
 * Carries a single device token, mapped from the JSON key device_token, between components as a
 * Parcel. Each of the three constructors leaves the final token non-null: the no-argument one uses
 * a new empty string, the mask one swaps in an empty string when bit 1 is set, and the last one
 * takes the token as given after a null check.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.code.outline.Outlines;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class RegisterModel implements Parcelable {
    @SerializedName("device_token")
    public final String deviceToken;

    public static final Parcelable.Creator<RegisterModel> CREATOR = new RegisterCreator();

    static final class RegisterCreator implements Parcelable.Creator<RegisterModel> {
        @Override
        public RegisterModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null string read back from the parcel fails the constructor's null check.
            return new RegisterModel(parcel.readString());
        }

        @Override
        public RegisterModel[] newArray(int size) {
            return new RegisterModel[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RegisterModel() {
        String token = new String();
        Intrinsics.checkNotNullParameter(token, "deviceToken");
        this.deviceToken = token;
    }

    // Bit 1 of mask replaces the token with an empty string.
    public RegisterModel(String deviceToken, int mask) {
        String token;
        // Example: mask 1 ignores deviceToken, even a null one, and stores an empty string; mask 0
        // keeps the argument, and a null token then fails the check below.
        if ((mask & 1) != 0) {
            token = new String();
        } else {
            token = deviceToken;
        }
        Intrinsics.checkNotNullParameter(token, "deviceToken");
        this.deviceToken = token;
    }

    public RegisterModel(String deviceToken) {
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        this.deviceToken = deviceToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceToken, ((RegisterModel) other).deviceToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Relies on deviceToken being non-null, which every constructor enforces on this final
        // field.
        return this.deviceToken.hashCode();
    }

    @Override
    public String toString() {
        // Only the token is printed, between the prefix and the closing parenthesis.
        StringBuilder builder = Outlines.stringBuilderOf("SCRegisterModel(deviceToken=");
        builder.append(this.deviceToken);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.deviceToken);
    }
}
