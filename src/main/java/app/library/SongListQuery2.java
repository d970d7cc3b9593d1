/*
 * Loads songs whose state is NORMAL from the song table, each paired with the artwork path of its
 * linked albums row, and returns them as an ArrayList of SongArtworkItem. The constructor fixes
 * two visibility filters, a row cap and a sort code. run receives the database object, picks one
 * of eight loaders by that code and hands the database to it. Every loader runs the same SELECT
 * with a LEFT JOIN to albums and binds the two filter flags and the limit. It then resolves column
 * positions by name, builds one SongEntity and SongArtworkItem per row, and closes the statement
 * in a finally block. The loaders differ only in their sort keys: added time, title, size or
 * duration, each in both directions.
 */
package app.library;

import app.db.model.SongArtworkItem;
import app.db.model.SongEntity;
import app.db.model.SongState;
import app.converters.AppSheetHelper;
import java.util.ArrayList;
import pb.Task;
import q2.SqlStatement;
import q2.SupportDatabase;

/**
 * Implements Task so that run can be given a SupportDatabase. Every field is final and assigned
 * once in the constructor, so a given query object applies the same filters, cap and order on each
 * run call.
 */
public final class SongListQuery2 implements Task {

    /**
     * Chooses the loader in run. 0 is addedTime ascending, 1 is addedTime descending, 2 is size
     * ascending, 3 is duration ascending, 4 is duration descending, 5 is size descending and 6 is
     * title descending. Any other value, 7 or -1 alike, gives title ascending.
     */
    public final int sortMode;
    /**
     * Bound to the first placeholder as 1 or 0. With 1, the clause (? OR is_hidden_path = 0) is
     * true for every row. With 0 it reduces to is_hidden_path = 0, and rows flagged with a hidden
     * path are dropped before sorting.
     */
    public final boolean includeHiddenPaths;
    /**
     * Bound to the second placeholder with the same effect on has_no_media_parent: 1 keeps every
     * row, while 0 keeps only rows whose has_no_media_parent is 0.
     */
    public final boolean includeNoMediaParents;
    /**
     * Bound as the LIMIT of every loader after widening to long, and applied after ORDER BY. With
     * 50, the list holds the first 50 rows of the chosen order; with 0 it is empty.
     */
    public final int limit;

    /**
     * Each loader reads its converters field once per row, inside the loop.
     */
    public final LibraryRepository config;

    /**
     * sortMode comes last here although it is declared first. A positional call such as new
     * SongListQuery2(false, false, 100, repo, 1) therefore asks for the 100 songs with the largest
     * addedTime, leaving out hidden-path and no-media-parent rows.
     */
    public SongListQuery2(boolean includeHiddenPaths, boolean includeNoMediaParents, int limit, LibraryRepository config, int sortMode) {
        this.sortMode = sortMode;
        this.includeHiddenPaths = includeHiddenPaths;
        this.includeNoMediaParents = includeNoMediaParents;
        this.limit = limit;
        this.config = config;
    }

    /**
     * Every branch casts the argument to SupportDatabase. Any other type throws ClassCastException
     * before SQL is touched, while null passes the cast and fails with NullPointerException when
     * the loader calls a method on it. The result is always the loader's ArrayList, typed as
     * Object to fit the Task signature.
     */
    @Override
    public Object run(Object obj) {
        // Each sort mode runs the same song query with a different ORDER BY.
        switch (sortMode) {

            // The codes are not grouped by sort key. Size ascending is 2 but size descending is 5,
            // and duration takes 3 and 4. Adding a mode means picking a value outside 0 to 6 and
            // placing it before default.
            case 0:
                return loadSongsByAddedTimeAsc((SupportDatabase)obj);
            case 1:
                return loadSongsByAddedTimeDesc((SupportDatabase)obj);
            case 2:
                return loadSongsBySizeAsc((SupportDatabase)obj);
            case 3:
                return loadSongsByDurationAsc((SupportDatabase)obj);
            case 4:
                return loadSongsByDurationDesc((SupportDatabase)obj);
            case 5:
                return loadSongsBySizeDesc((SupportDatabase)obj);
            // Mode 6 is the only explicit title case. Title ascending has no case of its own and
            // is reached only through default.
            case 6:
                return loadSongsByTitleDesc((SupportDatabase)obj);
            // Every value not listed above lands here, including negatives and numbers above 6. An
            // unexpected sortMode therefore yields title-ordered rows rather than an exception.
            default:
                return loadSongsByTitleAsc((SupportDatabase)obj);
        }
    }

