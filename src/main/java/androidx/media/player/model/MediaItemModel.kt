/*
 * Holds a queue item's text fields, counts and stream address, and carries them across intents and
 * broadcasts as a Parcel. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, four strings, three longs, three strings, so the two must change
 * together.
 */
package androidx.media.player.model

import android.os.Parcel
import android.os.Parcelable

/** One playable item of the music service's queue. */
class MediaItemModel() : Parcelable {
    var trackId = ""
    var title = ""
    var artistName = ""
    var imageUrl = ""
    var duration = 0L
    var viewCount = 0L
    var likeCount = 0L
    var streamUrl = ""
    var albumName = ""
    var source = ""

    private constructor(parcel: Parcel) : this() {
        // Every field is a non-null String, so a parcel written by this class always holds
        // non-null strings here. A null would make !! throw.
        trackId = parcel.readString()!!
        title = parcel.readString()!!
        artistName = parcel.readString()!!
        imageUrl = parcel.readString()!!
        duration = parcel.readLong()
        viewCount = parcel.readLong()
        likeCount = parcel.readLong()
        streamUrl = parcel.readString()!!
        albumName = parcel.readString()!!
        source = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trackId)
        parcel.writeString(title)
        parcel.writeString(artistName)
        parcel.writeString(imageUrl)
        parcel.writeLong(duration)
        parcel.writeLong(viewCount)
        parcel.writeLong(likeCount)
        parcel.writeString(streamUrl)
        parcel.writeString(albumName)
        parcel.writeString(source)
    }

    /**
     * No file descriptors are carried.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaItemModel> {
            override fun createFromParcel(parcel: Parcel) = MediaItemModel(parcel)
            // Gives an array of nulls for the platform to fill.
            override fun newArray(size: Int) = arrayOfNulls<MediaItemModel>(size)
        }
    }
}
