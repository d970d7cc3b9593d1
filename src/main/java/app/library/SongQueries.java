/*
 * Builds lists of SongEntity objects from SQL queries over the song table, some joined with
 * song_play_history. The constructor fixes a kind code and two visibility flags, and h switches on
 * kind to run one branch: inline code for 0, 1 and the default, and a private method for 2 through
 * 12. Each branch turns the flags into 0 or 1 for the first two placeholders and, where the SQL
 * has a third, passes a row cap of 100 or 1000. It then walks the rows and maps every column into
 * a SongEntity. Every branch keeps only rows whose state is 'NORMAL' and closes its statement in a
 * finally block, and h passes any throwable on unchanged through sneakyThrow.
 */
package app.library;

import app.db.model.SongEntity;
import app.db.model.SongState;
import app.converters.AppSheetHelper;
import ia.o0_2;
import java.util.ArrayList;
import pb.l_2;
import q2.a_2;
import q2.c_2;

/*
 * Runs one of the song list queries, picked by kind, and maps each row to a SongEntity.
 */
public final class SongQueries implements l_2 {
    /**
     * Chooses the query in h. Kind 0 and any value outside 0 to 12 give the play-count ranking,
     * kind 1 gives the shortest-first list, and 2 to 12 each call one private method. The field is
     * final, so one instance always runs the same query with the same filters on every call.
     */
    public final int kind;
    /**
     * When false, each query passes 0 for its first placeholder, so the clause (0 OR
     * is_hidden_path = 0) keeps only rows whose is_hidden_path is exactly 0. A NULL in that column
     * makes the clause NULL, so that row is dropped too. When true, 1 OR anything is true in
     * SQLite, and this clause drops no row.
     */
    public final boolean includeHiddenPaths;
    /**
     * Works like includeHiddenPaths but tests has_no_media_parent and goes to the second
     * placeholder. The two flags are independent. With includeHiddenPaths true and this false, a
     * hidden-path row is kept only if its has_no_media_parent is 0.
     */
    public final boolean includeNoMediaParents;
    /**
     * Only its appSheetHelper field is read in this class, once per row, just before the static
     * parseEnumValue call. No query here writes to it.
     */
    public final LibraryRepository library;

    /**
     * Stores the arguments as given, with no checks. kind may be any int. library is first
     * dereferenced per row inside a query loop, so nothing reads it here. The argument order puts
     * kind last, unlike the field order, so positional callers must pass the query code fourth.
     */
    public SongQueries(boolean includeHiddenPaths, boolean includeNoMediaParents, LibraryRepository library, int kind) {
        this.kind = kind;
        this.includeHiddenPaths = includeHiddenPaths;
        this.includeNoMediaParents = includeNoMediaParents;
        this.library = library;
    }

