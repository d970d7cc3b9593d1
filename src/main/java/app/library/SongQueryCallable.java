/*
 * Reads rows of the song table from the SQLite connection passed to runQuery and maps each row,
 * column by column, into SongEntity objects. The callbackType fixed at construction picks the
 * query: songs matching a MediaStore id, a page of up to 400 songs with ids above the key, or a
 * single song joined with its album's artwork path. The single-song query returns a
 * SongArtworkItem, or null when the song is absent. The key field is bound in every query, and the
 * repository's converters turn the stored state text into a SongState. Each branch closes its own
 * statement in a finally block.
 */
package app.library;

import app.db.model.SongArtworkItem;
import app.db.model.SongEntity;
import app.db.model.SongState;
import app.sqlite.SqlStatement;
import app.sqlite.SupportDatabase;
import app.task.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state beyond three final fields, so running the same instance again repeats the same
 * query; changing the key or mode needs a new instance.
 */
public final class SongQueryCallable implements Task {
    /**
     * Its meaning depends on callbackType. It is the mediaStoreId to match in mode 0, the
     * exclusive lower bound on song.id in mode 1, and the song.id to fetch in every other mode.
     */
    public final long key;
    /**
     * Used only for its converters, which parse the state column; the connection itself arrives as
     * the runQuery argument.
     */
    public final LibraryRepository database;
    /**
     * Selects the branch in runQuery. Modes 0 and 1 yield lists; mode 2 and any other value yield
     * a single SongArtworkItem or null.
     */
    public final int callbackType;


    /**
     * Stores the arguments unchecked. An unknown callbackType is not rejected here; it falls
     * through to the default branch of runQuery.
     */
    public SongQueryCallable(final long key, final LibraryRepository database,
                             final int callbackType) {
        this.callbackType = callbackType;
        this.key = key;
        this.database = database;
    }


