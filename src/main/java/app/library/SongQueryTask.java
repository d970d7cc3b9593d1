/*
 * Reads rows of the song table whose state is 'NORMAL' and that belong to one album entity or one
 * artist entity, turns each row into a SongEntity and returns them as a list. The mode field, set
 * by the constructor, picks the query in h. Modes 1 and 2 run the same album query, mode 2 through
 * querySongsByAlbum and mode 1 inline. Every other mode runs the artist query, which has no ORDER
 * BY. Two boolean flags widen the filter to songs under hidden paths or without a media parent,
 * and every branch closes its statement before its result leaves h.
 */
package app.library;

import app.db.model.SongEntity;
import app.db.model.SongState;
import app.converters.AppSheetHelper;
import ia.o0_2;
import pb.l_2;

import java.util.ArrayList;

/**
 * Loads the visible songs of an album or an artist from the song table.
 * Modes 1 and 2 select by album and sort by disc and track; any other mode selects by artist.
 */
public final class SongQueryTask implements l_2 {
    /**
     * Read only in h, and no value is rejected, so an unexpected mode such as 0 or -1 falls into
     * the artist query.
     */
    public final int mode;
    /**
     * Compared with albumEntityId in modes 1 and 2 and with artistEntityId otherwise; an id that
     * matches no row yields an empty list.
     */
    public final long entityId;
    /**
     * When true, it becomes 1 in the second placeholder, which makes the is_hidden_path test pass
     * for every row; when false, only rows with is_hidden_path = 0 remain.
     */
    public final boolean includeHidden;
    /**
     * Works like includeHidden but through the third placeholder and the has_no_media_parent
     * column.
     */
    public final boolean includeNoMediaParent;
    /**
     * Filled from the constructor's context argument; the row loops read only its converters
     * field.
     */
    public final LibraryRepository songDao;

    /**
     * The parameter order differs from the field order: the entity id comes first and the mode
     * comes last, after the repository.
     */
    public SongQueryTask(long entityId, boolean includeHidden, boolean includeNoMediaParent, LibraryRepository context, int mode) {
        this.mode = mode;
        this.entityId = entityId;
        this.includeHidden = includeHidden;
        this.includeNoMediaParent = includeNoMediaParent;
        this.songDao = context;
    }


    /**
     * Runs the album query used by mode 2 and maps each result row to a SongEntity, producing the
     * same list as the inline mode 1 branch of h for the same field values. The obj argument is
     * the connection object that h receives, cast to q2.a_2.
     */
    private final Object querySongsByAlbum(Object obj) {
        long entityId = this.entityId;
        // Each flag becomes 1 or 0; in the WHERE clause a 1 makes the OR true, so the flag column
        // no longer filters rows.
        int includeHidden = this.includeHidden ? 1 : 0;
        int includeNoMediaParent = this.includeNoMediaParent ? 1 : 0;
        LibraryRepository context = this.songDao;
        q2.a_2 prepareStatement = ((q2.a_2) obj);
        // Rows whose discNumber is NULL or not positive come first, then rows by ascending disc.
        // Within a disc, rows with a positive track come before those whose track is NULL or not
        // positive, then rows sort by track, by title ignoring case, and finally by id. For
        // example, discs NULL, 2 and 1 sort as NULL, 1, 2. On one disc, tracks 0 and 3 sort as 3
        // then 0, because the CASE gives 0 to track 3 and 1 to track 0.
        q2.c_2 statement = prepareStatement.C("\n        SELECT * FROM song\n        WHERE albumEntityId = ?\n          AND state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n        ORDER BY CASE WHEN discNumber IS NULL OR discNumber <= 0 THEN 0 ELSE 1 END, CASE WHEN discNumber IS NULL OR discNumber <= 0 THEN NULL ELSE discNumber END, CASE WHEN track IS NULL OR track <= 0 THEN 1 ELSE 0 END, track, title COLLATE NOCASE, id\n        ");
        try {
            // Indices 1 to 3 follow the three placeholders in order: album entity id, hidden-path
            // flag, no-media-parent flag. For example, includeHidden false with
            // includeNoMediaParent true gives (0 OR is_hidden_path = 0) AND (1 OR
            // has_no_media_parent = 0), which keeps only non-hidden rows, whatever their
            // media-parent flag.
            statement.d(1, entityId);
            statement.d(2, includeHidden);
            statement.d(3, includeNoMediaParent);
            // Each column index is computed once, before the loop, and reused for every row; the
            // strings are the song table's column names as written, snake_case ones such as
            // missing_count included.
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
            // Holds the SongEntity objects in query order; it stays empty when no row matches, so
            // the caller gets an empty list rather than null.
            ArrayList songs = new ArrayList();
            while (statement.y()) {
                long id = statement.getLong(idIndex);
                // Only mediaStoreId, mimeType, albumArtist, genre, year, track, discNumber,
                // composer, customArtworkPath and the two entity ids are checked for NULL and can
                // become null; every other column is read directly.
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
                // Year, track and disc number are read as long and narrowed to int before boxing,
                // so a stored 2147483648 would become -2147483648; missing_count is narrowed the
                // same way.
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
                String state = statement.i(stateIndex);
                AppSheetHelper appSheetHelper = context.converters;
                // The state text goes through a static call on AppSheetHelper; because the WHERE
                // clause keeps only state = 'NORMAL', every parsed value comes from that one
                // string.
                SongState songState = AppSheetHelper.parseEnumValue(state);
                // A flag becomes true for any value that is non-zero after narrowing to int, so 1
                // and 2 both give true and 0 gives false.
                boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                // The 28 values are passed by position in SongEntity's constructor order; swapping
                // neighbours of the same type, such as artistId and albumId or duration and size,
                // would still compile but fill the wrong fields.
                songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
            }
            return songs;
        } finally {
            // Runs both after a normal return and after any exception from binding or mapping, so
            // the statement is closed before the list reaches the caller.
            statement.close();
        }
    }



