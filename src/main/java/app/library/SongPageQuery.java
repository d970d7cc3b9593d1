/*
 * Fetches one page of songs by keyset paging, ordered by title ignoring case and then by id, and
 * joins in each song's album artwork path. The constructor fixes the cursor (lastTitle, lastId),
 * the page size and two visibility flags. h runs the query on the object it is given and picks the
 * direction by mode: 0 and 2 read rows before the cursor in descending order, and 1 or any other
 * value reads rows after it in ascending order. Every branch binds the same six values, maps each
 * row into a SongEntity paired with its artwork path in a SongArtworkItem, and closes the
 * statement in a finally block.
 */
package app.library;

import androidx.annotation.NonNull;
import app.db.model.SongArtworkItem;
import app.db.model.SongEntity;
import app.converters.AppSheetHelper;
import ia.o0_2;
import java.util.ArrayList;
import java.util.List;
import pb.l_2;
import q2.a_2;
import q2.c_2;

/**
 * All inputs sit in final fields set once by the constructor, so one instance describes exactly
 * one page request, and every branch of h reads the same cursor, limit and flags.
 */
public final class SongPageQuery implements l_2 {
    /**
     * Bound as 1 or 0 into the clause (? OR is_hidden_path = 0): with true the OR holds for every
     * row, so songs with is_hidden_path set are kept; with false only rows whose is_hidden_path is
     * 0 pass.
     */
    public final boolean includeHiddenPaths;
    /**
     * Works like includeHiddenPaths but on has_no_media_parent: true keeps every row, false keeps
     * only rows whose has_no_media_parent is 0.
     */
    public final boolean includeNoMediaParent;
    /**
     * Bound to the SQL LIMIT, so a page holds at most this many rows; 0 yields an empty list, and
     * a page shorter than limit means no further matching rows exist in that direction.
     */
    public final int limit;
    @NonNull
    public final String lastTitle;
    /**
     * Id of the cursor row and the tie-breaker among songs whose titles match ignoring case; the
     * id test is strict in both directions, so the cursor row itself never comes back in a page.
     */
    public final long lastId;
    @NonNull
    public final LibraryRepository settings;
    /**
     * Chooses the branch in h: 0 and 2 page backwards with the descending query, 1 and every other
     * value, negatives included, page forwards with the ascending query.
     */
    public final int mode;

    /**
     * Parameter order differs from field order: lastTitle and lastId come before limit, and
     * settings comes before mode, so positional arguments have to follow this list rather than the
     * field declarations.
     */
    public SongPageQuery(
            boolean includeHiddenPaths,
            boolean includeNoMediaParent,
            @NonNull String lastTitle,
            long lastId,
            int limit,
            @NonNull LibraryRepository settings,
            int mode
    ) {
        this.mode = mode;
        this.includeHiddenPaths = includeHiddenPaths;
        this.includeNoMediaParent = includeNoMediaParent;
        this.lastTitle = lastTitle;
        this.lastId = lastId;
        this.limit = limit;
        this.settings = settings;
    }