    // 0: songs by MediaStore id, 1: next page of songs after an id, otherwise: one song with its album artwork
    @Override
    public Object runQuery(Object rawDb) {
        // Every branch casts rawDb to SupportDatabase, so the caller must pass a connection. A
        // value of another type fails with ClassCastException before any SQL is prepared.
        return switch (this.callbackType) {
            case 0 -> {
                final SupportDatabase db = (SupportDatabase) rawDb;
                // Local alias so the row loop can reach the converters for the state column.
                final LibraryRepository db_Impl = this.database;

                // The result is a list because nothing in this query limits a mediaStoreId to one
                // row. ORDER BY id gives the same ascending order on every call.
                final String sql = "SELECT * FROM song WHERE mediaStoreId = ? ORDER BY id ASC";
                // From here on, the finally block closes the statement even if a column lookup, a
                // getter or the state converter throws.
                final SqlStatement _statement = db.prepare(sql);
                try {
                    int _argIndex = 1;
                    // Placeholder numbering starts at 1. The key is matched against mediaStoreId
                    // here, not against song.id as in the single-song queries.
                    _statement.bindLong(_argIndex, key);
                    // Every column position is resolved by name once, before the first step. The
                    // per-row code then reads by index and does not depend on the column order of
                    // SELECT *.
                    final int _cursorIndexOfId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "id");
                    final int _cursorIndexOfMediaStoreId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "mediaStoreId");
                    final int _cursorIndexOfPath =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "path");
                    final int _cursorIndexOfTitle =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "title");
                    final int _cursorIndexOfDisplayName =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "displayName");
                    final int _cursorIndexOfDuration =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "duration");
                    final int _cursorIndexOfSize =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "size");
                    final int _cursorIndexOfAddedTime =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "addedTime");
                    final int _cursorIndexOfMimeType =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "mimeType");
                    final int _cursorIndexOfArtist =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "artist");
                    final int _cursorIndexOfArtistId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "artistId");
                    final int _cursorIndexOfAlbum =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "album");
                    final int _cursorIndexOfAlbumId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "albumId");
                    final int _cursorIndexOfAlbumArtist =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "albumArtist");
                    final int _cursorIndexOfGenre =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "genre");
                    final int _cursorIndexOfYear =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "year");
                    final int _cursorIndexOfTrack =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "track");
                    final int _cursorIndexOfDiscNumber =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "discNumber");
                    final int _cursorIndexOfComposer =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "composer");
                    final int _cursorIndexOfCustomArtworkPath =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "customArtworkPath");
                    final int _cursorIndexOfAlbumEntityId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "albumEntityId");
                    final int _cursorIndexOfArtistEntityId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "artistEntityId");
                    final int _cursorIndexOfFolderPath =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "folderPath");
                    final int _cursorIndexOfFolderName =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "folderName");
                    final int _cursorIndexOfMissingCount =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "missing_count");
                    final int _cursorIndexOfState =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "state");
                    final int _cursorIndexOfIsHiddenPath =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "is_hidden_path");
                    final int _cursorIndexOfHasNoMediaParent =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "has_no_media_parent");
                    // Starts empty and is returned as is when no row matches, so this branch
                    // yields an empty list rather than null.
                    final List<SongEntity> _result = new ArrayList<SongEntity>();
                    // Each true result from step means a new row is ready; the loop ends when step
                    // returns false after the last match.
                    while (_statement.step()) {
                        final SongEntity _item;
                        // Read with no isNull check, like path, title, duration and the other
                        // non-nullable columns. Only values guarded by an isNull branch can come
                        // back as Java null.
                        final long _tmpId = _statement.getLong(_cursorIndexOfId);
                        final Long _tmpMediaStoreId;
                        // Checking isNull first maps SQL NULL to a null Long instead of whatever
                        // getLong would return for a NULL cell.
                        if (_statement.isNull(_cursorIndexOfMediaStoreId)) {
                            _tmpMediaStoreId = null;
                        } else {
                            _tmpMediaStoreId = _statement.getLong(_cursorIndexOfMediaStoreId);
                        }
                        final String _tmpPath;
                        _tmpPath = _statement.getText(_cursorIndexOfPath);
                        final String _tmpTitle;
                        _tmpTitle = _statement.getText(_cursorIndexOfTitle);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _statement.getText(_cursorIndexOfDisplayName);
                        // Duration, size and addedTime are read straight into primitive longs, so
                        // the entity cannot hold them as null.
                        final long _tmpDuration = _statement.getLong(_cursorIndexOfDuration);
                        final long _tmpSize = _statement.getLong(_cursorIndexOfSize);
                        final long _tmpAddedTime = _statement.getLong(_cursorIndexOfAddedTime);
                        final String _tmpMimeType;
                        // mimeType, albumArtist, genre, composer and customArtworkPath are the
                        // text columns that may be NULL; each one gets its own guard.
                        if (_statement.isNull(_cursorIndexOfMimeType)) {
                            _tmpMimeType = null;
                        } else {
                            _tmpMimeType = _statement.getText(_cursorIndexOfMimeType);
                        }
                        final String _tmpArtist;
                        // artist and album are read directly, unlike albumArtist, so the mapping
                        // treats them as always filled.
                        _tmpArtist = _statement.getText(_cursorIndexOfArtist);
                        // artistId and albumId stay primitive and are distinct from the nullable
                        // artistEntityId and albumEntityId read further down.
                        final long _tmpArtistId = _statement.getLong(_cursorIndexOfArtistId);
                        final String _tmpAlbum;
                        _tmpAlbum = _statement.getText(_cursorIndexOfAlbum);
                        final long _tmpAlbumId = _statement.getLong(_cursorIndexOfAlbumId);
                        final String _tmpAlbumArtist;
                        if (_statement.isNull(_cursorIndexOfAlbumArtist)) {
                            _tmpAlbumArtist = null;
                        } else {
                            _tmpAlbumArtist = _statement.getText(_cursorIndexOfAlbumArtist);
                        }
                        final String _tmpGenre;
                        if (_statement.isNull(_cursorIndexOfGenre)) {
                            _tmpGenre = null;
                        } else {
                            _tmpGenre = _statement.getText(_cursorIndexOfGenre);
                        }
                        // Nullable integer columns are read as long and narrowed to int. The cast
                        // keeps only the low 32 bits, so a stored 4294967301 (2^32 + 5) would
                        // become 5.
                        final Integer _tmpYear;
                        if (_statement.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            _tmpYear = (int) (_statement.getLong(_cursorIndexOfYear));
                        }
                        // A NULL track stays null rather than 0, so a missing track number can be
                        // told apart from track 0; disc number below follows the same rule.
                        final Integer _tmpTrack;
                        if (_statement.isNull(_cursorIndexOfTrack)) {
                            _tmpTrack = null;
                        } else {
                            _tmpTrack = (int) (_statement.getLong(_cursorIndexOfTrack));
                        }
                        final Integer _tmpDiscNumber;
                        if (_statement.isNull(_cursorIndexOfDiscNumber)) {
                            _tmpDiscNumber = null;
                        } else {
                            _tmpDiscNumber = (int) (_statement.getLong(_cursorIndexOfDiscNumber));
                        }
                        final String _tmpComposer;
                        if (_statement.isNull(_cursorIndexOfComposer)) {
                            _tmpComposer = null;
                        } else {
                            _tmpComposer = _statement.getText(_cursorIndexOfComposer);
                        }
                        final String _tmpCustomArtworkPath;
                        if (_statement.isNull(_cursorIndexOfCustomArtworkPath)) {
                            _tmpCustomArtworkPath = null;
                        } else {
                            _tmpCustomArtworkPath =
                                    _statement.getText(_cursorIndexOfCustomArtworkPath);
                        }
                        // Nullable Longs for the entity links; a song with no linked album keeps
                        // null here.
                        final Long _tmpAlbumEntityId;
                        if (_statement.isNull(_cursorIndexOfAlbumEntityId)) {
                            _tmpAlbumEntityId = null;
                        } else {
                            _tmpAlbumEntityId = _statement.getLong(_cursorIndexOfAlbumEntityId);
                        }
                        final Long _tmpArtistEntityId;
                        if (_statement.isNull(_cursorIndexOfArtistEntityId)) {
                            _tmpArtistEntityId = null;
                        } else {
                            _tmpArtistEntityId = _statement.getLong(_cursorIndexOfArtistEntityId);
                        }
                        final String _tmpFolderPath;
                        // folderPath and folderName come without null guards, as required text.
                        _tmpFolderPath = _statement.getText(_cursorIndexOfFolderPath);
                        final String _tmpFolderName;
                        _tmpFolderName = _statement.getText(_cursorIndexOfFolderName);
                        final int _tmpMissingCount;
                        // missing_count is narrowed from long to int like year and track, but it
                        // has no null branch.
                        _tmpMissingCount = (int) (_statement.getLong(_cursorIndexOfMissingCount));
                        final String _tmpState;
                        _tmpState = _statement.getText(_cursorIndexOfState);
                        // The stored state text becomes a SongState through the repository's
                        // converters. This conversion runs once for every row returned.
                        final SongState _state =
                                db_Impl.converters.parseEnumValue(_tmpState);
                        final boolean _tmpIsHiddenPath;
                        // Booleans are stored as integers. 0 maps to false and any other value
                        // maps to true, so 1, 2 and -1 all give true.
                        final int _tmp = (int) (_statement.getLong(_cursorIndexOfIsHiddenPath));
                        _tmpIsHiddenPath = _tmp != 0;
                        final boolean _tmpHasNoMediaParent;
                        final int _tmp_1 =
                                (int) (_statement.getLong(_cursorIndexOfHasNoMediaParent));
                        _tmpHasNoMediaParent = _tmp_1 != 0;
                        // The arguments are positional, and several neighbours share a type
                        // (artistId and albumId are both long, and many fields are String). A
                        // reordered argument would compile yet swap data, so the order must track
                        // the SongEntity constructor.
                        _item = new SongEntity(_tmpId, _tmpMediaStoreId, _tmpPath, _tmpTitle,
                                _tmpDisplayName, _tmpDuration, _tmpSize, _tmpAddedTime, _tmpMimeType,
                                _tmpArtist, _tmpArtistId, _tmpAlbum, _tmpAlbumId, _tmpAlbumArtist,
                                _tmpGenre, _tmpYear, _tmpTrack, _tmpDiscNumber, _tmpComposer,
                                _tmpCustomArtworkPath, _tmpAlbumEntityId, _tmpArtistEntityId,
                                _tmpFolderPath, _tmpFolderName, _tmpMissingCount,
                                _state, _tmpIsHiddenPath, _tmpHasNoMediaParent);
                        // Rows are appended in step order, which is ascending id because of the
                        // ORDER BY.
                        _result.add(_item);
                    }
                    // Yielding from inside try still runs finally, so the statement is closed
                    // before the list reaches the caller.
                    yield _result;
                } finally {
                    // Closing here releases the prepared statement on both the normal path and the
                    // exception path.
                    _statement.close();
                }
            }

            // Keyset paging over song.id. The caller passes a value below the smallest id for the
            // first page, then the last id of the previous page for each following page.
            case 1 -> {
                final SupportDatabase db = (SupportDatabase) rawDb;
                final LibraryRepository db_Impl = this.database;

                // The strict id > ? together with ORDER BY id makes pages contiguous and
                // non-overlapping. With ids 1..1000 and key 0 the first page holds 1..400; key 400
                // gives 401..800, and key 800 gives 801..1000.
                final String _sql = "\n        SELECT * FROM song \n        WHERE id > ? \n        ORDER BY id \n        LIMIT ?\n        ";
                final SqlStatement _statement = db.prepare(_sql);
                try {
                    int _argIndex = 1;
                    // The last id already seen. A row with exactly this id is excluded by the
                    // strict comparison, so it is not returned twice.
                    final long _tmpLastId = key;
                    _statement.bindLong(_argIndex, _tmpLastId);
                    _argIndex = 2;
                    // The page size is fixed at 400. A page with fewer rows means no larger ids
                    // existed when the query ran, and an empty list means the previous page was
                    // the last.
                    _statement.bindLong(_argIndex, 400L);
                    // The column lookups and row mapping below match mode 0 field by field. A
                    // change to the song columns or to SongEntity has to be made in every copy in
                    // this class.
                    final int _cursorIndexOfId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "id");
                    final int _cursorIndexOfMediaStoreId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "mediaStoreId");
                    final int _cursorIndexOfPath =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "path");
                    final int _cursorIndexOfTitle =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "title");
                    final int _cursorIndexOfDisplayName =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "displayName");
                    final int _cursorIndexOfDuration =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "duration");
                    final int _cursorIndexOfSize =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "size");
                    final int _cursorIndexOfAddedTime =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "addedTime");
                    final int _cursorIndexOfMimeType =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "mimeType");
                    final int _cursorIndexOfArtist =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "artist");
                    final int _cursorIndexOfArtistId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "artistId");
                    final int _cursorIndexOfAlbum =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "album");
                    final int _cursorIndexOfAlbumId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "albumId");
                    final int _cursorIndexOfAlbumArtist =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "albumArtist");
                    final int _cursorIndexOfGenre =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "genre");
                    final int _cursorIndexOfYear =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "year");
                    final int _cursorIndexOfTrack =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "track");
                    final int _cursorIndexOfDiscNumber =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "discNumber");
                    final int _cursorIndexOfComposer =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "composer");
                    final int _cursorIndexOfCustomArtworkPath =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "customArtworkPath");
                    final int _cursorIndexOfAlbumEntityId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "albumEntityId");
                    final int _cursorIndexOfArtistEntityId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "artistEntityId");
                    final int _cursorIndexOfFolderPath =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "folderPath");
                    final int _cursorIndexOfFolderName =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "folderName");
                    final int _cursorIndexOfMissingCount =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "missing_count");
                    final int _cursorIndexOfState =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "state");
                    final int _cursorIndexOfIsHiddenPath =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "is_hidden_path");
                    final int _cursorIndexOfHasNoMediaParent =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "has_no_media_parent");
                    // Holds at most 400 entities because of the LIMIT, in ascending id order.
                    final List<SongEntity> _result = new ArrayList<SongEntity>();
                    while (_statement.step()) {
                        final SongEntity _item;
                        final long _tmpId = _statement.getLong(_cursorIndexOfId);
                        final Long _tmpMediaStoreId;
                        // Same null rule as in mode 0: a NULL mediaStoreId stays null in the
                        // entity.
                        if (_statement.isNull(_cursorIndexOfMediaStoreId)) {
                            _tmpMediaStoreId = null;
                        } else {
                            _tmpMediaStoreId = _statement.getLong(_cursorIndexOfMediaStoreId);
                        }
                        final String _tmpPath;
                        _tmpPath = _statement.getText(_cursorIndexOfPath);
                        final String _tmpTitle;
                        _tmpTitle = _statement.getText(_cursorIndexOfTitle);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _statement.getText(_cursorIndexOfDisplayName);
                        final long _tmpDuration = _statement.getLong(_cursorIndexOfDuration);
                        final long _tmpSize = _statement.getLong(_cursorIndexOfSize);
                        final long _tmpAddedTime = _statement.getLong(_cursorIndexOfAddedTime);
                        final String _tmpMimeType;
                        if (_statement.isNull(_cursorIndexOfMimeType)) {
                            _tmpMimeType = null;
                        } else {
                            _tmpMimeType = _statement.getText(_cursorIndexOfMimeType);
                        }
                        final String _tmpArtist;
                        _tmpArtist = _statement.getText(_cursorIndexOfArtist);
                        final long _tmpArtistId = _statement.getLong(_cursorIndexOfArtistId);
                        final String _tmpAlbum;
                        _tmpAlbum = _statement.getText(_cursorIndexOfAlbum);
                        final long _tmpAlbumId = _statement.getLong(_cursorIndexOfAlbumId);
                        final String _tmpAlbumArtist;
                        if (_statement.isNull(_cursorIndexOfAlbumArtist)) {
                            _tmpAlbumArtist = null;
                        } else {
                            _tmpAlbumArtist = _statement.getText(_cursorIndexOfAlbumArtist);
                        }
                        final String _tmpGenre;
                        if (_statement.isNull(_cursorIndexOfGenre)) {
                            _tmpGenre = null;
                        } else {
                            _tmpGenre = _statement.getText(_cursorIndexOfGenre);
                        }
                        final Integer _tmpYear;
                        if (_statement.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            // The narrowing cast drops the high bits here too, exactly as in mode
                            // 0.
                            _tmpYear = (int) (_statement.getLong(_cursorIndexOfYear));
                        }
                        final Integer _tmpTrack;
                        if (_statement.isNull(_cursorIndexOfTrack)) {
                            _tmpTrack = null;
                        } else {
                            _tmpTrack = (int) (_statement.getLong(_cursorIndexOfTrack));
                        }
                        final Integer _tmpDiscNumber;
                        if (_statement.isNull(_cursorIndexOfDiscNumber)) {
                            _tmpDiscNumber = null;
                        } else {
                            _tmpDiscNumber = (int) (_statement.getLong(_cursorIndexOfDiscNumber));
                        }
                        final String _tmpComposer;
                        if (_statement.isNull(_cursorIndexOfComposer)) {
                            _tmpComposer = null;
                        } else {
                            _tmpComposer = _statement.getText(_cursorIndexOfComposer);
                        }
                        final String _tmpCustomArtworkPath;
                        if (_statement.isNull(_cursorIndexOfCustomArtworkPath)) {
                            _tmpCustomArtworkPath = null;
                        } else {
                            _tmpCustomArtworkPath =
                                    _statement.getText(_cursorIndexOfCustomArtworkPath);
                        }
                        final Long _tmpAlbumEntityId;
                        if (_statement.isNull(_cursorIndexOfAlbumEntityId)) {
                            _tmpAlbumEntityId = null;
                        } else {
                            _tmpAlbumEntityId = _statement.getLong(_cursorIndexOfAlbumEntityId);
                        }
                        final Long _tmpArtistEntityId;
                        if (_statement.isNull(_cursorIndexOfArtistEntityId)) {
                            _tmpArtistEntityId = null;
                        } else {
                            _tmpArtistEntityId = _statement.getLong(_cursorIndexOfArtistEntityId);
                        }
                        final String _tmpFolderPath;
                        _tmpFolderPath = _statement.getText(_cursorIndexOfFolderPath);
                        final String _tmpFolderName;
                        _tmpFolderName = _statement.getText(_cursorIndexOfFolderName);
                        final int _tmpMissingCount;
                        _tmpMissingCount = (int) (_statement.getLong(_cursorIndexOfMissingCount));
                        final String _tmpState;
                        _tmpState = _statement.getText(_cursorIndexOfState);
                        // The state is converted once per row on the page, so a page of 400 songs
                        // makes 400 converter calls.
                        final SongState _state =
                                db_Impl.converters.parseEnumValue(_tmpState);
                        final boolean _tmpIsHiddenPath;
                        final int _tmp = (int) (_statement.getLong(_cursorIndexOfIsHiddenPath));
                        // Any nonzero stored value counts as true, matching the other branches.
                        _tmpIsHiddenPath = _tmp != 0;
                        final boolean _tmpHasNoMediaParent;
                        final int _tmp_1 =
                                (int) (_statement.getLong(_cursorIndexOfHasNoMediaParent));
                        _tmpHasNoMediaParent = _tmp_1 != 0;
                        // Same positional argument order as mode 0; both must change together if
                        // SongEntity changes.
                        _item = new SongEntity(_tmpId, _tmpMediaStoreId, _tmpPath, _tmpTitle,
                                _tmpDisplayName, _tmpDuration, _tmpSize, _tmpAddedTime, _tmpMimeType,
                                _tmpArtist, _tmpArtistId, _tmpAlbum, _tmpAlbumId, _tmpAlbumArtist,
                                _tmpGenre, _tmpYear, _tmpTrack, _tmpDiscNumber, _tmpComposer,
                                _tmpCustomArtworkPath, _tmpAlbumEntityId, _tmpArtistEntityId,
                                _tmpFolderPath, _tmpFolderName, _tmpMissingCount,
                                _state, _tmpIsHiddenPath, _tmpHasNoMediaParent);
                        _result.add(_item);
                    }
                    // The page leaves only after finally has closed the statement.
                    yield _result;
                } finally {
                    _statement.close();
                }
            }
            // Delegates to loadSong, which runs the same joined single-song query and mapping as
            // the default branch and returns a SongArtworkItem or null.
            case 2 -> loadSong((SupportDatabase) rawDb);

            // Reached for every callbackType other than 0, 1 and 2, negative values included.
            default -> {
                final SupportDatabase sqlDb = (SupportDatabase) rawDb;
                // repo supplies the converters for the state column; the connection is sqlDb.
                final LibraryRepository repo = database;
                // The LEFT JOIN keeps the song even when albumEntityId is null or points at no
                // albums row. With song.id = ? and LIMIT 1, the query returns zero or one row.
                final String sql = "\n        SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n        FROM song\n        LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n        WHERE song.id = ?\n        LIMIT 1\n        ";
                final SqlStatement _statement = sqlDb.prepare(sql);
                try {
                    int _argIndex = 1;
                    // The key is matched against song.id here, not against mediaStoreId as in mode
                    // 0.
                    _statement.bindLong(_argIndex, key);
                    // Only artworkPath is taken from albums, under an alias, so id and the other
                    // names below resolve to song's columns. The same lookups as in the list
                    // queries therefore work.
                    final int _cursorIndexOfId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "id");
                    final int _cursorIndexOfMediaStoreId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "mediaStoreId");
                    final int _cursorIndexOfPath =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "path");
                    final int _cursorIndexOfTitle =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "title");
                    final int _cursorIndexOfDisplayName =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "displayName");
                    final int _cursorIndexOfDuration =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "duration");
                    final int _cursorIndexOfSize =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "size");
                    final int _cursorIndexOfAddedTime =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "addedTime");
                    final int _cursorIndexOfMimeType =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "mimeType");
                    final int _cursorIndexOfArtist =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "artist");
                    final int _cursorIndexOfArtistId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "artistId");
                    final int _cursorIndexOfAlbum =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "album");
                    final int _cursorIndexOfAlbumId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "albumId");
                    final int _cursorIndexOfAlbumArtist =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "albumArtist");
                    final int _cursorIndexOfGenre =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "genre");
                    final int _cursorIndexOfYear =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "year");
                    final int _cursorIndexOfTrack =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "track");
                    final int _cursorIndexOfDiscNumber =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "discNumber");
                    final int _cursorIndexOfComposer =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "composer");
                    final int _cursorIndexOfCustomArtworkPath =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "customArtworkPath");
                    final int _cursorIndexOfAlbumEntityId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "albumEntityId");
                    final int _cursorIndexOfArtistEntityId =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "artistEntityId");
                    final int _cursorIndexOfFolderPath =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "folderPath");
                    final int _cursorIndexOfFolderName =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "folderName");
                    final int _cursorIndexOfMissingCount =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "missing_count");
                    final int _cursorIndexOfState =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "state");
                    final int _cursorIndexOfIsHiddenPath =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "is_hidden_path");
                    final int _cursorIndexOfHasNoMediaParent =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "has_no_media_parent");
                    // This column exists only because of the AS alias in the SQL; renaming the
                    // alias there requires the same change here.
                    final int _cursorIndexOfAlbumArtworkPath =
                            MediaItemUtils.getColumnIndexOrThrow(_statement, "albumArtworkPath");
                    // Assigned exactly once, in one of the two branches below, which lets it stay
                    // final.
                    final SongArtworkItem _result;
                    // A single step takes the place of a loop, because LIMIT 1 leaves at most one
                    // row to read.
                    if (_statement.step()) {
                        final String _tmpAlbumArtworkPath;
                        // This is null when the album's artworkPath is NULL and also when the join
                        // found no album, so a null alone does not tell which case occurred.
                        if (_statement.isNull(_cursorIndexOfAlbumArtworkPath)) {
                            _tmpAlbumArtworkPath = null;
                        } else {
                            _tmpAlbumArtworkPath =
                                    _statement.getText(_cursorIndexOfAlbumArtworkPath);
                        }
                        // Song fields below follow the same null and narrowing rules as the list
                        // queries; only the wrapping object differs.
                        final SongEntity _tmpSong;
                        final long _tmpId = _statement.getLong(_cursorIndexOfId);
                        final Long _tmpMediaStoreId;
                        if (_statement.isNull(_cursorIndexOfMediaStoreId)) {
                            _tmpMediaStoreId = null;
                        } else {
                            _tmpMediaStoreId = _statement.getLong(_cursorIndexOfMediaStoreId);
                        }
                        final String _tmpPath;
                        _tmpPath = _statement.getText(_cursorIndexOfPath);
                        final String _tmpTitle;
                        _tmpTitle = _statement.getText(_cursorIndexOfTitle);
                        final String _tmpDisplayName;
                        _tmpDisplayName = _statement.getText(_cursorIndexOfDisplayName);
                        final long _tmpDuration = _statement.getLong(_cursorIndexOfDuration);
                        final long _tmpSize = _statement.getLong(_cursorIndexOfSize);
                        final long _tmpAddedTime = _statement.getLong(_cursorIndexOfAddedTime);
                        final String _tmpMimeType;
                        if (_statement.isNull(_cursorIndexOfMimeType)) {
                            _tmpMimeType = null;
                        } else {
                            _tmpMimeType = _statement.getText(_cursorIndexOfMimeType);
                        }
                        final String _tmpArtist;
                        _tmpArtist = _statement.getText(_cursorIndexOfArtist);
                        final long _tmpArtistId = _statement.getLong(_cursorIndexOfArtistId);
                        final String _tmpAlbum;
                        _tmpAlbum = _statement.getText(_cursorIndexOfAlbum);
                        final long _tmpAlbumId = _statement.getLong(_cursorIndexOfAlbumId);
                        final String _tmpAlbumArtist;
                        if (_statement.isNull(_cursorIndexOfAlbumArtist)) {
                            _tmpAlbumArtist = null;
                        } else {
                            _tmpAlbumArtist = _statement.getText(_cursorIndexOfAlbumArtist);
                        }
                        final String _tmpGenre;
                        if (_statement.isNull(_cursorIndexOfGenre)) {
                            _tmpGenre = null;
                        } else {
                            _tmpGenre = _statement.getText(_cursorIndexOfGenre);
                        }
                        final Integer _tmpYear;
                        if (_statement.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            // Years outside the int range would wrap under the cast, just as in
                            // the list branches.
                            _tmpYear = (int) (_statement.getLong(_cursorIndexOfYear));
                        }
                        final Integer _tmpTrack;
                        if (_statement.isNull(_cursorIndexOfTrack)) {
                            _tmpTrack = null;
                        } else {
                            _tmpTrack = (int) (_statement.getLong(_cursorIndexOfTrack));
                        }
                        final Integer _tmpDiscNumber;
                        if (_statement.isNull(_cursorIndexOfDiscNumber)) {
                            _tmpDiscNumber = null;
                        } else {
                            _tmpDiscNumber = (int) (_statement.getLong(_cursorIndexOfDiscNumber));
                        }
                        final String _tmpComposer;
                        if (_statement.isNull(_cursorIndexOfComposer)) {
                            _tmpComposer = null;
                        } else {
                            _tmpComposer = _statement.getText(_cursorIndexOfComposer);
                        }
                        final String _tmpCustomArtworkPath;
                        if (_statement.isNull(_cursorIndexOfCustomArtworkPath)) {
                            _tmpCustomArtworkPath = null;
                        } else {
                            _tmpCustomArtworkPath =
                                    _statement.getText(_cursorIndexOfCustomArtworkPath);
                        }
                        final Long _tmpAlbumEntityId;
                        if (_statement.isNull(_cursorIndexOfAlbumEntityId)) {
                            _tmpAlbumEntityId = null;
                        } else {
                            _tmpAlbumEntityId = _statement.getLong(_cursorIndexOfAlbumEntityId);
                        }
                        final Long _tmpArtistEntityId;
                        if (_statement.isNull(_cursorIndexOfArtistEntityId)) {
                            _tmpArtistEntityId = null;
                        } else {
                            _tmpArtistEntityId = _statement.getLong(_cursorIndexOfArtistEntityId);
                        }
                        final String _tmpFolderPath;
                        _tmpFolderPath = _statement.getText(_cursorIndexOfFolderPath);
                        final String _tmpFolderName;
                        _tmpFolderName = _statement.getText(_cursorIndexOfFolderName);
                        final int _tmpMissingCount;
                        _tmpMissingCount = (int) (_statement.getLong(_cursorIndexOfMissingCount));
                        final String _tmpState;
                        _tmpState = _statement.getText(_cursorIndexOfState);
                        // The same per-row state conversion as in the list branches, done once
                        // here for the single row.
                        final SongState _state =
                                repo.converters.parseEnumValue(_tmpState);
                        final boolean _tmpIsHiddenPath;
                        final int _tmp = (int) (_statement.getLong(_cursorIndexOfIsHiddenPath));
                        // Integer 0 gives false, and any other stored value gives true.
                        _tmpIsHiddenPath = _tmp != 0;
                        final boolean _tmpHasNoMediaParent;
                        final int _tmp_1 =
                                (int) (_statement.getLong(_cursorIndexOfHasNoMediaParent));
                        _tmpHasNoMediaParent = _tmp_1 != 0;
                        // The positional order must follow the SongEntity constructor, as in the
                        // other branches.
                        _tmpSong = new SongEntity(_tmpId, _tmpMediaStoreId, _tmpPath,
                                _tmpTitle, _tmpDisplayName, _tmpDuration, _tmpSize, _tmpAddedTime,
                                _tmpMimeType, _tmpArtist, _tmpArtistId, _tmpAlbum, _tmpAlbumId,
                                _tmpAlbumArtist, _tmpGenre, _tmpYear, _tmpTrack, _tmpDiscNumber,
                                _tmpComposer, _tmpCustomArtworkPath, _tmpAlbumEntityId,
                                _tmpArtistEntityId, _tmpFolderPath, _tmpFolderName,
                                _tmpMissingCount, _state, _tmpIsHiddenPath, _tmpHasNoMediaParent);
                        // Pairs the song with the artwork path read from the joined album row. The
                        // song's own customArtworkPath stays inside the SongEntity.
                        _result = new SongArtworkItem(_tmpSong, _tmpAlbumArtworkPath);
                    } else {
                        // When no song has this id, the branch yields null instead of throwing, so
                        // callers have to check for null.
                        _result = null;
                    }
                    // The finally block closes the statement before this value leaves the switch.
                    yield _result;
                } finally {
                    // Closing also runs when mapping the single row throws.
                    _statement.close();
                }
            }
        };
    }

    /**
     * Called from case 2 with the connection already cast by runQuery; reads key and database from
     * the instance. Returns a SongArtworkItem for song.id = key, or null when no such row exists.
     */
    private Object loadSong(final SupportDatabase sqlDb) {
        final LibraryRepository repo = database;
        // This SQL matches the default branch's query text. Both depend on the albums table having
        // id and artworkPath columns, and on song having albumEntityId.
        final String sql = "\n        SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n        FROM song\n        LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n        WHERE song.id = ?\n        LIMIT 1\n        ";
        // Everything after this line sits inside try, so the finally block at the end closes the
        // statement on every exit.
        final SqlStatement _statement = sqlDb.prepare(sql);
        try {
            int _argIndex = 1;
            // Binds the key to the song.id placeholder, the only parameter in this query.
            _statement.bindLong(_argIndex, key);
            // Positions are resolved by name, so new columns added to song do not shift these
            // reads. A removed or renamed column must also be removed or renamed here.
            final int _cursorIndexOfId = MediaItemUtils.getColumnIndexOrThrow(_statement, "id");
            final int _cursorIndexOfMediaStoreId =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "mediaStoreId");
            final int _cursorIndexOfPath =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "path");
            final int _cursorIndexOfTitle =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "title");
            final int _cursorIndexOfDisplayName =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "displayName");
            final int _cursorIndexOfDuration =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "duration");
            final int _cursorIndexOfSize =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "size");
            final int _cursorIndexOfAddedTime =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "addedTime");
            final int _cursorIndexOfMimeType =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "mimeType");
            final int _cursorIndexOfArtist =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "artist");
            final int _cursorIndexOfArtistId =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "artistId");
            final int _cursorIndexOfAlbum =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "album");
            final int _cursorIndexOfAlbumId =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "albumId");
            final int _cursorIndexOfAlbumArtist =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "albumArtist");
            final int _cursorIndexOfGenre =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "genre");
            final int _cursorIndexOfYear =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "year");
            final int _cursorIndexOfTrack =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "track");
            final int _cursorIndexOfDiscNumber =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "discNumber");
            final int _cursorIndexOfComposer =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "composer");
            final int _cursorIndexOfCustomArtworkPath =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "customArtworkPath");
            final int _cursorIndexOfAlbumEntityId =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "albumEntityId");
            final int _cursorIndexOfArtistEntityId =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "artistEntityId");
            final int _cursorIndexOfFolderPath =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "folderPath");
            final int _cursorIndexOfFolderName =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "folderName");
            final int _cursorIndexOfMissingCount =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "missing_count");
            final int _cursorIndexOfState =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "state");
            final int _cursorIndexOfIsHiddenPath =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "is_hidden_path");
            final int _cursorIndexOfHasNoMediaParent =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "has_no_media_parent");
            // The last lookup targets the aliased artwork column rather than a song column.
            final int _cursorIndexOfAlbumArtworkPath =
                    MediaItemUtils.getColumnIndexOrThrow(_statement, "albumArtworkPath");
            final SongArtworkItem _result;
            // At most one row, because of LIMIT 1, so an if takes the place of a loop.
            if (_statement.step()) {
                final String _tmpAlbumArtworkPath;
                // NULL covers both a missing album row and an album without artwork.
                if (_statement.isNull(_cursorIndexOfAlbumArtworkPath)) {
                    _tmpAlbumArtworkPath = null;
                } else {
                    _tmpAlbumArtworkPath = _statement.getText(_cursorIndexOfAlbumArtworkPath);
                }
                final SongEntity _tmpSong;
                // id is read as a primitive long with no null guard.
                final long _tmpId = _statement.getLong(_cursorIndexOfId);
                final Long _tmpMediaStoreId;
                if (_statement.isNull(_cursorIndexOfMediaStoreId)) {
                    _tmpMediaStoreId = null;
                } else {
                    _tmpMediaStoreId = _statement.getLong(_cursorIndexOfMediaStoreId);
                }
                final String _tmpPath;
                _tmpPath = _statement.getText(_cursorIndexOfPath);
                final String _tmpTitle;
                _tmpTitle = _statement.getText(_cursorIndexOfTitle);
                final String _tmpDisplayName;
                _tmpDisplayName = _statement.getText(_cursorIndexOfDisplayName);
                final long _tmpDuration = _statement.getLong(_cursorIndexOfDuration);
                final long _tmpSize = _statement.getLong(_cursorIndexOfSize);
                final long _tmpAddedTime = _statement.getLong(_cursorIndexOfAddedTime);
                final String _tmpMimeType;
                if (_statement.isNull(_cursorIndexOfMimeType)) {
                    _tmpMimeType = null;
                } else {
                    _tmpMimeType = _statement.getText(_cursorIndexOfMimeType);
                }
                final String _tmpArtist;
                _tmpArtist = _statement.getText(_cursorIndexOfArtist);
                final long _tmpArtistId = _statement.getLong(_cursorIndexOfArtistId);
                final String _tmpAlbum;
                _tmpAlbum = _statement.getText(_cursorIndexOfAlbum);
                final long _tmpAlbumId = _statement.getLong(_cursorIndexOfAlbumId);
                final String _tmpAlbumArtist;
                if (_statement.isNull(_cursorIndexOfAlbumArtist)) {
                    _tmpAlbumArtist = null;
                } else {
                    _tmpAlbumArtist = _statement.getText(_cursorIndexOfAlbumArtist);
                }
                final String _tmpGenre;
                if (_statement.isNull(_cursorIndexOfGenre)) {
                    _tmpGenre = null;
                } else {
                    _tmpGenre = _statement.getText(_cursorIndexOfGenre);
                }
                final Integer _tmpYear;
                if (_statement.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    // Year, track and disc number stay null when absent instead of defaulting to
                    // 0.
                    _tmpYear = (int) (_statement.getLong(_cursorIndexOfYear));
                }
                final Integer _tmpTrack;
                if (_statement.isNull(_cursorIndexOfTrack)) {
                    _tmpTrack = null;
                } else {
                    _tmpTrack = (int) (_statement.getLong(_cursorIndexOfTrack));
                }
                final Integer _tmpDiscNumber;
                if (_statement.isNull(_cursorIndexOfDiscNumber)) {
                    _tmpDiscNumber = null;
                } else {
                    _tmpDiscNumber = (int) (_statement.getLong(_cursorIndexOfDiscNumber));
                }
                final String _tmpComposer;
                if (_statement.isNull(_cursorIndexOfComposer)) {
                    _tmpComposer = null;
                } else {
                    _tmpComposer = _statement.getText(_cursorIndexOfComposer);
                }
                final String _tmpCustomArtworkPath;
                if (_statement.isNull(_cursorIndexOfCustomArtworkPath)) {
                    _tmpCustomArtworkPath = null;
                } else {
                    _tmpCustomArtworkPath = _statement.getText(_cursorIndexOfCustomArtworkPath);
                }
                final Long _tmpAlbumEntityId;
                if (_statement.isNull(_cursorIndexOfAlbumEntityId)) {
                    _tmpAlbumEntityId = null;
                } else {
                    _tmpAlbumEntityId = _statement.getLong(_cursorIndexOfAlbumEntityId);
                }
                final Long _tmpArtistEntityId;
                if (_statement.isNull(_cursorIndexOfArtistEntityId)) {
                    _tmpArtistEntityId = null;
                } else {
                    _tmpArtistEntityId = _statement.getLong(_cursorIndexOfArtistEntityId);
                }
                final String _tmpFolderPath;
                _tmpFolderPath = _statement.getText(_cursorIndexOfFolderPath);
                final String _tmpFolderName;
                _tmpFolderName = _statement.getText(_cursorIndexOfFolderName);
                final int _tmpMissingCount;
                // missing_count is narrowed to int with no null branch.
                _tmpMissingCount = (int) (_statement.getLong(_cursorIndexOfMissingCount));
                final String _tmpState;
                _tmpState = _statement.getText(_cursorIndexOfState);
                // The stored state text becomes a SongState through the repository's converters.
                final SongState _state = repo.converters.parseEnumValue(_tmpState);
                final boolean _tmpIsHiddenPath;
                final int _tmp = (int) (_statement.getLong(_cursorIndexOfIsHiddenPath));
                // 0 maps to false, and every other stored value maps to true.
                _tmpIsHiddenPath = _tmp != 0;
                final boolean _tmpHasNoMediaParent;
                final int _tmp_1 = (int) (_statement.getLong(_cursorIndexOfHasNoMediaParent));
                _tmpHasNoMediaParent = _tmp_1 != 0;
                // Argument order mirrors the SongEntity constructor; same-typed neighbours would
                // swap silently if reordered.
                _tmpSong = new SongEntity(_tmpId, _tmpMediaStoreId, _tmpPath, _tmpTitle,
                        _tmpDisplayName, _tmpDuration, _tmpSize, _tmpAddedTime, _tmpMimeType,
                        _tmpArtist, _tmpArtistId, _tmpAlbum, _tmpAlbumId, _tmpAlbumArtist,
                        _tmpGenre, _tmpYear, _tmpTrack, _tmpDiscNumber, _tmpComposer,
                        _tmpCustomArtworkPath, _tmpAlbumEntityId, _tmpArtistEntityId,
                        _tmpFolderPath, _tmpFolderName, _tmpMissingCount, _state, _tmpIsHiddenPath,
                        _tmpHasNoMediaParent);
                // Wraps the song together with the album artwork path, which may be null.
                _result = new SongArtworkItem(_tmpSong, _tmpAlbumArtworkPath);
            } else {
                // No matching song id leads to a null result, not an exception.
                _result = null;
            }
            // Returning from inside try still runs finally, so the statement is closed before the
            // caller sees the result.
            return _result;
        } finally {
            // Releases the statement whether the method returns normally or throws.
            _statement.close();
        }
    }

}
