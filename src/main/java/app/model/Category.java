/*
 * Immutable Gson-mapped category record that can also travel through a Parcel; writeToParcel and
 * the CREATOR built in the static block must handle the seven fields in the same order. The masked
 * and no-argument constructors supply defaults, and equals, hashCode and toString use all seven
 * fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Category implements Parcelable {

    public static final Parcelable.Creator<Category> CREATOR;
    
    @SerializedName("id")
    public final int id;

    @SerializedName("name")
    public final String name;

    @SerializedName("image")
    public final String image;

    @SerializedName("active")
    public final int active;

    @SerializedName("on_home")
    public final int onHome;

    @SerializedName("playlist_count")
    public final int playlistCount;

    @SerializedName("playlist")
    public final int playlist;

    public Category(int id, String name, String image, int active, int onHome, int playlistCount, int playlist) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.active = active;
        this.onHome = onHome;
        this.playlistCount = playlistCount;
        this.playlist = playlist;
    }

    public Category(int id, String name, String image, int active, int onHome, int playlistCount, int playlist, int mask) {
        // Each set bit of mask replaces one argument with a default, in parameter order: 1 id, 2
        // name, 4 image, 8 active, 16 onHome, 32 playlistCount, 64 playlist. For example mask 6
        // keeps id and the ints but replaces name and image with new String instances.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? new String() : name, (mask & 4) != 0 ? new String() : image, (mask & 8) != 0 ? 0 : active, (mask & 16) != 0 ? 0 : onHome, (mask & 32) != 0 ? 0 : playlistCount, (mask & 64) != 0 ? 0 : playlist);
    }

    public Category() {
        // 127 sets all seven bits, so the null name and image passed here are replaced and every
        // int becomes 0.
        this(0, null, null, 0, 0, 0, 0, 127);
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
        if (!(other instanceof Category)) {
            return false;
        }
        Category category = (Category) other;
        if (this.id != category.id) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.name, category.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, category.image)) {
            return false;
        }
        if (this.active != category.active) {
            return false;
        }
        if (this.onHome != category.onHome) {
            return false;
        }
        if (this.playlistCount != category.playlistCount) {
            return false;
        }
        if (this.playlist != category.playlist) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on name and image directly, so both must be non-null, as the no-argument
        // constructor ensures.
        return (((((((((((this.id * 31) + this.name.hashCode()) * 31) + this.image.hashCode()) * 31) + this.active) * 31) + this.onHome) * 31) + this.playlistCount) * 31) + this.playlist;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SCCatModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", active=");
        sb.append(this.active);
        sb.append(", onHome=");
        sb.append(this.onHome);
        sb.append(", playlistCount=");
        sb.append(this.playlistCount);
        sb.append(", playlistCount2=");
        sb.append(this.playlist);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here is the read order in createFromParcel below; changing one side
        // alone misreads every later field.
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.image);
        parcel.writeInt(this.active);
        parcel.writeInt(this.onHome);
        parcel.writeInt(this.playlistCount);
        parcel.writeInt(this.playlist);
    }

    static {
        final class CategoryCreator implements Creator {
            @Override
            public Category createFromParcel(Parcel parcel) {
                // Java evaluates the arguments left to right, so each read lands in the
                // constructor parameter written in the same position.
                return new Category(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
            }

            @Override
            public Category[] newArray(int i) {
                return new Category[i];
            }
        }
        CREATOR = new CategoryCreator();
    }
}
