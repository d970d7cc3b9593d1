/*
 * Runs a query chosen by kind against the database object passed to h and returns the mapped rows
 * as a list: kind 0 searches normal songs by keyword in the title (or in displayName when the
 * title is blank) and pairs each with its album's artwork path, kinds 1 and 2 list the normal
 * songs of one folder ordered by title, and any other kind searches user-created playlists by name
 * with a song count and a cover song. The text, showHidden and showNoMedia fields set by either
 * constructor are the inputs besides that database object. Every branch applies the same two
 * visibility filters, closes its statement in a finally block, and lets h rethrow any failure
 * unchanged through sneakyThrow. The repository field must be a LibraryRepository for kinds 0 to 2
 * and a SongRepository2 otherwise, because each branch casts it before reading rows.
 */
package app.library;

import app.db.model.PlaylistFirstSong;
import app.db.model.PlaylistSummary;
import app.db.model.PlaylistType;
import app.db.model.SongArtworkItem;
import app.db.model.SongEntity;
import app.db.model.SongState;
import ia.o0_2;
import java.util.ArrayList;
import app.converters.AppSheetHelper;

/** 曲库查询任务：按 kind 在数据库连接上执行对应查询（歌曲搜索、文件夹内歌曲、歌单搜索）并返回结果列表。 */
public final class SongQuery2 implements pb.l_2 {
    /**
     * Keyword for kind 0 and the playlist search, folder path for kinds 1 and 2; the same value is
     * compared with = for folders but placed inside LIKE patterns for searches.
     */
    public final String text;
    /**
     * When true, rows with is_hidden_path set are kept; it becomes 1 or 0 because the SQL filter
     * (? OR is_hidden_path = 0) is true for every row when the placeholder is 1 and keeps only
     * is_hidden_path = 0 rows when it is 0.
     */
    public final boolean showHidden;
    /**
     * Same pattern as showHidden for the has_no_media_parent column: 1 lets songs under a no-media
     * parent through, 0 drops them, and in the playlist query it also decides which songs are
     * counted and which can become a cover.
     */
    public final boolean showNoMedia;
    /**
     * Held as Object so one class can carry either repository type; the branch chosen by kind
     * casts it, so a LibraryRepository given with a playlist kind, or the reverse, ends in a
     * ClassCastException thrown out of h.
     */
    public final Object repository;
    /**
     * Selects the branch in h: 0 is the song search, 1 and 2 the folder listing, and any number
     * outside 0 to 2, including negatives, runs the playlist search.
     */
    public final int kind;

    /**
     * Builds a task whose text is a folder path or keyword; the repository parameter is typed
     * LibraryRepository, which suits kinds 0 to 2, while the second constructor takes an untyped
     * repository with the arguments in a different order.
     */
    public SongQuery2(String path, boolean showHidden, boolean showNoMedia, LibraryRepository repository, int kind) {
        this.kind = kind;
        this.text = path;
        this.showHidden = showHidden;
        this.showNoMedia = showNoMedia;
        this.repository = repository;
    }

    /**
     * Sets the same fields as the first constructor with the flags first and text third; because
     * repository is Object here, this is the form that can carry a SongRepository2 for the
     * playlist search.
     */
    public SongQuery2(boolean showHidden, boolean showNoMedia, String text, Object repository, int kind) {
        this.kind = kind;
        this.showHidden = showHidden;
        this.showNoMedia = showNoMedia;
        this.text = text;
        this.repository = repository;
    }

