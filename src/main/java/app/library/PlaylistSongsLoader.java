/*
 * Reads one playlist from the database in one of two shapes, chosen by the mode fixed at
 * construction. For modes 0 to 9, h returns the playlist's visible songs as a list of
 * PlaylistSongWithDetails in a mode-specific order; for any other mode it returns one
 * PlaylistSummary, or null. Every query keeps only songs whose state is 'NORMAL' and drops songs
 * on hidden paths or under a no-media parent unless the matching flag is set. Each song-list
 * branch reads its rows twice: the first pass gathers every referenced songId,
 * relationLoader.fillSongs then supplies those songs in one call, and the second pass pairs each
 * row with its song. Each branch closes its statement in a finally block, so it is released
 * whether the branch returns or throws.
 */
package app.library;

import app.db.model.PlaylistFirstSong;
import app.db.model.PlaylistSongEntity;
import app.db.model.PlaylistSongWithDetails;
import app.db.model.PlaylistSummary;
import app.db.model.PlaylistType;
import app.db.model.SongEntity;
import app.converters.AppSheetHelper;
import ia.o0_2;
import java.util.ArrayList;
import pb.l_2;
import q2.a_2;
import q2.c_2;
import s.g_2;

/**
 * All fields are final and set only by the constructors, so an instance keeps no other state and
 * each call to h with a connection reruns the same query with the same settings.
 */
public final class PlaylistSongsLoader implements l_2 {
    /**
     * Selects the branch of h: 0 to 9 each pick a song order, and any other value runs the summary
     * query.
     */
    public final int mode;
    /**
     * Compared with playlist_songs.playlistId in the song-list queries and with p.id in the
     * summary query, where it fills the last of 21 placeholders.
     */
    public final long playlistId;
    /**
     * When true, each `? OR s.is_hidden_path = 0` test is true for every row, so songs on hidden
     * paths are kept; when false, only rows with is_hidden_path = 0 pass.
     */
    public final boolean includeHiddenPaths;
    /**
     * Works like includeHiddenPaths but on has_no_media_parent: true keeps songs under a no-media
     * parent, false keeps only rows where that column is 0.
     */
    public final boolean includeNoMediaParents;
    /**
     * Used only by the song-list branches, to load the songs whose ids the first pass gathered;
     * the summary branch never calls it.
     */
    public final SongRepository2 relationLoader;

    /**
     * Sets mode to 10, which no case in h names, so an instance built here always takes the
     * summary branch.
     */
    public PlaylistSongsLoader(boolean includeHiddenPaths, boolean includeNoMediaParents, long playlistId, SongRepository2 relationLoader) {
        this.mode = 10;
        this.includeHiddenPaths = includeHiddenPaths;
        this.includeNoMediaParents = includeNoMediaParents;
        this.playlistId = playlistId;
        this.relationLoader = relationLoader;
    }

    /**
     * Takes the mode from the caller: 0 to 9 give a song list, and any other value behaves like
     * the first constructor and yields a summary.
     */
    public PlaylistSongsLoader(long playlistId, boolean includeHiddenPaths, boolean includeNoMediaParents, SongRepository2 relationLoader, int mode) {
        this.mode = mode;
        this.playlistId = playlistId;
        this.includeHiddenPaths = includeHiddenPaths;
        this.includeNoMediaParents = includeNoMediaParents;
        this.relationLoader = relationLoader;
    }

