/*
 * Holds publisher metadata for a track: an id and four strings mapped from JSON by Gson and copied
 * to and from a Parcel in the order id, artist, albumTitle, publisher, urn. The no-argument
 * constructor fills the strings with new empty strings so the non-null rule of the main
 * constructor holds. equals, hashCode and toString all cover the same five fields in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.code.outline.Outlines;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PublisherModel implements Parcelable {
    @SerializedName("id")
    public long id;
    @SerializedName("artist")
    public String artist;
    @SerializedName("album_title")
    public String albumTitle;
    @SerializedName("publisher")
    public String publisher;
    @SerializedName("urn")
    public String urn;

    public static final Parcelable.Creator<PublisherModel> CREATOR = new PublisherCreator();

    static final class PublisherCreator implements Parcelable.Creator<PublisherModel> {
        @Override
        public PublisherModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Argument order matches writeToParcel; a null string read from the parcel fails the
            // constructor's null checks.
            return new PublisherModel(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public PublisherModel[] newArray(int size) {
            return new PublisherModel[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PublisherModel() {
        this(0L, new String(), new String(), new String(), new String());
    }

    /**
     * The four strings must be non-null, which matters because hashCode calls urn.hashCode
     * directly; id takes any long, negatives included.
     */
    public PublisherModel(long id, String artist, String albumTitle, String publisher, String urn) {
        Intrinsics.checkNotNullParameter(artist, "artist");
        Intrinsics.checkNotNullParameter(albumTitle, "albumTitle");
        Intrinsics.checkNotNullParameter(publisher, "publisher");
        Intrinsics.checkNotNullParameter(urn, "urn");
        this.id = id;
        this.artist = artist;
        this.albumTitle = albumTitle;
        this.publisher = publisher;
        this.urn = urn;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PublisherModel)) {
            return false;
        }
        PublisherModel publisherModel = (PublisherModel) other;
        // The id is compared first as a plain long, then each string through Intrinsics.areEqual,
        // which counts two nulls as equal.
        if (this.id != publisherModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artist, publisherModel.artist)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.albumTitle, publisherModel.albumTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publisher, publisherModel.publisher)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.urn, publisherModel.urn)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 1 gives Long.hashCode 1, so result starts at 31 before the three middle
        // strings are folded in through Outlines.hashStep; urn is added last with no further
        // multiply by 31.
        int result = Long.hashCode(this.id) * 31;
        result = Outlines.hashStep(this.artist, result, 31);
        result = Outlines.hashStep(this.albumTitle, result, 31);
        result = Outlines.hashStep(this.publisher, result, 31);
        return this.urn.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = Outlines.stringBuilderOf("SCPublisherModel(id=");
        builder.append(this.id);
        builder.append(", artist=");
        builder.append(this.artist);
        builder.append(", albumTitle=");
        builder.append(this.albumTitle);
        builder.append(", publisher=");
        builder.append(this.publisher);
        builder.append(", urn=");
        builder.append(this.urn);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Write order here is the read order in PublisherCreator; changing one side without the
        // other would assign strings to the wrong fields.
        parcel.writeLong(this.id);
        parcel.writeString(this.artist);
        parcel.writeString(this.albumTitle);
        parcel.writeString(this.publisher);
        parcel.writeString(this.urn);
    }
}