    /**
     * Lists the songs of the folder in text for kind 2: only rows whose folderPath equals text
     * exactly and whose state is 'NORMAL' pass, filtered by the two visibility flags and ordered
     * by title ignoring ASCII case. It runs the same SQL and row mapping as case 1 of h, so both
     * kinds return equal lists for equal inputs; a folder with no matching rows yields an empty
     * list, not null.
     */
    private final Object querySongsInFolder(Object database) throws Exception {
        String folderPath = text;
        // Booleans become 1 or 0 because the SQL uses each placeholder as a truth value inside (?
        // OR column = 0); for example showHidden true gives 1, the condition holds for every row,
        // and hidden-path songs stay in the result.
        int showHidden = this.showHidden ? 1 : 0;
        int showNoMedia = this.showNoMedia ? 1 : 0;
        LibraryRepository repository = (LibraryRepository) this.repository;
        q2.a_2 db = (q2.a_2) database;
        // Equality on folderPath means no prefix match, so a song stored with a different
        // folderPath string, such as a subfolder's, is not returned even if its path starts with
        // text.
        q2.c_2 statement = db.C("SELECT * FROM song WHERE folderPath = ? AND state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY title COLLATE NOCASE");
        try {
            // Positions 1 to 3 follow the order of the ? marks in the SQL above: folder path
            // first, then the hidden flag, then the no-media flag; reordering one side without the
            // other swaps the filters.
            statement.s(1, folderPath);
            statement.d(2, showHidden);
            statement.d(3, showNoMedia);
            // Each index is obtained once, from o0_2.h with the column's name, before the row loop
            // and reused for every row instead of being looked up per row.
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
            // Filled in query order, so callers receive songs already sorted by title; it stays
            // empty when the folder has no eligible song.
            ArrayList list = new ArrayList();
            // Each pass builds one SongEntity from the current row; the loop ends when
            // statement.y() returns false.
            while (statement.y()) {
                Long mediaStoreId;
                Long albumEntityId;
                Long artistEntityId;
                Integer year;
                Integer track;
                Integer discNumber;
                String mimeType;
                String albumArtist;
                String genre;
                String composer;
                String customArtworkPath;
                long id = statement.getLong(idIndex);
                // Nullable columns are tested with isNull before reading, so a NULL becomes a null
                // field rather than a number or string; columns read without this test, like path,
                // title, duration and size, are passed on as read.
                if (statement.isNull(mediaStoreIdIndex)) {
                    mediaStoreId = null;
                } else {
                    mediaStoreId = statement.getLong(mediaStoreIdIndex);
                }
                String path = statement.i(pathIndex);
                String title = statement.i(titleIndex);
                String displayName = statement.i(displayNameIndex);
                long duration = statement.getLong(durationIndex);
                long size = statement.getLong(sizeIndex);
                long addedTime = statement.getLong(addedTimeIndex);
                if (statement.isNull(mimeTypeIndex)) {
                    mimeType = null;
                } else {
                    mimeType = statement.i(mimeTypeIndex);
                }
                String artist = statement.i(artistIndex);
                long artistId = statement.getLong(artistIdIndex);
                String album = statement.i(albumIndex);
                long albumId = statement.getLong(albumIdIndex);
                if (statement.isNull(albumArtistIndex)) {
                    albumArtist = null;
                } else {
                    albumArtist = statement.i(albumArtistIndex);
                }
                if (statement.isNull(genreIndex)) {
                    genre = null;
                } else {
                    genre = statement.i(genreIndex);
                }
                if (statement.isNull(yearIndex)) {
                    year = null;
                } else {
                    // year, track and discNumber are read as long and cast to int, which keeps
                    // only the low 32 bits; a stored 2024 stays 2024, but a value above
                    // Integer.MAX_VALUE would wrap to a negative number.
                    year = (int) statement.getLong(yearIndex);
                }
                if (statement.isNull(trackIndex)) {
                    track = null;
                } else {
                    track = (int) statement.getLong(trackIndex);
                }
                if (statement.isNull(discNumberIndex)) {
                    discNumber = null;
                } else {
                    discNumber = (int) statement.getLong(discNumberIndex);
                }
                if (statement.isNull(composerIndex)) {
                    composer = null;
                } else {
                    composer = statement.i(composerIndex);
                }
                if (statement.isNull(customArtworkPathIndex)) {
                    customArtworkPath = null;
                } else {
                    customArtworkPath = statement.i(customArtworkPathIndex);
                }
                if (statement.isNull(albumEntityIdIndex)) {
                    albumEntityId = null;
                } else {
                    albumEntityId = statement.getLong(albumEntityIdIndex);
                }
                if (statement.isNull(artistEntityIdIndex)) {
                    artistEntityId = null;
                } else {
                    artistEntityId = statement.getLong(artistEntityIdIndex);
                }
                String songFolderPath = statement.i(folderPathIndex);
                String folderName = statement.i(folderNameIndex);
                // missing_count is read without a null check and narrowed to int the same way.
                int missingCount = (int) statement.getLong(missingCountIndex);
                String state = statement.i(stateIndex);
                AppSheetHelper appSheetHelper = repository.appSheetHelper;
                // The state text is turned into a SongState through AppSheetHelper.parseEnumValue;
                // since the WHERE clause keeps only state = 'NORMAL', every row here parses the
                // same text.
                SongState songState = AppSheetHelper.parseEnumValue(state);
                int isHiddenPathInt = (int) statement.getLong(isHiddenPathIndex);
                // The two flag columns become booleans by comparing with zero, so 0 gives false
                // and any other value, 1 or 2 alike, gives true.
                list.add(new SongEntity(
                        id,
                        mediaStoreId,
                        path,
                        title,
                        displayName,
                        duration,
                        size,
                        addedTime,
                        mimeType,
                        artist,
                        artistId,
                        album,
                        albumId,
                        albumArtist,
                        genre,
                        year,
                        track,
                        discNumber,
                        composer,
                        customArtworkPath,
                        albumEntityId,
                        artistEntityId,
                        songFolderPath,
                        folderName,
                        missingCount,
                        songState,
                        isHiddenPathInt != 0,
                        ((int) statement.getLong(hasNoMediaParentIndex)) != 0));
            }
            // The return value is computed before finally runs, so the statement is closed after
            // the list is built and before the caller receives it.
            return list;
        } finally {
            // Runs on every exit from the try block, including a failed cast or parse inside the
            // loop, so the statement is not left open by this method.
            statement.close();
        }
    }

