/*
 * Fetches one page of songs that come strictly after a given position in one of eight sort orders,
 * each pairing size or duration with title and id in a fixed mix of ascending and descending
 * directions. The constructor stores the filters, the position (sortValue, lastTitle, lastId), the
 * page size and a variant number. h then takes a database handle, picks one query method by
 * variant and returns that method's list. Each query method runs its own SQL and fills its nine
 * placeholders from the shared fields. It turns each row into a SongEntity paired with the joined
 * album artwork path, and closes db1 before returning, whether it succeeds or fails.
 */
package app.library;

import app.converters.AppSheetHelper;

/**
 * Keyset pagination over songs ordered by size or duration, then by title and id.
 */
public final class SongPageQuery2 implements pb.l_2 {

    /**
     * Chooses the query in h. The values 0 to 6 each map to one method, and every other value,
     * negative ones included, falls to the size-descending, title-descending query.
     */
    public final int variant;
    /**
     * Sent as 1 or 0 into the first placeholder. Because the SQL reads (? OR is_hidden_path = 0),
     * a 1 makes that test true for every row, while a 0 keeps only rows whose is_hidden_path is 0.
     */
    public final boolean includeHidden;
    /**
     * Works like includeHidden, but on the second placeholder and against has_no_media_parent.
     * True lets those rows through, and false drops any row where that column is not 0.
     */
    public final boolean includeNoMediaParent;
    /**
     * The size or the duration of the last row already shown, depending on variant. It is compared
     * with song.size in variants 0, 1 and 4 and in the default, and with song.duration in 2, 3, 5
     * and 6, so it must hold the value of the column that variant sorts by.
     */
    public final long sortValue;
    /**
     * Title of the last row already shown. It fills placeholders 5 and 7 and is compared under
     * COLLATE NOCASE, so "Blue" and "blue" count as equal and the id decides between them.
     * SQLite's NOCASE folds only ASCII letters.
     */
    public final String lastTitle;
    /**
     * Id of that same last row, the final tie-breaker. It fills placeholder 8 and is matched with
     * > or < to suit each query's id direction, so the row it names is not returned again.
     */
    public final long lastId;
    /**
     * Largest number of rows one call returns, filling the LIMIT placeholder. A value of 0 gives
     * an empty list, and SQLite treats a negative LIMIT as no limit at all.
     */
    public final int pageLimit;
    /**
     * Only its converter field is read in this class, once per row inside each query method.
     */
    public final LibraryRepository settings;

    /**
     * Parameter order differs from field order: includeHidden comes first and variant last, so
     * callers passing arguments by position must follow this list rather than the field list.
     * Nothing is checked here; each value is stored as given and read only when h runs a query.
     */
    public SongPageQuery2(boolean includeHidden, boolean includeNoMediaParent, long sortValue, String lastTitle, long lastId, int pageLimit, LibraryRepository settings, int variant) {
        this.variant = variant;
        this.includeHidden = includeHidden;
        this.includeNoMediaParent = includeNoMediaParent;
        this.sortValue = sortValue;
        this.lastTitle = lastTitle;
        this.lastId = lastId;
        this.pageLimit = pageLimit;
        this.settings = settings;
    }

    /**
     * Page order is duration ascending, then case-folded title ascending, then id ascending.
     * Example with sortValue 180000, lastTitle "Blue" and lastId 42: a song of duration 200000
     * passes the first test, a 180000 song titled "Crow" passes the second, and a 180000 "blue"
     * with id 57 passes the third. The song with id 42 itself fails all three, so it does not
     * repeat.
     */
    private Object queryDurationAsc(q2.a_2 db) throws Exception {
        // The three OR branches spell out (duration, title, id) > (sortValue, lastTitle, lastId)
        // in dictionary order, with one branch for each key that first differs. Each branch's
        // operator must point the same way as that key does in ORDER BY; otherwise rows are
        // skipped or shown twice. The id breaks any tie left by equal duration and title.
        final q2.c_2 db1 = db.C("\n"
                + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                + "    FROM song\n"
                + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                + "    \n"
                + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                + "          AND (\n"
                + "               song.duration > ?\n"
                + "            OR (song.duration = ? AND song.title COLLATE NOCASE > ?)\n"
                + "            OR (\n"
                + "                   song.duration = ?\n"
                + "               AND song.title COLLATE NOCASE = ?\n"
                + "               AND song.id > ?\n"
                + "            )\n"
                + "          )\n"
                + "        ORDER BY song.duration ASC, song.title COLLATE NOCASE ASC, song.id ASC\n"
                + "        LIMIT ?\n"
                + "        ");
        // Everything after the SQL sits in this try, so the finally below closes db1 whether the
        // reads finish, fail, or throw partway through a row.
        try {
            // The positions 1 to 9 follow the left-to-right order of the ? marks in the SQL: two
            // filter flags, then sortValue, sortValue, lastTitle, sortValue, lastTitle, lastId,
            // and the limit. Moving a ? in the SQL means renumbering every later value here.
            db1.d(1, (includeHidden) ? 1 : 0);
            db1.d(2, (includeNoMediaParent) ? 1 : 0);
            // sortValue goes in three times because the key column is tested in each of the three
            // OR branches, and each ? takes its own value even when the values are the same.
            db1.d(3, sortValue);
            db1.d(4, sortValue);
            db1.s(5, lastTitle);
            db1.d(6, sortValue);
            db1.s(7, lastTitle);
            db1.d(8, lastId);
            db1.d(9, pageLimit);
            // Each string must equal a column name from song.* or the albumArtworkPath alias,
            // spelled as in the schema. For example, missing_count, is_hidden_path and
            // has_no_media_parent use underscores, while the other names are camel case.
            final var _cursorIndexOfId = ia.o0_2.h(db1, "id");
            final var _cursorIndexOfMediaStoreId = ia.o0_2.h(db1, "mediaStoreId");
            final var _cursorIndexOfPath = ia.o0_2.h(db1, "path");
            final var _cursorIndexOfTitle = ia.o0_2.h(db1, "title");
            final var _cursorIndexOfDisplayName = ia.o0_2.h(db1, "displayName");
            final var _cursorIndexOfDuration = ia.o0_2.h(db1, "duration");
            final var _cursorIndexOfSize = ia.o0_2.h(db1, "size");
            final var _cursorIndexOfAddedTime = ia.o0_2.h(db1, "addedTime");
            final var _cursorIndexOfMimeType = ia.o0_2.h(db1, "mimeType");
            final var _cursorIndexOfArtist = ia.o0_2.h(db1, "artist");
            final var _cursorIndexOfArtistId = ia.o0_2.h(db1, "artistId");
            final var _cursorIndexOfAlbum = ia.o0_2.h(db1, "album");
            final var _cursorIndexOfAlbumId = ia.o0_2.h(db1, "albumId");
            final var _cursorIndexOfAlbumArtist = ia.o0_2.h(db1, "albumArtist");
            final var _cursorIndexOfGenre = ia.o0_2.h(db1, "genre");
            final var _cursorIndexOfYear = ia.o0_2.h(db1, "year");
            final var _cursorIndexOfTrack = ia.o0_2.h(db1, "track");
            final var _cursorIndexOfDiscNumber = ia.o0_2.h(db1, "discNumber");
            final var _cursorIndexOfComposer = ia.o0_2.h(db1, "composer");
            final var _cursorIndexOfCustomArtworkPath = ia.o0_2.h(db1, "customArtworkPath");
            final var _cursorIndexOfAlbumEntityId = ia.o0_2.h(db1, "albumEntityId");
            final var _cursorIndexOfArtistEntityId = ia.o0_2.h(db1, "artistEntityId");
            final var _cursorIndexOfFolderPath = ia.o0_2.h(db1, "folderPath");
            final var _cursorIndexOfFolderName = ia.o0_2.h(db1, "folderName");
            final var _cursorIndexOfMissingCount = ia.o0_2.h(db1, "missing_count");
            final var _cursorIndexOfState = ia.o0_2.h(db1, "state");
            final var _cursorIndexOfIsHiddenPath = ia.o0_2.h(db1, "is_hidden_path");
            final var _cursorIndexOfHasNoMediaParent = ia.o0_2.h(db1, "has_no_media_parent");
            final var _cursorIndexOfAlbumArtworkPath = ia.o0_2.h(db1, "albumArtworkPath");
            // Starts empty, so a page with no matching rows returns an empty list rather than
            // null.
            final var _result = new java.util.ArrayList<app.db.model.SongArtworkItem>();
            // The loop body handles one result row per pass and appends it to _result, so the list
            // keeps the sequence set by ORDER BY.
            while (db1.y()) {
                final String _tmpAlbumArtworkPath;
                // albumArtworkPath comes from the LEFT JOIN. It is NULL whenever the song has no
                // albumEntityId or no album row matches it, and the song is still returned in that
                // case.
                if (db1.isNull(_cursorIndexOfAlbumArtworkPath)) {
                    _tmpAlbumArtworkPath = null;
                } else {
                    _tmpAlbumArtworkPath = db1.i(_cursorIndexOfAlbumArtworkPath);
                }
                final long _tmpId;
                _tmpId = db1.getLong(_cursorIndexOfId);
                final Long _tmpMediaStoreId;
                // mediaStoreId, like the other fields read behind an isNull check, maps a SQL NULL
                // to a Java null, which the boxed Long can carry.
                if (db1.isNull(_cursorIndexOfMediaStoreId)) {
                    _tmpMediaStoreId = null;
                } else {
                    _tmpMediaStoreId = db1.getLong(_cursorIndexOfMediaStoreId);
                }
                final String _tmpPath;
                // path, title, displayName, artist, album, folderPath and folderName are read
                // without an isNull check, unlike the nullable fields around them.
                _tmpPath = db1.i(_cursorIndexOfPath);
                final String _tmpTitle;
                _tmpTitle = db1.i(_cursorIndexOfTitle);
                final String _tmpDisplayName;
                _tmpDisplayName = db1.i(_cursorIndexOfDisplayName);
                final long _tmpDuration;
                // duration and size stay as long with no narrowing, so values beyond the int range
                // come through intact.
                _tmpDuration = db1.getLong(_cursorIndexOfDuration);
                final long _tmpSize;
                _tmpSize = db1.getLong(_cursorIndexOfSize);
                final long _tmpAddedTime;
                _tmpAddedTime = db1.getLong(_cursorIndexOfAddedTime);
                final String _tmpMimeType;
                if (db1.isNull(_cursorIndexOfMimeType)) {
                    _tmpMimeType = null;
                } else {
                    _tmpMimeType = db1.i(_cursorIndexOfMimeType);
                }
                final String _tmpArtist;
                _tmpArtist = db1.i(_cursorIndexOfArtist);
                final long _tmpArtistId;
                _tmpArtistId = db1.getLong(_cursorIndexOfArtistId);
                final String _tmpAlbum;
                _tmpAlbum = db1.i(_cursorIndexOfAlbum);
                final long _tmpAlbumId;
                _tmpAlbumId = db1.getLong(_cursorIndexOfAlbumId);
                final String _tmpAlbumArtist;
                if (db1.isNull(_cursorIndexOfAlbumArtist)) {
                    _tmpAlbumArtist = null;
                } else {
                    _tmpAlbumArtist = db1.i(_cursorIndexOfAlbumArtist);
                }
                final String _tmpGenre;
                if (db1.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = db1.i(_cursorIndexOfGenre);
                }
                final Integer _tmpYear;
                if (db1.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    // year, track and discNumber become Integer through a cast of the long, which
                    // keeps only the low 32 bits. A NULL becomes a null Integer instead.
                    _tmpYear = (int) (db1.getLong(_cursorIndexOfYear));
                }
                final Integer _tmpTrack;
                if (db1.isNull(_cursorIndexOfTrack)) {
                    _tmpTrack = null;
                } else {
                    _tmpTrack = (int) (db1.getLong(_cursorIndexOfTrack));
                }
                final Integer _tmpDiscNumber;
                if (db1.isNull(_cursorIndexOfDiscNumber)) {
                    _tmpDiscNumber = null;
                } else {
                    _tmpDiscNumber = (int) (db1.getLong(_cursorIndexOfDiscNumber));
                }
                final String _tmpComposer;
                if (db1.isNull(_cursorIndexOfComposer)) {
                    _tmpComposer = null;
                } else {
                    _tmpComposer = db1.i(_cursorIndexOfComposer);
                }
                final String _tmpCustomArtworkPath;
                if (db1.isNull(_cursorIndexOfCustomArtworkPath)) {
                    _tmpCustomArtworkPath = null;
                } else {
                    _tmpCustomArtworkPath = db1.i(_cursorIndexOfCustomArtworkPath);
                }
                final Long _tmpAlbumEntityId;
                if (db1.isNull(_cursorIndexOfAlbumEntityId)) {
                    _tmpAlbumEntityId = null;
                } else {
                    _tmpAlbumEntityId = db1.getLong(_cursorIndexOfAlbumEntityId);
                }
                final Long _tmpArtistEntityId;
                if (db1.isNull(_cursorIndexOfArtistEntityId)) {
                    _tmpArtistEntityId = null;
                } else {
                    _tmpArtistEntityId = db1.getLong(_cursorIndexOfArtistEntityId);
                }
                final String _tmpFolderPath;
                _tmpFolderPath = db1.i(_cursorIndexOfFolderPath);
                final String _tmpFolderName;
                _tmpFolderName = db1.i(_cursorIndexOfFolderName);
                final int _tmpMissingCount;
                // missing_count has no null check and goes through the same int cast as year.
                _tmpMissingCount = (int) (db1.getLong(_cursorIndexOfMissingCount));
                final app.db.model.SongState _tmpState;
                final String _tmp;
                // The state column is read as text and turned into a SongState by
                // AppSheetHelper.parseEnumValue. Since the WHERE clause keeps only state =
                // 'NORMAL', every row reaching this point carries that text.
                _tmp = db1.i(_cursorIndexOfState);
                final AppSheetHelper _tmpConverter = settings.converter;
                _tmpState = AppSheetHelper.parseEnumValue(_tmp);
                final boolean _tmpIsHiddenPath;
                // These flags are stored as integers. Any nonzero value becomes true, so 2 would
                // read as true just as 1 does.
                _tmpIsHiddenPath = (int) (db1.getLong(_cursorIndexOfIsHiddenPath)) != 0;
                final boolean _tmpHasNoMediaParent;
                _tmpHasNoMediaParent = (int) (db1.getLong(_cursorIndexOfHasNoMediaParent)) != 0;
                final app.db.model.SongEntity _item_1;
                // The arguments follow SongEntity's parameter order. albumArtworkPath is not among
                // them; it is paired with the entity on the next line.
                _item_1 = new app.db.model.SongEntity(_tmpId, _tmpMediaStoreId, _tmpPath, _tmpTitle, _tmpDisplayName, _tmpDuration, _tmpSize, _tmpAddedTime, _tmpMimeType, _tmpArtist, _tmpArtistId, _tmpAlbum, _tmpAlbumId, _tmpAlbumArtist, _tmpGenre, _tmpYear, _tmpTrack, _tmpDiscNumber, _tmpComposer, _tmpCustomArtworkPath, _tmpAlbumEntityId, _tmpArtistEntityId, _tmpFolderPath, _tmpFolderName, _tmpMissingCount, _tmpState, _tmpIsHiddenPath, _tmpHasNoMediaParent);
                // Each song is wrapped together with its joined album artwork path, so every list
                // entry holds one entity and one path that may be null.
                _result.add(new app.db.model.SongArtworkItem(_item_1, _tmpAlbumArtworkPath));
            }
            // The declared return type is Object, but the value is always the ArrayList of
            // SongArtworkItem built above, and h passes it on unchanged.
            return _result;
        } finally {
            // Runs after a normal return and after any exception from the placeholder values or
            // the row reads, so db1 is closed once per call.
            db1.close();
        }
    }

