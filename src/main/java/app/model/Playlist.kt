/*
 * Stores a playlist as a Room row of tbPlaylists and carries it as a Parcel. The parcel holds the
 * six column fields in order. link is neither stored nor parcelled, so it is null after either
 * round trip.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** A playlist of the user's library; id "1" is the favourites. */
@Entity(tableName = "tbPlaylists")
class Playlist(
    @PrimaryKey @ColumnInfo(name = "playlistId") @JvmField var id: String,
    @ColumnInfo(name = "title") @JvmField var name: String,
    @ColumnInfo(name = "creator") @JvmField var userName: String,
    @ColumnInfo(name = "avatar") @JvmField var artwork: String,
    @ColumnInfo(name = "trackCount") @JvmField var trackCount: Long,
    @ColumnInfo(name = "type") @JvmField var type: Int,
) : Parcelable {
    /** A local playlist has no web page, so sharing it shares the store link. */
    @Ignore
    @JvmField
    var link: String? = null

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel: four strings, a long, then an
     * int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(userName)
        parcel.writeString(artwork)
        parcel.writeLong(trackCount)
        parcel.writeInt(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Playlist> {
            // Reads back in the order writeToParcel wrote. Every string must be non-null or !!
            // throws.
            override fun createFromParcel(parcel: Parcel) = Playlist(parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<Playlist>(size)
        }
    }
}