    /**
     * Orders by addedTime from smallest to largest. Among songs with equal addedTime the larger id
     * comes first, so ids 7 and 9 both added at 1000 come out as 9, then 7.
     */
    private Object loadSongsByAddedTimeAsc(SupportDatabase db) {
        // The LEFT JOIN keeps songs whose albumEntityId is NULL or matches no albums row, and for
        // those albumArtworkPath is NULL instead of the song being dropped. The first two ? are
        // the filter switches and the third is the LIMIT, which counts rows after ORDER BY.
        String sql = "\n    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n    FROM song\n    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n    \n        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n        ORDER BY song.addedTime ASC, song.id DESC\n        LIMIT ?\n        ";
        SqlStatement statement = db.C(sql);
        // Everything that touches the statement sits inside this try, so the finally block
        // releases it whether binding, column lookup or row reading throws.
        try {
            // A boolean becomes 1 or 0 because the SQL uses the bound value directly as a truth
            // value inside the OR. Position 1 corresponds to the first ? in the text, the
            // hidden-path clause.
            statement.d(1, (long) (includeHiddenPaths ? 1 : 0));
            // Position 2 corresponds to the second ?, the no-media-parent clause. Swapping these
            // two numbers would silently swap the meanings of the two filter fields.
            statement.d(2, (long) (includeNoMediaParents ? 1 : 0));
            // Position 3 is the last ? in the text, the LIMIT. Reordering the clauses in the SQL
            // would require renumbering these three lines to match.
            statement.d(3, (long) limit);
            // Positions are resolved once, before the loop, not per row. Because the query selects
            // song.*, each string must match the song table's column spelling exactly.
            int query_col_id = MediaItemUtils.h(statement, "id");
            int query_col_media_store_id = MediaItemUtils.h(statement, "mediaStoreId");
            int query_col_path = MediaItemUtils.h(statement, "path");
            int query_col_title = MediaItemUtils.h(statement, "title");
            int query_col_display_name = MediaItemUtils.h(statement, "displayName");
            int query_col_duration = MediaItemUtils.h(statement, "duration");
            int query_col_size = MediaItemUtils.h(statement, "size");
            int query_col_added_time = MediaItemUtils.h(statement, "addedTime");
            int query_col_mime_type = MediaItemUtils.h(statement, "mimeType");
            int query_col_artist = MediaItemUtils.h(statement, "artist");
            int query_col_artist_id = MediaItemUtils.h(statement, "artistId");
            int query_col_album = MediaItemUtils.h(statement, "album");
            int query_col_album_id = MediaItemUtils.h(statement, "albumId");
            int query_col_album_artist = MediaItemUtils.h(statement, "albumArtist");
            int query_col_genre = MediaItemUtils.h(statement, "genre");
            int query_col_year = MediaItemUtils.h(statement, "year");
            int query_col_track = MediaItemUtils.h(statement, "track");
            int query_col_disc_number = MediaItemUtils.h(statement, "discNumber");
            int query_col_composer = MediaItemUtils.h(statement, "composer");
            int query_col_custom_artwork_path = MediaItemUtils.h(statement, "customArtworkPath");
            int query_col_album_entity_id = MediaItemUtils.h(statement, "albumEntityId");
            int query_col_artist_entity_id = MediaItemUtils.h(statement, "artistEntityId");
            int query_col_folder_path = MediaItemUtils.h(statement, "folderPath");
            int query_col_folder_name = MediaItemUtils.h(statement, "folderName");
            // This name is snake case like state, is_hidden_path and has_no_media_parent, while
            // most others are camelCase. Each lookup string is matched as written.
            int query_col_missing_count = MediaItemUtils.h(statement, "missing_count");
            int query_col_state = MediaItemUtils.h(statement, "state");
            int query_col_is_hidden_path = MediaItemUtils.h(statement, "is_hidden_path");
            int query_col_has_no_media_parent = MediaItemUtils.h(statement, "has_no_media_parent");
            // This reads the alias created by AS albumArtworkPath in the SQL, not a song column.
            // Renaming that alias in the query would require the same change here.
            int query_col_artworkPath = MediaItemUtils.h(statement, "albumArtworkPath");
            // A raw ArrayList with no type parameter. Every element added is a SongArtworkItem,
            // and callers receive the list as Object and must cast it.
            ArrayList items = new ArrayList();
            // Each pass turns the current row into one SongArtworkItem, appended in ORDER BY
            // order. When no row matches, the body never runs and an empty list is returned.
            while (statement.y()) {
                // For nullable columns, isNull is checked before the value is read, so SQL NULL
                // always maps to a Java null here. This is the case for a song without a matching
                // albums row.
                String albumArtworkPath = statement.isNull(query_col_artworkPath) ? null : statement.i(query_col_artworkPath);
                // id is read as a primitive long with no null check, as are duration, size and
                // addedTime just below.
                long entityId = statement.getLong(query_col_id);
                // Boxed Long, so a NULL mediaStoreId stays distinguishable from a stored 0.
                Long mediaStoreId = statement.isNull(query_col_media_store_id) ? null : Long.valueOf(statement.getLong(query_col_media_store_id));
                String path = statement.i(query_col_path);
                String title = statement.i(query_col_title);
                String displayName = statement.i(query_col_display_name);
                long durationMs = statement.getLong(query_col_duration);
                long sizeBytes = statement.getLong(query_col_size);
                long addedTime = statement.getLong(query_col_added_time);
                String mimeType = statement.isNull(query_col_mime_type) ? null : statement.i(query_col_mime_type);
                // artist, album, path, title, displayName, folderPath and folderName are read
                // without an isNull guard, unlike albumArtist, genre, composer and mimeType.
                String artist = statement.i(query_col_artist);
                long artistId = statement.getLong(query_col_artist_id);
                String album = statement.i(query_col_album);

                long albumId = statement.getLong(query_col_album_id);
                String albumArtist = statement.isNull(query_col_album_artist) ? null : statement.i(query_col_album_artist);
                String genre = statement.isNull(query_col_genre) ? null : statement.i(query_col_genre);
                // year, track and discNumber come back as 64-bit values and are narrowed with an
                // int cast, which keeps the low 32 bits. 2024 stays 2024, while 4294967297 would
                // become 1. A NULL column gives a null Integer.
                Integer year = statement.isNull(query_col_year) ? null : Integer.valueOf((int) statement.getLong(query_col_year));
                Integer track = statement.isNull(query_col_track) ? null : Integer.valueOf((int) statement.getLong(query_col_track));
                Integer discNumber = statement.isNull(query_col_disc_number) ? null : Integer.valueOf((int) statement.getLong(query_col_disc_number));
                String composer = statement.isNull(query_col_composer) ? null : statement.i(query_col_composer);
                String customArtworkPath = statement.isNull(query_col_custom_artwork_path) ? null : statement.i(query_col_custom_artwork_path);

                // Both entity ids are boxed so an unlinked song keeps null. albumEntityId is also
                // the join key, so when it is NULL the join finds no album and albumArtworkPath is
                // null too.
                Long albumEntityId = statement.isNull(query_col_album_entity_id) ? null : Long.valueOf(statement.getLong(query_col_album_entity_id));
                Long artistEntityId = statement.isNull(query_col_artist_entity_id) ? null : Long.valueOf(statement.getLong(query_col_artist_entity_id));

                String folderPath = statement.i(query_col_folder_path);
                String folderName = statement.i(query_col_folder_name);
                // missing_count is narrowed to int with the same low-32-bit rule as year, and it
                // has no null check.
                int missing = (int) statement.getLong(query_col_missing_count);
                String stateName = statement.i(query_col_state);

                AppSheetHelper confirm3Helper = config.converters;
                // parseEnumValue is static and receives the raw state text. The WHERE clause
                // admits only state = 'NORMAL', so every row reaching this line carries that same
                // text.
                SongState state = AppSheetHelper.parseEnumValue(stateName);

                // The flag is narrowed to int and then compared with 0, so 1 or 2 both give true.
                // When includeHiddenPaths is false, only rows with is_hidden_path = 0 pass the
                // WHERE clause, and this is then false for every item.
                boolean isHiddenPath = ((int) statement.getLong(query_col_is_hidden_path)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(query_col_has_no_media_parent)) != 0;

                // All 28 values are passed by position in the same order as the reads above.
                // Adding a song column means extending the lookups, the reads and this call in
                // each of the eight loaders.
                SongEntity songEntity = new SongEntity(entityId, mediaStoreId, path, title, displayName,
                        durationMs, sizeBytes, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre,
                        year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName,
                        missing, state, isHiddenPath, hasNoMediaParent);

                // The album artwork path travels beside the entity in SongArtworkItem, because the
                // SongEntity constructor call has no argument for it.
                items.add(new SongArtworkItem(songEntity, albumArtworkPath));
            }
            // Returning inside try still runs finally, so the statement is closed after the last
            // row has been turned into objects and before the caller sees the list.
            return items;
        } finally {
            // Runs on the normal return and on any exception thrown in the try, so no exit path
            // leaves the statement open.
            statement.close();
        }
    }

