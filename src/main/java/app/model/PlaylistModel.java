/*
 * Describes a playlist as the server sends it in JSON, with Gson keys from the annotations, and
 * passes it between components as a Parcel. writeToParcel and PlaylistCreator.createFromParcel
 * must visit the fifteen fields in the same order and with the same widths. Three constructors
 * lead to one: the no-argument one sets every bit of a default mask, the mask one swaps chosen
 * arguments for defaults, and the full one rejects null strings and lists and assigns the fields.
 * No equals or hashCode is defined, so instances compare by identity.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PlaylistModel implements Parcelable {
    @SerializedName("id")
    public long id;
    @SerializedName("app_id")
    public short appId;
    @SerializedName("name")
    public String name;
    @SerializedName("thumbnail")
    public String thumbnail;
    @SerializedName("is_featured")
    public short isFeatured;
    @SerializedName("delete_at")
    public String deleteAt;
    @SerializedName("hidden")
    public short hidden;
    @SerializedName("is_lock")
    public boolean isLock;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("updated_at")
    public String updatedAt;
    @SerializedName("mood_ids")
    public List<String> moodIds;
    @SerializedName("genre_ids")
    public List<String> genreIds;
    @SerializedName("unlock_user_ids")
    public String unlockUserIds;
    @SerializedName("is_fake")
    public short isFake;
    @SerializedName("track_count")
    public int trackCount;

    public static final Parcelable.Creator<PlaylistModel> CREATOR = new PlaylistCreator();

    static final class PlaylistCreator implements Parcelable.Creator<PlaylistModel> {
        @Override
        public PlaylistModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The short fields were widened to int by writeInt, so each readInt is cast back to
            // short, and isLock is true for any nonzero int. A null string in the parcel fails the
            // constructor's null checks.
            return new PlaylistModel(parcel.readLong(), (short) parcel.readInt(), parcel.readString(), parcel.readString(), (short) parcel.readInt(), parcel.readString(), (short) parcel.readInt(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readString(), (short) parcel.readInt(), parcel.readInt());
        }

        @Override
        public PlaylistModel[] newArray(int size) {
            return new PlaylistModel[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mask 32767 is 0x7FFF, bits 0 through 14, one per argument, so every field takes the mask
     * constructor's default. That gives appId 4, isLock false, zero numbers and new empty strings,
     * and the lists take kotlin.collections.EmptyList.
     */
    public PlaylistModel() {
        this(0L, (short) 0, null, null, (short) 0, null, (short) 0, false, null, null, null, null, null, (short) 0, 0,
                32767);
    }

    public PlaylistModel(long id, short appId, String name, String thumbnail, short isFeatured, String deleteAt, short hidden, boolean isLock, String createdAt, String updatedAt, List<String> moodIds, List<String> genreIds, String unlockUserIds, short isFake, int trackCount) {
        // Only the eight reference parameters are checked; the primitives take any value, and a
        // negative trackCount is stored as is.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(thumbnail, "thumbnail");
        Intrinsics.checkNotNullParameter(deleteAt, "deleteAt");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(moodIds, "moodIds");
        Intrinsics.checkNotNullParameter(genreIds, "genreIds");
        Intrinsics.checkNotNullParameter(unlockUserIds, "unlockUserIds");
        this.id = id;
        this.appId = appId;
        this.name = name;
        this.thumbnail = thumbnail;
        this.isFeatured = isFeatured;
        this.deleteAt = deleteAt;
        this.hidden = hidden;
        this.isLock = isLock;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.moodIds = moodIds;
        this.genreIds = genreIds;
        this.unlockUserIds = unlockUserIds;
        this.isFake = isFake;
        this.trackCount = trackCount;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public PlaylistModel(long id, short appId, String name, String thumbnail, short isFeatured, String deleteAt,
            short hidden, boolean isLock, String createdAt, String updatedAt, List moodIds, List genreIds,
            String unlockUserIds, short isFake, int trackCount, int mask) {
        // Example: mask 0x6 sets bits 1 and 2, so appId becomes 4 and name a new empty string
        // while the other thirteen arguments pass through unchanged; with mask 0 every argument is
        // kept and the null checks of the next constructor apply to each of them.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? (short) 4 : appId, (mask & 4) != 0 ? new String() : name,
                (mask & 8) != 0 ? new String() : thumbnail, (mask & 0x10) != 0 ? (short) 0 : isFeatured,
                (mask & 0x20) != 0 ? new String() : deleteAt, (mask & 0x40) != 0 ? (short) 0 : hidden,
                (mask & 0x80) != 0 ? false : isLock,
                (mask & 0x100) != 0 ? new String() : createdAt, (mask & 0x200) != 0 ? new String() : updatedAt,
                (mask & 0x400) != 0 ? kotlin.collections.EmptyList.INSTANCE : moodIds, (mask & 0x800) != 0 ? kotlin.collections.EmptyList.INSTANCE : genreIds,
                (mask & 0x1000) != 0 ? new String() : unlockUserIds, (mask & 0x2000) != 0 ? (short) 0 : isFake,
                (mask & 0x4000) != 0 ? 0 : trackCount);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        // appId, isFeatured, hidden and isFake go out as full ints; reading any of them with
        // something other than readInt would shift every later field.
        parcel.writeInt(this.appId);
        parcel.writeString(this.name);
        parcel.writeString(this.thumbnail);
        parcel.writeInt(this.isFeatured);
        parcel.writeString(this.deleteAt);
        parcel.writeInt(this.hidden);
        parcel.writeInt(this.isLock ? 1 : 0);
        parcel.writeString(this.createdAt);
        parcel.writeString(this.updatedAt);
        // writeStringList writes a count and then each string, and createStringArrayList reads
        // that back as a new ArrayList, so a list that went in as EmptyList comes back as an empty
        // ArrayList.
        parcel.writeStringList(this.moodIds);
        parcel.writeStringList(this.genreIds);
        parcel.writeString(this.unlockUserIds);
        parcel.writeInt(this.isFake);
        parcel.writeInt(this.trackCount);
    }
}
