package app.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A track's place in a playlist (table tbPlaylistDetails). */
@Entity(tableName = "tbPlaylistDetails", primaryKeys = ["playlistId", "trackId"])
class PlaylistDetailModel(
    @ColumnInfo(name = "playlistId") val playlistId: String,
    @ColumnInfo(name = "trackId") val trackId: String,
    @ColumnInfo(name = "order") val order: Long,
    @ColumnInfo(name = "createAt") val createAt: Long,
)