    /**
     * Mode 1. Both the time key and the id tiebreak are flipped relative to
     * loadSongsByAddedTimeAsc, so the full ordering is its exact reverse, and for ids 7 and 9 both
     * added at 1000, 7 now comes first. With a limit each returns a different end: over songs
     * added at 100, 200 and 300 with limit 2, this gives 300, 200 where the ascending loader gives
     * 100, 200.
     */
    private Object loadSongsByAddedTimeDesc(SupportDatabase db) {
        // Only the ORDER BY line differs from the SQL of loadSongsByAddedTimeAsc. The join, the
        // WHERE clause and the LIMIT are the same text, so the filter fields mean the same thing
        // in every sort mode.
        String sql = "\n    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n    FROM song\n    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n    \n        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n        ORDER BY song.addedTime DESC, song.id ASC\n        LIMIT ?\n        ";
        SqlStatement statement = db.C(sql);
        // The same try and finally pairing as the other loaders keeps the statement from staying
        // open if a row read throws partway through the list.
        try {
            // Bound in the same positions as in every loader. The ORDER BY carries no placeholder,
            // so changing sort keys never shifts these numbers.
            statement.d(1, (long) (includeHiddenPaths ? 1 : 0));
            statement.d(2, (long) (includeNoMediaParents ? 1 : 0));
            // With limit 0 the query matches nothing and the loop below ends at once, returning an
            // empty list.
            statement.d(3, (long) limit);
            // These positions belong to this statement only and are not kept on the instance, so
            // each run call resolves them again.
            int query_col_id = MediaItemUtils.h(statement, "id");
            int query_col_media_store_id = MediaItemUtils.h(statement, "mediaStoreId");
            int query_col_path = MediaItemUtils.h(statement, "path");
            int query_col_title = MediaItemUtils.h(statement, "title");
            int query_col_display_name = MediaItemUtils.h(statement, "displayName");
            int query_col_duration = MediaItemUtils.h(statement, "duration");
            int query_col_size = MediaItemUtils.h(statement, "size");
            int query_col_added_time = MediaItemUtils.h(statement, "addedTime");
            int query_col_mime_type = MediaItemUtils.h(statement, "mimeType");
            int query_col_artist = MediaItemUtils.h(statement, "artist");
            int query_col_artist_id = MediaItemUtils.h(statement, "artistId");
            int query_col_album = MediaItemUtils.h(statement, "album");
            int query_col_album_id = MediaItemUtils.h(statement, "albumId");
            int query_col_album_artist = MediaItemUtils.h(statement, "albumArtist");
            int query_col_genre = MediaItemUtils.h(statement, "genre");
            int query_col_year = MediaItemUtils.h(statement, "year");
            int query_col_track = MediaItemUtils.h(statement, "track");
            int query_col_disc_number = MediaItemUtils.h(statement, "discNumber");
            int query_col_composer = MediaItemUtils.h(statement, "composer");
            int query_col_custom_artwork_path = MediaItemUtils.h(statement, "customArtworkPath");
            int query_col_album_entity_id = MediaItemUtils.h(statement, "albumEntityId");
            int query_col_artist_entity_id = MediaItemUtils.h(statement, "artistEntityId");
            int query_col_folder_path = MediaItemUtils.h(statement, "folderPath");
            int query_col_folder_name = MediaItemUtils.h(statement, "folderName");
            int query_col_missing_count = MediaItemUtils.h(statement, "missing_count");
            int query_col_state = MediaItemUtils.h(statement, "state");
            int query_col_is_hidden_path = MediaItemUtils.h(statement, "is_hidden_path");
            int query_col_has_no_media_parent = MediaItemUtils.h(statement, "has_no_media_parent");
            // The artwork alias is looked up by the same name as in the other loaders, because all
            // eight share the same SELECT and JOIN text.
            int query_col_artworkPath = MediaItemUtils.h(statement, "albumArtworkPath");
            // Filled in the row order set by ORDER BY addedTime DESC, so index 0 holds the song
            // with the largest addedTime among those admitted by the filters.
            ArrayList items = new ArrayList();
            while (statement.y()) {
                // NULL whenever the song has no albumEntityId or no albums row with that id, as
                // the LEFT JOIN leaves the joined column empty then.
                String albumArtworkPath = statement.isNull(query_col_artworkPath) ? null : statement.i(query_col_artworkPath);
                long entityId = statement.getLong(query_col_id);
                Long mediaStoreId = statement.isNull(query_col_media_store_id) ? null : Long.valueOf(statement.getLong(query_col_media_store_id));
                String path = statement.i(query_col_path);
                String title = statement.i(query_col_title);
                String displayName = statement.i(query_col_display_name);
                // duration is passed to SongEntity exactly as stored. This class performs no unit
                // conversion on it or on size.
                long durationMs = statement.getLong(query_col_duration);
                long sizeBytes = statement.getLong(query_col_size);
                // addedTime is this loader's primary sort key and is read as a primitive long with
                // no null check.
                long addedTime = statement.getLong(query_col_added_time);
                String mimeType = statement.isNull(query_col_mime_type) ? null : statement.i(query_col_mime_type);
                String artist = statement.i(query_col_artist);
                long artistId = statement.getLong(query_col_artist_id);
                String album = statement.i(query_col_album);

                long albumId = statement.getLong(query_col_album_id);
                String albumArtist = statement.isNull(query_col_album_artist) ? null : statement.i(query_col_album_artist);
                String genre = statement.isNull(query_col_genre) ? null : statement.i(query_col_genre);
                // Integer.valueOf returns cached instances for -128 to 127, which covers typical
                // track and disc numbers. Compare these with equals rather than == once values may
                // exceed that range.
                Integer year = statement.isNull(query_col_year) ? null : Integer.valueOf((int) statement.getLong(query_col_year));
                Integer track = statement.isNull(query_col_track) ? null : Integer.valueOf((int) statement.getLong(query_col_track));
                Integer discNumber = statement.isNull(query_col_disc_number) ? null : Integer.valueOf((int) statement.getLong(query_col_disc_number));
                String composer = statement.isNull(query_col_composer) ? null : statement.i(query_col_composer);
                String customArtworkPath = statement.isNull(query_col_custom_artwork_path) ? null : statement.i(query_col_custom_artwork_path);

                Long albumEntityId = statement.isNull(query_col_album_entity_id) ? null : Long.valueOf(statement.getLong(query_col_album_entity_id));
                Long artistEntityId = statement.isNull(query_col_artist_entity_id) ? null : Long.valueOf(statement.getLong(query_col_artist_entity_id));

                String folderPath = statement.i(query_col_folder_path);
                String folderName = statement.i(query_col_folder_name);
                // Narrowed to int like the other small counters. A stored value above
                // Integer.MAX_VALUE would wrap.
                int missing = (int) statement.getLong(query_col_missing_count);
                String stateName = statement.i(query_col_state);

                AppSheetHelper confirm3Helper = config.converters;
                // Runs once per row even though the WHERE clause makes the state text identical
                // for every row of this query.
                SongState state = AppSheetHelper.parseEnumValue(stateName);

                boolean isHiddenPath = ((int) statement.getLong(query_col_is_hidden_path)) != 0;
                // The no-media-parent flag follows the same rule as the hidden-path flag: when
                // includeNoMediaParents is false, every row here holds 0 and yields false.
                boolean hasNoMediaParent = ((int) statement.getLong(query_col_has_no_media_parent)) != 0;

                // Built from the locals read just above. Nothing from the albums row except the
                // artwork path reaches the entity.
                SongEntity songEntity = new SongEntity(entityId, mediaStoreId, path, title, displayName,
                        durationMs, sizeBytes, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre,
                        year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName,
                        missing, state, isHiddenPath, hasNoMediaParent);

                // The list grows by one element per row. Its size never exceeds the bound limit
                // when the limit is zero or more.
                items.add(new SongArtworkItem(songEntity, albumArtworkPath));
            }
            // The caller gets the fully built list, and no further reading from the statement is
            // needed after this point.
            return items;
        } finally {
            // Also reached when the cast-free reads above throw, so a malformed row still leaves
            // the statement released.
            statement.close();
        }
    }

