/*
 * Reads and writes the library through Room: playlists, the rows that link tracks to playlists,
 * and per-track play counts and times. Every change to a playlist's tracks is followed by
 * refreshPlaylist, which recomputes the stored trackCount and cover from the links, and the pair
 * runs in one transaction. Favourites are an ordinary playlist with id FAVORITE_ID, so its row
 * must exist before the favourite calls. The LiveData queries emit again whenever the tables they
 * read change.
 */
package app.playlist.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.model.Playlist
import app.model.PlaylistDetailModel
import app.model.TrackModel
import app.playlist.PlaylistTrackRelation

/** The user's library: playlists, their tracks, favourites (the playlist "1") and recently played. */
@Dao
abstract class PlaylistDao {
    /**
     * A playlist whose id already exists is left unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun createPlaylist(playlist: Playlist)

    @Update
    protected abstract suspend fun updatePlaylistRow(playlist: Playlist)

    /** Saves the playlist's name; its count and cover stay those of its tracks. */
    @Transaction
    open suspend fun updatePlaylist(playlist: Playlist) {
        updatePlaylistRow(playlist)
        // Recomputes count and cover afterwards, so the values on the passed object do not stick.
        refreshPlaylist(playlist.id)
    }

    @Delete
    protected abstract suspend fun deletePlaylistRow(playlist: Playlist)

    @Query("DELETE FROM tbPlaylistDetails WHERE playlistId = :playlistId")
    protected abstract suspend fun deleteDetails(playlistId: String)

    @Transaction
    open suspend fun deletePlaylist(playlist: Playlist) {
        // Links first, then the row, inside one transaction, so no links are left pointing at a
        // deleted playlist.
        deleteDetails(playlist.id)
        deletePlaylistRow(playlist)
    }

    /**
     * IGNORE keeps a stored track, with its play count and last play time, when its id already
     * exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract suspend fun insertTrack(track: TrackModel)

    /**
     * playlistId and trackId form the key, so adding a track a playlist already has is ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract suspend fun insertDetail(detail: PlaylistDetailModel)

    @Query("DELETE FROM tbPlaylistDetails WHERE playlistId = :playlistId AND trackId = :trackId")
    protected abstract suspend fun deleteDetail(playlistId: String, trackId: String)

    /** Sets the playlist's count and cover from its tracks; the newest track gives the cover. */
    @Query("UPDATE tbPlaylists SET trackCount = (SELECT COUNT(*) FROM tbPlaylistDetails WHERE playlistId = :playlistId), " +
        "avatar = IFNULL((SELECT t.avatar FROM tbTracks t JOIN tbPlaylistDetails d ON d.trackId = t.trackId " +
        "WHERE d.playlistId = :playlistId ORDER BY d.`order` DESC LIMIT 1), '') WHERE playlistId = :playlistId")
    /**
     * Example: with links at order 100 and 200, the track at 200 gives the cover. With no links,
     * trackCount becomes 0 and avatar becomes ''.
     */
    protected abstract suspend fun refreshPlaylist(playlistId: String)

    @Transaction
    open suspend fun addTrackToPlaylist(track: TrackModel, playlists: List<Playlist>) {
        insertTrack(track)
        // One timestamp serves as both order and creation time, so the latest added track sorts
        // highest and gives the cover.
        val now = System.currentTimeMillis()
        for (playlist in playlists) {
            insertDetail(PlaylistDetailModel(playlist.id, track.trackId, now, now))
            refreshPlaylist(playlist.id)
        }
    }

    @Transaction
    open suspend fun deleteTrackInPlaylist(track: TrackModel, playlist: Playlist) {
        deleteDetail(playlist.id, track.trackId)
        refreshPlaylist(playlist.id)
    }

    @Query("SELECT * FROM tbPlaylists WHERE playlistId = :playlistId")
    protected abstract suspend fun findPlaylist(playlistId: String): Playlist

    /**
     * Reads the favourites row each time before adding the track.
     */
    open suspend fun addTrackToFavorite(track: TrackModel) = addTrackToPlaylist(track, listOf(findPlaylist(FAVORITE_ID)))

    open suspend fun deleteTrackInFavorite(track: TrackModel) = deleteTrackInPlaylist(track, findPlaylist(FAVORITE_ID))

    @Transaction
    open suspend fun deleteAllTrackInFavorite(tracks: List<TrackModel>) {
        // Removes each link, then refreshes the count and cover once for the whole list.
        for (track in tracks) deleteDetail(FAVORITE_ID, track.trackId)
        refreshPlaylist(FAVORITE_ID)
    }

    @Query("UPDATE tbTracks SET playbackCount = playbackCount + 1 WHERE trackId = :trackId")
    protected abstract suspend fun countHit(trackId: String)

    /** Stores the track if it is new and counts one more play of it. */
    @Transaction
    open suspend fun updateTrackHit(track: TrackModel) {
        insertTrack(track)
        // insertTrack runs first so the increment has a row to update. A new track starts from the
        // count on the passed model.
        countHit(track.trackId)
    }

    @Query("UPDATE tbTracks SET lastPlayTime = :playedAt WHERE trackId = :trackId")
    abstract suspend fun updateRecentlyPlayingTrack(trackId: String, playedAt: Long)

    @Query("SELECT * FROM tbTracks WHERE lastPlayTime > 0 ORDER BY lastPlayTime DESC")
    abstract fun getRecentTracks(): LiveData<List<TrackModel>>

    @Query("SELECT * FROM tbPlaylists WHERE playlistId != :favoriteId")
    protected abstract fun getPlaylistsExcept(favoriteId: String): LiveData<List<Playlist>>

    /** The user's own playlists, without the favourites. */
    fun getPlaylists(): LiveData<List<Playlist>> = getPlaylistsExcept(FAVORITE_ID)

    @Query("SELECT * FROM tbPlaylists WHERE playlistId = :playlistId")
    abstract fun getPlaylistById(playlistId: String): LiveData<Playlist?>

    @Transaction
    @Query("SELECT * FROM tbPlaylists WHERE playlistId = :playlistId")
    abstract suspend fun getPlaylistTrackList(playlistId: String): List<PlaylistTrackRelation>

    /**
     * Returns a list of relations for the favourites row.
     */
    open suspend fun getFavoriteTrackRelations(): List<PlaylistTrackRelation> = getPlaylistTrackList(FAVORITE_ID)

    companion object {
        // Must equal the id of the favourites row in tbPlaylists.
        const val FAVORITE_ID = "1"
    }
}