    /**
     * Dispatches on kind and returns a raw ArrayList whose element type depends on the branch:
     * SongArtworkItem for 0, SongEntity for 1 and 2, PlaylistSummary for everything else, so
     * callers must know which kind they asked for before casting elements.
     */
    @Override
    public Object h(Object database) {
        // 受检异常不经包装直接抛出
        try {
            // Every case returns from inside its own block, so there is no fall-through between
            // cases despite the absence of break statements.
            switch (kind) {
                // Keyword search over normal songs with album artwork attached; an empty keyword
                // makes the pattern '%%', which matches any non-null title or displayName, so the
                // visibility filters alone decide the result, while a null keyword makes the
                // concatenation NULL and no row matches.
                case 0: {
                    int showHidden = this.showHidden ? 1 : 0;
                    int showNoMedia = this.showNoMedia ? 1 : 0;
                    String keyword = text;
                    LibraryRepository repository = (LibraryRepository) this.repository;
                    q2.a_2 db = (q2.a_2) database;
                    // A song matches on title when its trimmed title is non-empty and on
                    // displayName only when the title is blank; for example title '  ' with
                    // displayName 'Rain.mp3' is found by keyword 'rain', while a song titled 'Sun'
                    // is never searched by displayName. The keyword is used as given, so % and _
                    // inside it act as wildcards unless preceded by a backslash, as the ESCAPE
                    // clause declares. The LEFT JOIN keeps songs with no matching album.
                    q2.c_2 statement = db.C("\n        SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n        FROM song\n        LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n          AND (\n               (TRIM(song.title) != '' AND song.title LIKE '%' || ? || '%' ESCAPE '\\' COLLATE NOCASE)\n            OR (TRIM(song.title) = '' AND song.displayName LIKE '%' || ? || '%' ESCAPE '\\' COLLATE NOCASE)\n          )\n        ORDER BY song.title COLLATE NOCASE ASC, song.displayName COLLATE NOCASE ASC\n    ");
                    long showHiddenLong = showHidden;
                    try {
                        // Placeholders 1 and 2 are the visibility flags and 3 and 4 the keyword,
                        // in the order the ? marks appear in the SQL.
                        statement.d(1, showHiddenLong);
                        statement.d(2, showNoMedia);
                        statement.s(3, keyword);
                        // The keyword is supplied twice because the title branch and the
                        // displayName branch each have their own placeholder, and both must carry
                        // the same text for the either-or match to be consistent.
                        statement.s(4, keyword);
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
                        // albumArtworkPath is the alias given to album_entity.artworkPath in the
                        // SELECT, kept apart from the song's own columns.
                        int albumArtworkPathIndex = o0_2.h(statement, "albumArtworkPath");
                        ArrayList list = new ArrayList();
                        while (statement.y()) {
                            String albumArtworkPath;
                            Long mediaStoreId;
                            Long albumEntityId;
                            Long artistEntityId;
                            Integer year;
                            Integer track;
                            Integer discNumber;
                            String mimeType;
                            String albumArtist;
                            String genre;
                            String composer;
                            String customArtworkPath;
                            // NULL here when the song has no albumEntityId or no album row matches
                            // it, because the join is a LEFT JOIN.
                            if (statement.isNull(albumArtworkPathIndex)) {
                                albumArtworkPath = null;
                            } else {
                                albumArtworkPath = statement.i(albumArtworkPathIndex);
                            }
                            long id = statement.getLong(idIndex);
                            if (statement.isNull(mediaStoreIdIndex)) {
                                mediaStoreId = null;
                            } else {
                                mediaStoreId = statement.getLong(mediaStoreIdIndex);
                            }
                            String path = statement.i(pathIndex);
                            String title = statement.i(titleIndex);
                            String displayName = statement.i(displayNameIndex);
                            long duration = statement.getLong(durationIndex);
                            long size = statement.getLong(sizeIndex);
                            long addedTime = statement.getLong(addedTimeIndex);
                            if (statement.isNull(mimeTypeIndex)) {
                                mimeType = null;
                            } else {
                                mimeType = statement.i(mimeTypeIndex);
                            }
                            String artist = statement.i(artistIndex);
                            long artistId = statement.getLong(artistIdIndex);
                            String album = statement.i(albumIndex);
                            long albumId = statement.getLong(albumIdIndex);
                            if (statement.isNull(albumArtistIndex)) {
                                albumArtist = null;
                            } else {
                                albumArtist = statement.i(albumArtistIndex);
                            }
                            if (statement.isNull(genreIndex)) {
                                genre = null;
                            } else {
                                genre = statement.i(genreIndex);
                            }
                            if (statement.isNull(yearIndex)) {
                                year = null;
                            } else {
                                year = (int) statement.getLong(yearIndex);
                            }
                            if (statement.isNull(trackIndex)) {
                                track = null;
                            } else {
                                track = (int) statement.getLong(trackIndex);
                            }
                            if (statement.isNull(discNumberIndex)) {
                                discNumber = null;
                            } else {
                                discNumber = (int) statement.getLong(discNumberIndex);
                            }
                            if (statement.isNull(composerIndex)) {
                                composer = null;
                            } else {
                                composer = statement.i(composerIndex);
                            }
                            if (statement.isNull(customArtworkPathIndex)) {
                                customArtworkPath = null;
                            } else {
                                customArtworkPath = statement.i(customArtworkPathIndex);
                            }
                            if (statement.isNull(albumEntityIdIndex)) {
                                albumEntityId = null;
                            } else {
                                albumEntityId = statement.getLong(albumEntityIdIndex);
                            }
                            if (statement.isNull(artistEntityIdIndex)) {
                                artistEntityId = null;
                            } else {
                                artistEntityId = statement.getLong(artistEntityIdIndex);
                            }
                            String folderPath = statement.i(folderPathIndex);
                            String folderName = statement.i(folderNameIndex);
                            int missingCount = (int) statement.getLong(missingCountIndex);
                            String state = statement.i(stateIndex);
                            AppSheetHelper appSheetHelper = repository.appSheetHelper;
                            // As in the folder query, the WHERE clause admits only state =
                            // 'NORMAL', so every row parses the same state text.
                            SongState songState = AppSheetHelper.parseEnumValue(state);
                            int isHiddenPathInt = (int) statement.getLong(isHiddenPathIndex);
                            int hasNoMediaParentInt = (int) statement.getLong(hasNoMediaParentIndex);
                            // Built from the same columns and argument order as in the folder
                            // listings; only the wrapping differs in this branch.
                            SongEntity song = new SongEntity(
                                    id,
                                    mediaStoreId,
                                    path,
                                    title,
                                    displayName,
                                    duration,
                                    size,
                                    addedTime,
                                    mimeType,
                                    artist,
                                    artistId,
                                    album,
                                    albumId,
                                    albumArtist,
                                    genre,
                                    year,
                                    track,
                                    discNumber,
                                    composer,
                                    customArtworkPath,
                                    albumEntityId,
                                    artistEntityId,
                                    folderPath,
                                    folderName,
                                    missingCount,
                                    songState,
                                    isHiddenPathInt != 0,
                                    hasNoMediaParentInt != 0);
                            // The album artwork path travels beside the entity in SongArtworkItem
                            // rather than as a SongEntity argument.
                            list.add(new SongArtworkItem(song, albumArtworkPath));
                        }
                        return list;
                    } finally {
                        statement.close();
                    }
                }
                // Folder listing; the SQL and mapping are the same as in querySongsInFolder, so a
                // change to one has to be repeated in the other to keep kinds 1 and 2 equal.
                case 1: {
                    String folderPath = text;
                    int showHidden = this.showHidden ? 1 : 0;
                    int showNoMedia = this.showNoMedia ? 1 : 0;
                    LibraryRepository repository = (LibraryRepository) this.repository;
                    q2.a_2 db = (q2.a_2) database;
                    // Only exact folderPath equality is used, so text must match the stored
                    // folderPath string character for character, including any trailing separator.
                    q2.c_2 statement = db.C("SELECT * FROM song WHERE folderPath = ? AND state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY title COLLATE NOCASE");
                    try {
                        statement.s(1, folderPath);
                        statement.d(2, showHidden);
                        statement.d(3, showNoMedia);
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
                        ArrayList list = new ArrayList();
                        while (statement.y()) {
                            Long mediaStoreId;
                            Long albumEntityId;
                            Long artistEntityId;
                            Integer year;
                            Integer track;
                            Integer discNumber;
                            String mimeType;
                            String albumArtist;
                            String genre;
                            String composer;
                            String customArtworkPath;
                            long id = statement.getLong(idIndex);
                            if (statement.isNull(mediaStoreIdIndex)) {
                                mediaStoreId = null;
                            } else {
                                mediaStoreId = statement.getLong(mediaStoreIdIndex);
                            }
                            String path = statement.i(pathIndex);
                            String title = statement.i(titleIndex);
                            String displayName = statement.i(displayNameIndex);
                            long duration = statement.getLong(durationIndex);
                            long size = statement.getLong(sizeIndex);
                            long addedTime = statement.getLong(addedTimeIndex);
                            if (statement.isNull(mimeTypeIndex)) {
                                mimeType = null;
                            } else {
                                mimeType = statement.i(mimeTypeIndex);
                            }
                            String artist = statement.i(artistIndex);
                            long artistId = statement.getLong(artistIdIndex);
                            String album = statement.i(albumIndex);
                            long albumId = statement.getLong(albumIdIndex);
                            if (statement.isNull(albumArtistIndex)) {
                                albumArtist = null;
                            } else {
                                albumArtist = statement.i(albumArtistIndex);
                            }
                            if (statement.isNull(genreIndex)) {
                                genre = null;
                            } else {
                                genre = statement.i(genreIndex);
                            }
                            if (statement.isNull(yearIndex)) {
                                year = null;
                            } else {
                                year = (int) statement.getLong(yearIndex);
                            }
                            if (statement.isNull(trackIndex)) {
                                track = null;
                            } else {
                                track = (int) statement.getLong(trackIndex);
                            }
                            if (statement.isNull(discNumberIndex)) {
                                discNumber = null;
                            } else {
                                discNumber = (int) statement.getLong(discNumberIndex);
                            }
                            if (statement.isNull(composerIndex)) {
                                composer = null;
                            } else {
                                composer = statement.i(composerIndex);
                            }
                            if (statement.isNull(customArtworkPathIndex)) {
                                customArtworkPath = null;
                            } else {
                                customArtworkPath = statement.i(customArtworkPathIndex);
                            }
                            if (statement.isNull(albumEntityIdIndex)) {
                                albumEntityId = null;
                            } else {
                                albumEntityId = statement.getLong(albumEntityIdIndex);
                            }
                            if (statement.isNull(artistEntityIdIndex)) {
                                artistEntityId = null;
                            } else {
                                artistEntityId = statement.getLong(artistEntityIdIndex);
                            }
                            String songFolderPath = statement.i(folderPathIndex);
                            String folderName = statement.i(folderNameIndex);
                            int missingCount = (int) statement.getLong(missingCountIndex);
                            String state = statement.i(stateIndex);
                            AppSheetHelper appSheetHelper = repository.appSheetHelper;
                            SongState songState = AppSheetHelper.parseEnumValue(state);
                            int isHiddenPathInt = (int) statement.getLong(isHiddenPathIndex);
                            list.add(new SongEntity(
                                    id,
                                    mediaStoreId,
                                    path,
                                    title,
                                    displayName,
                                    duration,
                                    size,
                                    addedTime,
                                    mimeType,
                                    artist,
                                    artistId,
                                    album,
                                    albumId,
                                    albumArtist,
                                    genre,
                                    year,
                                    track,
                                    discNumber,
                                    composer,
                                    customArtworkPath,
                                    albumEntityId,
                                    artistEntityId,
                                    songFolderPath,
                                    folderName,
                                    missingCount,
                                    songState,
                                    isHiddenPathInt != 0,
                                    ((int) statement.getLong(hasNoMediaParentIndex)) != 0));
                        }
                        return list;
                    } finally {
                        statement.close();
                    }
                }
                // Delegates to querySongsInFolder, which returns the same list case 1 would build.
                case 2:
                    return querySongsInFolder(database);
                // Playlist search: user-created playlists whose name contains the keyword, each
                // with the number of its eligible songs and the cover song chosen by the
                // playlist's detailSortBy. Empty playlists still appear with a count of 0 and no
                // cover song, because the cover join and the playlist_songs join are both LEFT
                // JOINs.
                default: {
                    int showHidden = this.showHidden ? 1 : 0;
                    int showNoMedia = this.showNoMedia ? 1 : 0;
                    String keyword = text;
                    // This branch needs a SongRepository2, unlike the other kinds, and uses it
                    // only to reach the converters for the playlist type.
                    SongRepository2 repository = (SongRepository2) this.repository;
                    q2.a_2 db = (q2.a_2) database;
                    // The CASE on detailSortBy picks one subquery per playlist, each returning the
                    // first eligible song in a different order: 301 latest addedTime, 302 earliest
                    // addedTime, 2 and 3 title ascending or descending with displayName used for
                    // blank titles, 4 and 5 longest or shortest duration, 6 and 7 largest or
                    // smallest size, and any other value the lowest position. Ties fall back to
                    // position and then songId, or to songId alone in the addedTime branches. For
                    // example, with detailSortBy 4 and eligible songs of duration 180000 and
                    // 240000, the 240000 one becomes the cover.
                    q2.c_2 statement = db.C("\n        SELECT p.id,\n               p.name,\n               p.type,\n               p.manualOrder,\n               p.detailSortBy,\n               p.customCoverPath,\n               p.createdTime,\n               p.modifiedTime,\n               COUNT(s.id) AS songCount,\n               cover_song.id AS firstSong_id,\n               cover_song.mediaStoreId AS firstSong_mediaStoreId,\n               cover_song.size AS firstSong_size,\n               cover_song.albumId AS firstSong_mediaStoreAlbumId,\n               cover_song.albumEntityId AS firstSong_albumEntityId,\n               cover_song.customArtworkPath AS firstSong_customArtworkPath,\n               cover_album.artworkPath AS firstSong_albumArtworkPath,\n               cover_song.path AS firstSong_path\n        FROM playlists p\n        LEFT JOIN song cover_song ON cover_song.id =\n            CASE p.detailSortBy\n                WHEN 301 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY ps2.addedTime DESC, ps2.songId DESC\n            LIMIT 1\n                )\n                WHEN 302 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY ps2.addedTime ASC, ps2.songId ASC\n            LIMIT 1\n                )\n                WHEN 2 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY\n              CASE WHEN TRIM(s2.title) != '' THEN s2.title ELSE s2.displayName END COLLATE NOCASE ASC,\n              ps2.position ASC,\n              ps2.songId ASC\n            LIMIT 1\n                )\n                WHEN 3 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY\n              CASE WHEN TRIM(s2.title) != '' THEN s2.title ELSE s2.displayName END COLLATE NOCASE DESC,\n              ps2.position ASC,\n              ps2.songId ASC\n            LIMIT 1\n                )\n                WHEN 4 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY s2.duration DESC, ps2.position ASC, ps2.songId ASC\n            LIMIT 1\n                )\n                WHEN 5 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY s2.duration ASC, ps2.position ASC, ps2.songId ASC\n            LIMIT 1\n                )\n                WHEN 6 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY s2.size DESC, ps2.position ASC, ps2.songId ASC\n            LIMIT 1\n                )\n                WHEN 7 THEN (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY s2.size ASC, ps2.position ASC, ps2.songId ASC\n            LIMIT 1\n                )\n                ELSE (\n            SELECT ps2.songId\n            FROM playlist_songs ps2\n            INNER JOIN song s2 ON s2.id = ps2.songId\n            WHERE ps2.playlistId = p.id\n              AND s2.state = 'NORMAL'\n              AND (? OR s2.is_hidden_path = 0)\n              AND (? OR s2.has_no_media_parent = 0)\n            ORDER BY ps2.position ASC, ps2.songId ASC\n            LIMIT 1\n                )\n            END\n        LEFT JOIN albums cover_album ON cover_album.id = cover_song.albumEntityId\n        LEFT JOIN playlist_songs ps ON ps.playlistId = p.id\n        LEFT JOIN song s ON s.id = ps.songId\n             AND s.state = 'NORMAL'\n             AND (? OR s.is_hidden_path = 0)\n             AND (? OR s.has_no_media_parent = 0)\n        WHERE p.type = 'USER_CREATED'\n          AND p.name LIKE '%' || ? || '%' ESCAPE '\\' COLLATE NOCASE\n        GROUP BY p.id\n        ORDER BY p.name COLLATE NOCASE, p.createdTime DESC\n        ");
                    try {
                        long showHiddenLong = showHidden;
                        // The SQL has 21 placeholders: nine CASE subqueries with two flags each
                        // give positions 1 to 18, the song-count join takes 19 and 20, and the
                        // name pattern is 21. Every pair is hidden flag then no-media flag,
                        // matching the order inside each filter, so the cover is picked from the
                        // same songs that are counted.
                        statement.d(1, showHiddenLong);
                        long showNoMediaLong = showNoMedia;
                        statement.d(2, showNoMediaLong);
                        statement.d(3, showHiddenLong);
                        statement.d(4, showNoMediaLong);
                        statement.d(5, showHiddenLong);
                        statement.d(6, showNoMediaLong);
                        statement.d(7, showHiddenLong);
                        statement.d(8, showNoMediaLong);
                        statement.d(9, showHiddenLong);
                        statement.d(10, showNoMediaLong);
                        statement.d(11, showHiddenLong);
                        statement.d(12, showNoMediaLong);
                        statement.d(13, showHiddenLong);
                        statement.d(14, showNoMediaLong);
                        statement.d(15, showHiddenLong);
                        statement.d(16, showNoMediaLong);
                        statement.d(17, showHiddenLong);
                        statement.d(18, showNoMediaLong);
                        statement.d(19, showHiddenLong);
                        statement.d(20, showNoMediaLong);
                        // The keyword fills the LIKE pattern on p.name; as in the song search, %
                        // and _ are wildcards unless escaped with a backslash, an empty keyword
                        // matches every user-created playlist with a non-null name, and a null
                        // keyword matches none.
                        statement.s(21, keyword);
                        ArrayList list2 = new ArrayList();
                        // Each row is one playlist, because GROUP BY p.id folds the playlist_songs
                        // join back to a single row per playlist.
                        while (statement.y()) {
                            // Columns are read by position, not by name, so the indices 0 to 16
                            // must follow the SELECT list: 0 to 7 the playlist columns, 8
                            // songCount, and 9 to 16 the cover song fields with path last.
                            long id2 = statement.getLong(0);
                            String name = statement.i(1);
                            String type2 = statement.i(2);
                            AppSheetHelper appSheetHelper = repository.getConverters();
                            // The WHERE clause keeps only p.type = 'USER_CREATED', so every row
                            // passes the same type text to AppSheetHelper.parsePlaylistType.
                            PlaylistType playlistType = AppSheetHelper.parsePlaylistType(type2);
                            long manualOrder = statement.getLong(3);
                            // detailSortBy is narrowed from long to int and is the same value that
                            // chose the cover subquery in the SQL, so the returned summary and its
                            // firstSong agree.
                            int detailSortBy = (int) statement.getLong(4);
                            String customCoverPath;
                            if (statement.isNull(5)) {
                                customCoverPath = null;
                            } else {
                                customCoverPath = statement.i(5);
                            }
                            long createdTime = statement.getLong(6);
                            long modifiedTime = statement.getLong(7);
                            // COUNT(s.id) ignores playlist_songs rows whose song fails the state
                            // or visibility conditions of the join, because those rows get a NULL
                            // s.id; for example five entries with two hidden songs and showHidden
                            // false report 3. A song listed twice in playlist_songs is counted
                            // twice.
                            int songCount = (int) statement.getLong(8);
                            // 封面歌曲的各列全为空时表示歌单没有可用的封面歌曲
                            PlaylistFirstSong firstSong;
                            // Columns 9 to 14 and 16 come from cover_song and column 15 from
                            // cover_album, which joins through cover_song.albumEntityId, so when
                            // the CASE subquery finds no eligible song all eight are NULL
                            // together.
                            if (statement.isNull(9) && statement.isNull(10) && statement.isNull(11) && statement.isNull(12) && statement.isNull(13) && statement.isNull(14) && statement.isNull(15) && statement.isNull(16)) {
                                firstSong = null;
                            } else {
                                long songId = statement.getLong(9);
                                Long mediaStoreId;
                                if (statement.isNull(10)) {
                                    mediaStoreId = null;
                                } else {
                                    mediaStoreId = statement.getLong(10);
                                }
                                // Inside this branch a cover row exists; size and albumId are read
                                // without null checks, while mediaStoreId, albumEntityId and
                                // customArtworkPath are tested first.
                                long size = statement.getLong(11);
                                long albumId = statement.getLong(12);
                                Long albumEntityId;
                                if (statement.isNull(13)) {
                                    albumEntityId = null;
                                } else {
                                    albumEntityId = statement.getLong(13);
                                }
                                String customArtworkPath;
                                if (statement.isNull(14)) {
                                    customArtworkPath = null;
                                } else {
                                    customArtworkPath = statement.i(14);
                                }
                                // NULL when the cover song has no albumEntityId or no album row
                                // matches it, since cover_album is a LEFT JOIN.
                                String albumArtworkPath = statement.isNull(15) ? null : statement.i(15);
                                String path = statement.i(16);
                                // path is selected last, at column 16, but passed third, because
                                // the argument order follows the PlaylistFirstSong constructor and
                                // not the SELECT list.
                                firstSong = new PlaylistFirstSong(songId, mediaStoreId, path, size, albumId, albumEntityId, customArtworkPath, albumArtworkPath);
                            }
                            // Summaries are added in the query's order: by name ignoring ASCII
                            // case and, for equal names, newest createdTime first.
                            list2.add(new PlaylistSummary(id2, name, playlistType, manualOrder, detailSortBy, customCoverPath, createdTime, modifiedTime, songCount, firstSong));
                        }
                        return list2;
                    } finally {
                        // Closes the statement on every exit from the try block, including a
                        // failed parse of a playlist type.
                        statement.close();
                    }
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable, whether it comes from a cast, a parse or the
            // database calls; the throw keyword lets the compiler see the catch block end, since
            // sneakyThrow itself never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked and erased at run time, so it never fails and the original object
     * is thrown as is; because T is inferred as RuntimeException at the call site, the compiler
     * does not require h to declare what passes through. The RuntimeException return type lets
     * callers write throw sneakyThrow(...), which the compiler treats as ending the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
