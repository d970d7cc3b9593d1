/*
 * Runs one of many fixed operations, chosen by an integer kind and parameterised by a single long
 * key. Most kinds cast the incoming argument to a_2 and pass it an SQL string over album, queue,
 * playlist, song and per-song tables, with the key at position 1. The rows are then mapped into
 * entity objects, id lists or a nullable number, and delete kinds return Unit.INSTANCE. Three
 * other kinds return the key itself, store it in a MutablePreferences, or compare it with a
 * Map.Entry value. Both fields are fixed at construction, so one instance always repeats the same
 * operation. Any Throwable raised inside h reaches the caller unchanged through rethrow.
 */
package app.library;

import kotlin.Unit;
import app.converters.AppSheetHelper;
import ia.o0_2;
import app.db.model.AlbumEntity;
import app.db.model.NowPlayingQueueEntity;
import app.db.model.OriginalQueueItemEntity;
import app.db.model.PlaylistEntity;
import app.db.model.PlaylistSongEntity;
import app.db.model.PlaylistType;
import app.db.model.SongEntity;
import app.db.model.SongIdPathMediaStoreId;
import app.db.model.SongLyricsEntity;
import app.db.model.SongPlayHistoryEntity;
import app.db.model.SongPlaySettingEntity;
import app.db.model.SongState;
import pb.l_2;
import app.dispatch2.PlayMode;
import app.imaging.PreferenceKeys;
import q2.a_2;
import q2.c_2;
import java.util.ArrayList;
import java.util.Map;

/**
 * One instance stands for one fixed operation plus its key. h is the single dispatch point, and
 * matches and the private helpers all route through the kind and key set here.
 */
public final class QueryTask implements l_2 {
    /**
     * Values 0 to 23 select the branches in h. Any other value, negative ones included, falls
     * through to the default Map.Entry comparison rather than failing.
     */
    public final int kind;
    /**
     * For the SQL kinds this is the id value placed at position 1 of the statement. Kind 22
     * returns it as is, kind 23 stores it, and the default kind uses it as an exclusive upper
     * bound.
     */
    public final long key;

    /**
     * No range check is made on kind, so a value such as 99 silently builds a default comparison
     * instance instead of an error.
     */
    public QueryTask(int kind, long key) {
        this.kind = kind;
        this.key = key;
    }

