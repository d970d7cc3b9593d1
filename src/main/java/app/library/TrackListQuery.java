/*
 * Runs a prepared SQL query against the database handle passed to h and maps each result row into
 * song objects. $r8$classId picks one of three variants. Case 0 binds string arguments and returns
 * SongArtworkItem rows, case 1 binds numeric arguments and returns bare SongEntity rows, and any
 * other value binds numeric arguments and returns SongArtworkItem rows. Every variant binds args
 * in order, looks up column positions once, steps through the rows building one object per row,
 * and closes the statement in a finally block. The owner LibraryRepository is read only for its
 * appSheetHelper field.
 */
package app.library;

import app.db.model.SongArtworkItem;
import app.db.model.SongEntity;
import app.db.model.SongState;
import app.converters.AppSheetHelper;
import ia.o0_2;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import pb.l_2;
import q2.a_2;
import q2.c_2;

public final class TrackListQuery implements l_2 {
    /**
     * Fixed at construction, so one instance always runs the same variant; every value other than
     * 0 and 1 falls to the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Bind values for the placeholders, in list order. Element types must match the variant:
     * String for case 0 and any Number for the others, or the cast in h throws ClassCastException.
     */
    public final List args;
    public final LibraryRepository owner;
    /**
     * SQL text that h prepares afresh on each call; h reads the columns named below, so the query
     * has to select them.
     */
    public final String sql;

    /**
     * Stores its arguments as given; the list is kept by reference, so changes made to it before h
     * runs change what gets bound.
     */
    public /* synthetic */ TrackListQuery(String sql, List list, LibraryRepository songDao, int classId) {
        this.$r8$classId = classId;
        this.sql = sql;
        this.args = list;
        this.owner = songDao;
    }

