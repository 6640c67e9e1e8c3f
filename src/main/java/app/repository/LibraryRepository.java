/*
 * Gives access to the playlist DAO of one MusicDatabase shared through MusicDatabase.INSTANCE, and
 * builds that database from the application the first time it is needed.
 */
package app.repository;

import android.app.Application;

import androidx.database.MusicDatabase;

import app.playlist.dao.PlaylistDao;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryRepository {
    public final PlaylistDao musicDao;

    public LibraryRepository(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        MusicDatabase database = MusicDatabase.INSTANCE;
        // Create the shared database once, guarded by the database lock
        if (database == null) {
            synchronized (MusicDatabase.LOCK) {
                // INSTANCE is read again inside the lock because another thread may have built it
                // after the first check. Without this, two databases could be built.
                database = MusicDatabase.INSTANCE;
                if (database == null) {
                    database = MusicDatabase.buildDatabase(application);
                    MusicDatabase.INSTANCE = database;
                }
            }
        }
        this.musicDao = database.playlistDao();
    }
}