    /**
     * Used for every sortMode outside 0 to 6. Titles are ordered case-insensitively, then by id
     * ascending. Titles "beta", "Alpha" and "alpha" with ids 3, 5 and 4 come out as alpha(4),
     * Alpha(5), beta(3), because the two alpha titles tie under NOCASE and the smaller id wins.
     */
    private Object loadSongsByTitleAsc(SupportDatabase db) {
        // COLLATE NOCASE changes only how titles compare in ORDER BY. The title column is still
        // returned with its stored case.
        String sql = "\n    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n    FROM song\n    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n    \n        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n        ORDER BY song.title COLLATE NOCASE ASC, song.id ASC\n        LIMIT ?\n        ";
        SqlStatement statement = db.C(sql);
        try {
            // The hidden-path filter applies before ordering, so a hidden-path title that would
            // sort first is simply absent when includeHiddenPaths is false.
            statement.d(1, (long) (includeHiddenPaths ? 1 : 0));
            statement.d(2, (long) (includeNoMediaParents ? 1 : 0));
            // LIMIT is applied after the title ordering, so a limit of 10 yields the first 10
            // titles alphabetically among the admitted rows.
            statement.d(3, (long) limit);
            // The same 29 name lookups as every loader: 28 song columns and the album artwork
            // alias.
            int query_col_id = MediaItemUtils.h(statement, "id");
            int query_col_media_store_id = MediaItemUtils.h(statement, "mediaStoreId");
            int query_col_path = MediaItemUtils.h(statement, "path");
            int query_col_title = MediaItemUtils.h(statement, "title");
            int query_col_display_name = MediaItemUtils.h(statement, "displayName");
            int query_col_duration = MediaItemUtils.h(statement, "duration");
            int query_col_size = MediaItemUtils.h(statement, "size");
            int query_col_added_time = MediaItemUtils.h(statement, "addedTime");
            int query_col_mime_type = MediaItemUtils.h(statement, "mimeType");
            int query_col_artist = MediaItemUtils.h(statement, "artist");
            int query_col_artist_id = MediaItemUtils.h(statement, "artistId");
            int query_col_album = MediaItemUtils.h(statement, "album");
            int query_col_album_id = MediaItemUtils.h(statement, "albumId");
            int query_col_album_artist = MediaItemUtils.h(statement, "albumArtist");
            int query_col_genre = MediaItemUtils.h(statement, "genre");
            int query_col_year = MediaItemUtils.h(statement, "year");
            int query_col_track = MediaItemUtils.h(statement, "track");
            int query_col_disc_number = MediaItemUtils.h(statement, "discNumber");
            int query_col_composer = MediaItemUtils.h(statement, "composer");
            int query_col_custom_artwork_path = MediaItemUtils.h(statement, "customArtworkPath");
            int query_col_album_entity_id = MediaItemUtils.h(statement, "albumEntityId");
            int query_col_artist_entity_id = MediaItemUtils.h(statement, "artistEntityId");
            int query_col_folder_path = MediaItemUtils.h(statement, "folderPath");
            int query_col_folder_name = MediaItemUtils.h(statement, "folderName");
            int query_col_missing_count = MediaItemUtils.h(statement, "missing_count");
            int query_col_state = MediaItemUtils.h(statement, "state");
            int query_col_is_hidden_path = MediaItemUtils.h(statement, "is_hidden_path");
            int query_col_has_no_media_parent = MediaItemUtils.h(statement, "has_no_media_parent");
            int query_col_artworkPath = MediaItemUtils.h(statement, "albumArtworkPath");
            // Raw list, filled in ascending case-insensitive title order with id settling equal
            // titles.
            ArrayList items = new ArrayList();
            // When the library is empty or every song is filtered out, the loop does not run and
            // an empty list is returned.
            while (statement.y()) {
                String albumArtworkPath = statement.isNull(query_col_artworkPath) ? null : statement.i(query_col_artworkPath);
                long entityId = statement.getLong(query_col_id);
                Long mediaStoreId = statement.isNull(query_col_media_store_id) ? null : Long.valueOf(statement.getLong(query_col_media_store_id));
                String path = statement.i(query_col_path);
                // The title read here is the sort key of this loader, passed on as stored without
                // case folding.
                String title = statement.i(query_col_title);
                String displayName = statement.i(query_col_display_name);
                long durationMs = statement.getLong(query_col_duration);
                long sizeBytes = statement.getLong(query_col_size);
                long addedTime = statement.getLong(query_col_added_time);
                String mimeType = statement.isNull(query_col_mime_type) ? null : statement.i(query_col_mime_type);
                String artist = statement.i(query_col_artist);
                long artistId = statement.getLong(query_col_artist_id);
                String album = statement.i(query_col_album);

                long albumId = statement.getLong(query_col_album_id);
                // albumArtist is guarded for NULL, while artist above is not, so only albumArtist
                // can arrive as null.
                String albumArtist = statement.isNull(query_col_album_artist) ? null : statement.i(query_col_album_artist);
                String genre = statement.isNull(query_col_genre) ? null : statement.i(query_col_genre);
                Integer year = statement.isNull(query_col_year) ? null : Integer.valueOf((int) statement.getLong(query_col_year));
                Integer track = statement.isNull(query_col_track) ? null : Integer.valueOf((int) statement.getLong(query_col_track));
                Integer discNumber = statement.isNull(query_col_disc_number) ? null : Integer.valueOf((int) statement.getLong(query_col_disc_number));
                String composer = statement.isNull(query_col_composer) ? null : statement.i(query_col_composer);
                // customArtworkPath comes from the song row and is kept separate from the album
                // artwork path read at the top of the loop, so both can be set at once.
                String customArtworkPath = statement.isNull(query_col_custom_artwork_path) ? null : statement.i(query_col_custom_artwork_path);

                Long albumEntityId = statement.isNull(query_col_album_entity_id) ? null : Long.valueOf(statement.getLong(query_col_album_entity_id));
                Long artistEntityId = statement.isNull(query_col_artist_entity_id) ? null : Long.valueOf(statement.getLong(query_col_artist_entity_id));

                String folderPath = statement.i(query_col_folder_path);
                String folderName = statement.i(query_col_folder_name);
                int missing = (int) statement.getLong(query_col_missing_count);
                String stateName = statement.i(query_col_state);

                AppSheetHelper confirm3Helper = config.converters;
                // The state passed to SongEntity is whatever parseEnumValue returns for the text
                // NORMAL, identical for every row of this query.
                SongState state = AppSheetHelper.parseEnumValue(stateName);

                // The int cast happens before the comparison, so only the low 32 bits of the
                // stored flag decide the result.
                boolean isHiddenPath = ((int) statement.getLong(query_col_is_hidden_path)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(query_col_has_no_media_parent)) != 0;

                // The argument list is identical in all eight loaders, so only the SQL line and
                // the method's position in run set one loader apart from another.
                SongEntity songEntity = new SongEntity(entityId, mediaStoreId, path, title, displayName,
                        durationMs, sizeBytes, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre,
                        year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName,
                        missing, state, isHiddenPath, hasNoMediaParent);

                items.add(new SongArtworkItem(songEntity, albumArtworkPath));
            }
            // The list is returned in the same title order the database produced. No Java-side
            // sorting is applied afterwards.
            return items;
        } finally {
            // Closes the statement after the list is built, or on the way out of an exception.
            statement.close();
        }
    }

