/*
 * Immutable Gson-mapped home screen payload: a background string plus lists of TrackModel,
 * PlaylistModel and Category items, parcelable as a whole. writeToParcel writes each list as a
 * count followed by each element's own parcel form, and HomeModelCreator reads the same sequence
 * back, so both must stay in step field by field. The no-argument constructor gives non-null empty
 * values, which hashCode relies on.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeModel implements Parcelable {

    /**
     * Parcel reading is in HomeModelCreator, which must mirror writeToParcel below.
     */
    public static final Parcelable.Creator<HomeModel> CREATOR = new HomeModelCreator();

    @SerializedName("background_top_news")
    public final String backgroundTopNews;

    @SerializedName("recommendations")
    public final List<TrackModel> recommendations;

    @SerializedName("top_100")
    public final List<TrackModel> top100;

    @SerializedName("new_playlists")
    public final List<PlaylistModel> newPlaylists;

    /**
     * The JSON key list_genres fills brands and list_moods fills moods, so the Java names differ
     * from the keys in the JSON.
     */
    @SerializedName("list_genres")
    public final List<Category> brands;

    @SerializedName("list_moods")
    public final List<Category> moods;

    public HomeModel(String backgroundTopNews, List<TrackModel> recommendations, List<TrackModel> top100, List<PlaylistModel> newPlaylists, List<Category> brands, List<Category> moods) {
        this.backgroundTopNews = backgroundTopNews;
        this.recommendations = recommendations;
        this.top100 = top100;
        this.newPlaylists = newPlaylists;
        this.brands = brands;
        this.moods = moods;
    }

    public HomeModel() {
        // Kotlin's EmptyList.INSTANCE is a shared read-only empty list used for all five lists.
        this(new String(), EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE);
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
        if (!(other instanceof HomeModel)) {
            return false;
        }
        HomeModel homeModel = (HomeModel) other;
        if (!Intrinsics.areEqual(this.backgroundTopNews, homeModel.backgroundTopNews)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendations, homeModel.recommendations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.top100, homeModel.top100)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newPlaylists, homeModel.newPlaylists)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brands, homeModel.brands)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moods, homeModel.moods)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences every field, so none may be null; each list's hash combines its elements'
        // hashes.
        return (((((((((this.backgroundTopNews.hashCode() * 31) + this.recommendations.hashCode()) * 31) + this.top100.hashCode()) * 31) + this.newPlaylists.hashCode()) * 31) + this.brands.hashCode()) * 31) + this.moods.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SCHomeModel(backgroundTopNews=");
        sb.append(this.backgroundTopNews);
        sb.append(", recommendations=");
        sb.append(this.recommendations);
        sb.append(", top100=");
        sb.append(this.top100);
        sb.append(", newPlaylists=");
        sb.append(this.newPlaylists);
        sb.append(", brands=");
        sb.append(this.brands);
        sb.append(", moods=");
        sb.append(this.moods);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The background string goes first, matching the first readString in HomeModelCreator.
        parcel.writeString(this.backgroundTopNews);
        // Each list is written as its size and then each element in order: two recommendations
        // become 2 followed by two TrackModel records, and an empty list is just 0.
        parcel.writeInt(recommendations.size());
        for (TrackModel track : recommendations) {
            track.writeToParcel(parcel, i);
        }
        parcel.writeInt(top100.size());
        for (TrackModel topTrack : top100) {
            topTrack.writeToParcel(parcel, i);
        }
        parcel.writeInt(newPlaylists.size());
        for (PlaylistModel playlist : newPlaylists) {
            playlist.writeToParcel(parcel, i);
        }
        parcel.writeInt(brands.size());
        for (Category brand : brands) {
            brand.writeToParcel(parcel, i);
        }
        parcel.writeInt(moods.size());
        for (Category mood : moods) {
            mood.writeToParcel(parcel, i);
        }
    }
}