    /**
     * Dispatches on mode, and each branch returns the list built from its rows; passing a
     * connection that is not a q2.a_2 fails at the cast with a ClassCastException.
     */
    @Override
    public Object h(Object connection) {
        switch (mode) {
            case 2:
                return querySongsByAlbum(connection);
            // Uses the same SQL, flags and row mapping as querySongsByAlbum, so modes 1 and 2
            // return equal lists; editing only one of them makes the two modes diverge.
            case 1: {
                long entityId = this.entityId;
                int includeHidden = this.includeHidden ? 1 : 0;
                int includeNoMediaParent = this.includeNoMediaParent ? 1 : 0;
                LibraryRepository context = this.songDao;
                q2.a_2 prepareStatement = ((q2.a_2) connection);
                // This string matches the one in querySongsByAlbum exactly, including the
                // disc-then-track ordering.
                q2.c_2 statement = prepareStatement.C("\n        SELECT * FROM song\n        WHERE albumEntityId = ?\n          AND state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n        ORDER BY CASE WHEN discNumber IS NULL OR discNumber <= 0 THEN 0 ELSE 1 END, CASE WHEN discNumber IS NULL OR discNumber <= 0 THEN NULL ELSE discNumber END, CASE WHEN track IS NULL OR track <= 0 THEN 1 ELSE 0 END, track, title COLLATE NOCASE, id\n        ");
                try {
                    // The same three placeholders as in the album method: entity id, then the two
                    // 1-or-0 flags.
                    statement.d(1, entityId);
                    statement.d(2, includeHidden);
                    statement.d(3, includeNoMediaParent);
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
                    // Each row is mapped exactly as in querySongsByAlbum: nullable columns are
                    // checked first, integer columns are narrowed to int, and state is parsed
                    // through AppSheetHelper.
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
                        String state = statement.i(stateIndex);
                        AppSheetHelper appSheetHelper = context.converters;
                        SongState songState = AppSheetHelper.parseEnumValue(state);
                        boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                        boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                        songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
                    }
                    // The list is empty when the album has no NORMAL rows that pass both flag
                    // tests.
                    return songs;
                } finally {
                    // Closed here as in the other branches, once the list is built or on failure.
                    statement.close();
                }
            }
            // Every mode other than 1 and 2, including 0 and negative values, lands here and
            // filters on artistEntityId instead of albumEntityId.
            default: {
                long entityId = this.entityId;
                int includeHidden = this.includeHidden ? 1 : 0;
                int includeNoMediaParent = this.includeNoMediaParent ? 1 : 0;
                LibraryRepository context = this.songDao;
                q2.a_2 prepareStatement = ((q2.a_2) connection);
                // Without an ORDER BY, this query does not define the order of the songs, so an
                // artist's songs from several albums may arrive interleaved; the second and third
                // placeholders act as in the album query.
                q2.c_2 statement = prepareStatement.C("SELECT * FROM song WHERE artistEntityId = ? AND state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)");
                try {
                    // Index 1 now carries the artist entity id, while indices 2 and 3 are the same
                    // 1-or-0 flags as before.
                    statement.d(1, entityId);
                    statement.d(2, includeHidden);
                    statement.d(3, includeNoMediaParent);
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
                    // The mapping matches the album branches field for field, so the entities have
                    // the same shape whichever query produced them.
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
                        String state = statement.i(stateIndex);
                        AppSheetHelper appSheetHelper = context.converters;
                        SongState songState = AppSheetHelper.parseEnumValue(state);
                        boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                        boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                        songs.add(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, songState, isHiddenPath, hasNoMediaParent));
                    }
                    // Empty when the artist has no NORMAL songs that pass the two flag tests.
                    return songs;
                } finally {
                    // Closes the statement both on return and when an exception leaves the try
                    // block.
                    statement.close();
                }
            }
        }
    }
}