    /**
     * Mode 6. Both the title and id directions are flipped relative to loadSongsByTitleAsc, so
     * this is its exact reverse. The example there becomes beta(3), Alpha(5), alpha(4).
     */
    private Object loadSongsByTitleDesc(SupportDatabase db) {
        // NOCASE folds only ASCII letters. Accented capitals and their lowercase forms still
        // compare as different characters in this ordering.
        String sql = "\n    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n    FROM song\n    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n    \n        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n        ORDER BY song.title COLLATE NOCASE DESC, song.id DESC\n        LIMIT ?\n        ";
        SqlStatement statement = db.C(sql);
        try {
            // Bound identically to the ascending title loader, so switching between modes 6 and
            // default never changes which songs are eligible, only their order and which ones the
            // limit cuts off.
            statement.d(1, (long) (includeHiddenPaths ? 1 : 0));
            statement.d(2, (long) (includeNoMediaParents ? 1 : 0));
            // With a limit smaller than the match count, this returns the titles from the end of
            // the alphabet, not the same set as the ascending loader.
            statement.d(3, (long) limit);
            int query_col_id = MediaItemUtils.h(statement, "id");
            int query_col_media_store_id = MediaItemUtils.h(statement, "mediaStoreId");
            int query_col_path = MediaItemUtils.h(statement, "path");
            int query_col_title = MediaItemUtils.h(statement, "title");
            int query_col_display_name = MediaItemUtils.h(statement, "displayName");
            int query_col_duration = MediaItemUtils.h(statement, "duration");
            int query_col_size = MediaItemUtils.h(statement, "size");
            int query_col_added_time = MediaItemUtils.h(statement, "addedTime");
            int query_col_mime_type = MediaItemUtils.h(statement, "mimeType");
            int query_col_artist = MediaItemUtils.h(statement, "artist");
            int query_col_artist_id = MediaItemUtils.h(statement, "artistId");
            int query_col_album = MediaItemUtils.h(statement, "album");
            int query_col_album_id = MediaItemUtils.h(statement, "albumId");
            int query_col_album_artist = MediaItemUtils.h(statement, "albumArtist");
            int query_col_genre = MediaItemUtils.h(statement, "genre");
            int query_col_year = MediaItemUtils.h(statement, "year");
            int query_col_track = MediaItemUtils.h(statement, "track");
            int query_col_disc_number = MediaItemUtils.h(statement, "discNumber");
            int query_col_composer = MediaItemUtils.h(statement, "composer");
            int query_col_custom_artwork_path = MediaItemUtils.h(statement, "customArtworkPath");
            int query_col_album_entity_id = MediaItemUtils.h(statement, "albumEntityId");
            int query_col_artist_entity_id = MediaItemUtils.h(statement, "artistEntityId");
            int query_col_folder_path = MediaItemUtils.h(statement, "folderPath");
            int query_col_folder_name = MediaItemUtils.h(statement, "folderName");
            int query_col_missing_count = MediaItemUtils.h(statement, "missing_count");
            int query_col_state = MediaItemUtils.h(statement, "state");
            int query_col_is_hidden_path = MediaItemUtils.h(statement, "is_hidden_path");
            int query_col_has_no_media_parent = MediaItemUtils.h(statement, "has_no_media_parent");
            // The alias lookup is needed in every loader because the joined artwork path is not
            // part of song.*.
            int query_col_artworkPath = MediaItemUtils.h(statement, "albumArtworkPath");
            // Filled from the titles nearest the end of the alphabet toward the start.
            ArrayList items = new ArrayList();
            // One item per returned row. Duplicate titles yield separate items ordered by larger
            // id first.
            while (statement.y()) {
                String albumArtworkPath = statement.isNull(query_col_artworkPath) ? null : statement.i(query_col_artworkPath);
                long entityId = statement.getLong(query_col_id);
                Long mediaStoreId = statement.isNull(query_col_media_store_id) ? null : Long.valueOf(statement.getLong(query_col_media_store_id));
                String path = statement.i(query_col_path);
                // The displayed title keeps its case even though ordering ignored it.
                String title = statement.i(query_col_title);
                String displayName = statement.i(query_col_display_name);
                long durationMs = statement.getLong(query_col_duration);
                long sizeBytes = statement.getLong(query_col_size);
                long addedTime = statement.getLong(query_col_added_time);
                String mimeType = statement.isNull(query_col_mime_type) ? null : statement.i(query_col_mime_type);
                String artist = statement.i(query_col_artist);
                long artistId = statement.getLong(query_col_artist_id);
                String album = statement.i(query_col_album);

                long albumId = statement.getLong(query_col_album_id);
                String albumArtist = statement.isNull(query_col_album_artist) ? null : statement.i(query_col_album_artist);
                String genre = statement.isNull(query_col_genre) ? null : statement.i(query_col_genre);
                // A NULL year gives null rather than 0, so callers can tell an unknown year from a
                // stored 0.
                Integer year = statement.isNull(query_col_year) ? null : Integer.valueOf((int) statement.getLong(query_col_year));
                Integer track = statement.isNull(query_col_track) ? null : Integer.valueOf((int) statement.getLong(query_col_track));
                Integer discNumber = statement.isNull(query_col_disc_number) ? null : Integer.valueOf((int) statement.getLong(query_col_disc_number));
                String composer = statement.isNull(query_col_composer) ? null : statement.i(query_col_composer);
                String customArtworkPath = statement.isNull(query_col_custom_artwork_path) ? null : statement.i(query_col_custom_artwork_path);

                Long albumEntityId = statement.isNull(query_col_album_entity_id) ? null : Long.valueOf(statement.getLong(query_col_album_entity_id));
                Long artistEntityId = statement.isNull(query_col_artist_entity_id) ? null : Long.valueOf(statement.getLong(query_col_artist_entity_id));

                String folderPath = statement.i(query_col_folder_path);
                String folderName = statement.i(query_col_folder_name);
                // Read with no isNull guard. A NULL here is handed to the int cast as whatever the
                // long read returns.
                int missing = (int) statement.getLong(query_col_missing_count);
                String stateName = statement.i(query_col_state);

                AppSheetHelper confirm3Helper = config.converters;
                // Parsed per row from the state column, which the WHERE clause restricts to
                // NORMAL.
                SongState state = AppSheetHelper.parseEnumValue(stateName);

                boolean isHiddenPath = ((int) statement.getLong(query_col_is_hidden_path)) != 0;
                // Reads 0, and so false, on every row whenever includeNoMediaParents is false,
                // because only such rows pass the WHERE clause.
                boolean hasNoMediaParent = ((int) statement.getLong(query_col_has_no_media_parent)) != 0;

                SongEntity songEntity = new SongEntity(entityId, mediaStoreId, path, title, displayName,
                        durationMs, sizeBytes, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre,
                        year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName,
                        missing, state, isHiddenPath, hasNoMediaParent);

                // The item order matches the reversed title order, so index 0 holds the title that
                // sorts last case-insensitively.
                items.add(new SongArtworkItem(songEntity, albumArtworkPath));
            }
            return items;
        } finally {
            // Runs on every exit, so repeated calls of run do not accumulate open statements from
            // this loader.
            statement.close();
        }
    }

    /**
     * Mode 2. Orders by size, then case-insensitive title, then id, so equal-size songs come out
     * alphabetically. Sizes 500 "b", 300 "c" and 500 "A" give c, A, b.
     */
    private Object loadSongsBySizeAsc(SupportDatabase db) {
        // The title and id tiebreaks stay ascending in loadSongsBySizeDesc as well, so the two
        // size orders are not mirror images of each other.
        String sql = "\n    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n    FROM song\n    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n    \n        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n        ORDER BY song.size ASC, song.title COLLATE NOCASE ASC, song.id ASC\n        LIMIT ?\n        ";
        SqlStatement statement = db.C(sql);
        try {
            // Filter binding is independent of the sort key, so the same songs are eligible as in
            // every other mode.
            statement.d(1, (long) (includeHiddenPaths ? 1 : 0));
            statement.d(2, (long) (includeNoMediaParents ? 1 : 0));
            // With limit 1 this returns only the smallest song, with ties broken by title.
            statement.d(3, (long) limit);
            // Positions are resolved after binding and before the loop. They depend only on the
            // SQL text, not on the bound values.
            int query_col_id = MediaItemUtils.h(statement, "id");
            int query_col_media_store_id = MediaItemUtils.h(statement, "mediaStoreId");
            int query_col_path = MediaItemUtils.h(statement, "path");
            int query_col_title = MediaItemUtils.h(statement, "title");
            int query_col_display_name = MediaItemUtils.h(statement, "displayName");
            int query_col_duration = MediaItemUtils.h(statement, "duration");
            int query_col_size = MediaItemUtils.h(statement, "size");
            int query_col_added_time = MediaItemUtils.h(statement, "addedTime");
            int query_col_mime_type = MediaItemUtils.h(statement, "mimeType");
            int query_col_artist = MediaItemUtils.h(statement, "artist");
            int query_col_artist_id = MediaItemUtils.h(statement, "artistId");
            int query_col_album = MediaItemUtils.h(statement, "album");
            int query_col_album_id = MediaItemUtils.h(statement, "albumId");
            int query_col_album_artist = MediaItemUtils.h(statement, "albumArtist");
            int query_col_genre = MediaItemUtils.h(statement, "genre");
            int query_col_year = MediaItemUtils.h(statement, "year");
            int query_col_track = MediaItemUtils.h(statement, "track");
            int query_col_disc_number = MediaItemUtils.h(statement, "discNumber");
            int query_col_composer = MediaItemUtils.h(statement, "composer");
            int query_col_custom_artwork_path = MediaItemUtils.h(statement, "customArtworkPath");
            int query_col_album_entity_id = MediaItemUtils.h(statement, "albumEntityId");
            int query_col_artist_entity_id = MediaItemUtils.h(statement, "artistEntityId");
            int query_col_folder_path = MediaItemUtils.h(statement, "folderPath");
            int query_col_folder_name = MediaItemUtils.h(statement, "folderName");
            int query_col_missing_count = MediaItemUtils.h(statement, "missing_count");
            int query_col_state = MediaItemUtils.h(statement, "state");
            int query_col_is_hidden_path = MediaItemUtils.h(statement, "is_hidden_path");
            int query_col_has_no_media_parent = MediaItemUtils.h(statement, "has_no_media_parent");
            int query_col_artworkPath = MediaItemUtils.h(statement, "albumArtworkPath");
            // Filled smallest size first.
            ArrayList items = new ArrayList();
            // Each row adds exactly one item, even when two songs share size and title, in which
            // case the smaller id comes first.
            while (statement.y()) {
                String albumArtworkPath = statement.isNull(query_col_artworkPath) ? null : statement.i(query_col_artworkPath);
                long entityId = statement.getLong(query_col_id);
                Long mediaStoreId = statement.isNull(query_col_media_store_id) ? null : Long.valueOf(statement.getLong(query_col_media_store_id));
                String path = statement.i(query_col_path);
                String title = statement.i(query_col_title);
                String displayName = statement.i(query_col_display_name);
                long durationMs = statement.getLong(query_col_duration);
                // sizeBytes is this loader's primary sort key and is passed on as the stored long.
                long sizeBytes = statement.getLong(query_col_size);
                long addedTime = statement.getLong(query_col_added_time);
                String mimeType = statement.isNull(query_col_mime_type) ? null : statement.i(query_col_mime_type);
                String artist = statement.i(query_col_artist);
                long artistId = statement.getLong(query_col_artist_id);
                String album = statement.i(query_col_album);

                long albumId = statement.getLong(query_col_album_id);
                String albumArtist = statement.isNull(query_col_album_artist) ? null : statement.i(query_col_album_artist);
                String genre = statement.isNull(query_col_genre) ? null : statement.i(query_col_genre);
                // The year read here has no influence on ordering in this loader. It is only
                // carried into the entity.
                Integer year = statement.isNull(query_col_year) ? null : Integer.valueOf((int) statement.getLong(query_col_year));
                Integer track = statement.isNull(query_col_track) ? null : Integer.valueOf((int) statement.getLong(query_col_track));
                Integer discNumber = statement.isNull(query_col_disc_number) ? null : Integer.valueOf((int) statement.getLong(query_col_disc_number));
                String composer = statement.isNull(query_col_composer) ? null : statement.i(query_col_composer);
                String customArtworkPath = statement.isNull(query_col_custom_artwork_path) ? null : statement.i(query_col_custom_artwork_path);

                Long albumEntityId = statement.isNull(query_col_album_entity_id) ? null : Long.valueOf(statement.getLong(query_col_album_entity_id));
                Long artistEntityId = statement.isNull(query_col_artist_entity_id) ? null : Long.valueOf(statement.getLong(query_col_artist_entity_id));

                String folderPath = statement.i(query_col_folder_path);
                String folderName = statement.i(query_col_folder_name);
                // Carried into SongEntity unchanged apart from the narrowing cast.
                int missing = (int) statement.getLong(query_col_missing_count);
                String stateName = statement.i(query_col_state);

                AppSheetHelper confirm3Helper = config.converters;
                // The enum value comes from the static helper and does not depend on the sort
                // mode.
                SongState state = AppSheetHelper.parseEnumValue(stateName);

                // Any nonzero stored value gives true after the int cast.
                boolean isHiddenPath = ((int) statement.getLong(query_col_is_hidden_path)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(query_col_has_no_media_parent)) != 0;

                SongEntity songEntity = new SongEntity(entityId, mediaStoreId, path, title, displayName,
                        durationMs, sizeBytes, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre,
                        year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName,
                        missing, state, isHiddenPath, hasNoMediaParent);

                // Items keep the size-then-title order from the SQL.
                items.add(new SongArtworkItem(songEntity, albumArtworkPath));
            }
            // The list is complete before finally runs.
            return items;
        } finally {
            // Closes the statement even if a row fails to convert partway through.
            statement.close();
        }
    }