    /**
     * The argument's type depends on kind: a_2 for kinds 0 to 21, ignored for 22,
     * MutablePreferences for 23, and Map.Entry for every other value. An argument of the wrong
     * type fails its cast with ClassCastException, which is caught below and rethrown unchanged.
     */
    @Override
    public final Object h(Object it) {
        // The single try spans every branch, so failures from casts, the SQL calls, enum parsing
        // or entity constructors all leave through the catch at the end of this method.
        try {
            switch (this.kind) {
                case 0:
                    long j = this.key;
                    a_2 _this$realDb = (a_2) it;
                    // Kind 0 looks up one album by id and returns an AlbumEntity, or null when y
                    // reports no row.
                    final String _sql = "SELECT * FROM albums WHERE id = ?";
                    c_2 _stmt = _this$realDb.C(_sql);
                    try {
                        _stmt.d(1, j);
                        // Every column index is fetched once by name, before any row is read, and
                        // then reused for the reads below. The selected columns are therefore
                        // located by name rather than by their position in SELECT *.
                        int _columnIndexOfId = o0_2.h(_stmt, "id");
                        int _columnIndexOfName = o0_2.h(_stmt, "name");
                        int _columnIndexOfNormalizedName = o0_2.h(_stmt, "normalizedName");
                        int _columnIndexOfAlbumArtistName = o0_2.h(_stmt, "albumArtistName");
                        int _columnIndexOfNormalizedAlbumArtist = o0_2.h(_stmt, "normalizedAlbumArtist");
                        int _columnIndexOfArtistEntityId = o0_2.h(_stmt, "artistEntityId");
                        int _columnIndexOfYear = o0_2.h(_stmt, "year");
                        int _columnIndexOfArtworkPath = o0_2.h(_stmt, "artworkPath");
                        AlbumEntity _result;
                        // y is called once here, so at most the first matching row is mapped. When
                        // the first call returns false the result is null instead of an empty
                        // entity.
                        if (_stmt.y()) {
                            long id = _stmt.getLong(_columnIndexOfId);
                            String name = _stmt.i(_columnIndexOfName);
                            String normalizedName = _stmt.i(_columnIndexOfNormalizedName);
                            String albumArtistName = _stmt.i(_columnIndexOfAlbumArtistName);
                            String normalizedAlbumArtist = _stmt.i(_columnIndexOfNormalizedAlbumArtist);
                            // artworkPath starts as null and is only replaced when its column is
                            // not NULL, so a missing path reaches AlbumEntity as null.
                            String artworkPath = null;
                            // isNull is checked before getLong so a NULL column becomes a Java
                            // null instead of being read as a number.
                            Long artistEntityId = _stmt.isNull(_columnIndexOfArtistEntityId) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfArtistEntityId));
                            // The year is read as a long and narrowed to int. A stored 2021 stays
                            // 2021, but a value above the int range would wrap, for example
                            // 4294967297 becomes 1.
                            Integer year = _stmt.isNull(_columnIndexOfYear) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfYear));
                            if (!_stmt.isNull(_columnIndexOfArtworkPath)) {
                                artworkPath = _stmt.i(_columnIndexOfArtworkPath);
                            }
                            _result = new AlbumEntity(id, name, normalizedName, albumArtistName, normalizedAlbumArtist, artistEntityId, year, artworkPath);
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        // close runs in finally, so it happens on the normal return and also when
                        // a read or a constructor throws.
                        _stmt.close();
                    }
                case 1:
                    long j2 = this.key;
                    a_2 _this$realDb2 = (a_2) it;
                    // Kind 1 returns every item of one queue, ordered by sortOrder ascending. With
                    // no rows it returns an empty list, never null.
                    final String _sql2 = "SELECT * FROM original_queue_items WHERE queueId = ? ORDER BY sortOrder ASC";
                    c_2 _stmt2 = _this$realDb2.C(_sql2);
                    try {
                        _stmt2.d(1, j2);
                        int _columnIndexOfId2 = o0_2.h(_stmt2, "id");
                        int _columnIndexOfQueueId = o0_2.h(_stmt2, "queueId");
                        int _columnIndexOfPlaybackId = o0_2.h(_stmt2, "playbackId");
                        int _columnIndexOfSortOrder = o0_2.h(_stmt2, "sortOrder");
                        ArrayList destination = new ArrayList();
                        while (_stmt2.y()) {
                            // The constructor takes id, queueId and sortOrder before playbackId,
                            // which is read as text. This differs from the order in which the
                            // indexes were looked up, so the arguments must be kept in this order.
                            OriginalQueueItemEntity originalQueueItemEntity = new OriginalQueueItemEntity(_stmt2.getLong(_columnIndexOfId2), _stmt2.getLong(_columnIndexOfQueueId), _stmt2.getLong(_columnIndexOfSortOrder), _stmt2.i(_columnIndexOfPlaybackId));
                            destination.add(originalQueueItemEntity);
                        }
                        return destination;
                    } finally {
                        _stmt2.close();
                    }
                case 2:
                    long j3 = this.key;
                    a_2 _this$realDb3 = (a_2) it;
                    // Kind 2 removes all now-playing items that share one queueId.
                    final String _sql3 = "DELETE FROM now_playing_items WHERE queueId = ?";
                    c_2 _stmt3 = _this$realDb3.C(_sql3);
                    try {
                        _stmt3.d(1, j3);
                        // y is called once to run the delete and its result is ignored.
                        // Unit.INSTANCE is returned whether zero or many rows matched.
                        _stmt3.y();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt3.close();
                    }
                case 3:
                    long j4 = this.key;
                    a_2 _this$realDb4 = (a_2) it;
                    // Kind 3 removes the single queue row with this id. No item rows are removed
                    // by this statement.
                    final String _sql4 = "DELETE FROM now_playing_queue WHERE id = ?";
                    c_2 _stmt4 = _this$realDb4.C(_sql4);
                    try {
                        _stmt4.d(1, j4);
                        _stmt4.y();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt4.close();
                    }
                case 4:
                    long j5 = this.key;
                    a_2 _this$realDb5 = (a_2) it;
                    // Kind 4 removes every original queue item stored under this queueId.
                    final String _sql5 = "DELETE FROM original_queue_items WHERE queueId = ?";
                    c_2 _stmt5 = _this$realDb5.C(_sql5);
                    try {
                        _stmt5.d(1, j5);
                        _stmt5.y();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt5.close();
                    }
                case 5:
                    long j6 = this.key;
                    a_2 _this$realDb6 = (a_2) it;
                    // Kind 5 loads one queue row. LIMIT 1 together with a single y call yields
                    // either one NowPlayingQueueEntity or null.
                    final String _sql6 = "SELECT * FROM now_playing_queue WHERE id = ? LIMIT 1";
                    c_2 _stmt6 = _this$realDb6.C(_sql6);
                    try {
                        _stmt6.d(1, j6);
                        int _columnIndexOfId3 = o0_2.h(_stmt6, "id");
                        int _columnIndexOfPlayMode = o0_2.h(_stmt6, "playMode");
                        int _columnIndexOfCurrentIndex = o0_2.h(_stmt6, "currentIndex");
                        int _columnIndexOfShuffleEnabled = o0_2.h(_stmt6, "shuffleEnabled");
                        int _columnIndexOfUpdatedAt = o0_2.h(_stmt6, "updatedAt");
                        NowPlayingQueueEntity _result2 = null;
                        if (_stmt6.y()) {
                            long queueId = _stmt6.getLong(_columnIndexOfId3);
                            String playModeName = _stmt6.i(_columnIndexOfPlayMode);
                            // Enum.valueOf needs the stored text to match a PlayMode constant name
                            // exactly, including case. Otherwise it throws
                            // IllegalArgumentException, which leaves h through rethrow.
                            PlayMode playMode = PlayMode.valueOf(playModeName);
                            // currentIndex is stored as an integer column and narrowed from long
                            // to int.
                            int currentIndex = (int) _stmt6.getLong(_columnIndexOfCurrentIndex);
                            // The flag is stored as a number. After narrowing to int, any nonzero
                            // value counts as true: 1 and 2 both give true, and 0 gives false.
                            boolean shuffleEnabled = ((int) _stmt6.getLong(_columnIndexOfShuffleEnabled)) != 0;
                            long updatedAt = _stmt6.getLong(_columnIndexOfUpdatedAt);
                            _result2 = new NowPlayingQueueEntity(queueId, playMode, currentIndex, shuffleEnabled, updatedAt);
                        }
                        return _result2;
                    } finally {
                        _stmt6.close();
                    }
                case 6:
                    long j7 = this.key;
                    a_2 _this$realDb7 = (a_2) it;
                    // Kind 6 returns all song links of one playlist. ORDER BY position without a
                    // direction sorts ascending, so the list follows position order.
                    final String _sql7 = "SELECT * FROM playlist_songs WHERE playlistId = ? ORDER BY position";
                    c_2 _stmt7 = _this$realDb7.C(_sql7);
                    try {
                        _stmt7.d(1, j7);
                        int _columnIndexOfPlaylistId = o0_2.h(_stmt7, "playlistId");
                        int _columnIndexOfSongId = o0_2.h(_stmt7, "songId");
                        int _columnIndexOfPosition = o0_2.h(_stmt7, "position");
                        int _columnIndexOfAddedTime = o0_2.h(_stmt7, "addedTime");
                        ArrayList destination2 = new ArrayList();
                        while (_stmt7.y()) {
                            // The constructor takes position first, narrowed to int, then
                            // playlistId, songId and addedTime. This is not the order in which the
                            // indexes were looked up.
                            PlaylistSongEntity playlistSongEntity = new PlaylistSongEntity((int) _stmt7.getLong(_columnIndexOfPosition), _stmt7.getLong(_columnIndexOfPlaylistId), _stmt7.getLong(_columnIndexOfSongId), _stmt7.getLong(_columnIndexOfAddedTime));
                            destination2.add(playlistSongEntity);
                        }
                        return destination2;
                    } finally {
                        _stmt7.close();
                    }
                case 7:
                    long j8 = this.key;
                    a_2 _this$realDb8 = (a_2) it;
                    // Kind 7 selects a single column, so it is read at index 0 with no name
                    // lookup. Without ORDER BY the SQL leaves the order of the ids unspecified.
                    final String _sql8 = "SELECT songId FROM playlist_songs WHERE playlistId = ?";
                    c_2 _stmt8 = _this$realDb8.C(_sql8);
                    try {
                        _stmt8.d(1, j8);
                        ArrayList destination3 = new ArrayList();
                        while (_stmt8.y()) {
                            destination3.add(Long.valueOf(_stmt8.getLong(0)));
                        }
                        return destination3;
                    } finally {
                        _stmt8.close();
                    }
                case 8:
                    long j9 = this.key;
                    a_2 _this$realDb9 = (a_2) it;
                    // Kind 8 loads one playlist by id, or returns null when there is no row.
                    final String _sql9 = "SELECT * FROM playlists WHERE id = ?";
                    c_2 _stmt9 = _this$realDb9.C(_sql9);
                    try {
                        _stmt9.d(1, j9);
                        int _columnIndexOfId4 = o0_2.h(_stmt9, "id");
                        int _columnIndexOfName2 = o0_2.h(_stmt9, "name");
                        int _columnIndexOfType = o0_2.h(_stmt9, "type");
                        int _columnIndexOfManualOrder = o0_2.h(_stmt9, "manualOrder");
                        int _columnIndexOfDetailSortBy = o0_2.h(_stmt9, "detailSortBy");
                        int _columnIndexOfCustomCoverPath = o0_2.h(_stmt9, "customCoverPath");
                        int _columnIndexOfCreatedTime = o0_2.h(_stmt9, "createdTime");
                        int _columnIndexOfModifiedTime = o0_2.h(_stmt9, "modifiedTime");
                        PlaylistEntity _result3 = null;
                        if (_stmt9.y()) {
                            long id2 = _stmt9.getLong(_columnIndexOfId4);
                            String name2 = _stmt9.i(_columnIndexOfName2);
                            // The type column holds text, which AppSheetHelper.parsePlaylistType
                            // turns into a PlaylistType before construction.
                            PlaylistType type = AppSheetHelper.parsePlaylistType(_stmt9.i(_columnIndexOfType));
                            long manualOrder = _stmt9.getLong(_columnIndexOfManualOrder);
                            // detailSortBy is stored as an integer and narrowed from long to int.
                            int detailSortBy = (int) _stmt9.getLong(_columnIndexOfDetailSortBy);
                            // customCoverPath is the one nullable column in this row. A NULL value
                            // reaches PlaylistEntity as null.
                            String customCoverPath = _stmt9.isNull(_columnIndexOfCustomCoverPath) ? null : _stmt9.i(_columnIndexOfCustomCoverPath);
                            long createdTime = _stmt9.getLong(_columnIndexOfCreatedTime);
                            long modifiedTime = _stmt9.getLong(_columnIndexOfModifiedTime);
                            _result3 = new PlaylistEntity(id2, name2, type, manualOrder, detailSortBy, customCoverPath, createdTime, modifiedTime);
                        }
                        return _result3;
                    } finally {
                        _stmt9.close();
                    }
                case 9:
                    long j10 = this.key;
                    a_2 _this$realDb10 = (a_2) it;
                    // Kind 9 deletes the playlist row by its id and returns Unit.INSTANCE whether
                    // or not a row existed.
                    final String _sql10 = "DELETE FROM playlists WHERE id = ?";
                    c_2 _stmt10 = _this$realDb10.C(_sql10);
                    try {
                        _stmt10.d(1, j10);
                        _stmt10.y();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt10.close();
                    }
                case 10:
                    long j11 = this.key;
                    a_2 _this$realDb11 = (a_2) it;
                    // An aggregate with no GROUP BY always yields exactly one row. For a playlist
                    // with no songs, that row's MIN is NULL, which is why the isNull check below
                    // is needed.
                    final String _sql11 = "SELECT MIN(position) FROM playlist_songs WHERE playlistId = ?";
                    c_2 _stmt11 = _this$realDb11.C(_sql11);
                    try {
                        _stmt11.d(1, j11);
                        // For positions 3, 5 and 9 this returns 3. For an empty playlist the NULL
                        // result becomes Java null rather than 0, so callers can tell "no songs"
                        // apart from a real position 0.
                        return _stmt11.y() && !_stmt11.isNull(0) ? Integer.valueOf((int) _stmt11.getLong(0)) : null;
                    } finally {
                        _stmt11.close();
                    }
                case 11:
                    long j12 = this.key;
                    a_2 _this$realDb12 = (a_2) it;
                    // Kind 11 lists the playlists that contain a song. DISTINCT means a playlist
                    // holding the same song at two positions appears once.
                    final String _sql12 = "SELECT DISTINCT playlistId FROM playlist_songs WHERE songId = ?";
                    c_2 _stmt12 = _this$realDb12.C(_sql12);
                    try {
                        _stmt12.d(1, j12);
                        ArrayList destination4 = new ArrayList();
                        while (_stmt12.y()) {
                            destination4.add(Long.valueOf(_stmt12.getLong(0)));
                        }
                        return destination4;
                    } finally {
                        _stmt12.close();
                    }
                case 12:
                    long j13 = this.key;
                    a_2 _this$realDb13 = (a_2) it;
                    // Kind 12 removes the song from every playlist at once, since it matches on
                    // songId across all playlist_songs rows.
                    final String _sql13 = "DELETE FROM playlist_songs WHERE songId = ?";
                    c_2 _stmt13 = _this$realDb13.C(_sql13);
                    try {
                        _stmt13.d(1, j13);
                        _stmt13.y();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt13.close();
                    }
                case 13:
                    long j14 = this.key;
                    a_2 _this$realDb14 = (a_2) it;
                    // Kind 13 deletes one song row by its primary id.
                    final String _sql14 = "DELETE FROM song WHERE id = ?";
                    c_2 _stmt14 = _this$realDb14.C(_sql14);
                    try {
                        _stmt14.d(1, j14);
                        _stmt14.y();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt14.close();
                    }
                case 14:
                    long j15 = this.key;
                    a_2 _this$realDb15 = (a_2) it;
                    // Several songs may share one mediaStoreId. ORDER BY id ASC with LIMIT 1 picks
                    // the lowest id, so for matching ids 7 and 12 the result describes song 7.
                    final String _sql15 = "SELECT id, path, mediaStoreId FROM song WHERE mediaStoreId = ? ORDER BY id ASC LIMIT 1";
                    c_2 _stmt15 = _this$realDb15.C(_sql15);
                    try {
                        _stmt15.d(1, j15);
                        SongIdPathMediaStoreId _result4 = null;
                        if (_stmt15.y()) {
                            // The columns are read by position 0, 1 and 2, matching the explicit
                            // SELECT list. Reordering that list needs the same change to these
                            // indexes.
                            long id = _stmt15.getLong(0);
                            String path = _stmt15.i(1);
                            Long mediaStoreId = _stmt15.isNull(2) ? null : Long.valueOf(_stmt15.getLong(2));
                            // The constructor takes mediaStoreId before path, which is the reverse
                            // of their order in the SELECT list.
                            _result4 = new SongIdPathMediaStoreId(id, mediaStoreId, path);
                        }
                        return _result4;
                    } finally {
                        _stmt15.close();
                    }
                case 15:
                    long j17 = this.key;
                    a_2 _this$realDb17 = (a_2) it;
                    // Kind 15 loads one full song row by id and returns a SongEntity, or null.
                    final String _sql17 = "SELECT * FROM song WHERE id = ?";
                    c_2 _stmt17 = _this$realDb17.C(_sql17);
                    try {
                        _stmt17.d(1, j17);
                        int _columnIndexOfId5 = o0_2.h(_stmt17, "id");
                        int _columnIndexOfMediaStoreId = o0_2.h(_stmt17, "mediaStoreId");
                        int _columnIndexOfPath = o0_2.h(_stmt17, "path");
                        int _columnIndexOfTitle = o0_2.h(_stmt17, "title");
                        int _columnIndexOfDisplayName = o0_2.h(_stmt17, "displayName");
                        int _columnIndexOfDuration = o0_2.h(_stmt17, "duration");
                        int _columnIndexOfSize = o0_2.h(_stmt17, "size");
                        int _columnIndexOfAddedTime2 = o0_2.h(_stmt17, "addedTime");
                        int _columnIndexOfMimeType = o0_2.h(_stmt17, "mimeType");
                        int _columnIndexOfArtist = o0_2.h(_stmt17, "artist");
                        int _columnIndexOfArtistId = o0_2.h(_stmt17, "artistId");
                        int _columnIndexOfAlbum = o0_2.h(_stmt17, "album");
                        int _columnIndexOfAlbumId = o0_2.h(_stmt17, "albumId");
                        int _columnIndexOfAlbumArtist = o0_2.h(_stmt17, "albumArtist");
                        int _columnIndexOfGenre = o0_2.h(_stmt17, "genre");
                        int _columnIndexOfYear2 = o0_2.h(_stmt17, "year");
                        int _columnIndexOfTrack = o0_2.h(_stmt17, "track");
                        int _columnIndexOfDiscNumber = o0_2.h(_stmt17, "discNumber");
                        int _columnIndexOfComposer = o0_2.h(_stmt17, "composer");
                        int _columnIndexOfCustomArtworkPath = o0_2.h(_stmt17, "customArtworkPath");
                        int _columnIndexOfAlbumEntityId = o0_2.h(_stmt17, "albumEntityId");
                        int _columnIndexOfArtistEntityId2 = o0_2.h(_stmt17, "artistEntityId");
                        int _columnIndexOfFolderPath = o0_2.h(_stmt17, "folderPath");
                        int _columnIndexOfFolderName = o0_2.h(_stmt17, "folderName");
                        // Four columns use snake_case names (missing_count, state aside,
                        // is_hidden_path and has_no_media_parent). These lookups must match the
                        // table's actual column names exactly.
                        int _columnIndexOfMissingCount = o0_2.h(_stmt17, "missing_count");
                        int _columnIndexOfState = o0_2.h(_stmt17, "state");
                        int _columnIndexOfIsHiddenPath = o0_2.h(_stmt17, "is_hidden_path");
                        int _columnIndexOfHasNoMediaParent = o0_2.h(_stmt17, "has_no_media_parent");
                        SongEntity _result6 = null;
                        if (_stmt17.y()) {
                            long id3 = _stmt17.getLong(_columnIndexOfId5);
                            Long mediaStoreId3 = _stmt17.isNull(_columnIndexOfMediaStoreId) ? null : Long.valueOf(_stmt17.getLong(_columnIndexOfMediaStoreId));
                            String path3 = _stmt17.i(_columnIndexOfPath);
                            String title = _stmt17.i(_columnIndexOfTitle);
                            String displayName = _stmt17.i(_columnIndexOfDisplayName);
                            long duration = _stmt17.getLong(_columnIndexOfDuration);
                            long size = _stmt17.getLong(_columnIndexOfSize);
                            long addedTime = _stmt17.getLong(_columnIndexOfAddedTime2);
                            String mimeType = _stmt17.isNull(_columnIndexOfMimeType) ? null : _stmt17.i(_columnIndexOfMimeType);
                            String artist = _stmt17.i(_columnIndexOfArtist);
                            long artistId = _stmt17.getLong(_columnIndexOfArtistId);
                            String album = _stmt17.i(_columnIndexOfAlbum);
                            long albumId = _stmt17.getLong(_columnIndexOfAlbumId);
                            String albumArtist = _stmt17.isNull(_columnIndexOfAlbumArtist) ? null : _stmt17.i(_columnIndexOfAlbumArtist);
                            String genre = _stmt17.isNull(_columnIndexOfGenre) ? null : _stmt17.i(_columnIndexOfGenre);
                            Integer year = _stmt17.isNull(_columnIndexOfYear2) ? null : Integer.valueOf((int) _stmt17.getLong(_columnIndexOfYear2));
                            Integer track = _stmt17.isNull(_columnIndexOfTrack) ? null : Integer.valueOf((int) _stmt17.getLong(_columnIndexOfTrack));
                            Integer discNumber = _stmt17.isNull(_columnIndexOfDiscNumber) ? null : Integer.valueOf((int) _stmt17.getLong(_columnIndexOfDiscNumber));
                            String composer = _stmt17.isNull(_columnIndexOfComposer) ? null : _stmt17.i(_columnIndexOfComposer);
                            String customArtworkPath = _stmt17.isNull(_columnIndexOfCustomArtworkPath) ? null : _stmt17.i(_columnIndexOfCustomArtworkPath);
                            Long albumEntityId = _stmt17.isNull(_columnIndexOfAlbumEntityId) ? null : Long.valueOf(_stmt17.getLong(_columnIndexOfAlbumEntityId));
                            Long artistEntityId = _stmt17.isNull(_columnIndexOfArtistEntityId2) ? null : Long.valueOf(_stmt17.getLong(_columnIndexOfArtistEntityId2));
                            String folderPath = _stmt17.i(_columnIndexOfFolderPath);
                            String folderName = _stmt17.i(_columnIndexOfFolderName);
                            int missingCount = (int) _stmt17.getLong(_columnIndexOfMissingCount);
                            // state is stored as text and converted by
                            // AppSheetHelper.parseEnumValue into the SongState passed to the
                            // entity.
                            SongState state = AppSheetHelper.parseEnumValue(_stmt17.i(_columnIndexOfState));
                            // Both flags are stored as numbers. After narrowing to int, any
                            // nonzero value gives true.
                            boolean isHiddenPath = ((int) _stmt17.getLong(_columnIndexOfIsHiddenPath)) != 0;
                            boolean hasNoMediaParent = ((int) _stmt17.getLong(_columnIndexOfHasNoMediaParent)) != 0;
                            // SongEntity takes 28 positional arguments. Their order must follow
                            // the constructor exactly, because several neighbours share a type,
                            // such as path, title and displayName, and a swap would still compile.
                            _result6 = new SongEntity(id3, mediaStoreId3, path3, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, state, isHiddenPath, hasNoMediaParent);
                        }
                        return _result6;
                    } finally {
                        _stmt17.close();
                    }
                case 16:
                    long j18 = this.key;
                    a_2 db = (a_2) it;
                    // Kind 16 returns all songs of one album entity, ordered by id. The newlines
                    // and indentation inside the SQL text do not change the query.
                    final String _sql18 = "\n        SELECT * FROM song\n        WHERE albumEntityId = ?\n        ORDER BY id\n        ";
                    c_2 _stmt18 = db.C(_sql18);
                    try {
                        _stmt18.d(1, j18);
                        int _columnIndexOfId6 = o0_2.h(_stmt18, "id");
                        int _columnIndexOfMediaStoreId2 = o0_2.h(_stmt18, "mediaStoreId");
                        int _columnIndexOfPath2 = o0_2.h(_stmt18, "path");
                        int columnIndexOfTitle = o0_2.h(_stmt18, "title");
                        int columnIndexOfDisplayName2 = o0_2.h(_stmt18, "displayName");
                        int _columnIndexOfDuration2 = o0_2.h(_stmt18, "duration");
                        int _columnIndexOfSize2 = o0_2.h(_stmt18, "size");
                        int _columnIndexOfAddedTime3 = o0_2.h(_stmt18, "addedTime");
                        int _columnIndexOfMimeType2 = o0_2.h(_stmt18, "mimeType");
                        int _columnIndexOfArtist2 = o0_2.h(_stmt18, "artist");
                        int _columnIndexOfArtistId2 = o0_2.h(_stmt18, "artistId");
                        int _columnIndexOfAlbum2 = o0_2.h(_stmt18, "album");
                        int _columnIndexOfAlbumId2 = o0_2.h(_stmt18, "albumId");
                        int _columnIndexOfAlbumArtist2 = o0_2.h(_stmt18, "albumArtist");
                        int _columnIndexOfGenre2 = o0_2.h(_stmt18, "genre");
                        int _columnIndexOfYear3 = o0_2.h(_stmt18, "year");
                        int _columnIndexOfTrack2 = o0_2.h(_stmt18, "track");
                        int _columnIndexOfDiscNumber2 = o0_2.h(_stmt18, "discNumber");
                        int _columnIndexOfComposer2 = o0_2.h(_stmt18, "composer");
                        int _columnIndexOfCustomArtworkPath2 = o0_2.h(_stmt18, "customArtworkPath");
                        int _columnIndexOfAlbumEntityId2 = o0_2.h(_stmt18, "albumEntityId");
                        int _columnIndexOfArtistEntityId3 = o0_2.h(_stmt18, "artistEntityId");
                        int _columnIndexOfFolderPath2 = o0_2.h(_stmt18, "folderPath");
                        int _columnIndexOfFolderName2 = o0_2.h(_stmt18, "folderName");
                        int _columnIndexOfMissingCount2 = o0_2.h(_stmt18, "missing_count");
                        int _columnIndexOfState2 = o0_2.h(_stmt18, "state");
                        int _columnIndexOfIsHiddenPath2 = o0_2.h(_stmt18, "is_hidden_path");
                        int _columnIndexOfHasNoMediaParent2 = o0_2.h(_stmt18, "has_no_media_parent");
                        ArrayList destination5 = new ArrayList();
                        // Each row is mapped exactly as in kind 15, but every row is appended
                        // instead of only the first. An album with no songs gives an empty list.
                        while (_stmt18.y()) {
                            long id4 = _stmt18.getLong(_columnIndexOfId6);
                            Long mediaStoreId4 = _stmt18.isNull(_columnIndexOfMediaStoreId2) ? null : Long.valueOf(_stmt18.getLong(_columnIndexOfMediaStoreId2));
                            String path4 = _stmt18.i(_columnIndexOfPath2);
                            String title2 = _stmt18.i(columnIndexOfTitle);
                            String displayName2 = _stmt18.i(columnIndexOfDisplayName2);
                            long duration2 = _stmt18.getLong(_columnIndexOfDuration2);
                            long size2 = _stmt18.getLong(_columnIndexOfSize2);
                            long addedTime2 = _stmt18.getLong(_columnIndexOfAddedTime3);
                            String mimeType2 = _stmt18.isNull(_columnIndexOfMimeType2) ? null : _stmt18.i(_columnIndexOfMimeType2);
                            String artist2 = _stmt18.i(_columnIndexOfArtist2);
                            long artistId2 = _stmt18.getLong(_columnIndexOfArtistId2);
                            String album2 = _stmt18.i(_columnIndexOfAlbum2);
                            long albumId2 = _stmt18.getLong(_columnIndexOfAlbumId2);
                            String albumArtist2 = _stmt18.isNull(_columnIndexOfAlbumArtist2) ? null : _stmt18.i(_columnIndexOfAlbumArtist2);
                            String genre2 = _stmt18.isNull(_columnIndexOfGenre2) ? null : _stmt18.i(_columnIndexOfGenre2);
                            Integer year4 = _stmt18.isNull(_columnIndexOfYear3) ? null : Integer.valueOf((int) _stmt18.getLong(_columnIndexOfYear3));
                            Integer track2 = _stmt18.isNull(_columnIndexOfTrack2) ? null : Integer.valueOf((int) _stmt18.getLong(_columnIndexOfTrack2));
                            Integer discNumber2 = _stmt18.isNull(_columnIndexOfDiscNumber2) ? null : Integer.valueOf((int) _stmt18.getLong(_columnIndexOfDiscNumber2));
                            String composer2 = _stmt18.isNull(_columnIndexOfComposer2) ? null : _stmt18.i(_columnIndexOfComposer2);
                            String customArtworkPath2 = _stmt18.isNull(_columnIndexOfCustomArtworkPath2) ? null : _stmt18.i(_columnIndexOfCustomArtworkPath2);
                            Long albumEntityId2 = _stmt18.isNull(_columnIndexOfAlbumEntityId2) ? null : Long.valueOf(_stmt18.getLong(_columnIndexOfAlbumEntityId2));
                            Long artistEntityId2 = _stmt18.isNull(_columnIndexOfArtistEntityId3) ? null : Long.valueOf(_stmt18.getLong(_columnIndexOfArtistEntityId3));
                            String folderPath2 = _stmt18.i(_columnIndexOfFolderPath2);
                            String folderName2 = _stmt18.i(_columnIndexOfFolderName2);
                            int missingCount2 = (int) _stmt18.getLong(_columnIndexOfMissingCount2);
                            SongState state2 = AppSheetHelper.parseEnumValue(_stmt18.i(_columnIndexOfState2));
                            boolean isHiddenPath2 = ((int) _stmt18.getLong(_columnIndexOfIsHiddenPath2)) != 0;
                            boolean hasNoMediaParent2 = ((int) _stmt18.getLong(_columnIndexOfHasNoMediaParent2)) != 0;
                            SongEntity songEntity = new SongEntity(id4, mediaStoreId4, path4, title2, displayName2, duration2, size2, addedTime2, mimeType2, artist2, artistId2, album2, albumId2, albumArtist2, genre2, year4, track2, discNumber2, composer2, customArtworkPath2, albumEntityId2, artistEntityId2, folderPath2, folderName2, missingCount2, state2, isHiddenPath2, hasNoMediaParent2);
                            destination5.add(songEntity);
                        }
                        return destination5;
                    } finally {
                        _stmt18.close();
                    }
                // Kinds 17 to 21 delegate to private helpers that read this.key themselves and
                // receive the same untouched argument.
                case 17:
                    return querySongLyrics(it);
                case 18:
                    return deleteSongPlayHistory(it);
                case 19:
                    return querySongPlayHistory(it);
                case 20:
                    return querySongPlaySetting(it);
                case 21:
                    return deleteSongPlaySetting(it);
                case 22:
                    // Kind 22 ignores its argument entirely and returns the key boxed as a Long.
                    return Long.valueOf(this.key);
                case 23:
                    // Kind 23 writes the key into the preferences argument and returns null.
                    return saveToPreferences(it);
                default:
                    // The entry's value must be a Number, otherwise the cast throws. The test is
                    // strict: with key 10, a value of 9 gives true and a value of 10 gives false.
                    // A null value throws NullPointerException.
                    Map.Entry entry = (Map.Entry) it;
                    return Boolean.valueOf(((Number) entry.getValue()).longValue() < this.key);
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword here only satisfies the compiler's
            // need for every path to end, while the original Throwable object is what actually
            // propagates.
            throw rethrow(thrown);
        }
    }

    /** The map-entry test of the default kind (an entry whose value is below the key), as a predicate. */
    public final boolean matches(Object entry) {
        // The result is meaningful only for the default kinds. Other kinds return entities, lists,
        // Unit.INSTANCE, a Long or null, so the Boolean cast throws ClassCastException, or
        // unboxing a null throws NullPointerException.
        return (Boolean) h(entry);
    }

    // The third argument is not used.
    public QueryTask(int kind, long key, Object ignored) {
        // It sets exactly the same two fields as the two-argument constructor, so instances built
        // either way behave identically.
        this.kind = kind;
        this.key = key;
    }

    /**
     * Kind 19 has no LIMIT in its SQL, but only one y call is made, so at most the first history
     * row for the song is mapped. Otherwise it returns null.
     */
    private final Object querySongPlayHistory(Object it) throws Exception {
        long songId = this.key;
        a_2 _this$realDb = (a_2) it;
        final String _sql = "SELECT * FROM song_play_history WHERE songId = ?";
        c_2 _stmt = _this$realDb.C(_sql);
        try {
            _stmt.d(1, songId);
            int _columnIndexOfSongId = o0_2.h(_stmt, "songId");
            int _columnIndexOfPlayCount = o0_2.h(_stmt, "playCount");
            int _columnIndexOfLastPlayTime = o0_2.h(_stmt, "lastPlayTime");
            int _columnIndexOfLastPosition = o0_2.h(_stmt, "lastPosition");
            int _columnIndexOfPlaybackSpeed = o0_2.h(_stmt, "playbackSpeed");
            int _columnIndexOfEqualizer = o0_2.h(_stmt, "equalizer");
            int _columnIndexOfCreatedTime = o0_2.h(_stmt, "createdTime");
            int _columnIndexOfLastModified = o0_2.h(_stmt, "lastModified");
            SongPlayHistoryEntity _result = null;
            if (_stmt.y()) {
                long songId2 = _stmt.getLong(_columnIndexOfSongId);
                int playCount = (int) _stmt.getLong(_columnIndexOfPlayCount);
                long lastPlayTime = _stmt.getLong(_columnIndexOfLastPlayTime);
                long lastPosition = _stmt.getLong(_columnIndexOfLastPosition);
                // playbackSpeed is read as a double and narrowed to float, so a stored 1.1 becomes
                // the nearest float value rather than exactly 1.1.
                float playbackSpeed = (float) _stmt.getDouble(_columnIndexOfPlaybackSpeed);
                String equalizer = _stmt.isNull(_columnIndexOfEqualizer) ? null : _stmt.i(_columnIndexOfEqualizer);
                long createdTime = _stmt.getLong(_columnIndexOfCreatedTime);
                long lastModified = _stmt.getLong(_columnIndexOfLastModified);
                _result = new SongPlayHistoryEntity(songId2, playCount, lastPlayTime, lastPosition, playbackSpeed, equalizer, createdTime, lastModified);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Kind 18 removes every play-history row of the song and returns Unit.INSTANCE even when none
     * existed.
     */
    private final Object deleteSongPlayHistory(Object it) throws Exception {
        long songId = this.key;
        a_2 _this$realDb = (a_2) it;
        final String _sql = "DELETE FROM song_play_history WHERE songId = ?";
        c_2 _stmt = _this$realDb.C(_sql);
        try {
            _stmt.d(1, songId);
            _stmt.y();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Kind 20 maps at most one setting row for the song, or returns null when the song has none.
     */
    private final Object querySongPlaySetting(Object it) throws Exception {
        long songId = this.key;
        a_2 _this$realDb = (a_2) it;
        final String _sql = "SELECT * FROM song_play_setting WHERE songId = ? LIMIT 1";
        c_2 _stmt = _this$realDb.C(_sql);
        try {
            _stmt.d(1, songId);
            int _columnIndexOfSongId = o0_2.h(_stmt, "songId");
            int _columnIndexOfPlaybackSpeed = o0_2.h(_stmt, "playbackSpeed");
            int _columnIndexOfAudioEffect = o0_2.h(_stmt, "audioEffect");
            int _columnIndexOfLastUpdated = o0_2.h(_stmt, "lastUpdated");
            SongPlaySettingEntity _result = null;
            if (_stmt.y()) {
                long songId2 = _stmt.getLong(_columnIndexOfSongId);
                // As with play history, the speed is narrowed from double to float before
                // construction.
                float playbackSpeed = (float) _stmt.getDouble(_columnIndexOfPlaybackSpeed);
                String audioEffect = _stmt.isNull(_columnIndexOfAudioEffect) ? null : _stmt.i(_columnIndexOfAudioEffect);
                long lastUpdated = _stmt.getLong(_columnIndexOfLastUpdated);
                _result = new SongPlaySettingEntity(songId2, playbackSpeed, audioEffect, lastUpdated);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Kind 21 deletes the per-song setting rows matching the key and returns Unit.INSTANCE
     * regardless of the count.
     */
    private final Object deleteSongPlaySetting(Object it) throws Exception {
        long songId = this.key;
        a_2 _this$realDb = (a_2) it;
        final String _sql = "DELETE FROM song_play_setting WHERE songId = ?";
        c_2 _stmt = _this$realDb.C(_sql);
        try {
            _stmt.d(1, songId);
            _stmt.y();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Kind 17 returns the stored lyrics for the song as a SongLyricsEntity, or null when no row
     * exists.
     */
    private final Object querySongLyrics(Object it) throws Exception {
        long songId = this.key;
        a_2 _this$realDb = (a_2) it;
        final String _sql = "SELECT * FROM song_lyrics WHERE songId = ? LIMIT 1";
        c_2 _stmt = _this$realDb.C(_sql);
        try {
            _stmt.d(1, songId);
            int _columnIndexOfSongId = o0_2.h(_stmt, "songId");
            int _columnIndexOfSongPathSnapshot = o0_2.h(_stmt, "songPathSnapshot");
            int _columnIndexOfRawText = o0_2.h(_stmt, "rawText");
            int _columnIndexOfUpdatedAt = o0_2.h(_stmt, "updatedAt");
            SongLyricsEntity _result = null;
            if (_stmt.y()) {
                long songId2 = _stmt.getLong(_columnIndexOfSongId);
                String songPathSnapshot = _stmt.isNull(_columnIndexOfSongPathSnapshot) ? null : _stmt.i(_columnIndexOfSongPathSnapshot);
                // rawText is read directly, while songPathSnapshot above may be NULL and then
                // becomes null.
                String rawText = _stmt.i(_columnIndexOfRawText);
                long updatedAt = _stmt.getLong(_columnIndexOfUpdatedAt);
                // The constructor order is songId, updatedAt, songPathSnapshot, rawText, which
                // differs from the order of the reads above.
                _result = new SongLyricsEntity(songId2, updatedAt, songPathSnapshot, rawText);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * The argument is cast to MutablePreferences. The boxed key is set under
     * PreferenceKeys.valueKey, replacing any value already held under that key.
     */
    private final Object saveToPreferences(Object it) {
        ((androidx.datastore.preferences.core.MutablePreferences) it).set(PreferenceKeys.valueKey, Long.valueOf(this.key));
        // This kind returns null, while every delete kind returns Unit.INSTANCE.
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is demanded. The
        // cast is erased at run time, so the original Throwable, checked or not, is thrown
        // unchanged.
        throw (T) thrown;
    }
}