    /**
     * Returns eligible songs with the most recent addedTime first, capped at 1000. Ties on
     * addedTime fall back to ascending id: two songs with addedTime 500 and ids 9 and 4 come out
     * as 4, then 9. The result is an ArrayList, empty when no row passes the filters. Kind 2
     * reaches this method.
     */
    private final Object queryRecentlyAdded(Object input) throws Exception {
        // SQLite has no boolean type, so the placeholder in (? OR ...) reads 1 as true and 0 as
        // false. That is why each flag becomes an int before it is passed.
        int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        // Copied to a local that the row loop reads. The field is final, so the local and the
        // field name the same object for the whole call.
        LibraryRepository library = this.library;
        // The argument arrives as Object because h takes Object. A value of another type fails
        // here with ClassCastException, and h rethrows it untouched. A null passes the cast and
        // fails at the next call on db.
        a_2 db = (a_2) input;
        // The state filter is an exact text comparison, so a row stored as lowercase 'normal'
        // would not pass. LIMIT applies after ORDER BY, so the cap keeps the 1000 rows with the
        // latest addedTime, not an arbitrary 1000.
        c_2 statement = db.C("SELECT * FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY addedTime DESC, id ASC LIMIT ?");
        // Everything after the statement is created sits in this try. That way the finally block
        // reaches close() on every exit path, including an exception from a column read or from
        // the SongEntity constructor.
        try {
            // SQLite numbers placeholders from 1 in text order. Here 1 goes with the hidden-path
            // gate, 2 with the no-media-parent gate and 3 with LIMIT. Reordering the clauses in
            // the SQL would mean renumbering these values.
            statement.d(1, includeHiddenPaths);
            statement.d(2, includeNoMediaParents);
            // With 250 eligible songs, all 250 are returned. With 5000, only the 1000 with the
            // latest addedTime come back.
            statement.d(3, 1000);
            // Each index comes from a call given the column's name. It is stored once before the
            // loop and reused as the column argument to getLong, isNull and i for every row, so
            // this per-column step is not repeated per row.
            int idIndex = o0_2.h(statement, "id");
            int mediaStoreIdIndex = o0_2.h(statement, "mediaStoreId");
            int pathIndex = o0_2.h(statement, "path");
            int titleIndex = o0_2.h(statement, "title");
            int displayNameIndex = o0_2.h(statement, "displayName");
            int durationIndex = o0_2.h(statement, "duration");
            int sizeIndex = o0_2.h(statement, "size");
            int addedTimeIndex = o0_2.h(statement, "addedTime");
            int mimeTypeIndex = o0_2.h(statement, "mimeType");
            int artistIndex = o0_2.h(statement, "artist");
            int artistIdIndex = o0_2.h(statement, "artistId");
            int albumIndex = o0_2.h(statement, "album");
            int albumIdIndex = o0_2.h(statement, "albumId");
            int albumArtistIndex = o0_2.h(statement, "albumArtist");
            int genreIndex = o0_2.h(statement, "genre");
            int yearIndex = o0_2.h(statement, "year");
            int trackIndex = o0_2.h(statement, "track");
            int discNumberIndex = o0_2.h(statement, "discNumber");
            int composerIndex = o0_2.h(statement, "composer");
            int customArtworkPathIndex = o0_2.h(statement, "customArtworkPath");
            int albumEntityIdIndex = o0_2.h(statement, "albumEntityId");
            int artistEntityIdIndex = o0_2.h(statement, "artistEntityId");
            int folderPathIndex = o0_2.h(statement, "folderPath");
            int folderNameIndex = o0_2.h(statement, "folderName");
            // missing_count, is_hidden_path and has_no_media_parent are snake_case while the other
            // names are camelCase. These strings must follow the table's spelling, not the
            // SongEntity parameter names.
            int missingCountIndex = o0_2.h(statement, "missing_count");
            // state is read back even though the WHERE clause already fixes it, so each entity's
            // state comes from its own row rather than from a constant in code.
            int stateIndex = o0_2.h(statement, "state");
            int isHiddenPathIndex = o0_2.h(statement, "is_hidden_path");
            int hasNoMediaParentIndex = o0_2.h(statement, "has_no_media_parent");
            // A raw ArrayList, so the compiler does not check its element type. Only SongEntity
            // objects are added below, in the order the rows arrive.
            ArrayList songs = new ArrayList();
            // Each pass builds one SongEntity. The loop ends the first time y() returns false, so
            // a query with no matching rows leaves the list empty, never null.
            while (statement.y()) {
                long id = statement.getLong(idIndex);
                // Columns that may hold SQL NULL are checked with isNull first, and NULL becomes a
                // Java null rather than 0. The same guard covers mediaStoreId, mimeType,
                // albumArtist, genre, year, track, discNumber, composer, customArtworkPath,
                // albumEntityId and artistEntityId.
                Long mediaStoreId = statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex));
                // path, title, displayName, artist, album, folderPath, folderName and state are
                // read with no isNull check. The mapping therefore treats them as present in every
                // row that passes the filter.
                String path = statement.i(pathIndex);
                String title = statement.i(titleIndex);
                String displayName = statement.i(displayNameIndex);
                long duration = statement.getLong(durationIndex);
                long size = statement.getLong(sizeIndex);
                long addedTime = statement.getLong(addedTimeIndex);
                String mimeType = statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex);
                String artist = statement.i(artistIndex);
                long artistId = statement.getLong(artistIdIndex);
                String album = statement.i(albumIndex);
                long albumId = statement.getLong(albumIdIndex);
                String albumArtist = statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex);
                String genre = statement.isNull(genreIndex) ? null : statement.i(genreIndex);
                // The value is read as a long and narrowed to int, which keeps only the low 32
                // bits. A stored 2024 stays 2024, while 4294967297 would become 1. track and
                // discNumber go through the same cast.
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer track = statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex));
                Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                String composer = statement.isNull(composerIndex) ? null : statement.i(composerIndex);
                String customArtworkPath = statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex);
                // albumEntityId and artistEntityId are boxed Long values, separate from the
                // primitive albumId and artistId read earlier. A NULL leaves only these boxed ones
                // null, because the primitive ids are read without a check.
                Long albumEntityId = statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex));
                Long artistEntityId = statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex));
                String folderPath = statement.i(folderPathIndex);
                String folderName = statement.i(folderNameIndex);
                // missing_count is narrowed from long to int with no null check, and it reaches
                // SongEntity as a primitive int.
                int missingCount = (int) statement.getLong(missingCountIndex);
                String stateName = statement.i(stateIndex);
                // appSheetHelper is fetched from library on every row. A null library therefore
                // fails here on the first row, but is never touched when the query returns no
                // rows.
                AppSheetHelper appSheetHelper = library.appSheetHelper;
                // parseEnumValue is called statically on the class and turns the stored text into
                // a SongState. The SQL keeps only state = 'NORMAL', so every row in this list
                // hands it the string 'NORMAL'.
                SongState songState = AppSheetHelper.parseEnumValue(stateName);
                // The stored flag is narrowed to int and then compared with 0, so any nonzero
                // value such as 1 or 2 reads as true. Narrowing happens first: 4294967296 narrows
                // to 0 and reads as false.
                boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                // The constructor takes 28 arguments in this order, matching the reads above.
                // Adjacent same-typed values such as duration, size and addedTime would still
                // compile if swapped, but the entity would hold the wrong numbers.
                songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
            }
            // The list is returned from inside try, but the finally block still runs close()
            // before control leaves the method.
            return songs;
        } finally {
            // Because close() sits in finally, a failure in any column read or constructor still
            // closes the statement before the exception moves up to h.
            statement.close();
        }
    }

    /**
     * Returns at most 100 songs that have a play-history row with lastPlayTime above 0, most
     * recent play first. The join is INNER, so a song with no history row is absent. Kind 3
     * reaches this method.
     */
    private final Object queryRecentlyPlayed(Object input) throws Exception {
        // The flags are read from final fields on each call, so repeated calls on one instance
        // apply the same filters.
        int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        LibraryRepository library = this.library;
        a_2 db = (a_2) input;
        // SELECT joined_song.* returns only song columns. The name lookups below therefore see the
        // same column set as the plain song queries, and the history columns serve only for
        // filtering and ordering. A song appears once per matching history row. Equal lastPlayTime
        // values have no further sort key, so SQLite decides their relative order.
        c_2 statement = db.C("\n        SELECT joined_song.* FROM song joined_song\n        INNER JOIN song_play_history sph ON joined_song.id = sph.songId\n        WHERE sph.lastPlayTime > 0\n          AND joined_song.state = 'NORMAL' AND (? OR joined_song.is_hidden_path = 0) AND (? OR joined_song.has_no_media_parent = 0)\n        ORDER BY sph.lastPlayTime DESC\n        LIMIT ?\n    ");
        // This branch closes its statement the same way as the others. It differs from
        // queryRecentlyAdded only in SQL text and cap.
        try {
            statement.d(1, includeHiddenPaths);
            statement.d(2, includeNoMediaParents);
            // The cap here is 100, against 1000 for the added-time lists. With 150 songs played,
            // the 50 with the oldest lastPlayTime are cut.
            statement.d(3, 100);
            // Result column names come from the song table even though it is aliased as
            // joined_song. That is why the plain names used by the unjoined queries also match
            // here.
            int idIndex = o0_2.h(statement, "id");
            int mediaStoreIdIndex = o0_2.h(statement, "mediaStoreId");
            int pathIndex = o0_2.h(statement, "path");
            int titleIndex = o0_2.h(statement, "title");
            int displayNameIndex = o0_2.h(statement, "displayName");
            int durationIndex = o0_2.h(statement, "duration");
            int sizeIndex = o0_2.h(statement, "size");
            int addedTimeIndex = o0_2.h(statement, "addedTime");
            int mimeTypeIndex = o0_2.h(statement, "mimeType");
            int artistIndex = o0_2.h(statement, "artist");
            int artistIdIndex = o0_2.h(statement, "artistId");
            int albumIndex = o0_2.h(statement, "album");
            int albumIdIndex = o0_2.h(statement, "albumId");
            int albumArtistIndex = o0_2.h(statement, "albumArtist");
            int genreIndex = o0_2.h(statement, "genre");
            int yearIndex = o0_2.h(statement, "year");
            int trackIndex = o0_2.h(statement, "track");
            int discNumberIndex = o0_2.h(statement, "discNumber");
            int composerIndex = o0_2.h(statement, "composer");
            int customArtworkPathIndex = o0_2.h(statement, "customArtworkPath");
            int albumEntityIdIndex = o0_2.h(statement, "albumEntityId");
            int artistEntityIdIndex = o0_2.h(statement, "artistEntityId");
            int folderPathIndex = o0_2.h(statement, "folderPath");
            int folderNameIndex = o0_2.h(statement, "folderName");
            int missingCountIndex = o0_2.h(statement, "missing_count");
            int stateIndex = o0_2.h(statement, "state");
            int isHiddenPathIndex = o0_2.h(statement, "is_hidden_path");
            int hasNoMediaParentIndex = o0_2.h(statement, "has_no_media_parent");
            ArrayList songs = new ArrayList();
            // Rows arrive in lastPlayTime order, and appending keeps that order. History times
            // 900, 300 and 700 put the songs in the list as 900, 700, then 300.
            while (statement.y()) {
                long id = statement.getLong(idIndex);
                Long mediaStoreId = statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex));
                String path = statement.i(pathIndex);
                String title = statement.i(titleIndex);
                String displayName = statement.i(displayNameIndex);
                long duration = statement.getLong(durationIndex);
                long size = statement.getLong(sizeIndex);
                long addedTime = statement.getLong(addedTimeIndex);
                String mimeType = statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex);
                String artist = statement.i(artistIndex);
                long artistId = statement.getLong(artistIdIndex);
                String album = statement.i(albumIndex);
                long albumId = statement.getLong(albumIdIndex);
                String albumArtist = statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex);
                String genre = statement.isNull(genreIndex) ? null : statement.i(genreIndex);
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer track = statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex));
                Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                String composer = statement.isNull(composerIndex) ? null : statement.i(composerIndex);
                String customArtworkPath = statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex);
                Long albumEntityId = statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex));
                Long artistEntityId = statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex));
                String folderPath = statement.i(folderPathIndex);
                String folderName = statement.i(folderNameIndex);
                int missingCount = (int) statement.getLong(missingCountIndex);
                String stateName = statement.i(stateIndex);
                AppSheetHelper appSheetHelper = library.appSheetHelper;
                // The parsed state goes into SongEntity as songState, just before the two flag
                // booleans, as in every branch.
                SongState songState = AppSheetHelper.parseEnumValue(stateName);
                boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
            }
            // An empty list here means no eligible song has a positive lastPlayTime under the
            // current flags.
            return songs;
        } finally {
            // The statement is closed here before the list reaches h, or before an exception does.
            statement.close();
        }
    }

    /**
     * Returns every eligible song with no row cap, longest duration first. Equal durations fall
     * back to title ignoring ASCII case, then to id. Durations 300, 300 and 120 with titles
     * 'beta', 'Alpha' and 'zed' come out as Alpha, beta, zed. Kind 4 reaches this method.
     */
    private final Object queryLongestFirst(Object input) throws Exception {
        // A true flag becomes 1, and 1 OR is_hidden_path = 0 admits every row regardless of that
        // column.
        int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        LibraryRepository library = this.library;
        a_2 db = (a_2) input;
        // COLLATE NOCASE folds only ASCII letters in SQLite, so 'apple' sorts before 'Banana'
        // here. The default binary order would put 'Banana' first, because 'B' is 0x42 and 'a' is
        // 0x61. Letters outside ASCII are not folded.
        c_2 statement = db.C("SELECT * FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY duration DESC, title COLLATE NOCASE ASC, id ASC");
        // This SQL has no third placeholder, so only two values are passed. Adding LIMIT ? would
        // need a matching third value.
        try {
            statement.d(1, includeHiddenPaths);
            statement.d(2, includeNoMediaParents);
            // The same column lookups appear in all fourteen query bodies, with no shared helper.
            // A column rename in the song table means editing every copy.
            int idIndex = o0_2.h(statement, "id");
            int mediaStoreIdIndex = o0_2.h(statement, "mediaStoreId");
            int pathIndex = o0_2.h(statement, "path");
            int titleIndex = o0_2.h(statement, "title");
            int displayNameIndex = o0_2.h(statement, "displayName");
            int durationIndex = o0_2.h(statement, "duration");
            int sizeIndex = o0_2.h(statement, "size");
            int addedTimeIndex = o0_2.h(statement, "addedTime");
            int mimeTypeIndex = o0_2.h(statement, "mimeType");
            int artistIndex = o0_2.h(statement, "artist");
            int artistIdIndex = o0_2.h(statement, "artistId");
            int albumIndex = o0_2.h(statement, "album");
            int albumIdIndex = o0_2.h(statement, "albumId");
            int albumArtistIndex = o0_2.h(statement, "albumArtist");
            int genreIndex = o0_2.h(statement, "genre");
            int yearIndex = o0_2.h(statement, "year");
            int trackIndex = o0_2.h(statement, "track");
            int discNumberIndex = o0_2.h(statement, "discNumber");
            int composerIndex = o0_2.h(statement, "composer");
            int customArtworkPathIndex = o0_2.h(statement, "customArtworkPath");
            int albumEntityIdIndex = o0_2.h(statement, "albumEntityId");
            int artistEntityIdIndex = o0_2.h(statement, "artistEntityId");
            int folderPathIndex = o0_2.h(statement, "folderPath");
            int folderNameIndex = o0_2.h(statement, "folderName");
            int missingCountIndex = o0_2.h(statement, "missing_count");
            int stateIndex = o0_2.h(statement, "state");
            int isHiddenPathIndex = o0_2.h(statement, "is_hidden_path");
            int hasNoMediaParentIndex = o0_2.h(statement, "has_no_media_parent");
            ArrayList songs = new ArrayList();
            // With no LIMIT, the loop runs once per eligible song, so the list size and the time
            // spent here grow with the whole library.
            while (statement.y()) {
                long id = statement.getLong(idIndex);
                Long mediaStoreId = statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex));
                String path = statement.i(pathIndex);
                String title = statement.i(titleIndex);
                String displayName = statement.i(displayNameIndex);
                // duration is read as a primitive long with no null check. It is the primary sort
                // key of this query.
                long duration = statement.getLong(durationIndex);
                long size = statement.getLong(sizeIndex);
                long addedTime = statement.getLong(addedTimeIndex);
                String mimeType = statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex);
                String artist = statement.i(artistIndex);
                long artistId = statement.getLong(artistIdIndex);
                String album = statement.i(albumIndex);
                long albumId = statement.getLong(albumIdIndex);
                String albumArtist = statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex);
                String genre = statement.isNull(genreIndex) ? null : statement.i(genreIndex);
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer track = statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex));
                Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                String composer = statement.isNull(composerIndex) ? null : statement.i(composerIndex);
                String customArtworkPath = statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex);
                Long albumEntityId = statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex));
                Long artistEntityId = statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex));
                String folderPath = statement.i(folderPathIndex);
                String folderName = statement.i(folderNameIndex);
                int missingCount = (int) statement.getLong(missingCountIndex);
                String stateName = statement.i(stateIndex);
                AppSheetHelper appSheetHelper = library.appSheetHelper;
                SongState songState = AppSheetHelper.parseEnumValue(stateName);
                boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
            }
            // The list comes back in duration order exactly as SQLite produced it. No sorting
            // happens in Java.
            return songs;
        } finally {
            // The statement is closed on every path out of this method, returned list or thrown
            // exception.
            statement.close();
        }
    }

    /**
     * Runs the same SQL, the same 100 cap and the same mapping as queryRecentlyPlayed. Kinds 3 and
     * 9 therefore return lists in the same order for the same data and flags, apart from ties in
     * lastPlayTime, whose order SQLite decides. Kind 9 reaches this method.
     */
    private final Object queryLastPlayed(Object input) throws Exception {
        int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        LibraryRepository library = this.library;
        a_2 db = (a_2) input;
        // WHERE sph.lastPlayTime > 0 also drops rows whose lastPlayTime is NULL, since NULL > 0 is
        // not true in SQL. A history row with time 0 likewise does not count as played.
        c_2 statement = db.C("\n        SELECT joined_song.* FROM song joined_song\n        INNER JOIN song_play_history sph ON joined_song.id = sph.songId\n        WHERE sph.lastPlayTime > 0\n          AND joined_song.state = 'NORMAL' AND (? OR joined_song.is_hidden_path = 0) AND (? OR joined_song.has_no_media_parent = 0)\n        ORDER BY sph.lastPlayTime DESC\n        LIMIT ?\n    ");
        try {
            statement.d(1, includeHiddenPaths);
            statement.d(2, includeNoMediaParents);
            // The cap applies after ordering, so it keeps the 100 most recent plays.
            statement.d(3, 100);
            int idIndex = o0_2.h(statement, "id");
            int mediaStoreIdIndex = o0_2.h(statement, "mediaStoreId");
            int pathIndex = o0_2.h(statement, "path");
            int titleIndex = o0_2.h(statement, "title");
            int displayNameIndex = o0_2.h(statement, "displayName");
            int durationIndex = o0_2.h(statement, "duration");
            int sizeIndex = o0_2.h(statement, "size");
            int addedTimeIndex = o0_2.h(statement, "addedTime");
            int mimeTypeIndex = o0_2.h(statement, "mimeType");
            int artistIndex = o0_2.h(statement, "artist");
            int artistIdIndex = o0_2.h(statement, "artistId");
            int albumIndex = o0_2.h(statement, "album");
            int albumIdIndex = o0_2.h(statement, "albumId");
            int albumArtistIndex = o0_2.h(statement, "albumArtist");
            int genreIndex = o0_2.h(statement, "genre");
            int yearIndex = o0_2.h(statement, "year");
            int trackIndex = o0_2.h(statement, "track");
            int discNumberIndex = o0_2.h(statement, "discNumber");
            int composerIndex = o0_2.h(statement, "composer");
            int customArtworkPathIndex = o0_2.h(statement, "customArtworkPath");
            int albumEntityIdIndex = o0_2.h(statement, "albumEntityId");
            int artistEntityIdIndex = o0_2.h(statement, "artistEntityId");
            int folderPathIndex = o0_2.h(statement, "folderPath");
            int folderNameIndex = o0_2.h(statement, "folderName");
            int missingCountIndex = o0_2.h(statement, "missing_count");
            int stateIndex = o0_2.h(statement, "state");
            int isHiddenPathIndex = o0_2.h(statement, "is_hidden_path");
            int hasNoMediaParentIndex = o0_2.h(statement, "has_no_media_parent");
            ArrayList songs = new ArrayList();
            // The play time is not copied into the entity, because no song_play_history column is
            // read. The list's order is the only place the lastPlayTime ranking survives.
            while (statement.y()) {
                long id = statement.getLong(idIndex);
                Long mediaStoreId = statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex));
                String path = statement.i(pathIndex);
                String title = statement.i(titleIndex);
                String displayName = statement.i(displayNameIndex);
                long duration = statement.getLong(durationIndex);
                long size = statement.getLong(sizeIndex);
                long addedTime = statement.getLong(addedTimeIndex);
                String mimeType = statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex);
                String artist = statement.i(artistIndex);
                long artistId = statement.getLong(artistIdIndex);
                String album = statement.i(albumIndex);
                long albumId = statement.getLong(albumIdIndex);
                String albumArtist = statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex);
                String genre = statement.isNull(genreIndex) ? null : statement.i(genreIndex);
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer track = statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex));
                Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                String composer = statement.isNull(composerIndex) ? null : statement.i(composerIndex);
                String customArtworkPath = statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex);
                Long albumEntityId = statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex));
                Long artistEntityId = statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex));
                String folderPath = statement.i(folderPathIndex);
                String folderName = statement.i(folderNameIndex);
                int missingCount = (int) statement.getLong(missingCountIndex);
                String stateName = statement.i(stateIndex);
                AppSheetHelper appSheetHelper = library.appSheetHelper;
                SongState songState = AppSheetHelper.parseEnumValue(stateName);
                boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
            }
            // The list may hold fewer than 100 songs, even none, depending on history rows and
            // flags.
            return songs;
        } finally {
            // The statement is closed here, as in queryRecentlyPlayed.
            statement.close();
        }
    }

    /**
     * Sorts like queryRecentlyAdded, by addedTime descending then id ascending, but with no LIMIT,
     * so every eligible song is returned. Kind 5 reaches this method.
     */
    private final Object queryNewestFirst(Object input) throws Exception {
        int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        LibraryRepository library = this.library;
        a_2 db = (a_2) input;
        // Reversing both sort keys of this ORDER BY gives queryOldestFirst's order, addedTime ASC
        // then id DESC. The two lists are exact reverses of each other for the same data and
        // flags.
        c_2 statement = db.C("SELECT * FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY addedTime DESC, id ASC");
        try {
            // Only two values are passed, because this SQL ends at ORDER BY with no LIMIT.
            statement.d(1, includeHiddenPaths);
            statement.d(2, includeNoMediaParents);
            int idIndex = o0_2.h(statement, "id");
            int mediaStoreIdIndex = o0_2.h(statement, "mediaStoreId");
            int pathIndex = o0_2.h(statement, "path");
            int titleIndex = o0_2.h(statement, "title");
            int displayNameIndex = o0_2.h(statement, "displayName");
            int durationIndex = o0_2.h(statement, "duration");
            int sizeIndex = o0_2.h(statement, "size");
            int addedTimeIndex = o0_2.h(statement, "addedTime");
            int mimeTypeIndex = o0_2.h(statement, "mimeType");
            int artistIndex = o0_2.h(statement, "artist");
            int artistIdIndex = o0_2.h(statement, "artistId");
            int albumIndex = o0_2.h(statement, "album");
            int albumIdIndex = o0_2.h(statement, "albumId");
            int albumArtistIndex = o0_2.h(statement, "albumArtist");
            int genreIndex = o0_2.h(statement, "genre");
            int yearIndex = o0_2.h(statement, "year");
            int trackIndex = o0_2.h(statement, "track");
            int discNumberIndex = o0_2.h(statement, "discNumber");
            int composerIndex = o0_2.h(statement, "composer");
            int customArtworkPathIndex = o0_2.h(statement, "customArtworkPath");
            int albumEntityIdIndex = o0_2.h(statement, "albumEntityId");
            int artistEntityIdIndex = o0_2.h(statement, "artistEntityId");
            int folderPathIndex = o0_2.h(statement, "folderPath");
            int folderNameIndex = o0_2.h(statement, "folderName");
            int missingCountIndex = o0_2.h(statement, "missing_count");
            int stateIndex = o0_2.h(statement, "state");
            int isHiddenPathIndex = o0_2.h(statement, "is_hidden_path");
            int hasNoMediaParentIndex = o0_2.h(statement, "has_no_media_parent");
            ArrayList songs = new ArrayList();
            // Every eligible row becomes an entity, so a library of 20000 eligible songs yields a
            // list of 20000.
            while (statement.y()) {
                long id = statement.getLong(idIndex);
                Long mediaStoreId = statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex));
                String path = statement.i(pathIndex);
                String title = statement.i(titleIndex);
                String displayName = statement.i(displayNameIndex);
                long duration = statement.getLong(durationIndex);
                long size = statement.getLong(sizeIndex);
                // addedTime is this query's primary sort key and is copied into each entity, so
                // callers can read the value the list was sorted by.
                long addedTime = statement.getLong(addedTimeIndex);
                String mimeType = statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex);
                String artist = statement.i(artistIndex);
                long artistId = statement.getLong(artistIdIndex);
                String album = statement.i(albumIndex);
                long albumId = statement.getLong(albumIdIndex);
                String albumArtist = statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex);
                String genre = statement.isNull(genreIndex) ? null : statement.i(genreIndex);
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer track = statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex));
                Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                String composer = statement.isNull(composerIndex) ? null : statement.i(composerIndex);
                String customArtworkPath = statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex);
                Long albumEntityId = statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex));
                Long artistEntityId = statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex));
                String folderPath = statement.i(folderPathIndex);
                String folderName = statement.i(folderNameIndex);
                int missingCount = (int) statement.getLong(missingCountIndex);
                String stateName = statement.i(stateIndex);
                AppSheetHelper appSheetHelper = library.appSheetHelper;
                SongState songState = AppSheetHelper.parseEnumValue(stateName);
                boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
            }
            // The list is returned in full, newest addedTime first.
            return songs;
        } finally {
            // Closing in finally keeps a long uncapped read from leaving the statement open if a
            // row fails to map.
            statement.close();
        }
    }

    /**
     * Returns every eligible song in descending title order, ignoring ASCII case, with ties broken
     * by id descending. Both keys are reversed from queryTitleAscending, so the two lists mirror
     * each other. Titles 'b' (id 2), 'B' (id 5) and 'a' (id 1) give B, b, a here and a, b, B
     * there. Kind 6 reaches this method.
     */
    private final Object queryTitleDescending(Object input) throws Exception {
        int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        LibraryRepository library = this.library;
        a_2 db = (a_2) input;
        // In descending order SQLite puts NULL titles last, because it treats NULL as smaller than
        // any other value.
        c_2 statement = db.C("SELECT * FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY title COLLATE NOCASE DESC, id DESC");
        try {
            statement.d(1, includeHiddenPaths);
            statement.d(2, includeNoMediaParents);
            int idIndex = o0_2.h(statement, "id");
            int mediaStoreIdIndex = o0_2.h(statement, "mediaStoreId");
            int pathIndex = o0_2.h(statement, "path");
            int titleIndex = o0_2.h(statement, "title");
            int displayNameIndex = o0_2.h(statement, "displayName");
            int durationIndex = o0_2.h(statement, "duration");
            int sizeIndex = o0_2.h(statement, "size");
            int addedTimeIndex = o0_2.h(statement, "addedTime");
            int mimeTypeIndex = o0_2.h(statement, "mimeType");
            int artistIndex = o0_2.h(statement, "artist");
            int artistIdIndex = o0_2.h(statement, "artistId");
            int albumIndex = o0_2.h(statement, "album");
            int albumIdIndex = o0_2.h(statement, "albumId");
            int albumArtistIndex = o0_2.h(statement, "albumArtist");
            int genreIndex = o0_2.h(statement, "genre");
            int yearIndex = o0_2.h(statement, "year");
            int trackIndex = o0_2.h(statement, "track");
            int discNumberIndex = o0_2.h(statement, "discNumber");
            int composerIndex = o0_2.h(statement, "composer");
            int customArtworkPathIndex = o0_2.h(statement, "customArtworkPath");
            int albumEntityIdIndex = o0_2.h(statement, "albumEntityId");
            int artistEntityIdIndex = o0_2.h(statement, "artistEntityId");
            int folderPathIndex = o0_2.h(statement, "folderPath");
            int folderNameIndex = o0_2.h(statement, "folderName");
            int missingCountIndex = o0_2.h(statement, "missing_count");
            int stateIndex = o0_2.h(statement, "state");
            int isHiddenPathIndex = o0_2.h(statement, "is_hidden_path");
            int hasNoMediaParentIndex = o0_2.h(statement, "has_no_media_parent");
            ArrayList songs = new ArrayList();
            // Rows are appended in the order SQLite returns them, so the list keeps the descending
            // title order.
            while (statement.y()) {
                long id = statement.getLong(idIndex);
                Long mediaStoreId = statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex));
                String path = statement.i(pathIndex);
                // title is both the sort key and a plain String field of the entity. It keeps its
                // stored case, because NOCASE affects only the comparison.
                String title = statement.i(titleIndex);
                String displayName = statement.i(displayNameIndex);
                long duration = statement.getLong(durationIndex);
                long size = statement.getLong(sizeIndex);
                long addedTime = statement.getLong(addedTimeIndex);
                String mimeType = statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex);
                String artist = statement.i(artistIndex);
                long artistId = statement.getLong(artistIdIndex);
                String album = statement.i(albumIndex);
                long albumId = statement.getLong(albumIdIndex);
                String albumArtist = statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex);
                String genre = statement.isNull(genreIndex) ? null : statement.i(genreIndex);
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer track = statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex));
                Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                String composer = statement.isNull(composerIndex) ? null : statement.i(composerIndex);
                String customArtworkPath = statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex);
                Long albumEntityId = statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex));
                Long artistEntityId = statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex));
                String folderPath = statement.i(folderPathIndex);
                String folderName = statement.i(folderNameIndex);
                int missingCount = (int) statement.getLong(missingCountIndex);
                String stateName = statement.i(stateIndex);
                AppSheetHelper appSheetHelper = library.appSheetHelper;
                SongState songState = AppSheetHelper.parseEnumValue(stateName);
                boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
            }
            // The list is returned in descending title order.
            return songs;
        } finally {
            // Each query method closes its statement in its own finally, with no shared cleanup.
            statement.close();
        }
    }

    /**
     * Returns every eligible song in title order, ignoring ASCII case, with ascending id among
     * titles that NOCASE treats as equal. Kind 7 reaches this method.
     */
    private final Object queryTitleAscending(Object input) throws Exception {
        int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        LibraryRepository library = this.library;
        a_2 db = (a_2) input;
        // In ascending order SQLite puts NULL titles first, because it treats NULL as smaller than
        // any other value.
        c_2 statement = db.C("SELECT * FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY title COLLATE NOCASE ASC, id ASC");
        try {
            statement.d(1, includeHiddenPaths);
            statement.d(2, includeNoMediaParents);
            int idIndex = o0_2.h(statement, "id");
            int mediaStoreIdIndex = o0_2.h(statement, "mediaStoreId");
            int pathIndex = o0_2.h(statement, "path");
            int titleIndex = o0_2.h(statement, "title");
            int displayNameIndex = o0_2.h(statement, "displayName");
            int durationIndex = o0_2.h(statement, "duration");
            int sizeIndex = o0_2.h(statement, "size");
            int addedTimeIndex = o0_2.h(statement, "addedTime");
            int mimeTypeIndex = o0_2.h(statement, "mimeType");
            int artistIndex = o0_2.h(statement, "artist");
            int artistIdIndex = o0_2.h(statement, "artistId");
            int albumIndex = o0_2.h(statement, "album");
            int albumIdIndex = o0_2.h(statement, "albumId");
            int albumArtistIndex = o0_2.h(statement, "albumArtist");
            int genreIndex = o0_2.h(statement, "genre");
            int yearIndex = o0_2.h(statement, "year");
            int trackIndex = o0_2.h(statement, "track");
            int discNumberIndex = o0_2.h(statement, "discNumber");
            int composerIndex = o0_2.h(statement, "composer");
            int customArtworkPathIndex = o0_2.h(statement, "customArtworkPath");
            int albumEntityIdIndex = o0_2.h(statement, "albumEntityId");
            int artistEntityIdIndex = o0_2.h(statement, "artistEntityId");
            int folderPathIndex = o0_2.h(statement, "folderPath");
            int folderNameIndex = o0_2.h(statement, "folderName");
            int missingCountIndex = o0_2.h(statement, "missing_count");
            int stateIndex = o0_2.h(statement, "state");
            int isHiddenPathIndex = o0_2.h(statement, "is_hidden_path");
            int hasNoMediaParentIndex = o0_2.h(statement, "has_no_media_parent");
            ArrayList songs = new ArrayList();
            // One entity per row, in ascending title order. An empty library or fully filtered
            // library gives an empty list.
            while (statement.y()) {
                long id = statement.getLong(idIndex);
                Long mediaStoreId = statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex));
                String path = statement.i(pathIndex);
                String title = statement.i(titleIndex);
                String displayName = statement.i(displayNameIndex);
                long duration = statement.getLong(durationIndex);
                long size = statement.getLong(sizeIndex);
                long addedTime = statement.getLong(addedTimeIndex);
                String mimeType = statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex);
                String artist = statement.i(artistIndex);
                long artistId = statement.getLong(artistIdIndex);
                String album = statement.i(albumIndex);
                long albumId = statement.getLong(albumIdIndex);
                String albumArtist = statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex);
                String genre = statement.isNull(genreIndex) ? null : statement.i(genreIndex);
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer track = statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex));
                Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                String composer = statement.isNull(composerIndex) ? null : statement.i(composerIndex);
                String customArtworkPath = statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex);
                Long albumEntityId = statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex));
                Long artistEntityId = statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex));
                String folderPath = statement.i(folderPathIndex);
                String folderName = statement.i(folderNameIndex);
                int missingCount = (int) statement.getLong(missingCountIndex);
                String stateName = statement.i(stateIndex);
                AppSheetHelper appSheetHelper = library.appSheetHelper;
                SongState songState = AppSheetHelper.parseEnumValue(stateName);
                boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
            }
            // The list is returned in ascending title order.
            return songs;
        } finally {
            // The statement is closed before the title list reaches h.
            statement.close();
        }
    }

    /**
     * Returns every eligible song with the largest size first. This list is not a mirror of
     * querySizeAscending, because within one size both lists use title ascending and then id
     * ascending. For two songs of size 4096 titled 'a' and 'b', both lists show a before b. Kind 8
     * reaches this method.
     */
    private final Object querySizeDescending(Object input) throws Exception {
        int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        LibraryRepository library = this.library;
        a_2 db = (a_2) input;
        // Size is the primary key, title with NOCASE the second and id the last, so the order is
        // fully determined even when size and title both match.
        c_2 statement = db.C("SELECT * FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY size DESC, title COLLATE NOCASE ASC, id ASC");
        try {
            statement.d(1, includeHiddenPaths);
            statement.d(2, includeNoMediaParents);
            int idIndex = o0_2.h(statement, "id");
            int mediaStoreIdIndex = o0_2.h(statement, "mediaStoreId");
            int pathIndex = o0_2.h(statement, "path");
            int titleIndex = o0_2.h(statement, "title");
            int displayNameIndex = o0_2.h(statement, "displayName");
            int durationIndex = o0_2.h(statement, "duration");
            int sizeIndex = o0_2.h(statement, "size");
            int addedTimeIndex = o0_2.h(statement, "addedTime");
            int mimeTypeIndex = o0_2.h(statement, "mimeType");
            int artistIndex = o0_2.h(statement, "artist");
            int artistIdIndex = o0_2.h(statement, "artistId");
            int albumIndex = o0_2.h(statement, "album");
            int albumIdIndex = o0_2.h(statement, "albumId");
            int albumArtistIndex = o0_2.h(statement, "albumArtist");
            int genreIndex = o0_2.h(statement, "genre");
            int yearIndex = o0_2.h(statement, "year");
            int trackIndex = o0_2.h(statement, "track");
            int discNumberIndex = o0_2.h(statement, "discNumber");
            int composerIndex = o0_2.h(statement, "composer");
            int customArtworkPathIndex = o0_2.h(statement, "customArtworkPath");
            int albumEntityIdIndex = o0_2.h(statement, "albumEntityId");
            int artistEntityIdIndex = o0_2.h(statement, "artistEntityId");
            int folderPathIndex = o0_2.h(statement, "folderPath");
            int folderNameIndex = o0_2.h(statement, "folderName");
            int missingCountIndex = o0_2.h(statement, "missing_count");
            int stateIndex = o0_2.h(statement, "state");
            int isHiddenPathIndex = o0_2.h(statement, "is_hidden_path");
            int hasNoMediaParentIndex = o0_2.h(statement, "has_no_media_parent");
            ArrayList songs = new ArrayList();
            while (statement.y()) {
                long id = statement.getLong(idIndex);
                Long mediaStoreId = statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex));
                String path = statement.i(pathIndex);
                String title = statement.i(titleIndex);
                String displayName = statement.i(displayNameIndex);
                long duration = statement.getLong(durationIndex);
                // size is read as a primitive long with no null check, and the list carries it
                // unchanged.
                long size = statement.getLong(sizeIndex);
                long addedTime = statement.getLong(addedTimeIndex);
                String mimeType = statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex);
                String artist = statement.i(artistIndex);
                long artistId = statement.getLong(artistIdIndex);
                String album = statement.i(albumIndex);
                long albumId = statement.getLong(albumIdIndex);
                String albumArtist = statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex);
                String genre = statement.isNull(genreIndex) ? null : statement.i(genreIndex);
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer track = statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex));
                Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                String composer = statement.isNull(composerIndex) ? null : statement.i(composerIndex);
                String customArtworkPath = statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex);
                Long albumEntityId = statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex));
                Long artistEntityId = statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex));
                String folderPath = statement.i(folderPathIndex);
                String folderName = statement.i(folderNameIndex);
                int missingCount = (int) statement.getLong(missingCountIndex);
                String stateName = statement.i(stateIndex);
                AppSheetHelper appSheetHelper = library.appSheetHelper;
                SongState songState = AppSheetHelper.parseEnumValue(stateName);
                boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
            }
            // The list is returned, largest size first.
            return songs;
        } finally {
            // The statement is closed here on both normal and exceptional exit.
            statement.close();
        }
    }

    /**
     * Returns every eligible song with the smallest size first, then by title ignoring ASCII case,
     * then by id ascending, with no cap. Kind 10 reaches this method.
     */
    private final Object querySizeAscending(Object input) throws Exception {
        int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        LibraryRepository library = this.library;
        a_2 db = (a_2) input;
        // The filter has no lower bound on size, so songs with size 0 come first here.
        c_2 statement = db.C("SELECT * FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY size ASC, title COLLATE NOCASE ASC, id ASC");
        try {
            statement.d(1, includeHiddenPaths);
            statement.d(2, includeNoMediaParents);
            int idIndex = o0_2.h(statement, "id");
            int mediaStoreIdIndex = o0_2.h(statement, "mediaStoreId");
            int pathIndex = o0_2.h(statement, "path");
            int titleIndex = o0_2.h(statement, "title");
            int displayNameIndex = o0_2.h(statement, "displayName");
            int durationIndex = o0_2.h(statement, "duration");
            int sizeIndex = o0_2.h(statement, "size");
            int addedTimeIndex = o0_2.h(statement, "addedTime");
            int mimeTypeIndex = o0_2.h(statement, "mimeType");
            int artistIndex = o0_2.h(statement, "artist");
            int artistIdIndex = o0_2.h(statement, "artistId");
            int albumIndex = o0_2.h(statement, "album");
            int albumIdIndex = o0_2.h(statement, "albumId");
            int albumArtistIndex = o0_2.h(statement, "albumArtist");
            int genreIndex = o0_2.h(statement, "genre");
            int yearIndex = o0_2.h(statement, "year");
            int trackIndex = o0_2.h(statement, "track");
            int discNumberIndex = o0_2.h(statement, "discNumber");
            int composerIndex = o0_2.h(statement, "composer");
            int customArtworkPathIndex = o0_2.h(statement, "customArtworkPath");
            int albumEntityIdIndex = o0_2.h(statement, "albumEntityId");
            int artistEntityIdIndex = o0_2.h(statement, "artistEntityId");
            int folderPathIndex = o0_2.h(statement, "folderPath");
            int folderNameIndex = o0_2.h(statement, "folderName");
            int missingCountIndex = o0_2.h(statement, "missing_count");
            int stateIndex = o0_2.h(statement, "state");
            int isHiddenPathIndex = o0_2.h(statement, "is_hidden_path");
            int hasNoMediaParentIndex = o0_2.h(statement, "has_no_media_parent");
            ArrayList songs = new ArrayList();
            // Rows map one-to-one into entities in ascending size order.
            while (statement.y()) {
                long id = statement.getLong(idIndex);
                Long mediaStoreId = statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex));
                String path = statement.i(pathIndex);
                String title = statement.i(titleIndex);
                String displayName = statement.i(displayNameIndex);
                long duration = statement.getLong(durationIndex);
                long size = statement.getLong(sizeIndex);
                long addedTime = statement.getLong(addedTimeIndex);
                String mimeType = statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex);
                String artist = statement.i(artistIndex);
                long artistId = statement.getLong(artistIdIndex);
                String album = statement.i(albumIndex);
                long albumId = statement.getLong(albumIdIndex);
                String albumArtist = statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex);
                String genre = statement.isNull(genreIndex) ? null : statement.i(genreIndex);
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer track = statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex));
                Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                String composer = statement.isNull(composerIndex) ? null : statement.i(composerIndex);
                String customArtworkPath = statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex);
                Long albumEntityId = statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex));
                Long artistEntityId = statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex));
                String folderPath = statement.i(folderPathIndex);
                String folderName = statement.i(folderNameIndex);
                int missingCount = (int) statement.getLong(missingCountIndex);
                String stateName = statement.i(stateIndex);
                AppSheetHelper appSheetHelper = library.appSheetHelper;
                SongState songState = AppSheetHelper.parseEnumValue(stateName);
                boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
            }
            // The list is returned, smallest size first.
            return songs;
        } finally {
            // The statement is closed here before the list reaches h.
            statement.close();
        }
    }

    /**
     * Runs the same SQL text with the same 1000 cap as queryRecentlyAdded. Kinds 2 and 11 return
     * the same list for the same data and flags. Kind 11 reaches this method.
     */
    private final Object queryRecentlyAddedCapped(Object input) throws Exception {
        int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        LibraryRepository library = this.library;
        a_2 db = (a_2) input;
        // addedTime DESC with id ASC as tie-breaker, followed by LIMIT, so the same 1000 rows are
        // chosen on every run over unchanged data.
        c_2 statement = db.C("SELECT * FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY addedTime DESC, id ASC LIMIT ?");
        try {
            statement.d(1, includeHiddenPaths);
            statement.d(2, includeNoMediaParents);
            // 1000 here, the same cap as queryRecentlyAdded. Changing one of them alone would make
            // kinds 2 and 11 return different lists.
            statement.d(3, 1000);
            int idIndex = o0_2.h(statement, "id");
            int mediaStoreIdIndex = o0_2.h(statement, "mediaStoreId");
            int pathIndex = o0_2.h(statement, "path");
            int titleIndex = o0_2.h(statement, "title");
            int displayNameIndex = o0_2.h(statement, "displayName");
            int durationIndex = o0_2.h(statement, "duration");
            int sizeIndex = o0_2.h(statement, "size");
            int addedTimeIndex = o0_2.h(statement, "addedTime");
            int mimeTypeIndex = o0_2.h(statement, "mimeType");
            int artistIndex = o0_2.h(statement, "artist");
            int artistIdIndex = o0_2.h(statement, "artistId");
            int albumIndex = o0_2.h(statement, "album");
            int albumIdIndex = o0_2.h(statement, "albumId");
            int albumArtistIndex = o0_2.h(statement, "albumArtist");
            int genreIndex = o0_2.h(statement, "genre");
            int yearIndex = o0_2.h(statement, "year");
            int trackIndex = o0_2.h(statement, "track");
            int discNumberIndex = o0_2.h(statement, "discNumber");
            int composerIndex = o0_2.h(statement, "composer");
            int customArtworkPathIndex = o0_2.h(statement, "customArtworkPath");
            int albumEntityIdIndex = o0_2.h(statement, "albumEntityId");
            int artistEntityIdIndex = o0_2.h(statement, "artistEntityId");
            int folderPathIndex = o0_2.h(statement, "folderPath");
            int folderNameIndex = o0_2.h(statement, "folderName");
            int missingCountIndex = o0_2.h(statement, "missing_count");
            int stateIndex = o0_2.h(statement, "state");
            int isHiddenPathIndex = o0_2.h(statement, "is_hidden_path");
            int hasNoMediaParentIndex = o0_2.h(statement, "has_no_media_parent");
            ArrayList songs = new ArrayList();
            // Rows are appended newest addedTime first, up to 1000 entities.
            while (statement.y()) {
                long id = statement.getLong(idIndex);
                Long mediaStoreId = statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex));
                String path = statement.i(pathIndex);
                String title = statement.i(titleIndex);
                String displayName = statement.i(displayNameIndex);
                long duration = statement.getLong(durationIndex);
                long size = statement.getLong(sizeIndex);
                long addedTime = statement.getLong(addedTimeIndex);
                String mimeType = statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex);
                String artist = statement.i(artistIndex);
                long artistId = statement.getLong(artistIdIndex);
                String album = statement.i(albumIndex);
                long albumId = statement.getLong(albumIdIndex);
                String albumArtist = statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex);
                String genre = statement.isNull(genreIndex) ? null : statement.i(genreIndex);
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer track = statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex));
                Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                String composer = statement.isNull(composerIndex) ? null : statement.i(composerIndex);
                String customArtworkPath = statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex);
                Long albumEntityId = statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex));
                Long artistEntityId = statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex));
                String folderPath = statement.i(folderPathIndex);
                String folderName = statement.i(folderNameIndex);
                int missingCount = (int) statement.getLong(missingCountIndex);
                String stateName = statement.i(stateIndex);
                AppSheetHelper appSheetHelper = library.appSheetHelper;
                SongState songState = AppSheetHelper.parseEnumValue(stateName);
                boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
            }
            // The list is returned and holds at most 1000 songs.
            return songs;
        } finally {
            // The statement is closed here on every exit.
            statement.close();
        }
    }

    /**
     * Returns every eligible song with the earliest addedTime first. Among equal addedTime values,
     * the higher id comes first. Songs added at time 10 with ids 3 and 8, and one at time 20 with
     * id 1, come out as 8, 3, 1. Kind 12 reaches this method.
     */
    private final Object queryOldestFirst(Object input) throws Exception {
        int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        LibraryRepository library = this.library;
        a_2 db = (a_2) input;
        // id DESC as the tie-breaker is what makes this list the exact reverse of
        // queryNewestFirst. Changing it to id ASC would break that mirror for songs sharing an
        // addedTime.
        c_2 statement = db.C("SELECT * FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY addedTime ASC, id DESC");
        try {
            statement.d(1, includeHiddenPaths);
            statement.d(2, includeNoMediaParents);
            int idIndex = o0_2.h(statement, "id");
            int mediaStoreIdIndex = o0_2.h(statement, "mediaStoreId");
            int pathIndex = o0_2.h(statement, "path");
            int titleIndex = o0_2.h(statement, "title");
            int displayNameIndex = o0_2.h(statement, "displayName");
            int durationIndex = o0_2.h(statement, "duration");
            int sizeIndex = o0_2.h(statement, "size");
            int addedTimeIndex = o0_2.h(statement, "addedTime");
            int mimeTypeIndex = o0_2.h(statement, "mimeType");
            int artistIndex = o0_2.h(statement, "artist");
            int artistIdIndex = o0_2.h(statement, "artistId");
            int albumIndex = o0_2.h(statement, "album");
            int albumIdIndex = o0_2.h(statement, "albumId");
            int albumArtistIndex = o0_2.h(statement, "albumArtist");
            int genreIndex = o0_2.h(statement, "genre");
            int yearIndex = o0_2.h(statement, "year");
            int trackIndex = o0_2.h(statement, "track");
            int discNumberIndex = o0_2.h(statement, "discNumber");
            int composerIndex = o0_2.h(statement, "composer");
            int customArtworkPathIndex = o0_2.h(statement, "customArtworkPath");
            int albumEntityIdIndex = o0_2.h(statement, "albumEntityId");
            int artistEntityIdIndex = o0_2.h(statement, "artistEntityId");
            int folderPathIndex = o0_2.h(statement, "folderPath");
            int folderNameIndex = o0_2.h(statement, "folderName");
            int missingCountIndex = o0_2.h(statement, "missing_count");
            int stateIndex = o0_2.h(statement, "state");
            int isHiddenPathIndex = o0_2.h(statement, "is_hidden_path");
            int hasNoMediaParentIndex = o0_2.h(statement, "has_no_media_parent");
            ArrayList songs = new ArrayList();
            // Rows are appended oldest first, with no cap, so the list holds every eligible song.
            while (statement.y()) {
                long id = statement.getLong(idIndex);
                Long mediaStoreId = statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex));
                String path = statement.i(pathIndex);
                String title = statement.i(titleIndex);
                String displayName = statement.i(displayNameIndex);
                long duration = statement.getLong(durationIndex);
                long size = statement.getLong(sizeIndex);
                long addedTime = statement.getLong(addedTimeIndex);
                String mimeType = statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex);
                String artist = statement.i(artistIndex);
                long artistId = statement.getLong(artistIdIndex);
                String album = statement.i(albumIndex);
                long albumId = statement.getLong(albumIdIndex);
                String albumArtist = statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex);
                String genre = statement.isNull(genreIndex) ? null : statement.i(genreIndex);
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer track = statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex));
                Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                String composer = statement.isNull(composerIndex) ? null : statement.i(composerIndex);
                String customArtworkPath = statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex);
                Long albumEntityId = statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex));
                Long artistEntityId = statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex));
                String folderPath = statement.i(folderPathIndex);
                String folderName = statement.i(folderNameIndex);
                int missingCount = (int) statement.getLong(missingCountIndex);
                String stateName = statement.i(stateIndex);
                AppSheetHelper appSheetHelper = library.appSheetHelper;
                SongState songState = AppSheetHelper.parseEnumValue(stateName);
                boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
            }
            // The list is returned, earliest addedTime first.
            return songs;
        } finally {
            // The statement is closed here, and this is the last of the private query methods.
            statement.close();
        }
    }

    @Override
    public final Object h(Object input) {
        // The try covers the whole switch, including the casts. A ClassCastException from a wrong
        // input type, or a NullPointerException when input is null and db.C is called, also passes
        // through the catch.
        try {
            // This is a switch expression, so every arm produces the value h returns. A private
            // method runs only when its own kind is selected.
            return switch (this.kind) {
                // Kind 0 returns songs with a positive play count, most-played first, capped at
                // 100.
                case 0 -> {
                    // The flags become 0 or 1 exactly as in the private methods, because this arm
                    // repeats their pattern inline.
                    int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
                    int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
                    LibraryRepository library = this.library;
                    a_2 db = (a_2) input;
                    // playCount DESC ranks first and lastPlayTime DESC breaks ties. A (5 plays,
                    // time 100), B (5 plays, time 200) and C (9 plays, time 50) come out as C, B,
                    // A. A history row with playCount 0 or NULL fails playCount > 0, and that song
                    // is dropped.
                    c_2 statement = db.C("\n        SELECT joined_song.* FROM song joined_song\n        INNER JOIN song_play_history sph ON joined_song.id = sph.songId\n        WHERE sph.playCount > 0\n          AND joined_song.state = 'NORMAL' AND (? OR joined_song.is_hidden_path = 0) AND (? OR joined_song.has_no_media_parent = 0)\n        ORDER BY sph.playCount DESC, sph.lastPlayTime DESC\n        LIMIT ?\n    ");
                    try {
                        statement.d(1, includeHiddenPaths);
                        statement.d(2, includeNoMediaParents);
                        // With 120 songs played at least once, the 20 cut are those with the
                        // fewest plays, and among equal plays the least recent.
                        statement.d(3, 100);
                        int idIndex = o0_2.h(statement, "id");
                        int mediaStoreIdIndex = o0_2.h(statement, "mediaStoreId");
                        int pathIndex = o0_2.h(statement, "path");
                        int titleIndex = o0_2.h(statement, "title");
                        int displayNameIndex = o0_2.h(statement, "displayName");
                        int durationIndex = o0_2.h(statement, "duration");
                        int sizeIndex = o0_2.h(statement, "size");
                        int addedTimeIndex = o0_2.h(statement, "addedTime");
                        int mimeTypeIndex = o0_2.h(statement, "mimeType");
                        int artistIndex = o0_2.h(statement, "artist");
                        int artistIdIndex = o0_2.h(statement, "artistId");
                        int albumIndex = o0_2.h(statement, "album");
                        int albumIdIndex = o0_2.h(statement, "albumId");
                        int albumArtistIndex = o0_2.h(statement, "albumArtist");
                        int genreIndex = o0_2.h(statement, "genre");
                        int yearIndex = o0_2.h(statement, "year");
                        int trackIndex = o0_2.h(statement, "track");
                        int discNumberIndex = o0_2.h(statement, "discNumber");
                        int composerIndex = o0_2.h(statement, "composer");
                        int customArtworkPathIndex = o0_2.h(statement, "customArtworkPath");
                        int albumEntityIdIndex = o0_2.h(statement, "albumEntityId");
                        int artistEntityIdIndex = o0_2.h(statement, "artistEntityId");
                        int folderPathIndex = o0_2.h(statement, "folderPath");
                        int folderNameIndex = o0_2.h(statement, "folderName");
                        int missingCountIndex = o0_2.h(statement, "missing_count");
                        int stateIndex = o0_2.h(statement, "state");
                        int isHiddenPathIndex = o0_2.h(statement, "is_hidden_path");
                        int hasNoMediaParentIndex = o0_2.h(statement, "has_no_media_parent");
                        ArrayList songs = new ArrayList();
                        // Entities are appended in play-count order, so the list's order carries
                        // the ranking even though playCount itself is not read into SongEntity.
                        while (statement.y()) {
                            long id = statement.getLong(idIndex);
                            Long mediaStoreId = statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex));
                            String path = statement.i(pathIndex);
                            String title = statement.i(titleIndex);
                            String displayName = statement.i(displayNameIndex);
                            long duration = statement.getLong(durationIndex);
                            long size = statement.getLong(sizeIndex);
                            long addedTime = statement.getLong(addedTimeIndex);
                            String mimeType = statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex);
                            String artist = statement.i(artistIndex);
                            long artistId = statement.getLong(artistIdIndex);
                            String album = statement.i(albumIndex);
                            long albumId = statement.getLong(albumIdIndex);
                            String albumArtist = statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex);
                            String genre = statement.isNull(genreIndex) ? null : statement.i(genreIndex);
                            Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                            Integer track = statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex));
                            Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                            String composer = statement.isNull(composerIndex) ? null : statement.i(composerIndex);
                            String customArtworkPath = statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex);
                            Long albumEntityId = statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex));
                            Long artistEntityId = statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex));
                            String folderPath = statement.i(folderPathIndex);
                            String folderName = statement.i(folderNameIndex);
                            int missingCount = (int) statement.getLong(missingCountIndex);
                            String stateName = statement.i(stateIndex);
                            AppSheetHelper appSheetHelper = library.appSheetHelper;
                            SongState songState = AppSheetHelper.parseEnumValue(stateName);
                            boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                            boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                            songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
                        }
                        // yield, not return, because this arm is a block inside a switch
                        // expression. The finally below still runs close() before the value leaves
                        // the arm.
                        yield songs;
                    } finally {
                        // The statement is closed here, on the normal yield and on any exception
                        // from the loop.
                        statement.close();
                    }
                }
                // Kind 1 returns every eligible song, shortest duration first, with ties broken by
                // title ignoring ASCII case and then by id, and no cap. It is the ascending
                // counterpart of queryLongestFirst but not its mirror, because both break ties
                // with ascending title.
                case 1 -> {
                    int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
                    int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
                    LibraryRepository library = this.library;
                    a_2 db = (a_2) input;
                    // The filter has no lower bound on duration, so songs with duration 0 sort
                    // first.
                    c_2 statement = db.C("SELECT * FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY duration ASC, title COLLATE NOCASE ASC, id ASC");
                    try {
                        // Only two placeholders here, so no cap value is passed and the loop reads
                        // every eligible row.
                        statement.d(1, includeHiddenPaths);
                        statement.d(2, includeNoMediaParents);
                        int idIndex = o0_2.h(statement, "id");
                        int mediaStoreIdIndex = o0_2.h(statement, "mediaStoreId");
                        int pathIndex = o0_2.h(statement, "path");
                        int titleIndex = o0_2.h(statement, "title");
                        int displayNameIndex = o0_2.h(statement, "displayName");
                        int durationIndex = o0_2.h(statement, "duration");
                        int sizeIndex = o0_2.h(statement, "size");
                        int addedTimeIndex = o0_2.h(statement, "addedTime");
                        int mimeTypeIndex = o0_2.h(statement, "mimeType");
                        int artistIndex = o0_2.h(statement, "artist");
                        int artistIdIndex = o0_2.h(statement, "artistId");
                        int albumIndex = o0_2.h(statement, "album");
                        int albumIdIndex = o0_2.h(statement, "albumId");
                        int albumArtistIndex = o0_2.h(statement, "albumArtist");
                        int genreIndex = o0_2.h(statement, "genre");
                        int yearIndex = o0_2.h(statement, "year");
                        int trackIndex = o0_2.h(statement, "track");
                        int discNumberIndex = o0_2.h(statement, "discNumber");
                        int composerIndex = o0_2.h(statement, "composer");
                        int customArtworkPathIndex = o0_2.h(statement, "customArtworkPath");
                        int albumEntityIdIndex = o0_2.h(statement, "albumEntityId");
                        int artistEntityIdIndex = o0_2.h(statement, "artistEntityId");
                        int folderPathIndex = o0_2.h(statement, "folderPath");
                        int folderNameIndex = o0_2.h(statement, "folderName");
                        int missingCountIndex = o0_2.h(statement, "missing_count");
                        int stateIndex = o0_2.h(statement, "state");
                        int isHiddenPathIndex = o0_2.h(statement, "is_hidden_path");
                        int hasNoMediaParentIndex = o0_2.h(statement, "has_no_media_parent");
                        ArrayList songs = new ArrayList();
                        // One entity per row, appended in ascending duration order.
                        while (statement.y()) {
                            long id = statement.getLong(idIndex);
                            Long mediaStoreId = statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex));
                            String path = statement.i(pathIndex);
                            String title = statement.i(titleIndex);
                            String displayName = statement.i(displayNameIndex);
                            long duration = statement.getLong(durationIndex);
                            long size = statement.getLong(sizeIndex);
                            long addedTime = statement.getLong(addedTimeIndex);
                            String mimeType = statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex);
                            String artist = statement.i(artistIndex);
                            long artistId = statement.getLong(artistIdIndex);
                            String album = statement.i(albumIndex);
                            long albumId = statement.getLong(albumIdIndex);
                            String albumArtist = statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex);
                            String genre = statement.isNull(genreIndex) ? null : statement.i(genreIndex);
                            Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                            Integer track = statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex));
                            Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                            String composer = statement.isNull(composerIndex) ? null : statement.i(composerIndex);
                            String customArtworkPath = statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex);
                            Long albumEntityId = statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex));
                            Long artistEntityId = statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex));
                            String folderPath = statement.i(folderPathIndex);
                            String folderName = statement.i(folderNameIndex);
                            int missingCount = (int) statement.getLong(missingCountIndex);
                            String stateName = statement.i(stateIndex);
                            AppSheetHelper appSheetHelper = library.appSheetHelper;
                            SongState songState = AppSheetHelper.parseEnumValue(stateName);
                            boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                            boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                            songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
                        }
                        // The block's value is the list, yielded after the loop ends.
                        yield songs;
                    } finally {
                        // close() runs here before the switch expression produces its value.
                        statement.close();
                    }
                }
                // Kinds 2 to 12 each call one private method. Kind codes are paired with methods
                // only in this list, so changing which code means which list is done here.
                case 2 -> queryRecentlyAdded(input);
                case 3 -> queryRecentlyPlayed(input);
                case 4 -> queryLongestFirst(input);
                case 5 -> queryNewestFirst(input);
                case 6 -> queryTitleDescending(input);
                case 7 -> queryTitleAscending(input);
                case 8 -> querySizeDescending(input);
                // Kind 9 calls queryLastPlayed, whose SQL and cap match queryRecentlyPlayed at
                // kind 3.
                case 9 -> queryLastPlayed(input);
                case 10 -> querySizeAscending(input);
                // Kind 11 calls queryRecentlyAddedCapped, which matches queryRecentlyAdded at kind
                // 2 in SQL and cap.
                case 11 -> queryRecentlyAddedCapped(input);
                case 12 -> queryOldestFirst(input);
                // Any kind not listed above, negative values included, lands here and runs the
                // same play-count query as kind 0. An unknown kind raises no error.
                default -> {
                    int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
                    int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
                    LibraryRepository library = this.library;
                    a_2 db = (a_2) input;
                    // This SQL is character-for-character the same as kind 0's, so kind 0 and
                    // every unlisted kind return the same list. Editing one copy without the other
                    // would split them.
                    c_2 statement = db.C("\n        SELECT joined_song.* FROM song joined_song\n        INNER JOIN song_play_history sph ON joined_song.id = sph.songId\n        WHERE sph.playCount > 0\n          AND joined_song.state = 'NORMAL' AND (? OR joined_song.is_hidden_path = 0) AND (? OR joined_song.has_no_media_parent = 0)\n        ORDER BY sph.playCount DESC, sph.lastPlayTime DESC\n        LIMIT ?\n    ");
                    try {
                        statement.d(1, includeHiddenPaths);
                        statement.d(2, includeNoMediaParents);
                        // The cap of 100 matches kind 0.
                        statement.d(3, 100);
                        int idIndex = o0_2.h(statement, "id");
                        int mediaStoreIdIndex = o0_2.h(statement, "mediaStoreId");
                        int pathIndex = o0_2.h(statement, "path");
                        int titleIndex = o0_2.h(statement, "title");
                        int displayNameIndex = o0_2.h(statement, "displayName");
                        int durationIndex = o0_2.h(statement, "duration");
                        int sizeIndex = o0_2.h(statement, "size");
                        int addedTimeIndex = o0_2.h(statement, "addedTime");
                        int mimeTypeIndex = o0_2.h(statement, "mimeType");
                        int artistIndex = o0_2.h(statement, "artist");
                        int artistIdIndex = o0_2.h(statement, "artistId");
                        int albumIndex = o0_2.h(statement, "album");
                        int albumIdIndex = o0_2.h(statement, "albumId");
                        int albumArtistIndex = o0_2.h(statement, "albumArtist");
                        int genreIndex = o0_2.h(statement, "genre");
                        int yearIndex = o0_2.h(statement, "year");
                        int trackIndex = o0_2.h(statement, "track");
                        int discNumberIndex = o0_2.h(statement, "discNumber");
                        int composerIndex = o0_2.h(statement, "composer");
                        int customArtworkPathIndex = o0_2.h(statement, "customArtworkPath");
                        int albumEntityIdIndex = o0_2.h(statement, "albumEntityId");
                        int artistEntityIdIndex = o0_2.h(statement, "artistEntityId");
                        int folderPathIndex = o0_2.h(statement, "folderPath");
                        int folderNameIndex = o0_2.h(statement, "folderName");
                        int missingCountIndex = o0_2.h(statement, "missing_count");
                        int stateIndex = o0_2.h(statement, "state");
                        int isHiddenPathIndex = o0_2.h(statement, "is_hidden_path");
                        int hasNoMediaParentIndex = o0_2.h(statement, "has_no_media_parent");
                        ArrayList songs = new ArrayList();
                        // Entities are appended in play-count order, as in kind 0.
                        while (statement.y()) {
                            long id = statement.getLong(idIndex);
                            Long mediaStoreId = statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex));
                            String path = statement.i(pathIndex);
                            String title = statement.i(titleIndex);
                            String displayName = statement.i(displayNameIndex);
                            long duration = statement.getLong(durationIndex);
                            long size = statement.getLong(sizeIndex);
                            long addedTime = statement.getLong(addedTimeIndex);
                            String mimeType = statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex);
                            String artist = statement.i(artistIndex);
                            long artistId = statement.getLong(artistIdIndex);
                            String album = statement.i(albumIndex);
                            long albumId = statement.getLong(albumIdIndex);
                            String albumArtist = statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex);
                            String genre = statement.isNull(genreIndex) ? null : statement.i(genreIndex);
                            Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                            Integer track = statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex));
                            Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                            String composer = statement.isNull(composerIndex) ? null : statement.i(composerIndex);
                            String customArtworkPath = statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex);
                            Long albumEntityId = statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex));
                            Long artistEntityId = statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex));
                            String folderPath = statement.i(folderPathIndex);
                            String folderName = statement.i(folderNameIndex);
                            int missingCount = (int) statement.getLong(missingCountIndex);
                            String stateName = statement.i(stateIndex);
                            AppSheetHelper appSheetHelper = library.appSheetHelper;
                            SongState songState = AppSheetHelper.parseEnumValue(stateName);
                            boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                            boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                            songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
                        }
                        // The default arm yields its list like the others, after the finally below
                        // runs.
                        yield songs;
                    } finally {
                        // The statement is closed here, the last cleanup point inside h.
                        statement.close();
                    }
                }
            };
        } catch (Throwable thrown) {
            // sneakyThrow's RuntimeException return type lets this line be written as a throw
            // statement, so the compiler sees the catch block end. The call itself never returns.
            // The caught object, checked or not, moves up as is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased, so it checks nothing at runtime and the
        // original throwable is thrown as is. Because h calls this without naming T, Java infers T
        // as RuntimeException, so h needs no throws clause even for a checked exception.
        throw (T) thrown;
    }
}