    /**
     * Mode 5. Only the size direction is flipped relative to loadSongsBySizeAsc. Its example
     * becomes A, b, c, with the two size-500 songs still in A-then-b order and the smaller song
     * last.
     */
    private Object loadSongsBySizeDesc(SupportDatabase db) {
        // Size runs DESC while title and id stay ASC, so songs of equal size read alphabetically
        // in both size modes.
        String sql = "\n    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n    FROM song\n    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n    \n        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n        ORDER BY song.size DESC, song.title COLLATE NOCASE ASC, song.id ASC\n        LIMIT ?\n        ";
        SqlStatement statement = db.C(sql);
        try {
            // The same positional binding as the other loaders. The hidden-path switch is always
            // position 1.
            statement.d(1, (long) (includeHiddenPaths ? 1 : 0));
            statement.d(2, (long) (includeNoMediaParents ? 1 : 0));
            // With limit 3 this returns the three largest songs, ties again resolved by title.
            statement.d(3, (long) limit);
            // The lookups must precede the loop because the row reads below use only these integer
            // positions.
            int query_col_id = MediaItemUtils.h(statement, "id");
            int query_col_media_store_id = MediaItemUtils.h(statement, "mediaStoreId");
            int query_col_path = MediaItemUtils.h(statement, "path");
            int query_col_title = MediaItemUtils.h(statement, "title");
            int query_col_display_name = MediaItemUtils.h(statement, "displayName");
            int query_col_duration = MediaItemUtils.h(statement, "duration");
            int query_col_size = MediaItemUtils.h(statement, "size");
            int query_col_added_time = MediaItemUtils.h(statement, "addedTime");
            int query_col_mime_type = MediaItemUtils.h(statement, "mimeType");
            int query_col_artist = MediaItemUtils.h(statement, "artist");
            int query_col_artist_id = MediaItemUtils.h(statement, "artistId");
            int query_col_album = MediaItemUtils.h(statement, "album");
            int query_col_album_id = MediaItemUtils.h(statement, "albumId");
            int query_col_album_artist = MediaItemUtils.h(statement, "albumArtist");
            int query_col_genre = MediaItemUtils.h(statement, "genre");
            int query_col_year = MediaItemUtils.h(statement, "year");
            int query_col_track = MediaItemUtils.h(statement, "track");
            int query_col_disc_number = MediaItemUtils.h(statement, "discNumber");
            int query_col_composer = MediaItemUtils.h(statement, "composer");
            int query_col_custom_artwork_path = MediaItemUtils.h(statement, "customArtworkPath");
            int query_col_album_entity_id = MediaItemUtils.h(statement, "albumEntityId");
            int query_col_artist_entity_id = MediaItemUtils.h(statement, "artistEntityId");
            int query_col_folder_path = MediaItemUtils.h(statement, "folderPath");
            int query_col_folder_name = MediaItemUtils.h(statement, "folderName");
            int query_col_missing_count = MediaItemUtils.h(statement, "missing_count");
            int query_col_state = MediaItemUtils.h(statement, "state");
            int query_col_is_hidden_path = MediaItemUtils.h(statement, "is_hidden_path");
            int query_col_has_no_media_parent = MediaItemUtils.h(statement, "has_no_media_parent");
            int query_col_artworkPath = MediaItemUtils.h(statement, "albumArtworkPath");
            // Filled largest size first.
            ArrayList items = new ArrayList();
            // An empty result leaves the list empty without error.
            while (statement.y()) {
                String albumArtworkPath = statement.isNull(query_col_artworkPath) ? null : statement.i(query_col_artworkPath);
                long entityId = statement.getLong(query_col_id);
                Long mediaStoreId = statement.isNull(query_col_media_store_id) ? null : Long.valueOf(statement.getLong(query_col_media_store_id));
                String path = statement.i(query_col_path);
                String title = statement.i(query_col_title);
                String displayName = statement.i(query_col_display_name);
                long durationMs = statement.getLong(query_col_duration);
                // The primary sort key of this loader, read as a primitive long.
                long sizeBytes = statement.getLong(query_col_size);
                long addedTime = statement.getLong(query_col_added_time);
                String mimeType = statement.isNull(query_col_mime_type) ? null : statement.i(query_col_mime_type);
                String artist = statement.i(query_col_artist);
                long artistId = statement.getLong(query_col_artist_id);
                String album = statement.i(query_col_album);

                long albumId = statement.getLong(query_col_album_id);
                String albumArtist = statement.isNull(query_col_album_artist) ? null : statement.i(query_col_album_artist);
                String genre = statement.isNull(query_col_genre) ? null : statement.i(query_col_genre);
                // Narrowed from long to int before boxing, with the low-32-bit rule for very large
                // stored values.
                Integer year = statement.isNull(query_col_year) ? null : Integer.valueOf((int) statement.getLong(query_col_year));
                Integer track = statement.isNull(query_col_track) ? null : Integer.valueOf((int) statement.getLong(query_col_track));
                Integer discNumber = statement.isNull(query_col_disc_number) ? null : Integer.valueOf((int) statement.getLong(query_col_disc_number));
                String composer = statement.isNull(query_col_composer) ? null : statement.i(query_col_composer);
                String customArtworkPath = statement.isNull(query_col_custom_artwork_path) ? null : statement.i(query_col_custom_artwork_path);

                Long albumEntityId = statement.isNull(query_col_album_entity_id) ? null : Long.valueOf(statement.getLong(query_col_album_entity_id));
                Long artistEntityId = statement.isNull(query_col_artist_entity_id) ? null : Long.valueOf(statement.getLong(query_col_artist_entity_id));

                String folderPath = statement.i(query_col_folder_path);
                String folderName = statement.i(query_col_folder_name);
                // The counter is narrowed like year and carries no null check.
                int missing = (int) statement.getLong(query_col_missing_count);
                String stateName = statement.i(query_col_state);

                AppSheetHelper confirm3Helper = config.converters;
                // Uses the static parser on the state text of the current row.
                SongState state = AppSheetHelper.parseEnumValue(stateName);

                // With includeHiddenPaths true, this can be true for some rows and false for
                // others. With it false, only false occurs.
                boolean isHiddenPath = ((int) statement.getLong(query_col_is_hidden_path)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(query_col_has_no_media_parent)) != 0;

                SongEntity songEntity = new SongEntity(entityId, mediaStoreId, path, title, displayName,
                        durationMs, sizeBytes, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre,
                        year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName,
                        missing, state, isHiddenPath, hasNoMediaParent);

                // The item order follows descending size, with alphabetical order inside each
                // size.
                items.add(new SongArtworkItem(songEntity, albumArtworkPath));
            }
            // Returned from inside try, so finally still runs afterwards.
            return items;
        } finally {
            // Releases the statement on every path out of this loader.
            statement.close();
        }
    }