    /**
     * Casts obj to the a_2 handle, runs sql and returns an ArrayList of mapped rows; a handle of
     * any other type fails the cast before any query runs.
     */
    @Override // pb.l_2
    public final Object h(Object obj) {
        ArrayList rows;
        switch (this.$r8$classId) {
            case 0: {
                a_2 db = (a_2) obj;
                // Prepares a new statement per call; the try that follows makes sure it is closed
                // even if binding or reading throws.
                c_2 statement = db.C(this.sql);
                try {
                    Iterator iterator = this.args.iterator();
                    // Placeholder positions start at 1, so with two args the first binds to
                    // position 1 and the second to position 2.
                    int index = 1;
                    while (iterator.hasNext()) {
                        // Case 0 binds every argument as text through s; a non-String element
                        // throws ClassCastException here.
                        statement.s(index, (String) iterator.next());
                        index++;
                    }
                    // Column positions are looked up once by name before the row loop, so each row
                    // is then read by position rather than by name.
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
                    // Only the two artwork variants look up albumArtworkPath; case 1 never reads
                    // it.
                    int albumArtworkPathIndex = o0_2.h(statement, "albumArtworkPath");
                    // A fresh list per call; if the query yields no rows, this empty list is what
                    // gets returned.
                    rows = new ArrayList();
                    // Each true result from y moves to the next row; one item is added per pass,
                    // and the loop ends when y returns false.
                    while (statement.y()) {
                        // Nullable columns are checked with isNull first and become Java null;
                        // columns read without the check, such as path, title and artist, are
                        // passed straight to SongEntity.
                        String albumArtworkPath = statement.isNull(albumArtworkPathIndex) ? null : statement.i(albumArtworkPathIndex);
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
                        // Integer columns such as year are read as long and narrowed with (int),
                        // which keeps the low 32 bits: 2021 stays 2021, and 4294969317 (2^32 +
                        // 2021) would also become 2021.
                        Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                        Integer track = statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex));
                        Integer discNumber = statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex));
                        String composer = statement.isNull(composerIndex) ? null : statement.i(composerIndex);
                        String customArtworkPath = statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex);
                        Long albumEntityId = statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex));
                        Long artistEntityId = statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex));
                        String folderPath = statement.i(folderPathIndex);
                        String folderName = statement.i(folderNameIndex);
                        // missing_count has no null check, so it is always read as a number and
                        // narrowed to int.
                        int missingCount = (int) statement.getLong(missingCountIndex);
                        // state is stored as text and turned into a SongState by the static
                        // AppSheetHelper.parseEnumValue.
                        String stateName = statement.i(stateIndex);
                        AppSheetHelper appSheetHelper = this.owner.appSheetHelper;
                        SongState state = AppSheetHelper.parseEnumValue(stateName);
                        // Flags are true for any nonzero value after narrowing: 1 gives true and 0
                        // gives false, while 4294967296 narrows to 0 and so gives false.
                        boolean isHiddenPath = ((int) statement.getLong(isHiddenPathIndex)) != 0;
                        boolean hasNoMediaParent = ((int) statement.getLong(hasNoMediaParentIndex)) != 0;
                        // Arguments must follow the SongEntity constructor order exactly;
                        // albumArtworkPath, read first above, goes last as the second
                        // SongArtworkItem argument.
                        rows.add(new SongArtworkItem(new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, state, isHiddenPath, hasNoMediaParent), albumArtworkPath));
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed before the list reaches the caller.
                    return rows;
                } finally {
                    // Closing here covers both the normal return and any exception thrown while
                    // binding or reading rows.
                    statement.close();
                }
            }
            // Case 1 binds numeric arguments and builds bare SongEntity objects that carry no
            // artwork path.
            case 1: {
                a_2 db = (a_2) obj;
                c_2 statement = db.C(this.sql);
                try {
                    Iterator iterator = this.args.iterator();
                    int index = 1;
                    while (iterator.hasNext()) {
                        // Each element is unboxed through Number.longValue, so Integer, Long or
                        // any other Number binds as a 64-bit integer; a null element throws
                        // NullPointerException.
                        statement.d(index, ((Number) iterator.next()).longValue());
                        index++;
                    }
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
                    // This branch has no albumArtworkPath lookup, so the query for this variant
                    // need not select that column.
                    rows = new ArrayList();
                    while (statement.y()) {
                        AppSheetHelper appSheetHelper = this.owner.appSheetHelper;
                        // Reads the row inline with the same null checks, narrowing and flag rules
                        // as case 0, producing a SongEntity directly instead of a SongArtworkItem.
                        rows.add(new SongEntity(statement.getLong(idIndex), statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex)), statement.i(pathIndex), statement.i(titleIndex), statement.i(displayNameIndex), statement.getLong(durationIndex), statement.getLong(sizeIndex), statement.getLong(addedTimeIndex), statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex), statement.i(artistIndex), statement.getLong(artistIdIndex), statement.i(albumIndex), statement.getLong(albumIdIndex), statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex), statement.isNull(genreIndex) ? null : statement.i(genreIndex), statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex)), statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex)), statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex)), statement.isNull(composerIndex) ? null : statement.i(composerIndex), statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex), statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex)), statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex)), statement.i(folderPathIndex), statement.i(folderNameIndex), (int) statement.getLong(missingCountIndex), AppSheetHelper.parseEnumValue(statement.i(stateIndex)), ((int) statement.getLong(isHiddenPathIndex)) != 0, ((int) statement.getLong(hasNoMediaParentIndex)) != 0));
                    }
                    // This result holds SongEntity objects, unlike the other two branches, whose
                    // results hold SongArtworkItem.
                    return rows;
                } finally {
                    statement.close();
                }
            }
            // Every $r8$classId other than 0 and 1 lands here: numeric binding as in case 1, and
            // artwork rows as in case 0.
            default: {
                a_2 db = (a_2) obj;
                c_2 statement = db.C(this.sql);
                try {
                    Iterator iterator = this.args.iterator();
                    int index = 1;
                    while (iterator.hasNext()) {
                        statement.d(index, ((Number) iterator.next()).longValue());
                        index++;
                    }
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
                    // albumArtworkPath is looked up here as in case 0 and read last in the row
                    // loop.
                    int albumArtworkPathIndex = o0_2.h(statement, "albumArtworkPath");
                    rows = new ArrayList();
                    while (statement.y()) {
                        AppSheetHelper appSheetHelper = this.owner.appSheetHelper;
                        // Same mapping as case 0, written inline; the nullable albumArtworkPath
                        // becomes the second SongArtworkItem argument.
                        rows.add(new SongArtworkItem(new SongEntity(statement.getLong(idIndex), statement.isNull(mediaStoreIdIndex) ? null : Long.valueOf(statement.getLong(mediaStoreIdIndex)), statement.i(pathIndex), statement.i(titleIndex), statement.i(displayNameIndex), statement.getLong(durationIndex), statement.getLong(sizeIndex), statement.getLong(addedTimeIndex), statement.isNull(mimeTypeIndex) ? null : statement.i(mimeTypeIndex), statement.i(artistIndex), statement.getLong(artistIdIndex), statement.i(albumIndex), statement.getLong(albumIdIndex), statement.isNull(albumArtistIndex) ? null : statement.i(albumArtistIndex), statement.isNull(genreIndex) ? null : statement.i(genreIndex), statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex)), statement.isNull(trackIndex) ? null : Integer.valueOf((int) statement.getLong(trackIndex)), statement.isNull(discNumberIndex) ? null : Integer.valueOf((int) statement.getLong(discNumberIndex)), statement.isNull(composerIndex) ? null : statement.i(composerIndex), statement.isNull(customArtworkPathIndex) ? null : statement.i(customArtworkPathIndex), statement.isNull(albumEntityIdIndex) ? null : Long.valueOf(statement.getLong(albumEntityIdIndex)), statement.isNull(artistEntityIdIndex) ? null : Long.valueOf(statement.getLong(artistEntityIdIndex)), statement.i(folderPathIndex), statement.i(folderNameIndex), (int) statement.getLong(missingCountIndex), AppSheetHelper.parseEnumValue(statement.i(stateIndex)), ((int) statement.getLong(isHiddenPathIndex)) != 0, ((int) statement.getLong(hasNoMediaParentIndex)) != 0), statement.isNull(albumArtworkPathIndex) ? null : statement.i(albumArtworkPathIndex)));
                    }
                    return rows;
                } finally {
                    // Closed on every exit path, including a failed cast or bind.
                    statement.close();
                }
            }
        }
    }
}
