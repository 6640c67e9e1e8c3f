/*
 * Room database holding tracks, playlists and playlist details behind a single playlist DAO.
 * getDatabase keeps one instance per process through double-checked locking on LOCK. The creation
 * callback reads that stored instance to insert a default playlist.
 */
package androidx.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.playlist.dao.PlaylistDao
import app.model.Playlist
import app.model.PlaylistDetailModel
import app.model.TrackModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Schema version 1, exported; Room requires a higher version and a migration once these entities
 * change.
 */
@Database(
    entities = [
        TrackModel::class,
        Playlist::class,
        PlaylistDetailModel::class
    ],
    version = 1,
    exportSchema = true
)
abstract class MusicDatabase : RoomDatabase() {

    abstract fun playlistDao(): PlaylistDao

    companion object {
        /**
         * Volatile so a thread that reads a non-null INSTANCE outside the lock sees the fully
         * stored value.
         */
        @JvmField
        @Volatile
        var INSTANCE: MusicDatabase? = null
        /**
         * Guards building so two threads racing on first use produce only one database.
         */
        @JvmField
        val LOCK = Any()

        val dbCallback = object : RoomDatabase.Callback() {
            // Room calls this only when the database file is first created, not on later opens.
            override fun onCreate(db: SupportSQLiteDatabase) {
                // Seeds the default "Favorite" playlist when the database is first created
                CoroutineScope(Dispatchers.IO).launch {
                    // Nothing is inserted if INSTANCE is still null when this background coroutine
                    // runs.
                    INSTANCE?.let { database ->
                        database.playlistDao().createPlaylist(
                            Playlist(
                                id = "1",
                                name = "Favorite",
                                userName = "You",
                                artwork = "",
                                trackCount = 0L,
                                type = 1
                            )
                        )
                    }
                }
            }
        }

        /** The shared database of the process, built on first use. */
        fun getDatabase(context: Context): MusicDatabase =
            INSTANCE ?: synchronized(LOCK) { INSTANCE ?: buildDatabase(context).also { INSTANCE = it } }

        /** The file name "kpop-music.db" identifies the stored data. */
        @JvmStatic
        fun buildDatabase(context: Context): MusicDatabase =
            Room.databaseBuilder(
                context,
                MusicDatabase::class.java,
                "kpop-music.db"
            ).addCallback(dbCallback).build()

    }
}