    /**
     * Mode 3. Duration takes the place of size, with the same title and id tiebreaks. Durations
     * 180000, 90000 and 180000 for titles "x", "y" and "w" give y, w, x.
     */
    private Object loadSongsByDurationAsc(SupportDatabase db) {
        // The title and id tiebreaks are ascending here and in loadSongsByDurationDesc, so the two
        // duration orders are not exact reverses of each other.
        String sql = "\n    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n    FROM song\n    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n    \n        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n        ORDER BY song.duration ASC, song.title COLLATE NOCASE ASC, song.id ASC\n        LIMIT ?\n        ";
        SqlStatement statement = db.C(sql);
        try {
            // The filters are applied before duration ordering, so excluded rows never compete for
            // places under the limit.
            statement.d(1, (long) (includeHiddenPaths ? 1 : 0));
            statement.d(2, (long) (includeNoMediaParents ? 1 : 0));
            // With a limit, this keeps the shortest songs first.
            statement.d(3, (long) limit);
            // The same set of lookups as every loader, resolved against this statement's result
            // columns.
            int query_col_id = MediaItemUtils.h(statement, "id");
            int query_col_media_store_id = MediaItemUtils.h(statement, "mediaStoreId");
            int query_col_path = MediaItemUtils.h(statement, "path");
            int query_col_title = MediaItemUtils.h(statement, "title");
            int query_col_display_name = MediaItemUtils.h(statement, "displayName");
            int query_col_duration = MediaItemUtils.h(statement, "duration");
            int query_col_size = MediaItemUtils.h(statement, "size");
            int query_col_added_time = MediaItemUtils.h(statement, "addedTime");
            int query_col_mime_type = MediaItemUtils.h(statement, "mimeType");
            int query_col_artist = MediaItemUtils.h(statement, "artist");
            int query_col_artist_id = MediaItemUtils.h(statement, "artistId");
            int query_col_album = MediaItemUtils.h(statement, "album");
            int query_col_album_id = MediaItemUtils.h(statement, "albumId");
            int query_col_album_artist = MediaItemUtils.h(statement, "albumArtist");
            int query_col_genre = MediaItemUtils.h(statement, "genre");
            int query_col_year = MediaItemUtils.h(statement, "year");
            int query_col_track = MediaItemUtils.h(statement, "track");
            int query_col_disc_number = MediaItemUtils.h(statement, "discNumber");
            int query_col_composer = MediaItemUtils.h(statement, "composer");
            int query_col_custom_artwork_path = MediaItemUtils.h(statement, "customArtworkPath");
            int query_col_album_entity_id = MediaItemUtils.h(statement, "albumEntityId");
            int query_col_artist_entity_id = MediaItemUtils.h(statement, "artistEntityId");
            int query_col_folder_path = MediaItemUtils.h(statement, "folderPath");
            int query_col_folder_name = MediaItemUtils.h(statement, "folderName");
            int query_col_missing_count = MediaItemUtils.h(statement, "missing_count");
            int query_col_state = MediaItemUtils.h(statement, "state");
            int query_col_is_hidden_path = MediaItemUtils.h(statement, "is_hidden_path");
            int query_col_has_no_media_parent = MediaItemUtils.h(statement, "has_no_media_parent");
            int query_col_artworkPath = MediaItemUtils.h(statement, "albumArtworkPath");
            // Filled shortest duration first.
            ArrayList items = new ArrayList();
            // The loop runs once per matching row up to the limit.
            while (statement.y()) {
                String albumArtworkPath = statement.isNull(query_col_artworkPath) ? null : statement.i(query_col_artworkPath);
                long entityId = statement.getLong(query_col_id);
                Long mediaStoreId = statement.isNull(query_col_media_store_id) ? null : Long.valueOf(statement.getLong(query_col_media_store_id));
                String path = statement.i(query_col_path);
                String title = statement.i(query_col_title);
                String displayName = statement.i(query_col_display_name);
                // The primary sort key of this loader, passed on as stored.
                long durationMs = statement.getLong(query_col_duration);
                long sizeBytes = statement.getLong(query_col_size);
                long addedTime = statement.getLong(query_col_added_time);
                String mimeType = statement.isNull(query_col_mime_type) ? null : statement.i(query_col_mime_type);
                String artist = statement.i(query_col_artist);
                long artistId = statement.getLong(query_col_artist_id);
                String album = statement.i(query_col_album);

                long albumId = statement.getLong(query_col_album_id);
                String albumArtist = statement.isNull(query_col_album_artist) ? null : statement.i(query_col_album_artist);
                String genre = statement.isNull(query_col_genre) ? null : statement.i(query_col_genre);
                // A NULL year gives null rather than 0, as in every loader.
                Integer year = statement.isNull(query_col_year) ? null : Integer.valueOf((int) statement.getLong(query_col_year));
                Integer track = statement.isNull(query_col_track) ? null : Integer.valueOf((int) statement.getLong(query_col_track));
                Integer discNumber = statement.isNull(query_col_disc_number) ? null : Integer.valueOf((int) statement.getLong(query_col_disc_number));
                String composer = statement.isNull(query_col_composer) ? null : statement.i(query_col_composer);
                String customArtworkPath = statement.isNull(query_col_custom_artwork_path) ? null : statement.i(query_col_custom_artwork_path);

                Long albumEntityId = statement.isNull(query_col_album_entity_id) ? null : Long.valueOf(statement.getLong(query_col_album_entity_id));
                Long artistEntityId = statement.isNull(query_col_artist_entity_id) ? null : Long.valueOf(statement.getLong(query_col_artist_entity_id));

                String folderPath = statement.i(query_col_folder_path);
                String folderName = statement.i(query_col_folder_name);
                // Narrowed from long to int like the other counters.
                int missing = (int) statement.getLong(query_col_missing_count);
                String stateName = statement.i(query_col_state);

                AppSheetHelper confirm3Helper = config.converters;
                // The state text is NORMAL for every row because of the WHERE clause.
                SongState state = AppSheetHelper.parseEnumValue(stateName);

                boolean isHiddenPath = ((int) statement.getLong(query_col_is_hidden_path)) != 0;
                // With includeNoMediaParents true, rows of both kinds can appear and this may be
                // true or false per row.
                boolean hasNoMediaParent = ((int) statement.getLong(query_col_has_no_media_parent)) != 0;

                SongEntity songEntity = new SongEntity(entityId, mediaStoreId, path, title, displayName,
                        durationMs, sizeBytes, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre,
                        year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName,
                        missing, state, isHiddenPath, hasNoMediaParent);

                // Items are added in ascending duration with alphabetical ties.
                items.add(new SongArtworkItem(songEntity, albumArtworkPath));
            }
            // The list is returned once the loop has consumed every row.
            return items;
        } finally {
            // Closes the statement on both normal and exceptional exit.
            statement.close();
        }
    }

