/*
 * Holds one playlist together with its tracks as a Room query result. The playlist's columns are
 * embedded, and its tracks are loaded through the junction mapped by PlaylistDetailModel. The
 * constructor rejects null arguments, and equality, hash and text form are built from both fields.
 */
package app.playlist;

import androidx.room.Embedded;
import androidx.room.Junction;
import androidx.room.Relation;

import app.model.Playlist;
import app.model.PlaylistDetailModel;
import app.model.TrackModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlaylistTrackRelation {
    @Embedded
    public final Playlist playlist;

    /**
     * Room matches the playlist's playlistId to junction rows with that playlistId, then loads
     * each TrackModel whose trackId appears in those rows.
     */
    @Relation(parentColumn = "playlistId", entityColumn = "trackId",
            associateBy = @Junction(value = PlaylistDetailModel.class, parentColumn = "playlistId", entityColumn = "trackId"))
    public final List<TrackModel> trackList;

    public PlaylistTrackRelation(Playlist playlist, List<TrackModel> trackList) {
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        Intrinsics.checkNotNullParameter(trackList, "trackList");
        this.playlist = playlist;
        this.trackList = trackList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistTrackRelation)) {
            return false;
        }
        PlaylistTrackRelation other = (PlaylistTrackRelation) obj;
        // Both checks are null-tolerant equals calls, so two relations are equal only when the
        // playlists and track lists are both equal.
        if (!Intrinsics.areEqual(playlist, other.playlist)) {
            return false;
        }
        if (!Intrinsics.areEqual(trackList, other.trackList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = playlist.hashCode();
        // Standard multiplier-31 combination. Because List.hashCode depends on order, the same
        // tracks in a different order give a different hash.
        result = 31 * result + trackList.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PlaylistTrackRelation(playlist=")
                .append(playlist)
                .append(", trackList=")
                .append(trackList)
                .append(')');
        return builder.toString();
    }
}