    /**
     * Serves mode 9: the song list ordered by duration, longest first, with playlist position and
     * then songId breaking ties. It returns a list, possibly empty, and works the same way as the
     * inline cases in h.
     */
    private final Object call$loadSongs(Object obj) {
        a_2 connection = (a_2) obj;
        // getClass throws NullPointerException when obj is null, so a missing connection fails
        // here, before any statement is prepared.
        connection.getClass();
        // Worked order: songs of 240 s and 180 s come out 240 first; two songs of 180 s fall back
        // to their playlist position, and equal positions fall back to the smaller songId, so the
        // result is fully determined.
        c_2 statement = connection.C("\n        SELECT playlist_songs.* FROM playlist_songs\n        INNER JOIN song s ON s.id = playlist_songs.songId\n        WHERE playlist_songs.playlistId = ?\n          AND s.state = 'NORMAL'\n          AND (? OR s.is_hidden_path = 0)\n          AND (? OR s.has_no_media_parent = 0)\n        ORDER BY s.duration DESC, playlist_songs.position ASC, playlist_songs.songId ASC\n    ");
        try {
            // Positions 1 to 3 match the three ? marks in query order: the playlist id, then the
            // hidden-path flag, then the no-media flag, each flag as 1 or 0.
            statement.d(1, this.playlistId);
            statement.d(2, this.includeHiddenPaths ? 1L : 0L);
            statement.d(3, this.includeNoMediaParents ? 1L : 0L);
            // The query selects playlist_songs.*, so its text does not fix the column order; the
            // positions are therefore resolved from the column names once, before any row is read.
            int playlistIdIndex = o0_2.h(statement, "playlistId");
            int songIdIndex = o0_2.h(statement, "songId");
            int positionIndex = o0_2.h(statement, "position");
            int addedTimeIndex = o0_2.h(statement, "addedTime");
            // Collect the referenced song ids first, then load all songs in one pass.
            g_2 songsById = new g_2(null);
            // Each row's songId is entered with a null value. A song listed twice in the playlist
            // gives two rows with the same id, and both rows look up that id later.
            while (statement.y()) {
                songsById.e(statement.getLong(songIdIndex), null);
            }
            // Without this reset, the second loop would start where the first one ended, read no
            // rows and return an empty list.
            statement.reset();
            // fillSongs receives the ids gathered above and must supply a SongEntity for each of
            // them. It runs between the passes because the second pass needs every song to be
            // present already.
            this.relationLoader.fillSongs(connection, songsById);
            // For a playlist with no visible songs, both loops see no rows, so this list comes
            // back empty.
            ArrayList arrayList = new ArrayList();
            while (statement.y()) {
                long rowPlaylistId = statement.getLong(playlistIdIndex);
                long songId = statement.getLong(songIdIndex);
                long position = statement.getLong(positionIndex);
                // The position column is read as a long and narrowed to int, so a value outside
                // the int range would wrap rather than raise an error.
                PlaylistSongEntity playlistSongEntity = new PlaylistSongEntity((int) position, rowPlaylistId, songId, statement.getLong(addedTimeIndex));
                // The lookup uses the same songId that the first pass entered, so any id that
                // fillSongs left unfilled shows up here as null.
                SongEntity songEntity = (SongEntity) songsById.b(statement.getLong(songIdIndex));
                // Null means fillSongs supplied no song for this id. The exception leaves the
                // method with no partial list, and the finally block still closes the statement.
                if (songEntity == null) {
                    throw new IllegalStateException("Relationship item 'song' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'songId' and entityColumn named 'id'.");
                }
                // Rows are appended in the order the query returns them, so the list keeps the SQL
                // ORDER BY exactly.
                arrayList.add(new PlaylistSongWithDetails(playlistSongEntity, songEntity));
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }

    /**
     * Runs the query for this instance's mode on the connection passed as obj. It returns a List
     * of PlaylistSongWithDetails for modes 0 to 9, otherwise a PlaylistSummary, or null when no
     * playlist row has this id.
     */
    @Override
    public final Object h(Object obj) {
        // The flags are copied to locals once, and every branch uses them to fill its
        // placeholders.
        boolean includeHidden = this.includeHiddenPaths;
        boolean includeNoMedia = this.includeNoMediaParents;
        // Modes 0-9 load the playlist's songs in a given order; any other mode loads the playlist summary.
        switch (this.mode) {
            // Mode 0 orders by duration, shortest first, then by playlist position, then by
            // songId.
            case 0: {
                a_2 connection = (a_2) obj;
                connection.getClass();
                // With durations 180, 240 and 180, the two 180 rows come first in position order,
                // followed by the 240 row.
                c_2 statement = connection.C("\n        SELECT playlist_songs.* FROM playlist_songs\n        INNER JOIN song s ON s.id = playlist_songs.songId\n        WHERE playlist_songs.playlistId = ?\n          AND s.state = 'NORMAL'\n          AND (? OR s.is_hidden_path = 0)\n          AND (? OR s.has_no_media_parent = 0)\n        ORDER BY s.duration ASC, playlist_songs.position ASC, playlist_songs.songId ASC\n    ");
                try {
                    statement.d(1, this.playlistId);
                    statement.d(2, includeHidden ? 1L : 0L);
                    statement.d(3, includeNoMedia ? 1L : 0L);
                    int playlistIdIndex = o0_2.h(statement, "playlistId");
                    int songIdIndex = o0_2.h(statement, "songId");
                    int positionIndex = o0_2.h(statement, "position");
                    int addedTimeIndex = o0_2.h(statement, "addedTime");
                    // As in every song-list mode, the ids are gathered before any SongEntity is
                    // built, so fillSongs runs once per call rather than once per row.
                    g_2 songsById = new g_2(null);
                    while (statement.y()) {
                        songsById.e(statement.getLong(songIdIndex), null);
                    }
                    // The rewind lets the second loop read the same rows, in the same order, that
                    // produced the ids.
                    statement.reset();
                    // fillSongs gets the connection this branch is already using, so the songs are
                    // read on the same connection as the playlist rows.
                    this.relationLoader.fillSongs(connection, songsById);
                    ArrayList arrayList = new ArrayList();
                    while (statement.y()) {
                        long rowPlaylistId = statement.getLong(playlistIdIndex);
                        long songId = statement.getLong(songIdIndex);
                        long position = statement.getLong(positionIndex);
                        // Each PlaylistSongEntity is built from position, playlistId, songId and
                        // addedTime in that argument order, which differs from the order in which
                        // the columns are read.
                        PlaylistSongEntity playlistSongEntity = new PlaylistSongEntity((int) position, rowPlaylistId, songId, statement.getLong(addedTimeIndex));
                        SongEntity songEntity = (SongEntity) songsById.b(statement.getLong(songIdIndex));
                        // Thrown inside the try, so the statement is closed before the exception
                        // reaches the caller of h.
                        if (songEntity == null) {
                            throw new IllegalStateException("Relationship item 'song' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'songId' and entityColumn named 'id'.");
                        }
                        arrayList.add(new PlaylistSongWithDetails(playlistSongEntity, songEntity));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            // Mode 1 orders by file size, largest first, with position and songId breaking ties.
            case 1: {
                a_2 connection = (a_2) obj;
                connection.getClass();
                // For sizes 900, 400 and 900, the two 900 rows come first in position order, then
                // the 400 row.
                c_2 statement = connection.C("\n        SELECT playlist_songs.* FROM playlist_songs\n        INNER JOIN song s ON s.id = playlist_songs.songId\n        WHERE playlist_songs.playlistId = ?\n          AND s.state = 'NORMAL'\n          AND (? OR s.is_hidden_path = 0)\n          AND (? OR s.has_no_media_parent = 0)\n        ORDER BY s.size DESC, playlist_songs.position ASC, playlist_songs.songId ASC\n    ");
                try {
                    statement.d(1, this.playlistId);
                    statement.d(2, includeHidden ? 1L : 0L);
                    statement.d(3, includeNoMedia ? 1L : 0L);
                    int playlistIdIndex = o0_2.h(statement, "playlistId");
                    int songIdIndex = o0_2.h(statement, "songId");
                    int positionIndex = o0_2.h(statement, "position");
                    int addedTimeIndex = o0_2.h(statement, "addedTime");
                    g_2 songsById = new g_2(null);
                    while (statement.y()) {
                        songsById.e(statement.getLong(songIdIndex), null);
                    }
                    statement.reset();
                    // The ids passed here are those of rows that passed all three filters, so
                    // songs that are excluded are never loaded.
                    this.relationLoader.fillSongs(connection, songsById);
                    ArrayList arrayList = new ArrayList();
                    while (statement.y()) {
                        long rowPlaylistId = statement.getLong(playlistIdIndex);
                        long songId = statement.getLong(songIdIndex);
                        long position = statement.getLong(positionIndex);
                        PlaylistSongEntity playlistSongEntity = new PlaylistSongEntity((int) position, rowPlaylistId, songId, statement.getLong(addedTimeIndex));
                        SongEntity songEntity = (SongEntity) songsById.b(statement.getLong(songIdIndex));
                        if (songEntity == null) {
                            throw new IllegalStateException("Relationship item 'song' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'songId' and entityColumn named 'id'.");
                        }
                        arrayList.add(new PlaylistSongWithDetails(playlistSongEntity, songEntity));
                    }
                    // A playlist whose songs are all filtered out returns an empty list here, not
                    // null.
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            // Mode 2 orders by display title, descending and ignoring case, with position and
            // songId breaking ties.
            case 2: {
                a_2 connection = (a_2) obj;
                connection.getClass();
                // TRIM makes a title of only spaces count as blank; a NULL title makes the
                // comparison NULL, which also selects displayName. So a song titled 'beta' and an
                // untitled song with displayName 'Alpha' come out beta first in this descending
                // order.
                c_2 statement = connection.C("\n        SELECT playlist_songs.* FROM playlist_songs\n        INNER JOIN song s ON s.id = playlist_songs.songId\n        WHERE playlist_songs.playlistId = ?\n          AND s.state = 'NORMAL'\n          AND (? OR s.is_hidden_path = 0)\n          AND (? OR s.has_no_media_parent = 0)\n        ORDER BY\n            CASE WHEN TRIM(s.title) != '' THEN s.title ELSE s.displayName END COLLATE NOCASE DESC,\n            playlist_songs.position ASC,\n            playlist_songs.songId ASC\n    ");
                try {
                    statement.d(1, this.playlistId);
                    statement.d(2, includeHidden ? 1L : 0L);
                    statement.d(3, includeNoMedia ? 1L : 0L);
                    int playlistIdIndex = o0_2.h(statement, "playlistId");
                    int songIdIndex = o0_2.h(statement, "songId");
                    int positionIndex = o0_2.h(statement, "position");
                    int addedTimeIndex = o0_2.h(statement, "addedTime");
                    g_2 songsById = new g_2(null);
                    while (statement.y()) {
                        songsById.e(statement.getLong(songIdIndex), null);
                    }
                    // Both loops must walk exactly the same rows; if the filters changed between
                    // passes, a song could be missing from the set filled by fillSongs.
                    statement.reset();
                    this.relationLoader.fillSongs(connection, songsById);
                    ArrayList arrayList = new ArrayList();
                    while (statement.y()) {
                        long rowPlaylistId = statement.getLong(playlistIdIndex);
                        long songId = statement.getLong(songIdIndex);
                        long position = statement.getLong(positionIndex);
                        PlaylistSongEntity playlistSongEntity = new PlaylistSongEntity((int) position, rowPlaylistId, songId, statement.getLong(addedTimeIndex));
                        SongEntity songEntity = (SongEntity) songsById.b(statement.getLong(songIdIndex));
                        if (songEntity == null) {
                            throw new IllegalStateException("Relationship item 'song' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'songId' and entityColumn named 'id'.");
                        }
                        arrayList.add(new PlaylistSongWithDetails(playlistSongEntity, songEntity));
                    }
                    // The list follows the title order from the query; no sorting is done in Java.
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            // Mode 3 orders by the time each entry was added to the playlist, oldest first.
            // Position is not part of this order, so songs added at the same time fall back to the
            // smaller songId.
            case 3: {
                a_2 connection = (a_2) obj;
                connection.getClass();
                // Example: entries added at 100, 50 and 100 with songIds 7, 9 and 3 come out as 9,
                // 3, 7.
                c_2 statement = connection.C("\n        SELECT playlist_songs.* FROM playlist_songs\n        INNER JOIN song s ON s.id = playlist_songs.songId\n        WHERE playlist_songs.playlistId = ?\n          AND s.state = 'NORMAL'\n          AND (? OR s.is_hidden_path = 0)\n          AND (? OR s.has_no_media_parent = 0)\n        ORDER BY playlist_songs.addedTime ASC, playlist_songs.songId ASC\n    ");
                try {
                    statement.d(1, this.playlistId);
                    statement.d(2, includeHidden ? 1L : 0L);
                    statement.d(3, includeNoMedia ? 1L : 0L);
                    int playlistIdIndex = o0_2.h(statement, "playlistId");
                    int songIdIndex = o0_2.h(statement, "songId");
                    int positionIndex = o0_2.h(statement, "position");
                    int addedTimeIndex = o0_2.h(statement, "addedTime");
                    g_2 songsById = new g_2(null);
                    while (statement.y()) {
                        songsById.e(statement.getLong(songIdIndex), null);
                    }
                    statement.reset();
                    this.relationLoader.fillSongs(connection, songsById);
                    ArrayList arrayList = new ArrayList();
                    while (statement.y()) {
                        long rowPlaylistId = statement.getLong(playlistIdIndex);
                        long songId = statement.getLong(songIdIndex);
                        long position = statement.getLong(positionIndex);
                        // addedTime is read from the playlist entry, not from the song, so the
                        // same song added to two playlists can carry two different values.
                        PlaylistSongEntity playlistSongEntity = new PlaylistSongEntity((int) position, rowPlaylistId, songId, statement.getLong(addedTimeIndex));
                        SongEntity songEntity = (SongEntity) songsById.b(statement.getLong(songIdIndex));
                        if (songEntity == null) {
                            throw new IllegalStateException("Relationship item 'song' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'songId' and entityColumn named 'id'.");
                        }
                        arrayList.add(new PlaylistSongWithDetails(playlistSongEntity, songEntity));
                    }
                    // The returned list is never null; callers see an empty list when nothing
                    // matches.
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            // Mode 4 returns the songs in their stored playlist position, with songId deciding
            // between entries that share a position.
            case 4: {
                a_2 connection = (a_2) obj;
                connection.getClass();
                // Example: positions 2, 0 and 0 with songIds 5, 8 and 4 come out as 4, 8, 5.
                c_2 statement = connection.C("\n        SELECT playlist_songs.* FROM playlist_songs\n        INNER JOIN song s ON s.id = playlist_songs.songId\n        WHERE playlist_songs.playlistId = ?\n          AND s.state = 'NORMAL'\n          AND (? OR s.is_hidden_path = 0)\n          AND (? OR s.has_no_media_parent = 0)\n        ORDER BY playlist_songs.position ASC, playlist_songs.songId ASC\n    ");
                try {
                    statement.d(1, this.playlistId);
                    statement.d(2, includeHidden ? 1L : 0L);
                    statement.d(3, includeNoMedia ? 1L : 0L);
                    int playlistIdIndex = o0_2.h(statement, "playlistId");
                    int songIdIndex = o0_2.h(statement, "songId");
                    int positionIndex = o0_2.h(statement, "position");
                    int addedTimeIndex = o0_2.h(statement, "addedTime");
                    g_2 songsById = new g_2(null);
                    while (statement.y()) {
                        songsById.e(statement.getLong(songIdIndex), null);
                    }
                    statement.reset();
                    // The set passed to fillSongs holds one key per distinct songId, so a song
                    // listed twice is still requested once.
                    this.relationLoader.fillSongs(connection, songsById);
                    ArrayList arrayList = new ArrayList();
                    while (statement.y()) {
                        long rowPlaylistId = statement.getLong(playlistIdIndex);
                        long songId = statement.getLong(songIdIndex);
                        long position = statement.getLong(positionIndex);
                        // Casting position to int relies on stored positions staying within int
                        // range.
                        PlaylistSongEntity playlistSongEntity = new PlaylistSongEntity((int) position, rowPlaylistId, songId, statement.getLong(addedTimeIndex));
                        SongEntity songEntity = (SongEntity) songsById.b(statement.getLong(songIdIndex));
                        if (songEntity == null) {
                            throw new IllegalStateException("Relationship item 'song' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'songId' and entityColumn named 'id'.");
                        }
                        arrayList.add(new PlaylistSongWithDetails(playlistSongEntity, songEntity));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            // Mode 5 uses the same position-then-songId order as mode 4, so both modes return the
            // same list for the same data.
            case 5: {
                a_2 connection = (a_2) obj;
                connection.getClass();
                // This query text is identical to mode 4's, including the three placeholders and
                // their order.
                c_2 statement = connection.C("\n        SELECT playlist_songs.* FROM playlist_songs\n        INNER JOIN song s ON s.id = playlist_songs.songId\n        WHERE playlist_songs.playlistId = ?\n          AND s.state = 'NORMAL'\n          AND (? OR s.is_hidden_path = 0)\n          AND (? OR s.has_no_media_parent = 0)\n        ORDER BY playlist_songs.position ASC, playlist_songs.songId ASC\n    ");
                try {
                    statement.d(1, this.playlistId);
                    statement.d(2, includeHidden ? 1L : 0L);
                    statement.d(3, includeNoMedia ? 1L : 0L);
                    int playlistIdIndex = o0_2.h(statement, "playlistId");
                    int songIdIndex = o0_2.h(statement, "songId");
                    int positionIndex = o0_2.h(statement, "position");
                    int addedTimeIndex = o0_2.h(statement, "addedTime");
                    g_2 songsById = new g_2(null);
                    while (statement.y()) {
                        songsById.e(statement.getLong(songIdIndex), null);
                    }
                    statement.reset();
                    this.relationLoader.fillSongs(connection, songsById);
                    ArrayList arrayList = new ArrayList();
                    while (statement.y()) {
                        long rowPlaylistId = statement.getLong(playlistIdIndex);
                        long songId = statement.getLong(songIdIndex);
                        long position = statement.getLong(positionIndex);
                        PlaylistSongEntity playlistSongEntity = new PlaylistSongEntity((int) position, rowPlaylistId, songId, statement.getLong(addedTimeIndex));
                        SongEntity songEntity = (SongEntity) songsById.b(statement.getLong(songIdIndex));
                        if (songEntity == null) {
                            throw new IllegalStateException("Relationship item 'song' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'songId' and entityColumn named 'id'.");
                        }
                        arrayList.add(new PlaylistSongWithDetails(playlistSongEntity, songEntity));
                    }
                    // As in the other modes, rows from songs not in the 'NORMAL' state never reach
                    // this list, because the join filters them out in SQL.
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            // Mode 6 orders by addedTime, newest first. Unlike the other modes, ties break on
            // songId descending, so it is the exact reverse of mode 3's order.
            case 6: {
                a_2 connection = (a_2) obj;
                connection.getClass();
                // Example: entries added at 100, 50 and 100 with songIds 7, 9 and 3 come out as 7,
                // 3, 9.
                c_2 statement = connection.C("\n        SELECT playlist_songs.* FROM playlist_songs\n        INNER JOIN song s ON s.id = playlist_songs.songId\n        WHERE playlist_songs.playlistId = ?\n          AND s.state = 'NORMAL'\n          AND (? OR s.is_hidden_path = 0)\n          AND (? OR s.has_no_media_parent = 0)\n        ORDER BY playlist_songs.addedTime DESC, playlist_songs.songId DESC\n    ");
                try {
                    statement.d(1, this.playlistId);
                    statement.d(2, includeHidden ? 1L : 0L);
                    statement.d(3, includeNoMedia ? 1L : 0L);
                    int playlistIdIndex = o0_2.h(statement, "playlistId");
                    int songIdIndex = o0_2.h(statement, "songId");
                    int positionIndex = o0_2.h(statement, "position");
                    int addedTimeIndex = o0_2.h(statement, "addedTime");
                    g_2 songsById = new g_2(null);
                    while (statement.y()) {
                        songsById.e(statement.getLong(songIdIndex), null);
                    }
                    statement.reset();
                    this.relationLoader.fillSongs(connection, songsById);
                    ArrayList arrayList = new ArrayList();
                    while (statement.y()) {
                        long rowPlaylistId = statement.getLong(playlistIdIndex);
                        long songId = statement.getLong(songIdIndex);
                        long position = statement.getLong(positionIndex);
                        // If any row's song is missing from the filled set, the whole call fails
                        // rather than skipping that row.
                        PlaylistSongEntity playlistSongEntity = new PlaylistSongEntity((int) position, rowPlaylistId, songId, statement.getLong(addedTimeIndex));
                        SongEntity songEntity = (SongEntity) songsById.b(statement.getLong(songIdIndex));
                        if (songEntity == null) {
                            throw new IllegalStateException("Relationship item 'song' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'songId' and entityColumn named 'id'.");
                        }
                        arrayList.add(new PlaylistSongWithDetails(playlistSongEntity, songEntity));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            // Mode 7 orders by file size, smallest first, with position and songId breaking ties;
            // it is the ascending counterpart of mode 1.
            case 7: {
                a_2 connection = (a_2) obj;
                connection.getClass();
                // For sizes 900, 400 and 900, the 400 row comes first, then the two 900 rows in
                // position order.
                c_2 statement = connection.C("\n        SELECT playlist_songs.* FROM playlist_songs\n        INNER JOIN song s ON s.id = playlist_songs.songId\n        WHERE playlist_songs.playlistId = ?\n          AND s.state = 'NORMAL'\n          AND (? OR s.is_hidden_path = 0)\n          AND (? OR s.has_no_media_parent = 0)\n        ORDER BY s.size ASC, playlist_songs.position ASC, playlist_songs.songId ASC\n    ");
                try {
                    statement.d(1, this.playlistId);
                    statement.d(2, includeHidden ? 1L : 0L);
                    statement.d(3, includeNoMedia ? 1L : 0L);
                    int playlistIdIndex = o0_2.h(statement, "playlistId");
                    int songIdIndex = o0_2.h(statement, "songId");
                    int positionIndex = o0_2.h(statement, "position");
                    int addedTimeIndex = o0_2.h(statement, "addedTime");
                    g_2 songsById = new g_2(null);
                    while (statement.y()) {
                        songsById.e(statement.getLong(songIdIndex), null);
                    }
                    // Gathering and filling must happen in this order: the second loop below
                    // expects every id to have been filled already.
                    statement.reset();
                    this.relationLoader.fillSongs(connection, songsById);
                    ArrayList arrayList = new ArrayList();
                    while (statement.y()) {
                        long rowPlaylistId = statement.getLong(playlistIdIndex);
                        long songId = statement.getLong(songIdIndex);
                        long position = statement.getLong(positionIndex);
                        PlaylistSongEntity playlistSongEntity = new PlaylistSongEntity((int) position, rowPlaylistId, songId, statement.getLong(addedTimeIndex));
                        SongEntity songEntity = (SongEntity) songsById.b(statement.getLong(songIdIndex));
                        if (songEntity == null) {
                            throw new IllegalStateException("Relationship item 'song' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'songId' and entityColumn named 'id'.");
                        }
                        arrayList.add(new PlaylistSongWithDetails(playlistSongEntity, songEntity));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            // Mode 8 orders by display title, ascending and ignoring case, falling back to
            // displayName for a blank or NULL title, like mode 2 in the other direction.
            case 8: {
                a_2 connection = (a_2) obj;
                connection.getClass();
                // With title 'beta' and an untitled song with displayName 'Alpha', Alpha comes
                // first; two equal titles keep their playlist position order.
                c_2 statement = connection.C("\n        SELECT playlist_songs.* FROM playlist_songs\n        INNER JOIN song s ON s.id = playlist_songs.songId\n        WHERE playlist_songs.playlistId = ?\n          AND s.state = 'NORMAL'\n          AND (? OR s.is_hidden_path = 0)\n          AND (? OR s.has_no_media_parent = 0)\n        ORDER BY\n            CASE WHEN TRIM(s.title) != '' THEN s.title ELSE s.displayName END COLLATE NOCASE ASC,\n            playlist_songs.position ASC,\n            playlist_songs.songId ASC\n    ");
                try {
                    statement.d(1, this.playlistId);
                    statement.d(2, includeHidden ? 1L : 0L);
                    statement.d(3, includeNoMedia ? 1L : 0L);
                    int playlistIdIndex = o0_2.h(statement, "playlistId");
                    int songIdIndex = o0_2.h(statement, "songId");
                    int positionIndex = o0_2.h(statement, "position");
                    int addedTimeIndex = o0_2.h(statement, "addedTime");
                    g_2 songsById = new g_2(null);
                    while (statement.y()) {
                        songsById.e(statement.getLong(songIdIndex), null);
                    }
                    statement.reset();
                    // The song rows are loaded through relationLoader, not through this query,
                    // which returns only playlist_songs columns.
                    this.relationLoader.fillSongs(connection, songsById);
                    ArrayList arrayList = new ArrayList();
                    while (statement.y()) {
                        long rowPlaylistId = statement.getLong(playlistIdIndex);
                        long songId = statement.getLong(songIdIndex);
                        long position = statement.getLong(positionIndex);
                        PlaylistSongEntity playlistSongEntity = new PlaylistSongEntity((int) position, rowPlaylistId, songId, statement.getLong(addedTimeIndex));
                        SongEntity songEntity = (SongEntity) songsById.b(statement.getLong(songIdIndex));
                        if (songEntity == null) {
                            throw new IllegalStateException("Relationship item 'song' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'songId' and entityColumn named 'id'.");
                        }
                        arrayList.add(new PlaylistSongWithDetails(playlistSongEntity, songEntity));
                    }
                    return arrayList;
                } finally {
                    statement.close();
                }
            }
            // Mode 9 is the duration-descending list, built by call$loadSongs with the same
            // two-pass steps.
            case 9:
                return call$loadSongs(obj);
            // Any mode outside 0 to 9, including the 10 set by the first constructor, loads a
            // single summary row.
            default: {
                // The flags become 0 or 1 so they can be used in the boolean `? OR ...` tests of
                // the summary query.
                int hiddenFlag = includeHidden ? 1 : 0;
                int noMediaFlag = includeNoMedia ? 1 : 0;
                // The detailSortBy codes in this query are not this class's mode numbers:
                // ascending duration is mode 0 here but detailSortBy 5 below, and title descending
                // is mode 2 here but detailSortBy 3 below.
                a_2 connection = (a_2) obj;
                connection.getClass();
                // The cover song is one id picked by a subquery chosen from p.detailSortBy: 301
                // takes the latest addedTime, 302 the earliest, 2 and 3 title ascending or
                // descending, 4 and 5 longest or shortest duration, 6 and 7 largest or smallest
                // size, and any other value the lowest position. Each subquery has the same
                // visibility filters and LIMIT 1; if none matches, the LEFT JOIN leaves all cover
                // columns NULL.
                c_2 statement = connection.C("\n        SELECT p.id,\n               p.name,\n               p.type,\n               p.manualOrder,\n               p.detailSortBy,\n               p.customCoverPath,\n               p.createdTime,\n               p.modifiedTime,\n               COUNT(s.id) AS songCount,\n               cover_song.id AS firstSong_id,\n               cover_song.mediaStoreId AS firstSong_mediaStoreId,\n               cover_song.size AS firstSong_size,\n               cover_song.albumId AS firstSong_mediaStoreAlbumId,\n               cover_song.albumEntityId AS firstSong_albumEntityId,\n               cover_song.customArtworkPath AS firstSong_customArtworkPath,\n               cover_album.artworkPath AS firstSong_albumArtworkPath,\n               cover_song.path AS firstSong_path\n        FROM playlists p\n        LEFT JOIN song cover_song ON cover_song.id =\n            CASE p.detailSortBy\n                WHEN 301 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY ps2.addedTime DESC, ps2.songId DESC\n            LIMIT 1\n                )\n                WHEN 302 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY ps2.addedTime ASC, ps2.songId ASC\n            LIMIT 1\n                )\n                WHEN 2 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY\n              CASE WHEN TRIM(s2.title) != '' THEN s2.title ELSE s2.displayName END COLLATE NOCASE ASC,\n              ps2.position ASC,\n              ps2.songId ASC\n            LIMIT 1\n                )\n                WHEN 3 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY\n              CASE WHEN TRIM(s2.title) != '' THEN s2.title ELSE s2.displayName END COLLATE NOCASE DESC,\n              ps2.position ASC,\n              ps2.songId ASC\n            LIMIT 1\n                )\n                WHEN 4 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY s2.duration DESC, ps2.position ASC, ps2.songId ASC\n            LIMIT 1\n                )\n                WHEN 5 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY s2.duration ASC, ps2.position ASC, ps2.songId ASC\n            LIMIT 1\n                )\n                WHEN 6 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY s2.size DESC, ps2.position ASC, ps2.songId ASC\n            LIMIT 1\n                )\n                WHEN 7 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY s2.size ASC, ps2.position ASC, ps2.songId ASC\n            LIMIT 1\n                )\n                ELSE (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY ps2.position ASC, ps2.songId ASC\n            LIMIT 1\n                )\n            END\n        LEFT JOIN albums cover_album ON cover_album.id = cover_song.albumEntityId\n        LEFT JOIN playlist_songs ps ON ps.playlistId = p.id\n        LEFT JOIN song s ON s.id = ps.songId\n             AND s.state = 'NORMAL'\n             AND (? OR s.is_hidden_path = 0)\n             AND (? OR s.has_no_media_parent = 0)\n        WHERE p.id = ?\n        GROUP BY p.id\n        LIMIT 1\n    ");
                try {
                    // There are 21 placeholders. Positions 1 to 18 fill the nine cover subqueries,
                    // two each, in the order they appear in the CASE (301, 302, 2, 3, 4, 5, 6, 7,
                    // ELSE); 19 and 20 fill the filter on the counted songs; 21 is the playlist
                    // id. Each pair is hidden flag, then no-media flag.
                    statement.d(1, hiddenFlag);
                    statement.d(2, noMediaFlag);
                    statement.d(3, hiddenFlag);
                    statement.d(4, noMediaFlag);
                    statement.d(5, hiddenFlag);
                    statement.d(6, noMediaFlag);
                    statement.d(7, hiddenFlag);
                    statement.d(8, noMediaFlag);
                    statement.d(9, hiddenFlag);
                    statement.d(10, noMediaFlag);
                    statement.d(11, hiddenFlag);
                    statement.d(12, noMediaFlag);
                    statement.d(13, hiddenFlag);
                    statement.d(14, noMediaFlag);
                    statement.d(15, hiddenFlag);
                    statement.d(16, noMediaFlag);
                    statement.d(17, hiddenFlag);
                    statement.d(18, noMediaFlag);
                    // This pair reaches the ON clause of the join used for counting, so the flags
                    // also decide which songs count toward songCount.
                    statement.d(19, hiddenFlag);
                    statement.d(20, noMediaFlag);
                    // Only the last placeholder carries the playlist id; putting it elsewhere
                    // would shift every flag by one position.
                    statement.d(21, this.playlistId);
                    // WHERE p.id = ? together with GROUP BY p.id gives at most one row. No row
                    // means no playlist with this id, and the method then returns null.
                    if (statement.y()) {
                        // The columns are read by fixed index because the query names them
                        // explicitly: 0 to 8 are the playlist fields and songCount, and 9 to 16
                        // are the cover song fields.
                        long id = statement.getLong(0);
                        String name = statement.i(1);
                        // The type column is stored as text and turned into a PlaylistType by
                        // AppSheetHelper.parsePlaylistType.
                        PlaylistType playlistType = AppSheetHelper.parsePlaylistType(statement.i(2));
                        long manualOrder = statement.getLong(3);
                        // detailSortBy is narrowed from long to int; the summary keeps the raw
                        // code, such as 301 or 2.
                        int detailSortBy = (int) statement.getLong(4);
                        // customCoverPath is the only playlist column here that is checked for
                        // NULL before reading.
                        String customCoverPath = statement.isNull(5) ? null : statement.i(5);
                        long createdTime = statement.getLong(6);
                        long modifiedTime = statement.getLong(7);
                        // COUNT(s.id) counts only songs that pass the ON filters, because an
                        // excluded song leaves s.id NULL in the LEFT JOIN. A playlist with no
                        // entries still yields a row, with a count of 0.
                        int songCount = (int) statement.getLong(8);
                        PlaylistFirstSong firstSong;
                        // No cover song columns at all means the playlist has no visible song.
                        if (statement.isNull(9) && statement.isNull(10) && statement.isNull(11) && statement.isNull(12) && statement.isNull(13)
                                && statement.isNull(14) && statement.isNull(15) && statement.isNull(16)) {
                            firstSong = null;
                        } else {
                            // Past the all-NULL check, the cover song row exists, so its id, size,
                            // album id and path are read directly.
                            long firstSongId = statement.getLong(9);
                            // mediaStoreId and albumEntityId may be NULL even when a cover song
                            // exists, so they become a null Long rather than 0.
                            Long mediaStoreId = statement.isNull(10) ? null : Long.valueOf(statement.getLong(10));
                            long size = statement.getLong(11);
                            long mediaStoreAlbumId = statement.getLong(12);
                            Long albumEntityId = statement.isNull(13) ? null : Long.valueOf(statement.getLong(13));
                            String customArtworkPath = statement.isNull(14) ? null : statement.i(14);
                            // albumArtworkPath comes from the album joined through
                            // cover_song.albumEntityId, so it is null when that id is null or no
                            // album row has it.
                            String albumArtworkPath = statement.isNull(15) ? null : statement.i(15);
                            String path = statement.i(16);
                            // Note the argument order: path goes third, after mediaStoreId, though
                            // it is the last column read. mediaStoreAlbumId comes from
                            // cover_song.albumId.
                            firstSong = new PlaylistFirstSong(firstSongId, mediaStoreId, path, size, mediaStoreAlbumId, albumEntityId, customArtworkPath, albumArtworkPath);
                        }
                        // songCount and firstSong come from the same filtered view of the
                        // playlist, so a playlist whose songs are all hidden has songCount 0 and a
                        // null firstSong.
                        return new PlaylistSummary(id, name, playlistType, manualOrder, detailSortBy, customCoverPath, createdTime, modifiedTime, songCount, firstSong);
                    }
                    // Reached only when no playlist row has the requested id.
                    return null;
                } finally {
                    // Closing in finally also covers a failure inside parsePlaylistType or while
                    // reading the columns.
                    statement.close();
                }
            }
        }
    }
}
