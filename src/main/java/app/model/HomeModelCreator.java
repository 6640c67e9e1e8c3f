/*
 * Rebuilds a HomeModel from a Parcel by reading the background string and then five count-prefixed
 * lists in the order HomeModel.writeToParcel wrote them, passing each element to its type's
 * CREATOR.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class HomeModelCreator implements Parcelable.Creator {
    @Override
    public HomeModel createFromParcel(Parcel parcel) {
        String backgroundTopNews = parcel.readString();
        int recommendationCount = parcel.readInt();
        // Each count sizes its ArrayList and bounds the loop; a count of 0 skips the loop and
        // yields an empty list, and a negative count makes the ArrayList constructor throw
        // IllegalArgumentException.
        ArrayList recommendations = new ArrayList(recommendationCount);
        int i = 0;
        while (i != recommendationCount) {
            recommendations.add(TrackModel.CREATOR.createFromParcel(parcel));
            i = i + 1;
        }
        int top100Count = parcel.readInt();
        ArrayList top100 = new ArrayList(top100Count);
        int i2 = 0;
        while (i2 != top100Count) {
            top100.add(TrackModel.CREATOR.createFromParcel(parcel));
            i2 = i2 + 1;
        }
        int newPlaylistCount = parcel.readInt();
        ArrayList newPlaylists = new ArrayList(newPlaylistCount);
        int i3 = 0;
        while (i3 != newPlaylistCount) {
            newPlaylists.add(PlaylistModel.CREATOR.createFromParcel(parcel));
            i3 = i3 + 1;
        }
        int brandCount = parcel.readInt();
        ArrayList brands = new ArrayList(brandCount);
        int i4 = 0;
        while (i4 != brandCount) {
            // brands and moods both hold Category records, read with the same creator.
            brands.add(Category.CREATOR.createFromParcel(parcel));
            i4 = i4 + 1;
        }
        int moodCount = parcel.readInt();
        ArrayList moods = new ArrayList(moodCount);
        int i5 = 0;
        while (i5 != moodCount) {
            moods.add(Category.CREATOR.createFromParcel(parcel));
            i5 = i5 + 1;
        }
        return new HomeModel(backgroundTopNews, recommendations, top100, newPlaylists, brands, moods);
    }

    @Override
    public HomeModel[] newArray(int i) {
        return new HomeModel[i];
    }
}