    /**
     * Page order is duration descending, but title and id stay ascending, so the first branch uses
     * duration < ? while the title and id branches keep >. Example with sortValue 180000,
     * lastTitle "Blue" and lastId 42: a 150000 song qualifies. A 180000 song titled "Apple" does
     * not, because it sorted before "Blue". A 180000 "BLUE" with id 43 does qualify.
     */
    private Object queryDurationDesc(q2.a_2 db) throws Exception {
        // Compared with queryDurationAsc, only the first comparison and the duration direction in
        // ORDER BY differ. The mixed directions mean no single tuple comparison fits, which is why
        // the branches are written out one by one.
        final q2.c_2 db1 = db.C("\n"
                + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                + "    FROM song\n"
                + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                + "    \n"
                + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                + "          AND (\n"
                + "               song.duration < ?\n"
                + "            OR (song.duration = ? AND song.title COLLATE NOCASE > ?)\n"
                + "            OR (\n"
                + "                   song.duration = ?\n"
                + "               AND song.title COLLATE NOCASE = ?\n"
                + "               AND song.id > ?\n"
                + "            )\n"
                + "          )\n"
                + "        ORDER BY song.duration DESC, song.title COLLATE NOCASE ASC, song.id ASC\n"
                + "        LIMIT ?\n"
                + "        ");
        try {
            // The flags become 1 or 0 so that the SQL's (? OR ...) tests read them as true or
            // false.
            db1.d(1, (includeHidden) ? 1 : 0);
            db1.d(2, (includeNoMediaParent) ? 1 : 0);
            db1.d(3, sortValue);
            db1.d(4, sortValue);
            db1.s(5, lastTitle);
            db1.d(6, sortValue);
            db1.s(7, lastTitle);
            db1.d(8, lastId);
            // The limit is the ninth and last placeholder, matching LIMIT ? at the end of the SQL.
            db1.d(9, pageLimit);
            // These lookups use the same names in the same order in all eight query methods, so a
            // column added to SongEntity needs a matching line in each of them.
            final var _cursorIndexOfId = ia.o0_2.h(db1, "id");
            final var _cursorIndexOfMediaStoreId = ia.o0_2.h(db1, "mediaStoreId");
            final var _cursorIndexOfPath = ia.o0_2.h(db1, "path");
            final var _cursorIndexOfTitle = ia.o0_2.h(db1, "title");
            final var _cursorIndexOfDisplayName = ia.o0_2.h(db1, "displayName");
            final var _cursorIndexOfDuration = ia.o0_2.h(db1, "duration");
            final var _cursorIndexOfSize = ia.o0_2.h(db1, "size");
            final var _cursorIndexOfAddedTime = ia.o0_2.h(db1, "addedTime");
            final var _cursorIndexOfMimeType = ia.o0_2.h(db1, "mimeType");
            final var _cursorIndexOfArtist = ia.o0_2.h(db1, "artist");
            final var _cursorIndexOfArtistId = ia.o0_2.h(db1, "artistId");
            final var _cursorIndexOfAlbum = ia.o0_2.h(db1, "album");
            final var _cursorIndexOfAlbumId = ia.o0_2.h(db1, "albumId");
            final var _cursorIndexOfAlbumArtist = ia.o0_2.h(db1, "albumArtist");
            final var _cursorIndexOfGenre = ia.o0_2.h(db1, "genre");
            final var _cursorIndexOfYear = ia.o0_2.h(db1, "year");
            final var _cursorIndexOfTrack = ia.o0_2.h(db1, "track");
            final var _cursorIndexOfDiscNumber = ia.o0_2.h(db1, "discNumber");
            final var _cursorIndexOfComposer = ia.o0_2.h(db1, "composer");
            final var _cursorIndexOfCustomArtworkPath = ia.o0_2.h(db1, "customArtworkPath");
            final var _cursorIndexOfAlbumEntityId = ia.o0_2.h(db1, "albumEntityId");
            final var _cursorIndexOfArtistEntityId = ia.o0_2.h(db1, "artistEntityId");
            final var _cursorIndexOfFolderPath = ia.o0_2.h(db1, "folderPath");
            final var _cursorIndexOfFolderName = ia.o0_2.h(db1, "folderName");
            final var _cursorIndexOfMissingCount = ia.o0_2.h(db1, "missing_count");
            final var _cursorIndexOfState = ia.o0_2.h(db1, "state");
            final var _cursorIndexOfIsHiddenPath = ia.o0_2.h(db1, "is_hidden_path");
            final var _cursorIndexOfHasNoMediaParent = ia.o0_2.h(db1, "has_no_media_parent");
            final var _cursorIndexOfAlbumArtworkPath = ia.o0_2.h(db1, "albumArtworkPath");
            // A fresh list is made per call and nothing is kept between calls, so running h again
            // on the same instance queries the database anew.
            final var _result = new java.util.ArrayList<app.db.model.SongArtworkItem>();
            // The row mapping is the same as in queryDurationAsc; only the rows selected and their
            // order differ.
            while (db1.y()) {
                final String _tmpAlbumArtworkPath;
                if (db1.isNull(_cursorIndexOfAlbumArtworkPath)) {
                    _tmpAlbumArtworkPath = null;
                } else {
                    _tmpAlbumArtworkPath = db1.i(_cursorIndexOfAlbumArtworkPath);
                }
                final long _tmpId;
                _tmpId = db1.getLong(_cursorIndexOfId);
                final Long _tmpMediaStoreId;
                if (db1.isNull(_cursorIndexOfMediaStoreId)) {
                    _tmpMediaStoreId = null;
                } else {
                    _tmpMediaStoreId = db1.getLong(_cursorIndexOfMediaStoreId);
                }
                final String _tmpPath;
                _tmpPath = db1.i(_cursorIndexOfPath);
                final String _tmpTitle;
                _tmpTitle = db1.i(_cursorIndexOfTitle);
                final String _tmpDisplayName;
                _tmpDisplayName = db1.i(_cursorIndexOfDisplayName);
                final long _tmpDuration;
                _tmpDuration = db1.getLong(_cursorIndexOfDuration);
                final long _tmpSize;
                _tmpSize = db1.getLong(_cursorIndexOfSize);
                final long _tmpAddedTime;
                _tmpAddedTime = db1.getLong(_cursorIndexOfAddedTime);
                final String _tmpMimeType;
                if (db1.isNull(_cursorIndexOfMimeType)) {
                    _tmpMimeType = null;
                } else {
                    _tmpMimeType = db1.i(_cursorIndexOfMimeType);
                }
                final String _tmpArtist;
                _tmpArtist = db1.i(_cursorIndexOfArtist);
                final long _tmpArtistId;
                _tmpArtistId = db1.getLong(_cursorIndexOfArtistId);
                final String _tmpAlbum;
                _tmpAlbum = db1.i(_cursorIndexOfAlbum);
                final long _tmpAlbumId;
                _tmpAlbumId = db1.getLong(_cursorIndexOfAlbumId);
                final String _tmpAlbumArtist;
                if (db1.isNull(_cursorIndexOfAlbumArtist)) {
                    _tmpAlbumArtist = null;
                } else {
                    _tmpAlbumArtist = db1.i(_cursorIndexOfAlbumArtist);
                }
                final String _tmpGenre;
                if (db1.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = db1.i(_cursorIndexOfGenre);
                }
                final Integer _tmpYear;
                if (db1.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) (db1.getLong(_cursorIndexOfYear));
                }
                final Integer _tmpTrack;
                if (db1.isNull(_cursorIndexOfTrack)) {
                    _tmpTrack = null;
                } else {
                    _tmpTrack = (int) (db1.getLong(_cursorIndexOfTrack));
                }
                final Integer _tmpDiscNumber;
                if (db1.isNull(_cursorIndexOfDiscNumber)) {
                    _tmpDiscNumber = null;
                } else {
                    _tmpDiscNumber = (int) (db1.getLong(_cursorIndexOfDiscNumber));
                }
                final String _tmpComposer;
                if (db1.isNull(_cursorIndexOfComposer)) {
                    _tmpComposer = null;
                } else {
                    _tmpComposer = db1.i(_cursorIndexOfComposer);
                }
                final String _tmpCustomArtworkPath;
                if (db1.isNull(_cursorIndexOfCustomArtworkPath)) {
                    _tmpCustomArtworkPath = null;
                } else {
                    _tmpCustomArtworkPath = db1.i(_cursorIndexOfCustomArtworkPath);
                }
                // albumEntityId may be null. That is also the case in which the LEFT JOIN finds no
                // album, leaving albumArtworkPath null.
                final Long _tmpAlbumEntityId;
                if (db1.isNull(_cursorIndexOfAlbumEntityId)) {
                    _tmpAlbumEntityId = null;
                } else {
                    _tmpAlbumEntityId = db1.getLong(_cursorIndexOfAlbumEntityId);
                }
                final Long _tmpArtistEntityId;
                if (db1.isNull(_cursorIndexOfArtistEntityId)) {
                    _tmpArtistEntityId = null;
                } else {
                    _tmpArtistEntityId = db1.getLong(_cursorIndexOfArtistEntityId);
                }
                final String _tmpFolderPath;
                _tmpFolderPath = db1.i(_cursorIndexOfFolderPath);
                final String _tmpFolderName;
                _tmpFolderName = db1.i(_cursorIndexOfFolderName);
                final int _tmpMissingCount;
                _tmpMissingCount = (int) (db1.getLong(_cursorIndexOfMissingCount));
                final app.db.model.SongState _tmpState;
                final String _tmp;
                _tmp = db1.i(_cursorIndexOfState);
                final AppSheetHelper _tmpConverter = settings.converter;
                _tmpState = AppSheetHelper.parseEnumValue(_tmp);
                final boolean _tmpIsHiddenPath;
                _tmpIsHiddenPath = (int) (db1.getLong(_cursorIndexOfIsHiddenPath)) != 0;
                final boolean _tmpHasNoMediaParent;
                _tmpHasNoMediaParent = (int) (db1.getLong(_cursorIndexOfHasNoMediaParent)) != 0;
                final app.db.model.SongEntity _item_1;
                _item_1 = new app.db.model.SongEntity(_tmpId, _tmpMediaStoreId, _tmpPath, _tmpTitle, _tmpDisplayName, _tmpDuration, _tmpSize, _tmpAddedTime, _tmpMimeType, _tmpArtist, _tmpArtistId, _tmpAlbum, _tmpAlbumId, _tmpAlbumArtist, _tmpGenre, _tmpYear, _tmpTrack, _tmpDiscNumber, _tmpComposer, _tmpCustomArtworkPath, _tmpAlbumEntityId, _tmpArtistEntityId, _tmpFolderPath, _tmpFolderName, _tmpMissingCount, _tmpState, _tmpIsHiddenPath, _tmpHasNoMediaParent);
                // Entries are added in ORDER BY sequence. The last entry's duration, title and id,
                // given back as sortValue, lastTitle and lastId, make the next call start right
                // after it.
                _result.add(new app.db.model.SongArtworkItem(_item_1, _tmpAlbumArtworkPath));
            }
            // Fewer than pageLimit entries means no more rows matched past the given key at the
            // moment of the query.
            return _result;
        } finally {
            // Closing in finally, rather than after the return, keeps db1 from staying open if a
            // row fails to convert.
            db1.close();
        }
    }

    /**
     * Page order is size descending, then title and id ascending. Example with sortValue 5000000,
     * lastTitle "Song" and lastId 9: a 4800000 song qualifies, and so does a 5000000 song titled
     * "Tune". A 5000000 "song" with id 9 is the boundary row and is left out, while one with id 10
     * qualifies.
     */
    private Object querySizeDesc(q2.a_2 db) throws Exception {
        // The WHERE clause tests song.size, so sortValue must hold the size of the last row, not
        // its duration. A duration passed here would resume at an unrelated point.
        final q2.c_2 db1 = db.C("\n"
                + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                + "    FROM song\n"
                + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                + "    \n"
                + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                + "          AND (\n"
                + "               song.size < ?\n"
                + "            OR (song.size = ? AND song.title COLLATE NOCASE > ?)\n"
                + "            OR (\n"
                + "                   song.size = ?\n"
                + "               AND song.title COLLATE NOCASE = ?\n"
                + "               AND song.id > ?\n"
                + "            )\n"
                + "          )\n"
                + "        ORDER BY song.size DESC, song.title COLLATE NOCASE ASC, song.id ASC\n"
                + "        LIMIT ?\n"
                + "        ");
        try {
            // The filters are ANDed with the key test, so rows they drop never count toward
            // pageLimit.
            db1.d(1, (includeHidden) ? 1 : 0);
            db1.d(2, (includeNoMediaParent) ? 1 : 0);
            db1.d(3, sortValue);
            db1.d(4, sortValue);
            db1.s(5, lastTitle);
            db1.d(6, sortValue);
            db1.s(7, lastTitle);
            // lastId is compared with > here, because id ascends in this query's ORDER BY.
            db1.d(8, lastId);
            db1.d(9, pageLimit);
            // The three underscore names must be written that way here even though the entity's
            // own fields are camel case.
            final var _cursorIndexOfId = ia.o0_2.h(db1, "id");
            final var _cursorIndexOfMediaStoreId = ia.o0_2.h(db1, "mediaStoreId");
            final var _cursorIndexOfPath = ia.o0_2.h(db1, "path");
            final var _cursorIndexOfTitle = ia.o0_2.h(db1, "title");
            final var _cursorIndexOfDisplayName = ia.o0_2.h(db1, "displayName");
            final var _cursorIndexOfDuration = ia.o0_2.h(db1, "duration");
            final var _cursorIndexOfSize = ia.o0_2.h(db1, "size");
            final var _cursorIndexOfAddedTime = ia.o0_2.h(db1, "addedTime");
            final var _cursorIndexOfMimeType = ia.o0_2.h(db1, "mimeType");
            final var _cursorIndexOfArtist = ia.o0_2.h(db1, "artist");
            final var _cursorIndexOfArtistId = ia.o0_2.h(db1, "artistId");
            final var _cursorIndexOfAlbum = ia.o0_2.h(db1, "album");
            final var _cursorIndexOfAlbumId = ia.o0_2.h(db1, "albumId");
            final var _cursorIndexOfAlbumArtist = ia.o0_2.h(db1, "albumArtist");
            final var _cursorIndexOfGenre = ia.o0_2.h(db1, "genre");
            final var _cursorIndexOfYear = ia.o0_2.h(db1, "year");
            final var _cursorIndexOfTrack = ia.o0_2.h(db1, "track");
            final var _cursorIndexOfDiscNumber = ia.o0_2.h(db1, "discNumber");
            final var _cursorIndexOfComposer = ia.o0_2.h(db1, "composer");
            final var _cursorIndexOfCustomArtworkPath = ia.o0_2.h(db1, "customArtworkPath");
            final var _cursorIndexOfAlbumEntityId = ia.o0_2.h(db1, "albumEntityId");
            final var _cursorIndexOfArtistEntityId = ia.o0_2.h(db1, "artistEntityId");
            final var _cursorIndexOfFolderPath = ia.o0_2.h(db1, "folderPath");
            final var _cursorIndexOfFolderName = ia.o0_2.h(db1, "folderName");
            final var _cursorIndexOfMissingCount = ia.o0_2.h(db1, "missing_count");
            final var _cursorIndexOfState = ia.o0_2.h(db1, "state");
            final var _cursorIndexOfIsHiddenPath = ia.o0_2.h(db1, "is_hidden_path");
            final var _cursorIndexOfHasNoMediaParent = ia.o0_2.h(db1, "has_no_media_parent");
            final var _cursorIndexOfAlbumArtworkPath = ia.o0_2.h(db1, "albumArtworkPath");
            final var _result = new java.util.ArrayList<app.db.model.SongArtworkItem>();
            // Each pass maps one row the same way as the duration queries do; the key column in
            // the SQL has no effect on this loop.
            while (db1.y()) {
                final String _tmpAlbumArtworkPath;
                if (db1.isNull(_cursorIndexOfAlbumArtworkPath)) {
                    _tmpAlbumArtworkPath = null;
                } else {
                    _tmpAlbumArtworkPath = db1.i(_cursorIndexOfAlbumArtworkPath);
                }
                final long _tmpId;
                _tmpId = db1.getLong(_cursorIndexOfId);
                final Long _tmpMediaStoreId;
                if (db1.isNull(_cursorIndexOfMediaStoreId)) {
                    _tmpMediaStoreId = null;
                } else {
                    _tmpMediaStoreId = db1.getLong(_cursorIndexOfMediaStoreId);
                }
                final String _tmpPath;
                _tmpPath = db1.i(_cursorIndexOfPath);
                final String _tmpTitle;
                _tmpTitle = db1.i(_cursorIndexOfTitle);
                final String _tmpDisplayName;
                _tmpDisplayName = db1.i(_cursorIndexOfDisplayName);
                final long _tmpDuration;
                _tmpDuration = db1.getLong(_cursorIndexOfDuration);
                final long _tmpSize;
                // size is the key column for this query, so this value from the last entry is what
                // would serve as the next page's sortValue.
                _tmpSize = db1.getLong(_cursorIndexOfSize);
                final long _tmpAddedTime;
                _tmpAddedTime = db1.getLong(_cursorIndexOfAddedTime);
                final String _tmpMimeType;
                if (db1.isNull(_cursorIndexOfMimeType)) {
                    _tmpMimeType = null;
                } else {
                    _tmpMimeType = db1.i(_cursorIndexOfMimeType);
                }
                final String _tmpArtist;
                _tmpArtist = db1.i(_cursorIndexOfArtist);
                final long _tmpArtistId;
                _tmpArtistId = db1.getLong(_cursorIndexOfArtistId);
                final String _tmpAlbum;
                _tmpAlbum = db1.i(_cursorIndexOfAlbum);
                final long _tmpAlbumId;
                _tmpAlbumId = db1.getLong(_cursorIndexOfAlbumId);
                final String _tmpAlbumArtist;
                if (db1.isNull(_cursorIndexOfAlbumArtist)) {
                    _tmpAlbumArtist = null;
                } else {
                    _tmpAlbumArtist = db1.i(_cursorIndexOfAlbumArtist);
                }
                final String _tmpGenre;
                if (db1.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = db1.i(_cursorIndexOfGenre);
                }
                final Integer _tmpYear;
                if (db1.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    // A year is cast from long to int; a NULL year stays null instead of becoming
                    // 0.
                    _tmpYear = (int) (db1.getLong(_cursorIndexOfYear));
                }
                final Integer _tmpTrack;
                if (db1.isNull(_cursorIndexOfTrack)) {
                    _tmpTrack = null;
                } else {
                    _tmpTrack = (int) (db1.getLong(_cursorIndexOfTrack));
                }
                final Integer _tmpDiscNumber;
                if (db1.isNull(_cursorIndexOfDiscNumber)) {
                    _tmpDiscNumber = null;
                } else {
                    _tmpDiscNumber = (int) (db1.getLong(_cursorIndexOfDiscNumber));
                }
                final String _tmpComposer;
                if (db1.isNull(_cursorIndexOfComposer)) {
                    _tmpComposer = null;
                } else {
                    _tmpComposer = db1.i(_cursorIndexOfComposer);
                }
                final String _tmpCustomArtworkPath;
                if (db1.isNull(_cursorIndexOfCustomArtworkPath)) {
                    _tmpCustomArtworkPath = null;
                } else {
                    _tmpCustomArtworkPath = db1.i(_cursorIndexOfCustomArtworkPath);
                }
                final Long _tmpAlbumEntityId;
                if (db1.isNull(_cursorIndexOfAlbumEntityId)) {
                    _tmpAlbumEntityId = null;
                } else {
                    _tmpAlbumEntityId = db1.getLong(_cursorIndexOfAlbumEntityId);
                }
                final Long _tmpArtistEntityId;
                if (db1.isNull(_cursorIndexOfArtistEntityId)) {
                    _tmpArtistEntityId = null;
                } else {
                    _tmpArtistEntityId = db1.getLong(_cursorIndexOfArtistEntityId);
                }
                final String _tmpFolderPath;
                _tmpFolderPath = db1.i(_cursorIndexOfFolderPath);
                final String _tmpFolderName;
                _tmpFolderName = db1.i(_cursorIndexOfFolderName);
                final int _tmpMissingCount;
                _tmpMissingCount = (int) (db1.getLong(_cursorIndexOfMissingCount));
                final app.db.model.SongState _tmpState;
                final String _tmp;
                _tmp = db1.i(_cursorIndexOfState);
                final AppSheetHelper _tmpConverter = settings.converter;
                // Any change to the state filter in the WHERE clause changes which texts reach
                // this conversion.
                _tmpState = AppSheetHelper.parseEnumValue(_tmp);
                final boolean _tmpIsHiddenPath;
                _tmpIsHiddenPath = (int) (db1.getLong(_cursorIndexOfIsHiddenPath)) != 0;
                final boolean _tmpHasNoMediaParent;
                _tmpHasNoMediaParent = (int) (db1.getLong(_cursorIndexOfHasNoMediaParent)) != 0;
                final app.db.model.SongEntity _item_1;
                _item_1 = new app.db.model.SongEntity(_tmpId, _tmpMediaStoreId, _tmpPath, _tmpTitle, _tmpDisplayName, _tmpDuration, _tmpSize, _tmpAddedTime, _tmpMimeType, _tmpArtist, _tmpArtistId, _tmpAlbum, _tmpAlbumId, _tmpAlbumArtist, _tmpGenre, _tmpYear, _tmpTrack, _tmpDiscNumber, _tmpComposer, _tmpCustomArtworkPath, _tmpAlbumEntityId, _tmpArtistEntityId, _tmpFolderPath, _tmpFolderName, _tmpMissingCount, _tmpState, _tmpIsHiddenPath, _tmpHasNoMediaParent);
                // Pairs the entity with its album artwork path; both come from the same joined
                // row.
                _result.add(new app.db.model.SongArtworkItem(_item_1, _tmpAlbumArtworkPath));
            }
            // The list may hold anywhere from zero to pageLimit entries.
            return _result;
        } finally {
            // Closing db1 here is the only cleanup; the list returned holds plain objects built
            // from the row values.
            db1.close();
        }
    }

    /**
     * Every key runs descending here, so all three branches use < and the page walks backward
     * through queryDurationAsc's order. Example with sortValue 180000, lastTitle "Blue" and lastId
     * 42: a duration of 150000 qualifies, a 180000 "Amber" qualifies, and a 180000 "blue" with id
     * 41 qualifies. The same with id 43 does not.
     */
    private Object queryDurationDescTitleDesc(q2.a_2 db) throws Exception {
        // With all three comparisons using <, the WHERE clause is the plain tuple test (duration,
        // title, id) < (sortValue, lastTitle, lastId). ORDER BY lists the same three keys
        // descending, so the rows nearest the key come first.
        final q2.c_2 db1 = db.C("\n"
                + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                + "    FROM song\n"
                + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                + "    \n"
                + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                + "          AND (\n"
                + "               song.duration < ?\n"
                + "            OR (song.duration = ? AND song.title COLLATE NOCASE < ?)\n"
                + "            OR (\n"
                + "                   song.duration = ?\n"
                + "               AND song.title COLLATE NOCASE = ?\n"
                + "               AND song.id < ?\n"
                + "            )\n"
                + "          )\n"
                + "        ORDER BY song.duration DESC, song.title COLLATE NOCASE DESC, song.id DESC\n"
                + "        LIMIT ?\n"
                + "        ");
        try {
            // The placeholder values are the same in all eight queries even though the operators
            // differ; only the SQL text decides whether each value acts as an upper or a lower
            // bound.
            db1.d(1, (includeHidden) ? 1 : 0);
            db1.d(2, (includeNoMediaParent) ? 1 : 0);
            db1.d(3, sortValue);
            db1.d(4, sortValue);
            db1.s(5, lastTitle);
            db1.d(6, sortValue);
            db1.s(7, lastTitle);
            // Id is the last tie-breaker and descends here, so among rows with the same duration
            // and title, only ids below lastId pass.
            db1.d(8, lastId);
            db1.d(9, pageLimit);
            // The column names here must match those in the other query methods, since the same
            // SongEntity is built from them.
            final var _cursorIndexOfId = ia.o0_2.h(db1, "id");
            final var _cursorIndexOfMediaStoreId = ia.o0_2.h(db1, "mediaStoreId");
            final var _cursorIndexOfPath = ia.o0_2.h(db1, "path");
            final var _cursorIndexOfTitle = ia.o0_2.h(db1, "title");
            final var _cursorIndexOfDisplayName = ia.o0_2.h(db1, "displayName");
            final var _cursorIndexOfDuration = ia.o0_2.h(db1, "duration");
            final var _cursorIndexOfSize = ia.o0_2.h(db1, "size");
            final var _cursorIndexOfAddedTime = ia.o0_2.h(db1, "addedTime");
            final var _cursorIndexOfMimeType = ia.o0_2.h(db1, "mimeType");
            final var _cursorIndexOfArtist = ia.o0_2.h(db1, "artist");
            final var _cursorIndexOfArtistId = ia.o0_2.h(db1, "artistId");
            final var _cursorIndexOfAlbum = ia.o0_2.h(db1, "album");
            final var _cursorIndexOfAlbumId = ia.o0_2.h(db1, "albumId");
            final var _cursorIndexOfAlbumArtist = ia.o0_2.h(db1, "albumArtist");
            final var _cursorIndexOfGenre = ia.o0_2.h(db1, "genre");
            final var _cursorIndexOfYear = ia.o0_2.h(db1, "year");
            final var _cursorIndexOfTrack = ia.o0_2.h(db1, "track");
            final var _cursorIndexOfDiscNumber = ia.o0_2.h(db1, "discNumber");
            final var _cursorIndexOfComposer = ia.o0_2.h(db1, "composer");
            final var _cursorIndexOfCustomArtworkPath = ia.o0_2.h(db1, "customArtworkPath");
            final var _cursorIndexOfAlbumEntityId = ia.o0_2.h(db1, "albumEntityId");
            final var _cursorIndexOfArtistEntityId = ia.o0_2.h(db1, "artistEntityId");
            final var _cursorIndexOfFolderPath = ia.o0_2.h(db1, "folderPath");
            final var _cursorIndexOfFolderName = ia.o0_2.h(db1, "folderName");
            final var _cursorIndexOfMissingCount = ia.o0_2.h(db1, "missing_count");
            final var _cursorIndexOfState = ia.o0_2.h(db1, "state");
            final var _cursorIndexOfIsHiddenPath = ia.o0_2.h(db1, "is_hidden_path");
            final var _cursorIndexOfHasNoMediaParent = ia.o0_2.h(db1, "has_no_media_parent");
            final var _cursorIndexOfAlbumArtworkPath = ia.o0_2.h(db1, "albumArtworkPath");
            // Holds the page in descending duration order, so the first entry has the largest
            // duration below or at sortValue.
            final var _result = new java.util.ArrayList<app.db.model.SongArtworkItem>();
            // Rows are appended as they arrive, and that arrival order is the descending order of
            // ORDER BY.
            while (db1.y()) {
                final String _tmpAlbumArtworkPath;
                if (db1.isNull(_cursorIndexOfAlbumArtworkPath)) {
                    _tmpAlbumArtworkPath = null;
                } else {
                    _tmpAlbumArtworkPath = db1.i(_cursorIndexOfAlbumArtworkPath);
                }
                final long _tmpId;
                _tmpId = db1.getLong(_cursorIndexOfId);
                final Long _tmpMediaStoreId;
                if (db1.isNull(_cursorIndexOfMediaStoreId)) {
                    _tmpMediaStoreId = null;
                } else {
                    _tmpMediaStoreId = db1.getLong(_cursorIndexOfMediaStoreId);
                }
                final String _tmpPath;
                _tmpPath = db1.i(_cursorIndexOfPath);
                final String _tmpTitle;
                _tmpTitle = db1.i(_cursorIndexOfTitle);
                final String _tmpDisplayName;
                _tmpDisplayName = db1.i(_cursorIndexOfDisplayName);
                final long _tmpDuration;
                // The duration read here is this variant's key, taken from the last entry when
                // continuing to the next page.
                _tmpDuration = db1.getLong(_cursorIndexOfDuration);
                final long _tmpSize;
                _tmpSize = db1.getLong(_cursorIndexOfSize);
                final long _tmpAddedTime;
                _tmpAddedTime = db1.getLong(_cursorIndexOfAddedTime);
                final String _tmpMimeType;
                if (db1.isNull(_cursorIndexOfMimeType)) {
                    _tmpMimeType = null;
                } else {
                    _tmpMimeType = db1.i(_cursorIndexOfMimeType);
                }
                final String _tmpArtist;
                _tmpArtist = db1.i(_cursorIndexOfArtist);
                final long _tmpArtistId;
                _tmpArtistId = db1.getLong(_cursorIndexOfArtistId);
                final String _tmpAlbum;
                _tmpAlbum = db1.i(_cursorIndexOfAlbum);
                final long _tmpAlbumId;
                _tmpAlbumId = db1.getLong(_cursorIndexOfAlbumId);
                final String _tmpAlbumArtist;
                if (db1.isNull(_cursorIndexOfAlbumArtist)) {
                    _tmpAlbumArtist = null;
                } else {
                    _tmpAlbumArtist = db1.i(_cursorIndexOfAlbumArtist);
                }
                final String _tmpGenre;
                if (db1.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = db1.i(_cursorIndexOfGenre);
                }
                final Integer _tmpYear;
                if (db1.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    // The year cast behaves as in the other methods: a NULL stays null, and a
                    // number is narrowed to int.
                    _tmpYear = (int) (db1.getLong(_cursorIndexOfYear));
                }
                final Integer _tmpTrack;
                if (db1.isNull(_cursorIndexOfTrack)) {
                    _tmpTrack = null;
                } else {
                    _tmpTrack = (int) (db1.getLong(_cursorIndexOfTrack));
                }
                final Integer _tmpDiscNumber;
                if (db1.isNull(_cursorIndexOfDiscNumber)) {
                    _tmpDiscNumber = null;
                } else {
                    _tmpDiscNumber = (int) (db1.getLong(_cursorIndexOfDiscNumber));
                }
                final String _tmpComposer;
                if (db1.isNull(_cursorIndexOfComposer)) {
                    _tmpComposer = null;
                } else {
                    _tmpComposer = db1.i(_cursorIndexOfComposer);
                }
                final String _tmpCustomArtworkPath;
                if (db1.isNull(_cursorIndexOfCustomArtworkPath)) {
                    _tmpCustomArtworkPath = null;
                } else {
                    _tmpCustomArtworkPath = db1.i(_cursorIndexOfCustomArtworkPath);
                }
                final Long _tmpAlbumEntityId;
                if (db1.isNull(_cursorIndexOfAlbumEntityId)) {
                    _tmpAlbumEntityId = null;
                } else {
                    _tmpAlbumEntityId = db1.getLong(_cursorIndexOfAlbumEntityId);
                }
                final Long _tmpArtistEntityId;
                if (db1.isNull(_cursorIndexOfArtistEntityId)) {
                    _tmpArtistEntityId = null;
                } else {
                    _tmpArtistEntityId = db1.getLong(_cursorIndexOfArtistEntityId);
                }
                final String _tmpFolderPath;
                _tmpFolderPath = db1.i(_cursorIndexOfFolderPath);
                final String _tmpFolderName;
                _tmpFolderName = db1.i(_cursorIndexOfFolderName);
                final int _tmpMissingCount;
                _tmpMissingCount = (int) (db1.getLong(_cursorIndexOfMissingCount));
                final app.db.model.SongState _tmpState;
                final String _tmp;
                _tmp = db1.i(_cursorIndexOfState);
                final AppSheetHelper _tmpConverter = settings.converter;
                // The state text passes through AppSheetHelper.parseEnumValue here just as in the
                // ascending queries.
                _tmpState = AppSheetHelper.parseEnumValue(_tmp);
                final boolean _tmpIsHiddenPath;
                _tmpIsHiddenPath = (int) (db1.getLong(_cursorIndexOfIsHiddenPath)) != 0;
                final boolean _tmpHasNoMediaParent;
                _tmpHasNoMediaParent = (int) (db1.getLong(_cursorIndexOfHasNoMediaParent)) != 0;
                final app.db.model.SongEntity _item_1;
                _item_1 = new app.db.model.SongEntity(_tmpId, _tmpMediaStoreId, _tmpPath, _tmpTitle, _tmpDisplayName, _tmpDuration, _tmpSize, _tmpAddedTime, _tmpMimeType, _tmpArtist, _tmpArtistId, _tmpAlbum, _tmpAlbumId, _tmpAlbumArtist, _tmpGenre, _tmpYear, _tmpTrack, _tmpDiscNumber, _tmpComposer, _tmpCustomArtworkPath, _tmpAlbumEntityId, _tmpArtistEntityId, _tmpFolderPath, _tmpFolderName, _tmpMissingCount, _tmpState, _tmpIsHiddenPath, _tmpHasNoMediaParent);
                // Adds the pair to the page in cursor order.
                _result.add(new app.db.model.SongArtworkItem(_item_1, _tmpAlbumArtworkPath));
            }
            // Returns the list built above, with no further sorting or filtering in Java.
            return _result;
        } finally {
            // The finally runs even if the return value was already computed, so db1 does not
            // outlive the call.
            db1.close();
        }
    }

    /**
     * Duration ascends while title and id descend, the mirror of queryDurationDesc. Example with
     * sortValue 180000, lastTitle "Blue" and lastId 42: a duration of 200000 qualifies. A 180000
     * "Amber" qualifies because it follows "Blue" when titles descend, while a 180000 "Crow" does
     * not. A 180000 "BLUE" with id 40 qualifies.
     */
    private Object queryDurationAscTitleDesc(q2.a_2 db) throws Exception {
        // Only the first branch uses > on duration; the title and id branches use < to follow the
        // DESC keys in ORDER BY.
        final q2.c_2 db1 = db.C("\n"
                + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                + "    FROM song\n"
                + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                + "    \n"
                + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                + "          AND (\n"
                + "               song.duration > ?\n"
                + "            OR (song.duration = ? AND song.title COLLATE NOCASE < ?)\n"
                + "            OR (\n"
                + "                   song.duration = ?\n"
                + "               AND song.title COLLATE NOCASE = ?\n"
                + "               AND song.id < ?\n"
                + "            )\n"
                + "          )\n"
                + "        ORDER BY song.duration ASC, song.title COLLATE NOCASE DESC, song.id DESC\n"
                + "        LIMIT ?\n"
                + "        ");
        try {
            // The first two values are 1 or 0 and gate the hidden and no-media filters at the top
            // of the WHERE clause.
            db1.d(1, (includeHidden) ? 1 : 0);
            db1.d(2, (includeNoMediaParent) ? 1 : 0);
            db1.d(3, sortValue);
            db1.d(4, sortValue);
            db1.s(5, lastTitle);
            db1.d(6, sortValue);
            db1.s(7, lastTitle);
            // lastId fills the eighth placeholder, inside the branch where duration and title both
            // equal the boundary.
            db1.d(8, lastId);
            db1.d(9, pageLimit);
            // The same column names as in the other queries; albumArtworkPath is the only name
            // that does not come from the song table.
            final var _cursorIndexOfId = ia.o0_2.h(db1, "id");
            final var _cursorIndexOfMediaStoreId = ia.o0_2.h(db1, "mediaStoreId");
            final var _cursorIndexOfPath = ia.o0_2.h(db1, "path");
            final var _cursorIndexOfTitle = ia.o0_2.h(db1, "title");
            final var _cursorIndexOfDisplayName = ia.o0_2.h(db1, "displayName");
            final var _cursorIndexOfDuration = ia.o0_2.h(db1, "duration");
            final var _cursorIndexOfSize = ia.o0_2.h(db1, "size");
            final var _cursorIndexOfAddedTime = ia.o0_2.h(db1, "addedTime");
            final var _cursorIndexOfMimeType = ia.o0_2.h(db1, "mimeType");
            final var _cursorIndexOfArtist = ia.o0_2.h(db1, "artist");
            final var _cursorIndexOfArtistId = ia.o0_2.h(db1, "artistId");
            final var _cursorIndexOfAlbum = ia.o0_2.h(db1, "album");
            final var _cursorIndexOfAlbumId = ia.o0_2.h(db1, "albumId");
            final var _cursorIndexOfAlbumArtist = ia.o0_2.h(db1, "albumArtist");
            final var _cursorIndexOfGenre = ia.o0_2.h(db1, "genre");
            final var _cursorIndexOfYear = ia.o0_2.h(db1, "year");
            final var _cursorIndexOfTrack = ia.o0_2.h(db1, "track");
            final var _cursorIndexOfDiscNumber = ia.o0_2.h(db1, "discNumber");
            final var _cursorIndexOfComposer = ia.o0_2.h(db1, "composer");
            final var _cursorIndexOfCustomArtworkPath = ia.o0_2.h(db1, "customArtworkPath");
            final var _cursorIndexOfAlbumEntityId = ia.o0_2.h(db1, "albumEntityId");
            final var _cursorIndexOfArtistEntityId = ia.o0_2.h(db1, "artistEntityId");
            final var _cursorIndexOfFolderPath = ia.o0_2.h(db1, "folderPath");
            final var _cursorIndexOfFolderName = ia.o0_2.h(db1, "folderName");
            final var _cursorIndexOfMissingCount = ia.o0_2.h(db1, "missing_count");
            final var _cursorIndexOfState = ia.o0_2.h(db1, "state");
            final var _cursorIndexOfIsHiddenPath = ia.o0_2.h(db1, "is_hidden_path");
            final var _cursorIndexOfHasNoMediaParent = ia.o0_2.h(db1, "has_no_media_parent");
            final var _cursorIndexOfAlbumArtworkPath = ia.o0_2.h(db1, "albumArtworkPath");
            // Collected in the order set by ORDER BY: duration upward, titles downward within each
            // duration.
            final var _result = new java.util.ArrayList<app.db.model.SongArtworkItem>();
            // One pass per row, building the same SongArtworkItem shape as every other query
            // method here.
            while (db1.y()) {
                final String _tmpAlbumArtworkPath;
                if (db1.isNull(_cursorIndexOfAlbumArtworkPath)) {
                    _tmpAlbumArtworkPath = null;
                } else {
                    _tmpAlbumArtworkPath = db1.i(_cursorIndexOfAlbumArtworkPath);
                }
                final long _tmpId;
                _tmpId = db1.getLong(_cursorIndexOfId);
                final Long _tmpMediaStoreId;
                if (db1.isNull(_cursorIndexOfMediaStoreId)) {
                    _tmpMediaStoreId = null;
                } else {
                    _tmpMediaStoreId = db1.getLong(_cursorIndexOfMediaStoreId);
                }
                final String _tmpPath;
                _tmpPath = db1.i(_cursorIndexOfPath);
                final String _tmpTitle;
                _tmpTitle = db1.i(_cursorIndexOfTitle);
                final String _tmpDisplayName;
                _tmpDisplayName = db1.i(_cursorIndexOfDisplayName);
                final long _tmpDuration;
                _tmpDuration = db1.getLong(_cursorIndexOfDuration);
                final long _tmpSize;
                _tmpSize = db1.getLong(_cursorIndexOfSize);
                final long _tmpAddedTime;
                _tmpAddedTime = db1.getLong(_cursorIndexOfAddedTime);
                final String _tmpMimeType;
                if (db1.isNull(_cursorIndexOfMimeType)) {
                    _tmpMimeType = null;
                } else {
                    _tmpMimeType = db1.i(_cursorIndexOfMimeType);
                }
                final String _tmpArtist;
                _tmpArtist = db1.i(_cursorIndexOfArtist);
                final long _tmpArtistId;
                _tmpArtistId = db1.getLong(_cursorIndexOfArtistId);
                final String _tmpAlbum;
                _tmpAlbum = db1.i(_cursorIndexOfAlbum);
                final long _tmpAlbumId;
                _tmpAlbumId = db1.getLong(_cursorIndexOfAlbumId);
                final String _tmpAlbumArtist;
                if (db1.isNull(_cursorIndexOfAlbumArtist)) {
                    _tmpAlbumArtist = null;
                } else {
                    _tmpAlbumArtist = db1.i(_cursorIndexOfAlbumArtist);
                }
                final String _tmpGenre;
                if (db1.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = db1.i(_cursorIndexOfGenre);
                }
                final Integer _tmpYear;
                if (db1.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    // A NULL year stays null; any other year is narrowed to int.
                    _tmpYear = (int) (db1.getLong(_cursorIndexOfYear));
                }
                final Integer _tmpTrack;
                if (db1.isNull(_cursorIndexOfTrack)) {
                    _tmpTrack = null;
                } else {
                    _tmpTrack = (int) (db1.getLong(_cursorIndexOfTrack));
                }
                final Integer _tmpDiscNumber;
                if (db1.isNull(_cursorIndexOfDiscNumber)) {
                    _tmpDiscNumber = null;
                } else {
                    _tmpDiscNumber = (int) (db1.getLong(_cursorIndexOfDiscNumber));
                }
                final String _tmpComposer;
                if (db1.isNull(_cursorIndexOfComposer)) {
                    _tmpComposer = null;
                } else {
                    _tmpComposer = db1.i(_cursorIndexOfComposer);
                }
                final String _tmpCustomArtworkPath;
                if (db1.isNull(_cursorIndexOfCustomArtworkPath)) {
                    _tmpCustomArtworkPath = null;
                } else {
                    _tmpCustomArtworkPath = db1.i(_cursorIndexOfCustomArtworkPath);
                }
                final Long _tmpAlbumEntityId;
                if (db1.isNull(_cursorIndexOfAlbumEntityId)) {
                    _tmpAlbumEntityId = null;
                } else {
                    _tmpAlbumEntityId = db1.getLong(_cursorIndexOfAlbumEntityId);
                }
                final Long _tmpArtistEntityId;
                if (db1.isNull(_cursorIndexOfArtistEntityId)) {
                    _tmpArtistEntityId = null;
                } else {
                    _tmpArtistEntityId = db1.getLong(_cursorIndexOfArtistEntityId);
                }
                final String _tmpFolderPath;
                _tmpFolderPath = db1.i(_cursorIndexOfFolderPath);
                final String _tmpFolderName;
                _tmpFolderName = db1.i(_cursorIndexOfFolderName);
                final int _tmpMissingCount;
                // missing_count is read as a long and narrowed to int, with no null check.
                _tmpMissingCount = (int) (db1.getLong(_cursorIndexOfMissingCount));
                final app.db.model.SongState _tmpState;
                final String _tmp;
                _tmp = db1.i(_cursorIndexOfState);
                final AppSheetHelper _tmpConverter = settings.converter;
                // Every row here has state 'NORMAL' in the table, because of the WHERE clause.
                _tmpState = AppSheetHelper.parseEnumValue(_tmp);
                final boolean _tmpIsHiddenPath;
                _tmpIsHiddenPath = (int) (db1.getLong(_cursorIndexOfIsHiddenPath)) != 0;
                final boolean _tmpHasNoMediaParent;
                _tmpHasNoMediaParent = (int) (db1.getLong(_cursorIndexOfHasNoMediaParent)) != 0;
                final app.db.model.SongEntity _item_1;
                _item_1 = new app.db.model.SongEntity(_tmpId, _tmpMediaStoreId, _tmpPath, _tmpTitle, _tmpDisplayName, _tmpDuration, _tmpSize, _tmpAddedTime, _tmpMimeType, _tmpArtist, _tmpArtistId, _tmpAlbum, _tmpAlbumId, _tmpAlbumArtist, _tmpGenre, _tmpYear, _tmpTrack, _tmpDiscNumber, _tmpComposer, _tmpCustomArtworkPath, _tmpAlbumEntityId, _tmpArtistEntityId, _tmpFolderPath, _tmpFolderName, _tmpMissingCount, _tmpState, _tmpIsHiddenPath, _tmpHasNoMediaParent);
                // The item keeps the artwork path separate from the entity, as in the other
                // queries.
                _result.add(new app.db.model.SongArtworkItem(_item_1, _tmpAlbumArtworkPath));
            }
            // The list may be empty, never null.
            return _result;
        } finally {
            // Closes db1 after the loop or after any exception.
            db1.close();
        }
    }

    /**
     * Casts the argument to q2.a_2 and hands it to the query chosen by variant, returning that
     * query's list as an Object. An argument of another type fails the cast with
     * ClassCastException, which the catch below passes on like any other error.
     */
    @Override
    public final Object h(Object arg) {
        // The query methods declare throws Exception, which h does not; this try lets those
        // checked exceptions leave h anyway.
        try {
            // Variant numbers map to methods in this fixed order, which is not grouped by column:
            // 0, 1 and 4 are size queries, and 2, 3, 5 and 6 are duration queries. Any other
            // number runs querySizeDescTitleDesc.
            return switch (variant) {
                case 0 -> querySizeAscTitleDesc((q2.a_2) arg);
                case 1 -> querySizeAsc((q2.a_2) arg);
                case 2 -> queryDurationAsc((q2.a_2) arg);
                case 3 -> queryDurationDesc((q2.a_2) arg);
                case 4 -> querySizeDesc((q2.a_2) arg);
                case 5 -> queryDurationDescTitleDesc((q2.a_2) arg);
                case 6 -> queryDurationAscTitleDesc((q2.a_2) arg);
                default -> querySizeDescTitleDesc((q2.a_2) arg);
            };
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw in front of the call lets the compiler
            // see that this branch ends, and the original Throwable, not a wrapper, reaches the
            // caller; errors and runtime exceptions take the same path.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the Throwable is thrown as it is,
        // whatever its real type.
        throw (T) thrown;
    }

    /**
     * Every key runs ascending, so the WHERE clause is the plain tuple test (size, title, id) >
     * (sortValue, lastTitle, lastId). Example with sortValue 3000000, lastTitle "Moon" and lastId
     * 7: a 3100000 song qualifies, a 3000000 "Night" qualifies, and a 3000000 "MOON" with id 8
     * qualifies. One with id 7 or below does not.
     */
    private Object querySizeAsc(q2.a_2 db) throws Exception {
        // The LEFT JOIN keeps songs that have no album entity; an inner join here would drop them
        // from every page.
        final q2.c_2 db1 = db.C("\n"
                + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                + "    FROM song\n"
                + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                + "    \n"
                + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                + "          AND (\n"
                + "               song.size > ?\n"
                + "            OR (song.size = ? AND song.title COLLATE NOCASE > ?)\n"
                + "            OR (\n"
                + "                   song.size = ?\n"
                + "               AND song.title COLLATE NOCASE = ?\n"
                + "               AND song.id > ?\n"
                + "            )\n"
                + "          )\n"
                + "        ORDER BY song.size ASC, song.title COLLATE NOCASE ASC, song.id ASC\n"
                + "        LIMIT ?\n"
                + "        ");
        try {
            // Every call sets all nine placeholders again from the fields; nothing carries over
            // from an earlier call.
            db1.d(1, (includeHidden) ? 1 : 0);
            db1.d(2, (includeNoMediaParent) ? 1 : 0);
            db1.d(3, sortValue);
            db1.d(4, sortValue);
            db1.s(5, lastTitle);
            db1.d(6, sortValue);
            db1.s(7, lastTitle);
            db1.d(8, lastId);
            // pageLimit goes in unchanged. There is no clamping, so the value given to the
            // constructor alone decides the page size.
            db1.d(9, pageLimit);
            // The albumArtworkPath name matches only because the SQL gives the joined column that
            // alias; renaming the alias means changing this string too.
            final var _cursorIndexOfId = ia.o0_2.h(db1, "id");
            final var _cursorIndexOfMediaStoreId = ia.o0_2.h(db1, "mediaStoreId");
            final var _cursorIndexOfPath = ia.o0_2.h(db1, "path");
            final var _cursorIndexOfTitle = ia.o0_2.h(db1, "title");
            final var _cursorIndexOfDisplayName = ia.o0_2.h(db1, "displayName");
            final var _cursorIndexOfDuration = ia.o0_2.h(db1, "duration");
            final var _cursorIndexOfSize = ia.o0_2.h(db1, "size");
            final var _cursorIndexOfAddedTime = ia.o0_2.h(db1, "addedTime");
            final var _cursorIndexOfMimeType = ia.o0_2.h(db1, "mimeType");
            final var _cursorIndexOfArtist = ia.o0_2.h(db1, "artist");
            final var _cursorIndexOfArtistId = ia.o0_2.h(db1, "artistId");
            final var _cursorIndexOfAlbum = ia.o0_2.h(db1, "album");
            final var _cursorIndexOfAlbumId = ia.o0_2.h(db1, "albumId");
            final var _cursorIndexOfAlbumArtist = ia.o0_2.h(db1, "albumArtist");
            final var _cursorIndexOfGenre = ia.o0_2.h(db1, "genre");
            final var _cursorIndexOfYear = ia.o0_2.h(db1, "year");
            final var _cursorIndexOfTrack = ia.o0_2.h(db1, "track");
            final var _cursorIndexOfDiscNumber = ia.o0_2.h(db1, "discNumber");
            final var _cursorIndexOfComposer = ia.o0_2.h(db1, "composer");
            final var _cursorIndexOfCustomArtworkPath = ia.o0_2.h(db1, "customArtworkPath");
            final var _cursorIndexOfAlbumEntityId = ia.o0_2.h(db1, "albumEntityId");
            final var _cursorIndexOfArtistEntityId = ia.o0_2.h(db1, "artistEntityId");
            final var _cursorIndexOfFolderPath = ia.o0_2.h(db1, "folderPath");
            final var _cursorIndexOfFolderName = ia.o0_2.h(db1, "folderName");
            final var _cursorIndexOfMissingCount = ia.o0_2.h(db1, "missing_count");
            final var _cursorIndexOfState = ia.o0_2.h(db1, "state");
            final var _cursorIndexOfIsHiddenPath = ia.o0_2.h(db1, "is_hidden_path");
            final var _cursorIndexOfHasNoMediaParent = ia.o0_2.h(db1, "has_no_media_parent");
            final var _cursorIndexOfAlbumArtworkPath = ia.o0_2.h(db1, "albumArtworkPath");
            // An empty list here is what the caller gets when no row lies past the key.
            final var _result = new java.util.ArrayList<app.db.model.SongArtworkItem>();
            // The loop stops when the result has no more rows, which happens at pageLimit at the
            // latest.
            while (db1.y()) {
                final String _tmpAlbumArtworkPath;
                if (db1.isNull(_cursorIndexOfAlbumArtworkPath)) {
                    _tmpAlbumArtworkPath = null;
                } else {
                    _tmpAlbumArtworkPath = db1.i(_cursorIndexOfAlbumArtworkPath);
                }
                final long _tmpId;
                _tmpId = db1.getLong(_cursorIndexOfId);
                final Long _tmpMediaStoreId;
                if (db1.isNull(_cursorIndexOfMediaStoreId)) {
                    _tmpMediaStoreId = null;
                } else {
                    _tmpMediaStoreId = db1.getLong(_cursorIndexOfMediaStoreId);
                }
                final String _tmpPath;
                _tmpPath = db1.i(_cursorIndexOfPath);
                final String _tmpTitle;
                _tmpTitle = db1.i(_cursorIndexOfTitle);
                final String _tmpDisplayName;
                _tmpDisplayName = db1.i(_cursorIndexOfDisplayName);
                final long _tmpDuration;
                _tmpDuration = db1.getLong(_cursorIndexOfDuration);
                final long _tmpSize;
                // The size of the last entry is this variant's continuation key.
                _tmpSize = db1.getLong(_cursorIndexOfSize);
                final long _tmpAddedTime;
                _tmpAddedTime = db1.getLong(_cursorIndexOfAddedTime);
                final String _tmpMimeType;
                if (db1.isNull(_cursorIndexOfMimeType)) {
                    _tmpMimeType = null;
                } else {
                    _tmpMimeType = db1.i(_cursorIndexOfMimeType);
                }
                final String _tmpArtist;
                _tmpArtist = db1.i(_cursorIndexOfArtist);
                final long _tmpArtistId;
                _tmpArtistId = db1.getLong(_cursorIndexOfArtistId);
                final String _tmpAlbum;
                _tmpAlbum = db1.i(_cursorIndexOfAlbum);
                final long _tmpAlbumId;
                _tmpAlbumId = db1.getLong(_cursorIndexOfAlbumId);
                final String _tmpAlbumArtist;
                if (db1.isNull(_cursorIndexOfAlbumArtist)) {
                    _tmpAlbumArtist = null;
                } else {
                    _tmpAlbumArtist = db1.i(_cursorIndexOfAlbumArtist);
                }
                final String _tmpGenre;
                if (db1.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = db1.i(_cursorIndexOfGenre);
                }
                final Integer _tmpYear;
                if (db1.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) (db1.getLong(_cursorIndexOfYear));
                }
                final Integer _tmpTrack;
                if (db1.isNull(_cursorIndexOfTrack)) {
                    _tmpTrack = null;
                } else {
                    // track goes through the int cast too, so a stored value of 4294967297 would
                    // come out as 1.
                    _tmpTrack = (int) (db1.getLong(_cursorIndexOfTrack));
                }
                final Integer _tmpDiscNumber;
                if (db1.isNull(_cursorIndexOfDiscNumber)) {
                    _tmpDiscNumber = null;
                } else {
                    _tmpDiscNumber = (int) (db1.getLong(_cursorIndexOfDiscNumber));
                }
                final String _tmpComposer;
                if (db1.isNull(_cursorIndexOfComposer)) {
                    _tmpComposer = null;
                } else {
                    _tmpComposer = db1.i(_cursorIndexOfComposer);
                }
                final String _tmpCustomArtworkPath;
                if (db1.isNull(_cursorIndexOfCustomArtworkPath)) {
                    _tmpCustomArtworkPath = null;
                } else {
                    _tmpCustomArtworkPath = db1.i(_cursorIndexOfCustomArtworkPath);
                }
                final Long _tmpAlbumEntityId;
                if (db1.isNull(_cursorIndexOfAlbumEntityId)) {
                    _tmpAlbumEntityId = null;
                } else {
                    _tmpAlbumEntityId = db1.getLong(_cursorIndexOfAlbumEntityId);
                }
                final Long _tmpArtistEntityId;
                if (db1.isNull(_cursorIndexOfArtistEntityId)) {
                    _tmpArtistEntityId = null;
                } else {
                    _tmpArtistEntityId = db1.getLong(_cursorIndexOfArtistEntityId);
                }
                final String _tmpFolderPath;
                _tmpFolderPath = db1.i(_cursorIndexOfFolderPath);
                final String _tmpFolderName;
                _tmpFolderName = db1.i(_cursorIndexOfFolderName);
                final int _tmpMissingCount;
                // missing_count is narrowed to int and has no null check.
                _tmpMissingCount = (int) (db1.getLong(_cursorIndexOfMissingCount));
                final app.db.model.SongState _tmpState;
                final String _tmp;
                _tmp = db1.i(_cursorIndexOfState);
                final AppSheetHelper _tmpConverter = settings.converter;
                // The SongState comes from the state text alone.
                _tmpState = AppSheetHelper.parseEnumValue(_tmp);
                final boolean _tmpIsHiddenPath;
                _tmpIsHiddenPath = (int) (db1.getLong(_cursorIndexOfIsHiddenPath)) != 0;
                final boolean _tmpHasNoMediaParent;
                _tmpHasNoMediaParent = (int) (db1.getLong(_cursorIndexOfHasNoMediaParent)) != 0;
                final app.db.model.SongEntity _item_1;
                _item_1 = new app.db.model.SongEntity(_tmpId, _tmpMediaStoreId, _tmpPath, _tmpTitle, _tmpDisplayName, _tmpDuration, _tmpSize, _tmpAddedTime, _tmpMimeType, _tmpArtist, _tmpArtistId, _tmpAlbum, _tmpAlbumId, _tmpAlbumArtist, _tmpGenre, _tmpYear, _tmpTrack, _tmpDiscNumber, _tmpComposer, _tmpCustomArtworkPath, _tmpAlbumEntityId, _tmpArtistEntityId, _tmpFolderPath, _tmpFolderName, _tmpMissingCount, _tmpState, _tmpIsHiddenPath, _tmpHasNoMediaParent);
                // Each entry carries one song with its album's artwork path, or null when no album
                // matched.
                _result.add(new app.db.model.SongArtworkItem(_item_1, _tmpAlbumArtworkPath));
            }
            // The list is in ascending size order, with ascending title and id within each size.
            return _result;
        } finally {
            // db1 is closed in every outcome before control leaves this method.
            db1.close();
        }
    }

    /**
     * Size ascends while title and id descend. Example with sortValue 3000000, lastTitle "Moon"
     * and lastId 7: a 3100000 song qualifies, and a 3000000 "Lake" qualifies because titles run
     * downward. A 3000000 "Night" does not. A 3000000 "moon" with id 6 qualifies.
     */
    private Object querySizeAscTitleDesc(q2.a_2 db) throws Exception {
        // Compared with querySizeAsc, only the title and id operators and their ORDER BY
        // directions flip; the size branch and size ASC stay the same.
        final q2.c_2 db1 = db.C("\n"
                + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                + "    FROM song\n"
                + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                + "    \n"
                + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                + "          AND (\n"
                + "               song.size > ?\n"
                + "            OR (song.size = ? AND song.title COLLATE NOCASE < ?)\n"
                + "            OR (\n"
                + "                   song.size = ?\n"
                + "               AND song.title COLLATE NOCASE = ?\n"
                + "               AND song.id < ?\n"
                + "            )\n"
                + "          )\n"
                + "        ORDER BY song.size ASC, song.title COLLATE NOCASE DESC, song.id DESC\n"
                + "        LIMIT ?\n"
                + "        ");
        try {
            // Placeholder 1 pairs with is_hidden_path and placeholder 2 with has_no_media_parent;
            // swapping these two lines would swap the meaning of the two filters.
            db1.d(1, (includeHidden) ? 1 : 0);
            db1.d(2, (includeNoMediaParent) ? 1 : 0);
            db1.d(3, sortValue);
            db1.d(4, sortValue);
            db1.s(5, lastTitle);
            db1.d(6, sortValue);
            db1.s(7, lastTitle);
            db1.d(8, lastId);
            // The limit is bound last, and only the LIMIT clause reads it.
            db1.d(9, pageLimit);
            // The same column names as the other queries, in the same order.
            final var _cursorIndexOfId = ia.o0_2.h(db1, "id");
            final var _cursorIndexOfMediaStoreId = ia.o0_2.h(db1, "mediaStoreId");
            final var _cursorIndexOfPath = ia.o0_2.h(db1, "path");
            final var _cursorIndexOfTitle = ia.o0_2.h(db1, "title");
            final var _cursorIndexOfDisplayName = ia.o0_2.h(db1, "displayName");
            final var _cursorIndexOfDuration = ia.o0_2.h(db1, "duration");
            final var _cursorIndexOfSize = ia.o0_2.h(db1, "size");
            final var _cursorIndexOfAddedTime = ia.o0_2.h(db1, "addedTime");
            final var _cursorIndexOfMimeType = ia.o0_2.h(db1, "mimeType");
            final var _cursorIndexOfArtist = ia.o0_2.h(db1, "artist");
            final var _cursorIndexOfArtistId = ia.o0_2.h(db1, "artistId");
            final var _cursorIndexOfAlbum = ia.o0_2.h(db1, "album");
            final var _cursorIndexOfAlbumId = ia.o0_2.h(db1, "albumId");
            final var _cursorIndexOfAlbumArtist = ia.o0_2.h(db1, "albumArtist");
            final var _cursorIndexOfGenre = ia.o0_2.h(db1, "genre");
            final var _cursorIndexOfYear = ia.o0_2.h(db1, "year");
            final var _cursorIndexOfTrack = ia.o0_2.h(db1, "track");
            final var _cursorIndexOfDiscNumber = ia.o0_2.h(db1, "discNumber");
            final var _cursorIndexOfComposer = ia.o0_2.h(db1, "composer");
            final var _cursorIndexOfCustomArtworkPath = ia.o0_2.h(db1, "customArtworkPath");
            final var _cursorIndexOfAlbumEntityId = ia.o0_2.h(db1, "albumEntityId");
            final var _cursorIndexOfArtistEntityId = ia.o0_2.h(db1, "artistEntityId");
            final var _cursorIndexOfFolderPath = ia.o0_2.h(db1, "folderPath");
            final var _cursorIndexOfFolderName = ia.o0_2.h(db1, "folderName");
            final var _cursorIndexOfMissingCount = ia.o0_2.h(db1, "missing_count");
            final var _cursorIndexOfState = ia.o0_2.h(db1, "state");
            final var _cursorIndexOfIsHiddenPath = ia.o0_2.h(db1, "is_hidden_path");
            final var _cursorIndexOfHasNoMediaParent = ia.o0_2.h(db1, "has_no_media_parent");
            final var _cursorIndexOfAlbumArtworkPath = ia.o0_2.h(db1, "albumArtworkPath");
            // Filled in ascending size order, with descending titles and ids within each size.
            final var _result = new java.util.ArrayList<app.db.model.SongArtworkItem>();
            // Maps each row into one SongArtworkItem, as the other query methods do.
            while (db1.y()) {
                final String _tmpAlbumArtworkPath;
                if (db1.isNull(_cursorIndexOfAlbumArtworkPath)) {
                    _tmpAlbumArtworkPath = null;
                } else {
                    _tmpAlbumArtworkPath = db1.i(_cursorIndexOfAlbumArtworkPath);
                }
                final long _tmpId;
                _tmpId = db1.getLong(_cursorIndexOfId);
                final Long _tmpMediaStoreId;
                if (db1.isNull(_cursorIndexOfMediaStoreId)) {
                    _tmpMediaStoreId = null;
                } else {
                    _tmpMediaStoreId = db1.getLong(_cursorIndexOfMediaStoreId);
                }
                final String _tmpPath;
                _tmpPath = db1.i(_cursorIndexOfPath);
                final String _tmpTitle;
                _tmpTitle = db1.i(_cursorIndexOfTitle);
                final String _tmpDisplayName;
                _tmpDisplayName = db1.i(_cursorIndexOfDisplayName);
                final long _tmpDuration;
                _tmpDuration = db1.getLong(_cursorIndexOfDuration);
                final long _tmpSize;
                _tmpSize = db1.getLong(_cursorIndexOfSize);
                final long _tmpAddedTime;
                _tmpAddedTime = db1.getLong(_cursorIndexOfAddedTime);
                final String _tmpMimeType;
                if (db1.isNull(_cursorIndexOfMimeType)) {
                    _tmpMimeType = null;
                } else {
                    _tmpMimeType = db1.i(_cursorIndexOfMimeType);
                }
                final String _tmpArtist;
                _tmpArtist = db1.i(_cursorIndexOfArtist);
                final long _tmpArtistId;
                _tmpArtistId = db1.getLong(_cursorIndexOfArtistId);
                final String _tmpAlbum;
                _tmpAlbum = db1.i(_cursorIndexOfAlbum);
                final long _tmpAlbumId;
                _tmpAlbumId = db1.getLong(_cursorIndexOfAlbumId);
                final String _tmpAlbumArtist;
                if (db1.isNull(_cursorIndexOfAlbumArtist)) {
                    _tmpAlbumArtist = null;
                } else {
                    _tmpAlbumArtist = db1.i(_cursorIndexOfAlbumArtist);
                }
                final String _tmpGenre;
                if (db1.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = db1.i(_cursorIndexOfGenre);
                }
                final Integer _tmpYear;
                if (db1.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) (db1.getLong(_cursorIndexOfYear));
                }
                final Integer _tmpTrack;
                if (db1.isNull(_cursorIndexOfTrack)) {
                    _tmpTrack = null;
                } else {
                    _tmpTrack = (int) (db1.getLong(_cursorIndexOfTrack));
                }
                final Integer _tmpDiscNumber;
                if (db1.isNull(_cursorIndexOfDiscNumber)) {
                    _tmpDiscNumber = null;
                } else {
                    // discNumber: a NULL stays null, and any stored number is narrowed to int.
                    _tmpDiscNumber = (int) (db1.getLong(_cursorIndexOfDiscNumber));
                }
                final String _tmpComposer;
                if (db1.isNull(_cursorIndexOfComposer)) {
                    _tmpComposer = null;
                } else {
                    _tmpComposer = db1.i(_cursorIndexOfComposer);
                }
                final String _tmpCustomArtworkPath;
                if (db1.isNull(_cursorIndexOfCustomArtworkPath)) {
                    _tmpCustomArtworkPath = null;
                } else {
                    _tmpCustomArtworkPath = db1.i(_cursorIndexOfCustomArtworkPath);
                }
                final Long _tmpAlbumEntityId;
                if (db1.isNull(_cursorIndexOfAlbumEntityId)) {
                    _tmpAlbumEntityId = null;
                } else {
                    _tmpAlbumEntityId = db1.getLong(_cursorIndexOfAlbumEntityId);
                }
                final Long _tmpArtistEntityId;
                if (db1.isNull(_cursorIndexOfArtistEntityId)) {
                    _tmpArtistEntityId = null;
                } else {
                    _tmpArtistEntityId = db1.getLong(_cursorIndexOfArtistEntityId);
                }
                final String _tmpFolderPath;
                _tmpFolderPath = db1.i(_cursorIndexOfFolderPath);
                final String _tmpFolderName;
                _tmpFolderName = db1.i(_cursorIndexOfFolderName);
                final int _tmpMissingCount;
                // missing_count is read without a null check and narrowed like the other int
                // fields.
                _tmpMissingCount = (int) (db1.getLong(_cursorIndexOfMissingCount));
                final app.db.model.SongState _tmpState;
                final String _tmp;
                _tmp = db1.i(_cursorIndexOfState);
                final AppSheetHelper _tmpConverter = settings.converter;
                // State conversion matches the other queries; the WHERE clause has already limited
                // the rows to 'NORMAL'.
                _tmpState = AppSheetHelper.parseEnumValue(_tmp);
                final boolean _tmpIsHiddenPath;
                _tmpIsHiddenPath = (int) (db1.getLong(_cursorIndexOfIsHiddenPath)) != 0;
                final boolean _tmpHasNoMediaParent;
                _tmpHasNoMediaParent = (int) (db1.getLong(_cursorIndexOfHasNoMediaParent)) != 0;
                final app.db.model.SongEntity _item_1;
                _item_1 = new app.db.model.SongEntity(_tmpId, _tmpMediaStoreId, _tmpPath, _tmpTitle, _tmpDisplayName, _tmpDuration, _tmpSize, _tmpAddedTime, _tmpMimeType, _tmpArtist, _tmpArtistId, _tmpAlbum, _tmpAlbumId, _tmpAlbumArtist, _tmpGenre, _tmpYear, _tmpTrack, _tmpDiscNumber, _tmpComposer, _tmpCustomArtworkPath, _tmpAlbumEntityId, _tmpArtistEntityId, _tmpFolderPath, _tmpFolderName, _tmpMissingCount, _tmpState, _tmpIsHiddenPath, _tmpHasNoMediaParent);
                // Appends in cursor order, so the final entry holds the key for continuing.
                _result.add(new app.db.model.SongArtworkItem(_item_1, _tmpAlbumArtworkPath));
            }
            // The returned list holds at most pageLimit entries.
            return _result;
        } finally {
            // Closes db1 on both the normal and the exceptional exit.
            db1.close();
        }
    }

    /**
     * Every key descends, so all three branches use < and this order is the reverse of
     * querySizeAsc; h runs it for variant 7 and for any number outside 0 to 6. Example with
     * sortValue 3000000, lastTitle "Moon" and lastId 7: 2900000 qualifies, a 3000000 "Lake"
     * qualifies, and a 3000000 "moon" with id 6 qualifies. Id 8 does not.
     */
    private Object querySizeDescTitleDesc(q2.a_2 db) throws Exception {
        // SELECT song.* returns every column of song, so a column added to that table appears in
        // the result even though none of the names below would read it.
        final q2.c_2 db1 = db.C("\n"
                + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                + "    FROM song\n"
                + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                + "    \n"
                + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                + "          AND (\n"
                + "               song.size < ?\n"
                + "            OR (song.size = ? AND song.title COLLATE NOCASE < ?)\n"
                + "            OR (\n"
                + "                   song.size = ?\n"
                + "               AND song.title COLLATE NOCASE = ?\n"
                + "               AND song.id < ?\n"
                + "            )\n"
                + "          )\n"
                + "        ORDER BY song.size DESC, song.title COLLATE NOCASE DESC, song.id DESC\n"
                + "        LIMIT ?\n"
                + "        ");
        try {
            // The flag values are the same for all eight queries, and each query gates the same
            // two columns with them.
            db1.d(1, (includeHidden) ? 1 : 0);
            db1.d(2, (includeNoMediaParent) ? 1 : 0);
            db1.d(3, sortValue);
            db1.d(4, sortValue);
            db1.s(5, lastTitle);
            db1.d(6, sortValue);
            db1.s(7, lastTitle);
            db1.d(8, lastId);
            // The limit placeholder comes after all the key values, matching its place at the end
            // of the SQL.
            db1.d(9, pageLimit);
            // Each name must exist in the result; the list is the same as in the other seven query
            // methods.
            final var _cursorIndexOfId = ia.o0_2.h(db1, "id");
            final var _cursorIndexOfMediaStoreId = ia.o0_2.h(db1, "mediaStoreId");
            final var _cursorIndexOfPath = ia.o0_2.h(db1, "path");
            final var _cursorIndexOfTitle = ia.o0_2.h(db1, "title");
            final var _cursorIndexOfDisplayName = ia.o0_2.h(db1, "displayName");
            final var _cursorIndexOfDuration = ia.o0_2.h(db1, "duration");
            final var _cursorIndexOfSize = ia.o0_2.h(db1, "size");
            final var _cursorIndexOfAddedTime = ia.o0_2.h(db1, "addedTime");
            final var _cursorIndexOfMimeType = ia.o0_2.h(db1, "mimeType");
            final var _cursorIndexOfArtist = ia.o0_2.h(db1, "artist");
            final var _cursorIndexOfArtistId = ia.o0_2.h(db1, "artistId");
            final var _cursorIndexOfAlbum = ia.o0_2.h(db1, "album");
            final var _cursorIndexOfAlbumId = ia.o0_2.h(db1, "albumId");
            final var _cursorIndexOfAlbumArtist = ia.o0_2.h(db1, "albumArtist");
            final var _cursorIndexOfGenre = ia.o0_2.h(db1, "genre");
            final var _cursorIndexOfYear = ia.o0_2.h(db1, "year");
            final var _cursorIndexOfTrack = ia.o0_2.h(db1, "track");
            final var _cursorIndexOfDiscNumber = ia.o0_2.h(db1, "discNumber");
            final var _cursorIndexOfComposer = ia.o0_2.h(db1, "composer");
            final var _cursorIndexOfCustomArtworkPath = ia.o0_2.h(db1, "customArtworkPath");
            final var _cursorIndexOfAlbumEntityId = ia.o0_2.h(db1, "albumEntityId");
            final var _cursorIndexOfArtistEntityId = ia.o0_2.h(db1, "artistEntityId");
            final var _cursorIndexOfFolderPath = ia.o0_2.h(db1, "folderPath");
            final var _cursorIndexOfFolderName = ia.o0_2.h(db1, "folderName");
            final var _cursorIndexOfMissingCount = ia.o0_2.h(db1, "missing_count");
            final var _cursorIndexOfState = ia.o0_2.h(db1, "state");
            final var _cursorIndexOfIsHiddenPath = ia.o0_2.h(db1, "is_hidden_path");
            final var _cursorIndexOfHasNoMediaParent = ia.o0_2.h(db1, "has_no_media_parent");
            final var _cursorIndexOfAlbumArtworkPath = ia.o0_2.h(db1, "albumArtworkPath");
            // Built in descending size, title and id order.
            final var _result = new java.util.ArrayList<app.db.model.SongArtworkItem>();
            // One pass per row; the mapping is the same as in querySizeAsc, only reached from the
            // opposite end.
            while (db1.y()) {
                final String _tmpAlbumArtworkPath;
                if (db1.isNull(_cursorIndexOfAlbumArtworkPath)) {
                    _tmpAlbumArtworkPath = null;
                } else {
                    _tmpAlbumArtworkPath = db1.i(_cursorIndexOfAlbumArtworkPath);
                }
                final long _tmpId;
                _tmpId = db1.getLong(_cursorIndexOfId);
                final Long _tmpMediaStoreId;
                if (db1.isNull(_cursorIndexOfMediaStoreId)) {
                    _tmpMediaStoreId = null;
                } else {
                    _tmpMediaStoreId = db1.getLong(_cursorIndexOfMediaStoreId);
                }
                final String _tmpPath;
                _tmpPath = db1.i(_cursorIndexOfPath);
                final String _tmpTitle;
                _tmpTitle = db1.i(_cursorIndexOfTitle);
                final String _tmpDisplayName;
                _tmpDisplayName = db1.i(_cursorIndexOfDisplayName);
                final long _tmpDuration;
                _tmpDuration = db1.getLong(_cursorIndexOfDuration);
                final long _tmpSize;
                // The size read here is the continuation key for this variant.
                _tmpSize = db1.getLong(_cursorIndexOfSize);
                final long _tmpAddedTime;
                _tmpAddedTime = db1.getLong(_cursorIndexOfAddedTime);
                final String _tmpMimeType;
                if (db1.isNull(_cursorIndexOfMimeType)) {
                    _tmpMimeType = null;
                } else {
                    _tmpMimeType = db1.i(_cursorIndexOfMimeType);
                }
                final String _tmpArtist;
                _tmpArtist = db1.i(_cursorIndexOfArtist);
                final long _tmpArtistId;
                _tmpArtistId = db1.getLong(_cursorIndexOfArtistId);
                final String _tmpAlbum;
                _tmpAlbum = db1.i(_cursorIndexOfAlbum);
                final long _tmpAlbumId;
                _tmpAlbumId = db1.getLong(_cursorIndexOfAlbumId);
                final String _tmpAlbumArtist;
                if (db1.isNull(_cursorIndexOfAlbumArtist)) {
                    _tmpAlbumArtist = null;
                } else {
                    _tmpAlbumArtist = db1.i(_cursorIndexOfAlbumArtist);
                }
                final String _tmpGenre;
                if (db1.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = db1.i(_cursorIndexOfGenre);
                }
                final Integer _tmpYear;
                if (db1.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) (db1.getLong(_cursorIndexOfYear));
                }
                final Integer _tmpTrack;
                if (db1.isNull(_cursorIndexOfTrack)) {
                    _tmpTrack = null;
                } else {
                    _tmpTrack = (int) (db1.getLong(_cursorIndexOfTrack));
                }
                final Integer _tmpDiscNumber;
                if (db1.isNull(_cursorIndexOfDiscNumber)) {
                    _tmpDiscNumber = null;
                } else {
                    _tmpDiscNumber = (int) (db1.getLong(_cursorIndexOfDiscNumber));
                }
                final String _tmpComposer;
                if (db1.isNull(_cursorIndexOfComposer)) {
                    _tmpComposer = null;
                } else {
                    _tmpComposer = db1.i(_cursorIndexOfComposer);
                }
                final String _tmpCustomArtworkPath;
                if (db1.isNull(_cursorIndexOfCustomArtworkPath)) {
                    _tmpCustomArtworkPath = null;
                } else {
                    _tmpCustomArtworkPath = db1.i(_cursorIndexOfCustomArtworkPath);
                }
                final Long _tmpAlbumEntityId;
                if (db1.isNull(_cursorIndexOfAlbumEntityId)) {
                    _tmpAlbumEntityId = null;
                } else {
                    _tmpAlbumEntityId = db1.getLong(_cursorIndexOfAlbumEntityId);
                }
                final Long _tmpArtistEntityId;
                if (db1.isNull(_cursorIndexOfArtistEntityId)) {
                    _tmpArtistEntityId = null;
                } else {
                    _tmpArtistEntityId = db1.getLong(_cursorIndexOfArtistEntityId);
                }
                final String _tmpFolderPath;
                _tmpFolderPath = db1.i(_cursorIndexOfFolderPath);
                final String _tmpFolderName;
                _tmpFolderName = db1.i(_cursorIndexOfFolderName);
                final int _tmpMissingCount;
                // missing_count is narrowed to int without a null check, as elsewhere.
                _tmpMissingCount = (int) (db1.getLong(_cursorIndexOfMissingCount));
                final app.db.model.SongState _tmpState;
                final String _tmp;
                _tmp = db1.i(_cursorIndexOfState);
                final AppSheetHelper _tmpConverter = settings.converter;
                // The state text reaches AppSheetHelper.parseEnumValue as in the other queries.
                _tmpState = AppSheetHelper.parseEnumValue(_tmp);
                final boolean _tmpIsHiddenPath;
                _tmpIsHiddenPath = (int) (db1.getLong(_cursorIndexOfIsHiddenPath)) != 0;
                final boolean _tmpHasNoMediaParent;
                _tmpHasNoMediaParent = (int) (db1.getLong(_cursorIndexOfHasNoMediaParent)) != 0;
                final app.db.model.SongEntity _item_1;
                _item_1 = new app.db.model.SongEntity(_tmpId, _tmpMediaStoreId, _tmpPath, _tmpTitle, _tmpDisplayName, _tmpDuration, _tmpSize, _tmpAddedTime, _tmpMimeType, _tmpArtist, _tmpArtistId, _tmpAlbum, _tmpAlbumId, _tmpAlbumArtist, _tmpGenre, _tmpYear, _tmpTrack, _tmpDiscNumber, _tmpComposer, _tmpCustomArtworkPath, _tmpAlbumEntityId, _tmpArtistEntityId, _tmpFolderPath, _tmpFolderName, _tmpMissingCount, _tmpState, _tmpIsHiddenPath, _tmpHasNoMediaParent);
                // Adds the song with its album artwork path, which is null when the LEFT JOIN
                // found no album.
                _result.add(new app.db.model.SongArtworkItem(_item_1, _tmpAlbumArtworkPath));
            }
            // Returns the page as built, with no further change in Java.
            return _result;
        } finally {
            // Closes db1 whether the loop finished or threw.
            db1.close();
        }
    }
}