    /**
     * Mode 4. Only the duration direction is flipped relative to loadSongsByDurationAsc. Its
     * example becomes w, x, y: the two 180000 songs still in title order, then the 90000 one.
     */
    private Object loadSongsByDurationDesc(SupportDatabase db) {
        // Duration runs DESC while title and id stay ASC, matching the pattern of the
        // size-descending loader.
        String sql = "\n    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n    FROM song\n    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n    \n        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n        ORDER BY song.duration DESC, song.title COLLATE NOCASE ASC, song.id ASC\n        LIMIT ?\n        ";
        SqlStatement statement = db.C(sql);
        try {
            // Bound in the same order as in every loader. The SQL's WHERE text is shared by all
            // eight, so the positions never differ.
            statement.d(1, (long) (includeHiddenPaths ? 1 : 0));
            statement.d(2, (long) (includeNoMediaParents ? 1 : 0));
            // With a limit, this keeps the longest songs.
            statement.d(3, (long) limit);
            // Resolved once and reused for every row of this statement.
            int query_col_id = MediaItemUtils.h(statement, "id");
            int query_col_media_store_id = MediaItemUtils.h(statement, "mediaStoreId");
            int query_col_path = MediaItemUtils.h(statement, "path");
            int query_col_title = MediaItemUtils.h(statement, "title");
            int query_col_display_name = MediaItemUtils.h(statement, "displayName");
            int query_col_duration = MediaItemUtils.h(statement, "duration");
            int query_col_size = MediaItemUtils.h(statement, "size");
            int query_col_added_time = MediaItemUtils.h(statement, "addedTime");
            int query_col_mime_type = MediaItemUtils.h(statement, "mimeType");
            int query_col_artist = MediaItemUtils.h(statement, "artist");
            int query_col_artist_id = MediaItemUtils.h(statement, "artistId");
            int query_col_album = MediaItemUtils.h(statement, "album");
            int query_col_album_id = MediaItemUtils.h(statement, "albumId");
            int query_col_album_artist = MediaItemUtils.h(statement, "albumArtist");
            int query_col_genre = MediaItemUtils.h(statement, "genre");
            int query_col_year = MediaItemUtils.h(statement, "year");
            int query_col_track = MediaItemUtils.h(statement, "track");
            int query_col_disc_number = MediaItemUtils.h(statement, "discNumber");
            int query_col_composer = MediaItemUtils.h(statement, "composer");
            int query_col_custom_artwork_path = MediaItemUtils.h(statement, "customArtworkPath");
            int query_col_album_entity_id = MediaItemUtils.h(statement, "albumEntityId");
            int query_col_artist_entity_id = MediaItemUtils.h(statement, "artistEntityId");
            int query_col_folder_path = MediaItemUtils.h(statement, "folderPath");
            int query_col_folder_name = MediaItemUtils.h(statement, "folderName");
            int query_col_missing_count = MediaItemUtils.h(statement, "missing_count");
            int query_col_state = MediaItemUtils.h(statement, "state");
            int query_col_is_hidden_path = MediaItemUtils.h(statement, "is_hidden_path");
            int query_col_has_no_media_parent = MediaItemUtils.h(statement, "has_no_media_parent");
            int query_col_artworkPath = MediaItemUtils.h(statement, "albumArtworkPath");
            // Filled longest duration first.
            ArrayList items = new ArrayList();
            // If the filters leave nothing, the loop is skipped and an empty list is returned.
            while (statement.y()) {
                String albumArtworkPath = statement.isNull(query_col_artworkPath) ? null : statement.i(query_col_artworkPath);
                long entityId = statement.getLong(query_col_id);
                Long mediaStoreId = statement.isNull(query_col_media_store_id) ? null : Long.valueOf(statement.getLong(query_col_media_store_id));
                String path = statement.i(query_col_path);
                String title = statement.i(query_col_title);
                String displayName = statement.i(query_col_display_name);
                // The primary sort key of this loader, read as a primitive long with no null
                // check.
                long durationMs = statement.getLong(query_col_duration);
                long sizeBytes = statement.getLong(query_col_size);
                long addedTime = statement.getLong(query_col_added_time);
                String mimeType = statement.isNull(query_col_mime_type) ? null : statement.i(query_col_mime_type);
                String artist = statement.i(query_col_artist);
                long artistId = statement.getLong(query_col_artist_id);
                String album = statement.i(query_col_album);

                long albumId = statement.getLong(query_col_album_id);
                String albumArtist = statement.isNull(query_col_album_artist) ? null : statement.i(query_col_album_artist);
                String genre = statement.isNull(query_col_genre) ? null : statement.i(query_col_genre);
                Integer year = statement.isNull(query_col_year) ? null : Integer.valueOf((int) statement.getLong(query_col_year));
                Integer track = statement.isNull(query_col_track) ? null : Integer.valueOf((int) statement.getLong(query_col_track));
                // A NULL disc number gives a null Integer, and a stored value is narrowed to int
                // first.
                Integer discNumber = statement.isNull(query_col_disc_number) ? null : Integer.valueOf((int) statement.getLong(query_col_disc_number));
                String composer = statement.isNull(query_col_composer) ? null : statement.i(query_col_composer);
                String customArtworkPath = statement.isNull(query_col_custom_artwork_path) ? null : statement.i(query_col_custom_artwork_path);

                Long albumEntityId = statement.isNull(query_col_album_entity_id) ? null : Long.valueOf(statement.getLong(query_col_album_entity_id));
                Long artistEntityId = statement.isNull(query_col_artist_entity_id) ? null : Long.valueOf(statement.getLong(query_col_artist_entity_id));

                String folderPath = statement.i(query_col_folder_path);
                String folderName = statement.i(query_col_folder_name);
                // Narrowed like the other counters, with no null guard.
                int missing = (int) statement.getLong(query_col_missing_count);
                String stateName = statement.i(query_col_state);

                AppSheetHelper confirm3Helper = config.converters;
                // Parsed once per row with the static helper.
                SongState state = AppSheetHelper.parseEnumValue(stateName);

                boolean isHiddenPath = ((int) statement.getLong(query_col_is_hidden_path)) != 0;
                // The flag becomes false for every row when includeNoMediaParents is false, since
                // only rows holding 0 pass the filter.
                boolean hasNoMediaParent = ((int) statement.getLong(query_col_has_no_media_parent)) != 0;

                SongEntity songEntity = new SongEntity(entityId, mediaStoreId, path, title, displayName,
                        durationMs, sizeBytes, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre,
                        year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName,
                        missing, state, isHiddenPath, hasNoMediaParent);

                // Items follow descending duration with alphabetical ties, in the order the rows
                // arrive.
                items.add(new SongArtworkItem(songEntity, albumArtworkPath));
            }
            // The finished list goes back through run to the caller as an Object.
            return items;
        } finally {
            // Runs after the return value is ready, and on any exception, so this loader never
            // leaves its statement open.
            statement.close();
        }
    }

}