    /**
     * Runs the page query chosen by mode and returns an ArrayList of SongArtworkItem in the SQL's
     * row order, or an empty list when no row passes the filters.
     */
    @Override
    public Object h(@NonNull Object db) {
        switch (mode) {
            case 0: { // songs before the cursor, descending
                boolean includeHiddenPaths = this.includeHiddenPaths;
                boolean includeNoMediaParent = this.includeNoMediaParent;
                String lastTitle = this.lastTitle;
                long lastId = this.lastId;
                int limit = this.limit;
                LibraryRepository obj = this.settings;
                // db arrives as Object because h overrides an interface method that takes Object;
                // the cast throws ClassCastException for any other type before any SQL is
                // prepared.
                a_2 db2 = (a_2) db;
                // A row qualifies if its title sorts below lastTitle ignoring case, or ties on
                // title with a smaller id. With cursor ('beta', 7): 'Alpha' id 20 and 'BETA' id 5
                // qualify, while 'beta' id 7 and 'Beta' id 9 do not. DESC on both keys puts the
                // rows nearest the cursor first, so LIMIT keeps the closest ones. Only state
                // 'NORMAL' rows are returned, and the LEFT JOIN keeps songs that have no matching
                // album.
                final String sql = "\n"
                        + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                        + "    FROM song\n"
                        + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                        + "    \n"
                        + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                        + "          AND (\n"
                        + "               song.title COLLATE NOCASE < ?\n"
                        + "            OR (song.title COLLATE NOCASE = ? AND song.id < ?)\n"
                        + "          )\n"
                        + "        ORDER BY song.title COLLATE NOCASE DESC, song.id DESC\n"
                        + "        LIMIT ?\n"
                        + "        ";
                c_2 _stmt = db2.C(sql);
                try {
                    // The flags go in as 1 or 0 because the clause (? OR column = 0) needs a
                    // number: 1 makes the OR true for every row and skips the column test, while 0
                    // leaves only the column test.
                    long _tmp = includeHiddenPaths ? 1L : 0L;
                    // Positions 1 to 6 follow the six ? marks in the SQL in order: the hidden-path
                    // flag, the no-media-parent flag, lastTitle twice, lastId, then limit.
                    _stmt.d(1, _tmp);
                    long _tmp_1 = includeNoMediaParent ? 1L : 0L;
                    _stmt.d(2, _tmp_1);
                    // lastTitle is passed at positions 3 and 4 because the strict title comparison
                    // and the equality test in the tie branch are separate positional marks, and
                    // each needs its own value.
                    _stmt.s(3, lastTitle);
                    _stmt.s(4, lastTitle);
                    _stmt.d(5, lastId);
                    // Widening int to long keeps every value exactly, so the LIMIT equals the
                    // limit field.
                    long _tmp_2 = (long) limit;
                    _stmt.d(6, _tmp_2);
                    // Column positions are looked up by name once, before the loop, so each row is
                    // read by index. song.* supplies every name except albumArtworkPath, which
                    // comes from the alias in the SELECT, and the names must match the table
                    // exactly, including the snake-case missing_count, is_hidden_path and
                    // has_no_media_parent.
                    int _columnIndexOfId = o0_2.h(_stmt, "id");
                    int _columnIndexOfMediaStoreId = o0_2.h(_stmt, "mediaStoreId");
                    int _columnIndexOfPath = o0_2.h(_stmt, "path");
                    int _columnIndexOfTitle = o0_2.h(_stmt, "title");
                    int _columnIndexOfDisplayName = o0_2.h(_stmt, "displayName");
                    int _columnIndexOfDuration = o0_2.h(_stmt, "duration");
                    int _columnIndexOfSize = o0_2.h(_stmt, "size");
                    int _columnIndexOfAddedTime = o0_2.h(_stmt, "addedTime");
                    int _columnIndexOfMimeType = o0_2.h(_stmt, "mimeType");
                    int _columnIndexOfArtist = o0_2.h(_stmt, "artist");
                    int _columnIndexOfArtistId = o0_2.h(_stmt, "artistId");
                    int _columnIndexOfAlbum = o0_2.h(_stmt, "album");
                    int _columnIndexOfAlbumId = o0_2.h(_stmt, "albumId");
                    int _columnIndexOfAlbumArtist = o0_2.h(_stmt, "albumArtist");
                    int _columnIndexOfGenre = o0_2.h(_stmt, "genre");
                    int _columnIndexOfYear = o0_2.h(_stmt, "year");
                    int _columnIndexOfTrack = o0_2.h(_stmt, "track");
                    int _columnIndexOfDiscNumber = o0_2.h(_stmt, "discNumber");
                    int _columnIndexOfComposer = o0_2.h(_stmt, "composer");
                    int _columnIndexOfCustomArtworkPath = o0_2.h(_stmt, "customArtworkPath");
                    int _columnIndexOfAlbumEntityId = o0_2.h(_stmt, "albumEntityId");
                    int _columnIndexOfArtistEntityId = o0_2.h(_stmt, "artistEntityId");
                    int _columnIndexOfFolderPath = o0_2.h(_stmt, "folderPath");
                    int _columnIndexOfFolderName = o0_2.h(_stmt, "folderName");
                    int _columnIndexOfMissingCount = o0_2.h(_stmt, "missing_count");
                    int _columnIndexOfState = o0_2.h(_stmt, "state");
                    int _columnIndexOfIsHiddenPath = o0_2.h(_stmt, "is_hidden_path");
                    int _columnIndexOfHasNoMediaParent = o0_2.h(_stmt, "has_no_media_parent");
                    int _columnIndexOfAlbumArtworkPath = o0_2.h(_stmt, "albumArtworkPath");
                    // Rows are added in the order the query yields them, so the list keeps the
                    // descending title-then-id order, and its last element is the natural cursor
                    // for the next backward page.
                    ArrayList result = new ArrayList<SongArtworkItem>();
                    while (_stmt.y()) {
                        String albumArtworkPath;
                        // albumArtworkPath comes through the LEFT JOIN, so it is NULL when
                        // albumEntityId is NULL or matches no albums row; the isNull check turns
                        // that into a Java null instead of reading the column.
                        if (_stmt.isNull(_columnIndexOfAlbumArtworkPath)) albumArtworkPath = null; else albumArtworkPath = _stmt.i(_columnIndexOfAlbumArtworkPath);
                        // Arguments follow the SongEntity constructor order. Columns read behind
                        // an isNull check (mediaStoreId, mimeType, albumArtist, genre, year,
                        // track, discNumber, composer, customArtworkPath, albumEntityId,
                        // artistEntityId) become null when empty, and the rest are read directly.
                        // year, track, discNumber and missing_count are narrowed from long to int.
                        // The two flag columns become true when the stored number cast to int is
                        // nonzero, so 1 gives true and 0 gives false. The state text goes through
                        // AppSheetHelper.parseEnumValue.
                        SongEntity item = new SongEntity(
                                _stmt.getLong(_columnIndexOfId),
                                _stmt.isNull(_columnIndexOfMediaStoreId) ? null : _stmt.getLong(_columnIndexOfMediaStoreId),
                                _stmt.i(_columnIndexOfPath),
                                _stmt.i(_columnIndexOfTitle),
                                _stmt.i(_columnIndexOfDisplayName),
                                _stmt.getLong(_columnIndexOfDuration),
                                _stmt.getLong(_columnIndexOfSize),
                                _stmt.getLong(_columnIndexOfAddedTime),
                                _stmt.isNull(_columnIndexOfMimeType) ? null : _stmt.i(_columnIndexOfMimeType),
                                _stmt.i(_columnIndexOfArtist),
                                _stmt.getLong(_columnIndexOfArtistId),
                                _stmt.i(_columnIndexOfAlbum),
                                _stmt.getLong(_columnIndexOfAlbumId),
                                _stmt.isNull(_columnIndexOfAlbumArtist) ? null : _stmt.i(_columnIndexOfAlbumArtist),
                                _stmt.isNull(_columnIndexOfGenre) ? null : _stmt.i(_columnIndexOfGenre),
                                _stmt.isNull(_columnIndexOfYear) ? null : (int) _stmt.getLong(_columnIndexOfYear),
                                _stmt.isNull(_columnIndexOfTrack) ? null : (int) _stmt.getLong(_columnIndexOfTrack),
                                _stmt.isNull(_columnIndexOfDiscNumber) ? null : (int) _stmt.getLong(_columnIndexOfDiscNumber),
                                _stmt.isNull(_columnIndexOfComposer) ? null : _stmt.i(_columnIndexOfComposer),
                                _stmt.isNull(_columnIndexOfCustomArtworkPath) ? null : _stmt.i(_columnIndexOfCustomArtworkPath),
                                _stmt.isNull(_columnIndexOfAlbumEntityId) ? null : _stmt.getLong(_columnIndexOfAlbumEntityId),
                                _stmt.isNull(_columnIndexOfArtistEntityId) ? null : _stmt.getLong(_columnIndexOfArtistEntityId),
                                _stmt.i(_columnIndexOfFolderPath),
                                _stmt.i(_columnIndexOfFolderName),
                                (int) _stmt.getLong(_columnIndexOfMissingCount),
                                AppSheetHelper.parseEnumValue(_stmt.i(_columnIndexOfState)),
                                (int) _stmt.getLong(_columnIndexOfIsHiddenPath) != 0,
                                (int) _stmt.getLong(_columnIndexOfHasNoMediaParent) != 0
                        );
                        // The joined album artwork path travels beside the SongEntity rather than
                        // inside it, because the SongEntity arguments carry only song columns.
                        result.add(new SongArtworkItem(item, albumArtworkPath));
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed once all rows have been read.
                    return result;
                } finally {
                    // Runs on return and on any exception from binding or reading rows, so the
                    // statement is closed on every way out of this branch.
                    _stmt.close();
                }
            }
            case 1: { // songs after the cursor, ascending
                boolean includeHiddenPaths = this.includeHiddenPaths;
                boolean includeNoMediaParent = this.includeNoMediaParent;
                String lastTitle = this.lastTitle;
                long lastId = this.lastId;
                int limit = this.limit;
                LibraryRepository obj = this.settings;
                a_2 db2 = (a_2) db;
                // This is the mirror of the descending query: a row qualifies if its title sorts
                // above lastTitle ignoring case, or ties with a larger id. With cursor ('beta',
                // 7): 'Beta' id 9 and 'Gamma' id 1 qualify, while 'beta' id 7 and 'BETA' id 5 do
                // not. ASC order puts the rows right after the cursor first, and the other filters
                // match mode 0.
                final String sql = "\n"
                        + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                        + "    FROM song\n"
                        + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                        + "    \n"
                        + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                        + "          AND (\n"
                        + "               song.title COLLATE NOCASE > ?\n"
                        + "            OR (song.title COLLATE NOCASE = ? AND song.id > ?)\n"
                        + "          )\n"
                        + "        ORDER BY song.title COLLATE NOCASE ASC, song.id ASC\n"
                        + "        LIMIT ?\n"
                        + "        ";
                c_2 _stmt = db2.C(sql);
                try {
                    // The binding order and values are the same as in mode 0; only the comparison
                    // signs and sort direction in the SQL differ.
                    long _tmp = includeHiddenPaths ? 1L : 0L;
                    _stmt.d(1, _tmp);
                    long _tmp_1 = includeNoMediaParent ? 1L : 0L;
                    _stmt.d(2, _tmp_1);
                    _stmt.s(3, lastTitle);
                    _stmt.s(4, lastTitle);
                    _stmt.d(5, lastId);
                    long _tmp_2 = (long) limit;
                    _stmt.d(6, _tmp_2);
                    // Each branch keeps its own copy of these lookups and of the SongEntity
                    // mapping, so a change to the song columns has to be made in all four copies
                    // in this file.
                    int _columnIndexOfId = o0_2.h(_stmt, "id");
                    int _columnIndexOfMediaStoreId = o0_2.h(_stmt, "mediaStoreId");
                    int _columnIndexOfPath = o0_2.h(_stmt, "path");
                    int _columnIndexOfTitle = o0_2.h(_stmt, "title");
                    int _columnIndexOfDisplayName = o0_2.h(_stmt, "displayName");
                    int _columnIndexOfDuration = o0_2.h(_stmt, "duration");
                    int _columnIndexOfSize = o0_2.h(_stmt, "size");
                    int _columnIndexOfAddedTime = o0_2.h(_stmt, "addedTime");
                    int _columnIndexOfMimeType = o0_2.h(_stmt, "mimeType");
                    int _columnIndexOfArtist = o0_2.h(_stmt, "artist");
                    int _columnIndexOfArtistId = o0_2.h(_stmt, "artistId");
                    int _columnIndexOfAlbum = o0_2.h(_stmt, "album");
                    int _columnIndexOfAlbumId = o0_2.h(_stmt, "albumId");
                    int _columnIndexOfAlbumArtist = o0_2.h(_stmt, "albumArtist");
                    int _columnIndexOfGenre = o0_2.h(_stmt, "genre");
                    int _columnIndexOfYear = o0_2.h(_stmt, "year");
                    int _columnIndexOfTrack = o0_2.h(_stmt, "track");
                    int _columnIndexOfDiscNumber = o0_2.h(_stmt, "discNumber");
                    int _columnIndexOfComposer = o0_2.h(_stmt, "composer");
                    int _columnIndexOfCustomArtworkPath = o0_2.h(_stmt, "customArtworkPath");
                    int _columnIndexOfAlbumEntityId = o0_2.h(_stmt, "albumEntityId");
                    int _columnIndexOfArtistEntityId = o0_2.h(_stmt, "artistEntityId");
                    int _columnIndexOfFolderPath = o0_2.h(_stmt, "folderPath");
                    int _columnIndexOfFolderName = o0_2.h(_stmt, "folderName");
                    int _columnIndexOfMissingCount = o0_2.h(_stmt, "missing_count");
                    int _columnIndexOfState = o0_2.h(_stmt, "state");
                    int _columnIndexOfIsHiddenPath = o0_2.h(_stmt, "is_hidden_path");
                    int _columnIndexOfHasNoMediaParent = o0_2.h(_stmt, "has_no_media_parent");
                    int _columnIndexOfAlbumArtworkPath = o0_2.h(_stmt, "albumArtworkPath");
                    // The list holds rows in ascending title-then-id order, so its last element is
                    // the cursor for the next forward page.
                    ArrayList result = new ArrayList<SongArtworkItem>();
                    while (_stmt.y()) {
                        String albumArtworkPath;
                        if (_stmt.isNull(_columnIndexOfAlbumArtworkPath)) albumArtworkPath = null; else albumArtworkPath = _stmt.i(_columnIndexOfAlbumArtworkPath);
                        // The mapping matches mode 0, with the same null handling, int narrowing
                        // and nonzero-to-true flag rule.
                        SongEntity item = new SongEntity(
                                _stmt.getLong(_columnIndexOfId),
                                _stmt.isNull(_columnIndexOfMediaStoreId) ? null : _stmt.getLong(_columnIndexOfMediaStoreId),
                                _stmt.i(_columnIndexOfPath),
                                _stmt.i(_columnIndexOfTitle),
                                _stmt.i(_columnIndexOfDisplayName),
                                _stmt.getLong(_columnIndexOfDuration),
                                _stmt.getLong(_columnIndexOfSize),
                                _stmt.getLong(_columnIndexOfAddedTime),
                                _stmt.isNull(_columnIndexOfMimeType) ? null : _stmt.i(_columnIndexOfMimeType),
                                _stmt.i(_columnIndexOfArtist),
                                _stmt.getLong(_columnIndexOfArtistId),
                                _stmt.i(_columnIndexOfAlbum),
                                _stmt.getLong(_columnIndexOfAlbumId),
                                _stmt.isNull(_columnIndexOfAlbumArtist) ? null : _stmt.i(_columnIndexOfAlbumArtist),
                                _stmt.isNull(_columnIndexOfGenre) ? null : _stmt.i(_columnIndexOfGenre),
                                _stmt.isNull(_columnIndexOfYear) ? null : (int) _stmt.getLong(_columnIndexOfYear),
                                _stmt.isNull(_columnIndexOfTrack) ? null : (int) _stmt.getLong(_columnIndexOfTrack),
                                _stmt.isNull(_columnIndexOfDiscNumber) ? null : (int) _stmt.getLong(_columnIndexOfDiscNumber),
                                _stmt.isNull(_columnIndexOfComposer) ? null : _stmt.i(_columnIndexOfComposer),
                                _stmt.isNull(_columnIndexOfCustomArtworkPath) ? null : _stmt.i(_columnIndexOfCustomArtworkPath),
                                _stmt.isNull(_columnIndexOfAlbumEntityId) ? null : _stmt.getLong(_columnIndexOfAlbumEntityId),
                                _stmt.isNull(_columnIndexOfArtistEntityId) ? null : _stmt.getLong(_columnIndexOfArtistEntityId),
                                _stmt.i(_columnIndexOfFolderPath),
                                _stmt.i(_columnIndexOfFolderName),
                                (int) _stmt.getLong(_columnIndexOfMissingCount),
                                AppSheetHelper.parseEnumValue(_stmt.i(_columnIndexOfState)),
                                (int) _stmt.getLong(_columnIndexOfIsHiddenPath) != 0,
                                (int) _stmt.getLong(_columnIndexOfHasNoMediaParent) != 0
                        );
                        result.add(new SongArtworkItem(item, albumArtworkPath));
                    }
                    // The finally block still runs after this return and closes the statement.
                    return result;
                } finally {
                    // Closes the statement whether the branch returns or throws.
                    _stmt.close();
                }
            }
            // Mode 2 yields the same descending page as mode 0, reached through
            // querySongsDescending instead of inline code.
            case 2: { // songs before the cursor, descending
                return querySongsDescending(db);
            }
            // Any mode other than 0, 1 or 2 lands here and gets the ascending page, built from the
            // same SQL, bindings and mapping as mode 1.
            default: { // songs after the cursor, ascending
                boolean includeHiddenPaths = this.includeHiddenPaths;
                boolean includeNoMediaParent = this.includeNoMediaParent;
                String lastTitle = this.lastTitle;
                long lastId = this.lastId;
                int limit = this.limit;
                LibraryRepository obj = this.settings;
                a_2 db2 = (a_2) db;
                // The SQL is the same as mode 1: titles above lastTitle ignoring case, or equal
                // titles with a larger id, in ascending order and cut by LIMIT.
                final String sql = "\n"
                        + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                        + "    FROM song\n"
                        + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                        + "    \n"
                        + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                        + "          AND (\n"
                        + "               song.title COLLATE NOCASE > ?\n"
                        + "            OR (song.title COLLATE NOCASE = ? AND song.id > ?)\n"
                        + "          )\n"
                        + "        ORDER BY song.title COLLATE NOCASE ASC, song.id ASC\n"
                        + "        LIMIT ?\n"
                        + "        ";
                c_2 _stmt = db2.C(sql);
                try {
                    // Same six values in the same positions as the other branches: two flags as 1
                    // or 0, lastTitle twice, lastId, then limit.
                    long _tmp = includeHiddenPaths ? 1L : 0L;
                    _stmt.d(1, _tmp);
                    long _tmp_1 = includeNoMediaParent ? 1L : 0L;
                    _stmt.d(2, _tmp_1);
                    _stmt.s(3, lastTitle);
                    _stmt.s(4, lastTitle);
                    _stmt.d(5, lastId);
                    long _tmp_2 = (long) limit;
                    _stmt.d(6, _tmp_2);
                    // The names are looked up once before the loop; each one must exist among
                    // song.* or the albumArtworkPath alias.
                    int _columnIndexOfId = o0_2.h(_stmt, "id");
                    int _columnIndexOfMediaStoreId = o0_2.h(_stmt, "mediaStoreId");
                    int _columnIndexOfPath = o0_2.h(_stmt, "path");
                    int _columnIndexOfTitle = o0_2.h(_stmt, "title");
                    int _columnIndexOfDisplayName = o0_2.h(_stmt, "displayName");
                    int _columnIndexOfDuration = o0_2.h(_stmt, "duration");
                    int _columnIndexOfSize = o0_2.h(_stmt, "size");
                    int _columnIndexOfAddedTime = o0_2.h(_stmt, "addedTime");
                    int _columnIndexOfMimeType = o0_2.h(_stmt, "mimeType");
                    int _columnIndexOfArtist = o0_2.h(_stmt, "artist");
                    int _columnIndexOfArtistId = o0_2.h(_stmt, "artistId");
                    int _columnIndexOfAlbum = o0_2.h(_stmt, "album");
                    int _columnIndexOfAlbumId = o0_2.h(_stmt, "albumId");
                    int _columnIndexOfAlbumArtist = o0_2.h(_stmt, "albumArtist");
                    int _columnIndexOfGenre = o0_2.h(_stmt, "genre");
                    int _columnIndexOfYear = o0_2.h(_stmt, "year");
                    int _columnIndexOfTrack = o0_2.h(_stmt, "track");
                    int _columnIndexOfDiscNumber = o0_2.h(_stmt, "discNumber");
                    int _columnIndexOfComposer = o0_2.h(_stmt, "composer");
                    int _columnIndexOfCustomArtworkPath = o0_2.h(_stmt, "customArtworkPath");
                    int _columnIndexOfAlbumEntityId = o0_2.h(_stmt, "albumEntityId");
                    int _columnIndexOfArtistEntityId = o0_2.h(_stmt, "artistEntityId");
                    int _columnIndexOfFolderPath = o0_2.h(_stmt, "folderPath");
                    int _columnIndexOfFolderName = o0_2.h(_stmt, "folderName");
                    int _columnIndexOfMissingCount = o0_2.h(_stmt, "missing_count");
                    int _columnIndexOfState = o0_2.h(_stmt, "state");
                    int _columnIndexOfIsHiddenPath = o0_2.h(_stmt, "is_hidden_path");
                    int _columnIndexOfHasNoMediaParent = o0_2.h(_stmt, "has_no_media_parent");
                    int _columnIndexOfAlbumArtworkPath = o0_2.h(_stmt, "albumArtworkPath");
                    ArrayList result = new ArrayList<SongArtworkItem>();
                    // Each pass adds one SongArtworkItem, so the list length is at most limit.
                    while (_stmt.y()) {
                        String albumArtworkPath;
                        if (_stmt.isNull(_columnIndexOfAlbumArtworkPath)) albumArtworkPath = null; else albumArtworkPath = _stmt.i(_columnIndexOfAlbumArtworkPath);
                        // Nullable columns map to null, and the numeric columns year, track,
                        // discNumber and missing_count are narrowed to int as in the other
                        // branches.
                        SongEntity item = new SongEntity(
                                _stmt.getLong(_columnIndexOfId),
                                _stmt.isNull(_columnIndexOfMediaStoreId) ? null : _stmt.getLong(_columnIndexOfMediaStoreId),
                                _stmt.i(_columnIndexOfPath),
                                _stmt.i(_columnIndexOfTitle),
                                _stmt.i(_columnIndexOfDisplayName),
                                _stmt.getLong(_columnIndexOfDuration),
                                _stmt.getLong(_columnIndexOfSize),
                                _stmt.getLong(_columnIndexOfAddedTime),
                                _stmt.isNull(_columnIndexOfMimeType) ? null : _stmt.i(_columnIndexOfMimeType),
                                _stmt.i(_columnIndexOfArtist),
                                _stmt.getLong(_columnIndexOfArtistId),
                                _stmt.i(_columnIndexOfAlbum),
                                _stmt.getLong(_columnIndexOfAlbumId),
                                _stmt.isNull(_columnIndexOfAlbumArtist) ? null : _stmt.i(_columnIndexOfAlbumArtist),
                                _stmt.isNull(_columnIndexOfGenre) ? null : _stmt.i(_columnIndexOfGenre),
                                _stmt.isNull(_columnIndexOfYear) ? null : (int) _stmt.getLong(_columnIndexOfYear),
                                _stmt.isNull(_columnIndexOfTrack) ? null : (int) _stmt.getLong(_columnIndexOfTrack),
                                _stmt.isNull(_columnIndexOfDiscNumber) ? null : (int) _stmt.getLong(_columnIndexOfDiscNumber),
                                _stmt.isNull(_columnIndexOfComposer) ? null : _stmt.i(_columnIndexOfComposer),
                                _stmt.isNull(_columnIndexOfCustomArtworkPath) ? null : _stmt.i(_columnIndexOfCustomArtworkPath),
                                _stmt.isNull(_columnIndexOfAlbumEntityId) ? null : _stmt.getLong(_columnIndexOfAlbumEntityId),
                                _stmt.isNull(_columnIndexOfArtistEntityId) ? null : _stmt.getLong(_columnIndexOfArtistEntityId),
                                _stmt.i(_columnIndexOfFolderPath),
                                _stmt.i(_columnIndexOfFolderName),
                                (int) _stmt.getLong(_columnIndexOfMissingCount),
                                AppSheetHelper.parseEnumValue(_stmt.i(_columnIndexOfState)),
                                (int) _stmt.getLong(_columnIndexOfIsHiddenPath) != 0,
                                (int) _stmt.getLong(_columnIndexOfHasNoMediaParent) != 0
                        );
                        result.add(new SongArtworkItem(item, albumArtworkPath));
                    }
                    // Leaving through this return still runs the finally block below.
                    return result;
                } finally {
                    // Closes the statement on normal return and on any exception alike.
                    _stmt.close();
                }
            }
        }
    }

    /**
     * Returns the page before the cursor in descending order, using the same SQL, bindings and row
     * mapping as mode 0 in h. The list holds SongArtworkItem elements and is empty when no row
     * qualifies.
     */
    @NonNull
    private List querySongsDescending(@NonNull Object db) {
        boolean includeHiddenPaths = this.includeHiddenPaths;
        boolean includeNoMediaParent = this.includeNoMediaParent;
        String lastTitle = this.lastTitle;
        long lastId = this.lastId;
        int limit = this.limit;
        LibraryRepository obj = this.settings;
        a_2 db2 = (a_2) db;
        // LIMIT applies after ORDER BY. With cursor ('m', 3), limit 2 and rows ('K', 1), ('l', 8),
        // ('M', 2), all three qualify ('M' ties 'm' with id 2 below 3) and sort as ('M', 2), ('l',
        // 8), ('K', 1), so the page is ('M', 2), ('l', 8).
        final String sql = "\n"
                + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                + "    FROM song\n"
                + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                + "    \n"
                + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                + "          AND (\n"
                + "               song.title COLLATE NOCASE < ?\n"
                + "            OR (song.title COLLATE NOCASE = ? AND song.id < ?)\n"
                + "          )\n"
                + "        ORDER BY song.title COLLATE NOCASE DESC, song.id DESC\n"
                + "        LIMIT ?\n"
                + "        ";
        c_2 _stmt = db2.C(sql);
        try {
            // Flags become 1 or 0 for the (? OR column = 0) clauses; the values are then set in
            // the order of the ? marks: flags, lastTitle twice, lastId, limit.
            long _tmp = includeHiddenPaths ? 1L : 0L;
            _stmt.d(1, _tmp);
            long _tmp_1 = includeNoMediaParent ? 1L : 0L;
            _stmt.d(2, _tmp_1);
            _stmt.s(3, lastTitle);
            _stmt.s(4, lastTitle);
            _stmt.d(5, lastId);
            long _tmp_2 = (long) limit;
            _stmt.d(6, _tmp_2);
            // Indexes are resolved by column name before any row is read, so the loop below works
            // only with these positions.
            int _columnIndexOfId = o0_2.h(_stmt, "id");
            int _columnIndexOfMediaStoreId = o0_2.h(_stmt, "mediaStoreId");
            int _columnIndexOfPath = o0_2.h(_stmt, "path");
            int _columnIndexOfTitle = o0_2.h(_stmt, "title");
            int _columnIndexOfDisplayName = o0_2.h(_stmt, "displayName");
            int _columnIndexOfDuration = o0_2.h(_stmt, "duration");
            int _columnIndexOfSize = o0_2.h(_stmt, "size");
            int _columnIndexOfAddedTime = o0_2.h(_stmt, "addedTime");
            int _columnIndexOfMimeType = o0_2.h(_stmt, "mimeType");
            int _columnIndexOfArtist = o0_2.h(_stmt, "artist");
            int _columnIndexOfArtistId = o0_2.h(_stmt, "artistId");
            int _columnIndexOfAlbum = o0_2.h(_stmt, "album");
            int _columnIndexOfAlbumId = o0_2.h(_stmt, "albumId");
            int _columnIndexOfAlbumArtist = o0_2.h(_stmt, "albumArtist");
            int _columnIndexOfGenre = o0_2.h(_stmt, "genre");
            int _columnIndexOfYear = o0_2.h(_stmt, "year");
            int _columnIndexOfTrack = o0_2.h(_stmt, "track");
            int _columnIndexOfDiscNumber = o0_2.h(_stmt, "discNumber");
            int _columnIndexOfComposer = o0_2.h(_stmt, "composer");
            int _columnIndexOfCustomArtworkPath = o0_2.h(_stmt, "customArtworkPath");
            int _columnIndexOfAlbumEntityId = o0_2.h(_stmt, "albumEntityId");
            int _columnIndexOfArtistEntityId = o0_2.h(_stmt, "artistEntityId");
            int _columnIndexOfFolderPath = o0_2.h(_stmt, "folderPath");
            int _columnIndexOfFolderName = o0_2.h(_stmt, "folderName");
            int _columnIndexOfMissingCount = o0_2.h(_stmt, "missing_count");
            int _columnIndexOfState = o0_2.h(_stmt, "state");
            int _columnIndexOfIsHiddenPath = o0_2.h(_stmt, "is_hidden_path");
            int _columnIndexOfHasNoMediaParent = o0_2.h(_stmt, "has_no_media_parent");
            int _columnIndexOfAlbumArtworkPath = o0_2.h(_stmt, "albumArtworkPath");
            // Rows are kept in query order, so the first element is the song closest to the
            // cursor.
            ArrayList result = new ArrayList<SongArtworkItem>();
            while (_stmt.y()) {
                String albumArtworkPath;
                // A NULL here means the LEFT JOIN found no album for the song, and it stays null
                // in the result.
                if (_stmt.isNull(_columnIndexOfAlbumArtworkPath)) albumArtworkPath = null; else albumArtworkPath = _stmt.i(_columnIndexOfAlbumArtworkPath);
                // Same column mapping as in h: isNull-guarded columns become null, four numeric
                // columns are narrowed to int, and the two flags are true when nonzero.
                SongEntity item = new SongEntity(
                        _stmt.getLong(_columnIndexOfId),
                        _stmt.isNull(_columnIndexOfMediaStoreId) ? null : _stmt.getLong(_columnIndexOfMediaStoreId),
                        _stmt.i(_columnIndexOfPath),
                        _stmt.i(_columnIndexOfTitle),
                        _stmt.i(_columnIndexOfDisplayName),
                        _stmt.getLong(_columnIndexOfDuration),
                        _stmt.getLong(_columnIndexOfSize),
                        _stmt.getLong(_columnIndexOfAddedTime),
                        _stmt.isNull(_columnIndexOfMimeType) ? null : _stmt.i(_columnIndexOfMimeType),
                        _stmt.i(_columnIndexOfArtist),
                        _stmt.getLong(_columnIndexOfArtistId),
                        _stmt.i(_columnIndexOfAlbum),
                        _stmt.getLong(_columnIndexOfAlbumId),
                        _stmt.isNull(_columnIndexOfAlbumArtist) ? null : _stmt.i(_columnIndexOfAlbumArtist),
                        _stmt.isNull(_columnIndexOfGenre) ? null : _stmt.i(_columnIndexOfGenre),
                        _stmt.isNull(_columnIndexOfYear) ? null : (int) _stmt.getLong(_columnIndexOfYear),
                        _stmt.isNull(_columnIndexOfTrack) ? null : (int) _stmt.getLong(_columnIndexOfTrack),
                        _stmt.isNull(_columnIndexOfDiscNumber) ? null : (int) _stmt.getLong(_columnIndexOfDiscNumber),
                        _stmt.isNull(_columnIndexOfComposer) ? null : _stmt.i(_columnIndexOfComposer),
                        _stmt.isNull(_columnIndexOfCustomArtworkPath) ? null : _stmt.i(_columnIndexOfCustomArtworkPath),
                        _stmt.isNull(_columnIndexOfAlbumEntityId) ? null : _stmt.getLong(_columnIndexOfAlbumEntityId),
                        _stmt.isNull(_columnIndexOfArtistEntityId) ? null : _stmt.getLong(_columnIndexOfArtistEntityId),
                        _stmt.i(_columnIndexOfFolderPath),
                        _stmt.i(_columnIndexOfFolderName),
                        (int) _stmt.getLong(_columnIndexOfMissingCount),
                        AppSheetHelper.parseEnumValue(_stmt.i(_columnIndexOfState)),
                        (int) _stmt.getLong(_columnIndexOfIsHiddenPath) != 0,
                        (int) _stmt.getLong(_columnIndexOfHasNoMediaParent) != 0
                );
                // Each row yields exactly one SongArtworkItem, so the list size equals the number
                // of rows returned, never more than limit.
                result.add(new SongArtworkItem(item, albumArtworkPath));
            }
            // The finally block runs after this return and closes the statement.
            return result;
        } finally {
            // Closes the statement on every exit path, including exceptions thrown while mapping a
            // row.
            _stmt.close();
        }
    }
}
