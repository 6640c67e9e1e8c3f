package androidx.database;

import android.content.Context;

import app.playlist.dao.PlaylistDao;
import app.playlist.dao.PlaylistDaoImpl;

import f.c0.d0.d_2;
import app.room.transaction.g_2;
import app.room.transaction.n;
import app.room.transaction.o;
import app.room.transaction.v;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MusicDatabase_Impl extends MusicDatabase {

    public static final int NO_FLAGS = 0;
    public volatile PlaylistDao playlistDao;

    @Override
    public f.e0.a.c e(g_2 configuration) {
        v openHelper = new v(configuration, new v.a(1) {
            @Override
            public void a(f.e0.a.b_2 db) {
                db.n("CREATE TABLE IF NOT EXISTS `tbTracks` (`trackId` TEXT NOT NULL, `title` TEXT NOT NULL, `artist` TEXT NOT NULL, `avatar` TEXT NOT NULL, `duration` INTEGER NOT NULL, `fullDuration` INTEGER NOT NULL, `likesCount` INTEGER NOT NULL, `playbackCount` INTEGER NOT NULL, `streamUrl` TEXT NOT NULL, `permalinkUrl` TEXT NOT NULL, `waveformUrl` TEXT NOT NULL, `downloadUrl` TEXT NOT NULL, `uri` TEXT NOT NULL, `urn` TEXT NOT NULL, `policy` TEXT NOT NULL, `lastPlayTime` INTEGER NOT NULL, `createAt` INTEGER NOT NULL, PRIMARY KEY(`trackId`))");
                db.n("CREATE TABLE IF NOT EXISTS `tbPlaylists` (`playlistId` TEXT NOT NULL, `title` TEXT NOT NULL, `creator` TEXT NOT NULL, `avatar` TEXT NOT NULL, `trackCount` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`playlistId`))");
                // The composite key allows a track to appear at most once per playlist. Inserting
                // the same playlistId and trackId pair again conflicts.
                db.n("CREATE TABLE IF NOT EXISTS `tbPlaylistDetails` (`playlistId` TEXT NOT NULL, `trackId` TEXT NOT NULL, `order` INTEGER NOT NULL, `createAt` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `trackId`))");
                db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string is the same literal as the first hash passed to the helper
                // below. Any change to the CREATE TABLE statements must change both together.
                db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce93ac008804d58fce5b4325a46b557d')");
            }

            @Override
            public void b(f.e0.a.b_2 db) {
                db.n("DROP TABLE IF EXISTS `tbTracks`");
                db.n("DROP TABLE IF EXISTS `tbPlaylists`");
                db.n("DROP TABLE IF EXISTS `tbPlaylistDetails`");
                List<o.b_2> list = MusicDatabase_Impl.this.h_3;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Objects.requireNonNull(MusicDatabase_Impl.this.h_3.get(i));
                    }
                }
            }

            @Override
            public void c(f.e0.a.b_2 db) {
                List<o.b_2> list = MusicDatabase_Impl.this.h_3;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MusicDatabase_Impl.this.h_3.get(i).a(db);
                    }
                }
            }

            @Override
            public void d(f.e0.a.b_2 db) {
                MusicDatabase_Impl musicDatabase_Impl = MusicDatabase_Impl.this;
                // The database is stored on the instance first, so it is already in place when
                // k(db) and the callbacks run.
                musicDatabase_Impl.a_4 = db;
                musicDatabase_Impl.k(db);
                List<o.b_2> list = MusicDatabase_Impl.this.h_3;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        MusicDatabase_Impl.this.h_3.get(i).b(db);
                    }
                }
            }

            @Override
            public void e(f.e0.a.b_2 db) {
            }

            @Override
            public void f(f.e0.a.b_2 db) {
                f.c0.d0.b_2.a(db);
            }

            // This compares the expected schema of each table with what is actually on disk. The
            // first mismatch returns false with both versions in the message, so later tables are
            // not checked.
            @Override
            public v.b_2 g(f.e0.a.b_2 db) {
                // The capacity of 17 equals the number of tbTracks columns. These entries must
                // stay in step with the CREATE TABLE statement above, or the check fails.
                HashMap hashMap = new HashMap(17);
                // A 1 here marks the trackId column's place in the primary key. Non-key columns
                // use 0.
                hashMap.put("trackId", new d_2.a("trackId", "TEXT", true, 1, null, 1));
                hashMap.put("title", new d_2.a("title", "TEXT", true, 0, null, 1));
                hashMap.put("artist", new d_2.a("artist", "TEXT", true, 0, null, 1));
                hashMap.put("avatar", new d_2.a("avatar", "TEXT", true, 0, null, 1));
                hashMap.put("duration", new d_2.a("duration", "INTEGER", true, 0, null, 1));
                hashMap.put("fullDuration", new d_2.a("fullDuration", "INTEGER", true, 0, null, 1));
                hashMap.put("likesCount", new d_2.a("likesCount", "INTEGER", true, 0, null, 1));
                hashMap.put("playbackCount", new d_2.a("playbackCount", "INTEGER", true, 0, null, 1));
                hashMap.put("streamUrl", new d_2.a("streamUrl", "TEXT", true, 0, null, 1));
                hashMap.put("permalinkUrl", new d_2.a("permalinkUrl", "TEXT", true, 0, null, 1));
                hashMap.put("waveformUrl", new d_2.a("waveformUrl", "TEXT", true, 0, null, 1));
                hashMap.put("downloadUrl", new d_2.a("downloadUrl", "TEXT", true, 0, null, 1));
                hashMap.put("uri", new d_2.a("uri", "TEXT", true, 0, null, 1));
                hashMap.put("urn", new d_2.a("urn", "TEXT", true, 0, null, 1));
                hashMap.put("policy", new d_2.a("policy", "TEXT", true, 0, null, 1));
                hashMap.put("lastPlayTime", new d_2.a("lastPlayTime", "INTEGER", true, 0, null, 1));
                hashMap.put("createAt", new d_2.a("createAt", "INTEGER", true, 0, null, 1));
                d_2 tracks = new d_2("tbTracks", hashMap, new HashSet(0), new HashSet(0));
                d_2 tracksFound = d_2.a(db, "tbTracks");
                if (!tracks.equals(tracksFound)) {
                    return new v.b_2(false, "tbTracks(androidx.database.model.TrackModel).\n Expected:\n" + tracks + "\n Found:\n" + tracksFound);
                }
                HashMap hashMap2 = new HashMap(6);
                hashMap2.put("playlistId", new d_2.a("playlistId", "TEXT", true, 1, null, 1));
                hashMap2.put("title", new d_2.a("title", "TEXT", true, 0, null, 1));
                hashMap2.put("creator", new d_2.a("creator", "TEXT", true, 0, null, 1));
                hashMap2.put("avatar", new d_2.a("avatar", "TEXT", true, 0, null, 1));
                hashMap2.put("trackCount", new d_2.a("trackCount", "INTEGER", true, 0, null, 1));
                hashMap2.put("type", new d_2.a("type", "INTEGER", true, 0, null, 1));
                d_2 playlists = new d_2("tbPlaylists", hashMap2, new HashSet(0), new HashSet(0));
                d_2 playlistsFound = d_2.a(db, "tbPlaylists");
                if (!playlists.equals(playlistsFound)) {
                    return new v.b_2(false, "tbPlaylists(androidx.database.model.PlaylistModel).\n Expected:\n" + playlists + "\n Found:\n" + playlistsFound);
                }
                HashMap hashMap3 = new HashMap(4);
                hashMap3.put("playlistId", new d_2.a("playlistId", "TEXT", true, 1, null, 1));
                // The 1 and 2 follow the column order in PRIMARY KEY(playlistId, trackId).
                // Swapping that order in the SQL without changing these values makes the check
                // fail.
                hashMap3.put("trackId", new d_2.a("trackId", "TEXT", true, 2, null, 1));
                hashMap3.put("order", new d_2.a("order", "INTEGER", true, 0, null, 1));
                hashMap3.put("createAt", new d_2.a("createAt", "INTEGER", true, 0, null, 1));
                d_2 playlistDetails = new d_2("tbPlaylistDetails", hashMap3, new HashSet(0), new HashSet(0));
                d_2 playlistDetailsFound = d_2.a(db, "tbPlaylistDetails");
                // A true result is returned only when all three tables have matched.
                if (playlistDetails.equals(playlistDetailsFound)) {
                    return new v.b_2(true, null);
                }
                return new v.b_2(false, "tbPlaylistDetails(androidx.database.model.PlaylistDetailModel).\n Expected:\n" + playlistDetails + "\n Found:\n" + playlistDetailsFound);
            }
        }, "ce93ac008804d58fce5b4325a46b557d", "1804d5b119ee52d0e25b7308216cc367");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context always ends in IllegalArgumentException, so no helper is built.
        if (context != null) {
            // the configured factory is expected to be the framework one
            f.e0.a.g.c factory = (f.e0.a.g.c) configuration.a;
            return new f.e0.a.g.b_2(context, name, openHelper, false);
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public n d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // The table names are passed in the same order as they are created.
        return new n(this, hashMap, hashMap2, "tbTracks", "tbPlaylists", "tbPlaylistDetails");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        HashMap hashMap = new HashMap();
        // PlaylistDao is registered with an empty list.
        hashMap.put(PlaylistDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Double-checked locking keeps this to at most one PlaylistDaoImpl per database instance. The
     * volatile field lets the unlocked fast path see a fully built instance.
     */
    @Override
    public PlaylistDao favoriteDao() {
        PlaylistDao playlistDao;
        if (this.playlistDao != null) {
            return this.playlistDao;
        }
        synchronized (this) {
            if (this.playlistDao == null) {
                this.playlistDao = new PlaylistDaoImpl(this);
            }
            // The field is read once under the lock, so the value returned is the one that was
            // just checked or set.
            playlistDao = this.playlistDao;
        }
        return playlistDao;
    }
}
