/*
 * Holds the list of transcodings for one media entry, read from the JSON key transcodings through
 * Gson and carried between components as a Parcel. writeToParcel writes the list size and then
 * each transcoding's fields in place. MediaCreator reads the size and loops until that many have
 * been taken, so both sides must keep the same order. Equality and hash rest on the list alone.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.code.outline.Outlines;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class MediaModel implements Parcelable {
    @SerializedName("transcodings")
    public final List<TranscodingModel> transcodings;

    public static final Parcelable.Creator<MediaModel> CREATOR = new MediaCreator();

    static final class MediaCreator implements Parcelable.Creator<MediaModel> {
        @Override
        public MediaModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int readInt = parcel.readInt();
            // readInt is the count that writeToParcel wrote first; a count of 0 skips the loop and
            // yields an empty list.
            ArrayList arrayList = new ArrayList(readInt);
            int i = 0;
            // The loop ends only when the counter returned by Outlines.addFromParcel equals the
            // count, so that counter must advance by one per element.
            while (i != readInt) {
                i = Outlines.addFromParcel(TranscodingModel.CREATOR, parcel, arrayList, i, 1);
            }
            return new MediaModel(arrayList);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MediaModel(List<TranscodingModel> list) {
        // A null list is rejected here, and the field is final, so writeToParcel and hashCode call
        // size and hashCode on it without a check.
        Intrinsics.checkNotNullParameter(list, "transcodingList");
        this.transcodings = list;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaModel)) {
            return false;
        }
        MediaModel mediaModel = (MediaModel) other;
        if (!Intrinsics.areEqual(this.transcodings, mediaModel.transcodings)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.transcodings.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = Outlines.stringBuilderOf("SCMediaModel(transcodingList=");
        builder.append(this.transcodings);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<TranscodingModel> list = this.transcodings;
        parcel.writeInt(list.size());
        Iterator<TranscodingModel> it = list.iterator();
        while (it.hasNext()) {
            // Each element writes its own fields inline, with no class name, matching how
            // MediaCreator hands TranscodingModel.CREATOR to Outlines.addFromParcel on the read
            // side.
            it.next().writeToParcel(parcel, i);
        }
    }
}
