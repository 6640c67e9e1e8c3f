/*
 * Describes one transcoding of a media entry, with url, preset, snipped flag, duration, format and
 * quality read from JSON by Gson and carried inside a MediaModel parcel. The nested FormatModel is
 * written and read through its own writeToParcel and CREATOR directly, with no class name or null
 * marker, so format must be present and both sides must keep the same order. All fields are final,
 * and equals, hashCode and toString cover all six.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.code.outline.Outlines;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TranscodingModel implements Parcelable {
    @SerializedName("url")
    public final String url;
    @SerializedName("preset")
    public final String preset;
    @SerializedName("snipped")
    public final boolean snipped;
    @SerializedName("duration")
    public final long duration;
    @SerializedName("format")
    public final FormatModel format;
    @SerializedName("quality")
    public final String quality;

    public static final Parcelable.Creator<TranscodingModel> CREATOR = new TranscodingCreator();

    private static final class TranscodingCreator implements Parcelable.Creator<TranscodingModel> {
        @Override
        public TranscodingModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read in write order; snipped is true for any nonzero int, and
            // FormatModel.CREATOR reads from the current position, so quality is read only after
            // it returns.
            return new TranscodingModel(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readLong(), FormatModel.CREATOR.createFromParcel(parcel), parcel.readString());
        }

        @Override
        public TranscodingModel[] newArray(int size) {
            return new TranscodingModel[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * url, preset, format and quality are passed to Intrinsics.checkNotNullParameter before assignment. snipped and
     * duration take any value.
     */
    public TranscodingModel(String url, String preset, boolean snipped, long duration, FormatModel format, String quality) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(preset, "preset");
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(quality, "quality");
        this.url = url;
        this.preset = preset;
        this.snipped = snipped;
        this.duration = duration;
        this.format = format;
        this.quality = quality;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranscodingModel)) {
            return false;
        }
        TranscodingModel transcodingModel = (TranscodingModel) other;
        if (!Intrinsics.areEqual(url, transcodingModel.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(preset, transcodingModel.preset)) {
            return false;
        }
        // snipped and duration compare with != as primitives; the reference fields go through
        // Intrinsics.areEqual.
        if (snipped != transcodingModel.snipped) {
            return false;
        }
        if (duration != transcodingModel.duration) {
            return false;
        }
        if (!Intrinsics.areEqual(format, transcodingModel.format)) {
            return false;
        }
        if (!Intrinsics.areEqual(quality, transcodingModel.quality)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.url.hashCode() * 31;
        result = Outlines.hashStep(this.preset, result, 31);
        // The flag adds 1 for true and 0 for false. Example: with result 10 and snipped true,
        // result becomes (10 + 1) * 31 = 341.
        result = (result + (this.snipped ? 1 : 0)) * 31;
        result = (Long.hashCode(this.duration) + result) * 31;
        // format.hashCode is called directly; the constructor's null check and the final field
        // keep format non-null.
        result = (this.format.hashCode() + result) * 31;
        return this.quality.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = Outlines.stringBuilderOf("SCTranscodingModel(url=");
        builder.append(url);
        builder.append(", preset=");
        builder.append(preset);
        builder.append(", snipped=");
        builder.append(snipped);
        builder.append(", duration=");
        builder.append(duration);
        builder.append(", format=");
        builder.append(format);
        builder.append(", quality=");
        builder.append(quality);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(url);
        parcel.writeString(preset);
        parcel.writeInt(this.snipped ? 1 : 0);
        parcel.writeLong(this.duration);
        // Written inline instead of through writeParcelable, so the read side must call
        // FormatModel.CREATOR.createFromParcel at this same point, between duration and quality.
        this.format.writeToParcel(parcel, i);
        parcel.writeString(this.quality);
    }
}
