/*
 * Holds a track uploader's id, name and avatar address, read by Gson through the serialized names,
 * and carries them as a Parcel. Equality and hash cover all three fields, so two objects with the
 * same values behave as one key in sets and maps.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/** The user who uploaded a track. */
public final class UserModel implements Parcelable {
    @SerializedName("id")
    public long id;
    @SerializedName("username")
    public String username;
    @SerializedName("avatar_url")
    public String avatarUrl;

    public static final Parcelable.Creator<UserModel> CREATOR = new Parcelable.Creator<UserModel>() {
        @Override
        public UserModel createFromParcel(Parcel parcel) {
            // Reads in the order writeToParcel writes. Both strings may come back null.
            UserModel user = new UserModel();
            user.id = parcel.readLong();
            user.username = parcel.readString();
            user.avatarUrl = parcel.readString();
            return user;
        }

        @Override
        public UserModel[] newArray(int size) {
            return new UserModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(id);
        parcel.writeString(username);
        parcel.writeString(avatarUrl);
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals treats two null strings as equal, so users with missing names can still
        // match.
        return other instanceof UserModel && id == ((UserModel) other).id
                && Objects.equals(username, ((UserModel) other).username)
                && Objects.equals(avatarUrl, ((UserModel) other).avatarUrl);
    }

    @Override
    public int hashCode() {
        // Boxes id and hashes the three values together, matching exactly the fields equals
        // compares.
        return Objects.hash(id, username, avatarUrl);
    }

    @Override
    public String toString() {
        // Nulls print as the word null.
        return "UserModel(id=" + id + ", username=" + username + ", avatarUrl=" + avatarUrl + ")";
    }
}
