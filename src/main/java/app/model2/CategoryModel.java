/*
 * Holds one category with its tracks, playlists and nested categories, filled from JSON by Gson
 * through the SerializedName keys or built directly. For Android parceling, writeToParcel emits
 * catId, the three strings, then each list as a count followed by its elements, and the private
 * constructor reads that same sequence back, so both must change together. equals and hashCode
 * cover all seven fields, and toString prints them all.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.model.Category;
import app.model.PlaylistModel;
import app.model.TrackModel;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Category model
 * */

public final class CategoryModel implements Parcelable {

    @SerializedName(value = "catId")
    public final int catId;
    @SerializedName(value = "title")
    public final String title;
    @SerializedName(value = "subtitle")
    public final String subtitle;
    @SerializedName(value = "catType")
    public final String catType;
    /**
     * writeToParcel calls size() on these lists and hashCode calls hashCode() on all strings and
     * lists, so they must be non-null there; lists rebuilt from a parcel are never null but may be
     * empty.
     */
    @SerializedName(value = "trackList")
    public final List<TrackModel> trackList;
    @SerializedName(value = "playlistList")
    public final List<PlaylistModel> playlistList;
    @SerializedName(value = "catList")
    public final List<Category> catList;

    public CategoryModel(final int catId, final String title, final String subtitle,
                         final String catType, final List<TrackModel> trackList,
                         final List<PlaylistModel> playlistList, final List<Category> catList) {
        this.catId = catId;
        this.title = title;
        this.subtitle = subtitle;
        this.catType = catType;
        this.trackList = trackList;
        this.playlistList = playlistList;
        this.catList = catList;
    }

    private CategoryModel(Parcel parcel) {
        // Reads must mirror writeToParcel exactly: an int, three strings, then three
        // count-prefixed lists; any mismatch shifts every later read.
        int parcelCatId = parcel.readInt();
        String parcelTitle = parcel.readString();
        String parcelSubtitle = parcel.readString();
        String parcelCatType = parcel.readString();
        int parcelTrackLen = parcel.readInt();
        // A negative count from a corrupt parcel makes this ArrayList constructor throw
        // IllegalArgumentException; zero gives an empty list and skips the loop.
        List<TrackModel> parcelTrackList = new ArrayList<>(parcelTrackLen);
        for (int trackIndex = 0; trackIndex != parcelTrackLen; trackIndex++) {
            // Each element is decoded by its own CREATOR, which consumes exactly what that
            // element's writeToParcel wrote.
            parcelTrackList.add(TrackModel.CREATOR.createFromParcel(parcel));
        }

        int parcelPlaylistListLen = parcel.readInt();
        List<PlaylistModel> parcelPlaylistList = new ArrayList<>(parcelPlaylistListLen);
        for (int playlistIndex = 0; playlistIndex != parcelPlaylistListLen; playlistIndex++) {
            parcelPlaylistList.add(PlaylistModel.CREATOR.createFromParcel(parcel));
        }

        int parcelCatListLen = parcel.readInt();
        List<Category> parcelCatList = new ArrayList<>(parcelCatListLen);
        for (int categoryIndex = 0; categoryIndex != parcelCatListLen; categoryIndex++) {
            parcelCatList.add(Category.CREATOR.createFromParcel(parcel));
        }

        catId = parcelCatId;
        title = parcelTitle;
        subtitle = parcelSubtitle;
        catType = parcelCatType;
        trackList = parcelTrackList;
        playlistList = parcelPlaylistList;
        catList = parcelCatList;
    }


    /**
     * 0 means the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeInt(catId);
        out.writeString(title);
        out.writeString(subtitle);
        out.writeString(catType);
        // The size goes first so the reader knows how many elements to decode, e.g. two tracks
        // write 2 and then both tracks.
        out.writeInt(trackList.size());
        for (TrackModel trackModel : trackList) {
            trackModel.writeToParcel(out, flags);
        }
        out.writeInt(playlistList.size());
        for (PlaylistModel playlistModel : playlistList) {
            playlistModel.writeToParcel(out, flags);
        }
        out.writeInt(catList.size());
        for (Category category : catList) {
            category.writeToParcel(out, flags);
        }
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances; newArray supplies
     * typed arrays of the given size.
     */
    public static final Creator<CategoryModel> CREATOR =
            new Creator<CategoryModel>() {

        @Override
        public CategoryModel createFromParcel(final Parcel parcel) {
            return new CategoryModel(parcel);
        }

        @Override
        public CategoryModel[] newArray(final int size) {
            return new CategoryModel[size];
        }
    };


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CategoryModel)) {
            return false;
        }
        CategoryModel category = (CategoryModel) other;

        // The int id is compared first as the cheapest check; Intrinsics.areEqual below treats two
        // nulls as equal, and lists compare element by element in order.
        if (this.catId != category.catId) {
            return false;
        }

        if (!Intrinsics.areEqual(this.title, category.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.subtitle, category.subtitle)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.catType, category.catType)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.trackList, category.trackList)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.playlistList, category.playlistList)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.catList, category.catList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31: catId 2 gives 62, then a title "a" with hash 97
        // gives (97 + 62) * 31 = 4929, and so on; overflow wraps silently.
        int result = this.catId * 31;
        result = (this.title.hashCode() + result) * 31;
        result = (this.subtitle.hashCode() + result) * 31;
        result = (this.catType.hashCode() + result) * 31;
        result = (this.trackList.hashCode() + result) * 31;
        result = (this.playlistList.hashCode() + result) * 31;
        return this.catList.hashCode() + result;
    }

    @Override
    public String toString() {
        // Each field prints as name=value; the lists print through their own toString.
        return "CategoryModel(catId=" + catId + ", title=" + title + ", subtitle=" +
                subtitle + ", catType=" + catType + ", trackList=" + trackList +
                ", playlistList=" + playlistList + ", catList=" + catList + ')';
    }
}
