/*
 * Fetches one page of songs in state 'NORMAL', each with the artwork path of its album, by keyset
 * pagination on the pair (addedTime, id) around an anchor row. The constructor fixes the filter
 * flags, the anchor pair, the page size and classId. h then receives the handle the SQL is run
 * against, and classId picks one of two SQL texts that walk the same ordering in opposite
 * directions from the anchor. Every returned row becomes a SongEntity wrapped in a
 * SongArtworkItem, and the statement is closed on every exit. Any throwable raised while querying
 * leaves h unchanged through sneakyThrow.
 */
package app.library;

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
 * All inputs are final and set once in the constructor, so repeated calls to h with the same
 * handle issue the same query.
 */
public final class SongQuery implements l_2 {
    public final LibraryRepository repository;
    // 0 and 2 page towards older songs than the anchor, the others towards newer ones
    public final int classId;

    /**
     * Sent to the SQL as 1 or 0: with 1, (? OR is_hidden_path = 0) holds for every row; with 0,
     * only rows whose is_hidden_path is 0 pass.
     */
    public final boolean includeHidden;

    /**
     * Same 1-or-0 treatment for the second ? mark: 0 admits only rows with has_no_media_parent =
     * 0, and 1 admits them regardless.
     */
    public final boolean includeNoMediaParent;

    /**
     * addedTime of the anchor row; used for both the strict time comparison and the tie test, so
     * it must come from the same row as lastId.
     */
    public final long anchorAddedTime;

    /**
     * id of the anchor row, consulted only among songs whose addedTime equals the anchor time;
     * since both comparisons are strict, the anchor row itself is never in the result.
     */
    public final long lastId;

    /**
     * Goes to LIMIT as the most rows one call returns; 0 yields an empty list.
     */
    public final int limit;

    /**
     * Argument order differs from field order: flags, anchor time, anchor id and page size come
     * first, then the repository, and classId last, so positional calls need care.
     */
    public SongQuery(boolean includeHidden, boolean includeNoMediaParent, long addedTimeAnchor, long idAnchor, int limit, LibraryRepository scope, int classId) {
        this.classId = classId;
        this.includeHidden = includeHidden;
        this.includeNoMediaParent = includeNoMediaParent;
        this.anchorAddedTime = addedTimeAnchor;
        this.lastId = idAnchor;
        this.limit = limit;
        this.repository = scope;
    }

    /**
     * Runs the query h uses for classId 2; its SQL and row mapping are the same as case 0 of h, so
     * a change to either has to be made to the other to keep classIds 0 and 2 returning the same
     * pages.
     */
    private final Object querySongs(Object connection) throws Exception {
        a_2 db = (a_2) connection;
        // Booleans become 1 or 0 so they can stand alone as the left side of the (? OR column = 0)
        // tests in the WHERE clause.
        int hiddenFlag = includeHidden ? 1 : 0;
        int noMediaParentFlag = includeNoMediaParent ? 1 : 0;
        // The fields are copied into locals before the SQL runs; since every field is final, the
        // locals hold exactly what the constructor received.
        long anchorTime = anchorAddedTime;
        long anchorId = lastId;
        int pageSize = limit;
        LibraryRepository repo = repository;
        // Keyset page after the anchor in (addedTime DESC, id ASC) order. Example with anchor
        // (1000, 7): rows (1000, 8) and (999, 3) qualify; (1000, 7), (1000, 5) and (1001, 1) do
        // not. The tie branch uses id > ? because ids ascend within one addedTime in this
        // ordering. The LEFT JOIN keeps songs with no matching album, whose albumArtworkPath is
        // then null.
        String sql = ( "\n"
                + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                + "    FROM song\n"
                + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                + "    \n"
                + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                + "          AND (\n"
                + "               song.addedTime < ?\n"
                + "            OR (song.addedTime = ? AND song.id > ?)\n"
                + "          )\n"
                + "        ORDER BY song.addedTime DESC, song.id ASC\n"
                + "        LIMIT ?\n"
                + "        " );
        // The statement is made before the try, so only once it exists does the finally block take
        // charge of closing it, on both normal and exceptional exit.
        c_2 statement = db.C(sql);

        List<SongArtworkItem> results;
        try {
           // The numbers 1 to 6 here line up, in order, with the six ? marks in the SQL text:
           // hidden flag, no-media flag, anchor time twice, anchor id, page size. Reordering the ?
           // marks means renumbering these calls.
           statement.d( 1, hiddenFlag);
           statement.d( 2, noMediaParentFlag);
           statement.d( 3, anchorTime);
           statement.d( 4, anchorTime);
           statement.d( 5, anchorId);
           statement.d( 6, pageSize);
           // These 29 name lookups run once, before the loop, and their int results are reused for
           // every row; each name except albumArtworkPath has to be a song column, as the SELECT
           // adds only that one alias to song.*.
           int idIndex = o0_2.h( statement, "id");
           int mediaStoreIdIndex = o0_2.h( statement, "mediaStoreId");
           int pathIndex = o0_2.h( statement, "path");
           int titleIndex = o0_2.h( statement, "title");
           int displayNameIndex = o0_2.h( statement, "displayName");
           int durationIndex = o0_2.h( statement, "duration");
           int sizeIndex = o0_2.h( statement, "size");
           int addedTimeIndex = o0_2.h( statement, "addedTime");
           int mimeTypeIndex = o0_2.h( statement, "mimeType");
           int artistIndex = o0_2.h( statement, "artist");
           int artistIdIndex = o0_2.h( statement, "artistId");
           int albumIndex = o0_2.h( statement, "album");
           int albumIdIndex = o0_2.h( statement, "albumId");
           int albumArtistIndex = o0_2.h( statement, "albumArtist");
           int genreIndex = o0_2.h( statement, "genre");
           int yearIndex = o0_2.h( statement, "year");
           int trackIndex = o0_2.h( statement, "track");
           int discNumberIndex = o0_2.h( statement, "discNumber");
           int composerIndex = o0_2.h( statement, "composer");
           int customArtworkPathIndex = o0_2.h( statement, "customArtworkPath");
           int albumEntityIdIndex = o0_2.h( statement, "albumEntityId");
           int artistEntityIdIndex = o0_2.h( statement, "artistEntityId");
           int folderPathIndex = o0_2.h( statement, "folderPath");
           int folderNameIndex = o0_2.h( statement, "folderName");
           int missingCountIndex = o0_2.h( statement, "missing_count");
           // state is looked up for mapping only; the WHERE clause already limits rows to state =
           // 'NORMAL'.
           int stateIndex = o0_2.h( statement, "state");
           int isHiddenPathIndex = o0_2.h( statement, "is_hidden_path");
           int hasNoMediaParentIndex = o0_2.h( statement, "has_no_media_parent");
           int albumArtworkPathIndex = o0_2.h( statement, "albumArtworkPath");
           // Rows are appended in the order the SQL returns them, so the list keeps the ORDER BY
           // order; when no row qualifies the method returns this empty list, never null.
           ArrayList<SongArtworkItem> items = new ArrayList<>();

           // Each pass builds one SongArtworkItem; the loop ends when statement.y() returns false,
           // and LIMIT bounds how many passes there can be.
           while( statement.y()) {
              String albumArtworkPath;
              // Nullable columns are tested with isNull first and map to null Strings or boxed
              // Long/Integer values; columns read without that test, such as path, title, duration
              // and folderPath, are expected to hold a value in every row.
              if( statement.isNull(albumArtworkPathIndex)) {
                 albumArtworkPath = null;
              } else {
                 albumArtworkPath = statement.i( albumArtworkPathIndex);
              }

              // Together with addedTime, id is the paging key: feeding the last item's addedTime
              // and id back as the next anchor continues the same order with no overlap as long as
              // ids are distinct, because the comparisons are strict and ties are broken by id.
              long id = statement.getLong( idIndex);
              Long mediaStoreId;
              if (statement.isNull(mediaStoreIdIndex)) {
                 mediaStoreId = null;
              } else {
                 mediaStoreId = statement.getLong( mediaStoreIdIndex);
              }

              // path, title and displayName are read with no isNull guard, unlike mimeType just
              // below, so the code expects them to be present for every matched song.
              String path = statement.i( pathIndex);
              String title = statement.i( titleIndex);
              String displayName = statement.i( displayNameIndex);
              long duration = statement.getLong( durationIndex);
              long size = statement.getLong( sizeIndex);
              // addedTime is read as a plain long with no null check, matching its role as the
              // primary sort key of the query.
              long addedTime = statement.getLong( addedTimeIndex);
              String mimeType;
              if (statement.isNull(mimeTypeIndex)) {
                 mimeType = null;
              } else {
                 mimeType = statement.i( mimeTypeIndex);
              }

              // artist and album text and their numeric artistId and albumId are all read
              // unguarded, while albumArtist, genre and the later entity ids are guarded.
              String artist = statement.i( artistIndex);
              long artistId = statement.getLong( artistIdIndex);
              String album = statement.i( albumIndex);
              long albumId = statement.getLong( albumIdIndex);
              String albumArtist;
              if (statement.isNull(albumArtistIndex)) {
                 albumArtist = null;
              } else {
                 albumArtist = statement.i( albumArtistIndex);
              }

              String genre;
              if (statement.isNull(genreIndex)) {
                 genre = null;
              } else {
                 genre = statement.i( genreIndex);
              }

              Integer year;
              if (statement.isNull(yearIndex)) {
                 year = null;
              } else {
                 // Narrowing to int keeps the low 32 bits, so year values such as 1999 pass
                 // through unchanged; track and discNumber below are narrowed the same way.
                 year = (int)statement.getLong( yearIndex);
              }

              Integer track;
              if (statement.isNull(trackIndex)) {
                 track = null;
              } else {
                 track = (int)statement.getLong( trackIndex);
              }

              Integer discNumber;
              if (statement.isNull(discNumberIndex)) {
                 discNumber = null;
              } else {
                 discNumber = (int)statement.getLong( discNumberIndex);
              }

              String composer;
              if (statement.isNull(composerIndex)) {
                 composer = null;
              } else {
                 composer = statement.i( composerIndex);
              }

              String customArtworkPath;
              if (statement.isNull(customArtworkPathIndex)) {
                 customArtworkPath = null;
              } else {
                 customArtworkPath = statement.i( customArtworkPathIndex);
              }

              // albumEntityId is the column the LEFT JOIN matches on; when it is NULL here, the
              // albumArtworkPath read above is NULL as well.
              Long albumEntityId;
              if (statement.isNull(albumEntityIdIndex)) {
                 albumEntityId = null;
              } else {
                 albumEntityId = statement.getLong( albumEntityIdIndex);
              }

              Long artistEntityId;
              if (statement.isNull(artistEntityIdIndex)) {
                 artistEntityId = null;
              } else {
                 artistEntityId = statement.getLong( artistEntityIdIndex);
              }

              String folderPath = statement.i( folderPathIndex);
              String folderName = statement.i( folderNameIndex);
              // missing_count is read without a null check and narrowed to int like year.
              int missingCount = (int)statement.getLong( missingCountIndex);
              // The raw text of state is kept as read and handed to parseEnumValue in the
              // constructor call below.
              String stateName = statement.i( stateIndex);
              AppSheetHelper sheetHelper = repo.sheetHelper;
              // The last two arguments map stored integers to booleans: 0 gives false, and any
              // other value such as 1 or 2 gives true. The state text goes through the static
              // AppSheetHelper.parseEnumValue to become the enum argument.
              SongEntity song = new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, AppSheetHelper.parseEnumValue(stateName), (int)statement.getLong( isHiddenPathIndex) != 0, (int)statement.getLong( hasNoMediaParentIndex) != 0);
              // albumArtworkPath stays null both when the join found no album and when the album's
              // artworkPath is NULL; SongArtworkItem receives it as is.
              SongArtworkItem item = new SongArtworkItem(song, albumArtworkPath);
              items.add(item);
           }

           results = items;
        } finally {
           // Runs on every exit from the try; if a read throws, results is never assigned and the
           // exception continues past this close.
           statement.close();
        }

        return results;
     }



    /**
     * Dispatch on classId: 0 and 2 share one SQL text, while 1 and every other value share the
     * mirrored one. The whole switch sits inside a try, so checked exceptions from the queries,
     * including those querySongs declares, leave h even though its signature names none.
     */
    @Override
    public final Object h(Object l) {
      try {
        switch (this.classId) {
            // Inline copy of querySongs: same SQL, same six bindings and same row mapping, so
            // classIds 0 and 2 return identical lists for identical inputs.
            case 0: {
                a_2 db = (a_2) l;
               // Same 1-or-0 conversion as in querySongs; a true flag makes its OR test pass for
               // every row.
               int hiddenFlag = includeHidden ? 1 : 0;
               int noMediaParentFlag = includeNoMediaParent ? 1 : 0;
               long anchorTime = anchorAddedTime;
               long anchorId = lastId;
               int pageSize = limit;
               LibraryRepository repo = repository;
               // Same keyset text as querySongs; with anchor (500, 4) it admits (500, 9) and (420,
               // 1) but not (500, 4) or (510, 2).
               String sql = ( "\n"
                       + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                       + "    FROM song\n"
                       + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                       + "    \n"
                       + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                       + "          AND (\n"
                       + "               song.addedTime < ?\n"
                       + "            OR (song.addedTime = ? AND song.id > ?)\n"
                       + "          )\n"
                       + "        ORDER BY song.addedTime DESC, song.id ASC\n"
                       + "        LIMIT ?\n"
                       + "        " );
               c_2 statement = db.C(sql);

               List<SongArtworkItem> results;
               try {
                  // Binding order must match the ? marks: both anchor slots, 3 and 4, take
                  // anchorTime.
                  statement.d( 1, hiddenFlag);
                  statement.d( 2, noMediaParentFlag);
                  statement.d( 3, anchorTime);
                  statement.d( 4, anchorTime);
                  statement.d( 5, anchorId);
                  statement.d( 6, pageSize);
                  int idIndex = o0_2.h( statement, "id");
                  int mediaStoreIdIndex = o0_2.h( statement, "mediaStoreId");
                  int pathIndex = o0_2.h( statement, "path");
                  int titleIndex = o0_2.h( statement, "title");
                  int displayNameIndex = o0_2.h( statement, "displayName");
                  int durationIndex = o0_2.h( statement, "duration");
                  int sizeIndex = o0_2.h( statement, "size");
                  int addedTimeIndex = o0_2.h( statement, "addedTime");
                  int mimeTypeIndex = o0_2.h( statement, "mimeType");
                  int artistIndex = o0_2.h( statement, "artist");
                  int artistIdIndex = o0_2.h( statement, "artistId");
                  int albumIndex = o0_2.h( statement, "album");
                  int albumIdIndex = o0_2.h( statement, "albumId");
                  int albumArtistIndex = o0_2.h( statement, "albumArtist");
                  int genreIndex = o0_2.h( statement, "genre");
                  int yearIndex = o0_2.h( statement, "year");
                  int trackIndex = o0_2.h( statement, "track");
                  int discNumberIndex = o0_2.h( statement, "discNumber");
                  int composerIndex = o0_2.h( statement, "composer");
                  int customArtworkPathIndex = o0_2.h( statement, "customArtworkPath");
                  int albumEntityIdIndex = o0_2.h( statement, "albumEntityId");
                  int artistEntityIdIndex = o0_2.h( statement, "artistEntityId");
                  int folderPathIndex = o0_2.h( statement, "folderPath");
                  int folderNameIndex = o0_2.h( statement, "folderName");
                  int missingCountIndex = o0_2.h( statement, "missing_count");
                  int stateIndex = o0_2.h( statement, "state");
                  int isHiddenPathIndex = o0_2.h( statement, "is_hidden_path");
                  int hasNoMediaParentIndex = o0_2.h( statement, "has_no_media_parent");
                  int albumArtworkPathIndex = o0_2.h( statement, "albumArtworkPath");
                  ArrayList<SongArtworkItem> items = new ArrayList<>();

                  // Mapping is the same as in querySongs; a column added to song.* needs the same
                  // change in all four copies of this loop.
                  while( statement.y()) {
                     String albumArtworkPath;
                     if( statement.isNull(albumArtworkPathIndex)) {
                        albumArtworkPath = null;
                     } else {
                        albumArtworkPath = statement.i( albumArtworkPathIndex);
                     }

                     long id = statement.getLong( idIndex);
                     Long mediaStoreId;
                     if (statement.isNull(mediaStoreIdIndex)) {
                        mediaStoreId = null;
                     } else {
                        mediaStoreId = statement.getLong( mediaStoreIdIndex);
                     }

                     String path = statement.i( pathIndex);
                     String title = statement.i( titleIndex);
                     String displayName = statement.i( displayNameIndex);
                     long duration = statement.getLong( durationIndex);
                     long size = statement.getLong( sizeIndex);
                     long addedTime = statement.getLong( addedTimeIndex);
                     String mimeType;
                     if (statement.isNull(mimeTypeIndex)) {
                        mimeType = null;
                     } else {
                        mimeType = statement.i( mimeTypeIndex);
                     }

                     String artist = statement.i( artistIndex);
                     long artistId = statement.getLong( artistIdIndex);
                     String album = statement.i( albumIndex);
                     long albumId = statement.getLong( albumIdIndex);
                     String albumArtist;
                     if (statement.isNull(albumArtistIndex)) {
                        albumArtist = null;
                     } else {
                        albumArtist = statement.i( albumArtistIndex);
                     }

                     String genre;
                     if (statement.isNull(genreIndex)) {
                        genre = null;
                     } else {
                        genre = statement.i( genreIndex);
                     }

                     Integer year;
                     if (statement.isNull(yearIndex)) {
                        year = null;
                     } else {
                        year = (int)statement.getLong( yearIndex);
                     }

                     Integer track;
                     if (statement.isNull(trackIndex)) {
                        track = null;
                     } else {
                        track = (int)statement.getLong( trackIndex);
                     }

                     Integer discNumber;
                     if (statement.isNull(discNumberIndex)) {
                        discNumber = null;
                     } else {
                        discNumber = (int)statement.getLong( discNumberIndex);
                     }

                     String composer;
                     if (statement.isNull(composerIndex)) {
                        composer = null;
                     } else {
                        composer = statement.i( composerIndex);
                     }

                     String customArtworkPath;
                     if (statement.isNull(customArtworkPathIndex)) {
                        customArtworkPath = null;
                     } else {
                        customArtworkPath = statement.i( customArtworkPathIndex);
                     }

                     Long albumEntityId;
                     if (statement.isNull(albumEntityIdIndex)) {
                        albumEntityId = null;
                     } else {
                        albumEntityId = statement.getLong( albumEntityIdIndex);
                     }

                     Long artistEntityId;
                     if (statement.isNull(artistEntityIdIndex)) {
                        artistEntityId = null;
                     } else {
                        artistEntityId = statement.getLong( artistEntityIdIndex);
                     }

                     String folderPath = statement.i( folderPathIndex);
                     String folderName = statement.i( folderNameIndex);
                     int missingCount = (int)statement.getLong( missingCountIndex);
                     String stateName = statement.i( stateIndex);
                     AppSheetHelper sheetHelper = repo.sheetHelper;
                     // The booleans come from non-zero tests, so a stored 5 in is_hidden_path
                     // still yields true.
                     SongEntity song = new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, AppSheetHelper.parseEnumValue(stateName), (int)statement.getLong( isHiddenPathIndex) != 0, (int)statement.getLong( hasNoMediaParentIndex) != 0);
                     SongArtworkItem item = new SongArtworkItem(song, albumArtworkPath);
                     items.add(item);
                  }

                  results = items;
               } finally {
                  // Closed before the list is returned, so the whole list is built in memory while
                  // the statement is open.
                  statement.close();
               }

               return results;
            }
            // classId 1 runs the mirrored query; the default branch below runs the same text, so
            // any classId besides 0 and 2, negative ones included, behaves like 1.
            case 1: {
                a_2 db = (a_2)l;
               int hiddenFlag = includeHidden ? 1 : 0;
               int noMediaParentFlag = includeNoMediaParent ? 1 : 0;
               // anchorTime and anchorId come from the same fields as in the other direction; only
               // the SQL decides which side of the anchor is read.
               long anchorTime = anchorAddedTime;
               long anchorId = lastId;
               int pageSize = limit;
               LibraryRepository repo = repository;
               // Mirror of the other query: rows before the anchor in (addedTime DESC, id ASC)
               // order, nearest first. With anchor (1000, 7), rows (1000, 6) and (1001, 9) qualify
               // while (1000, 7) and (999, 2) do not. ORDER BY addedTime ASC, id DESC lets LIMIT
               // keep the rows closest to the anchor, and the list comes back in that order, the
               // reverse of the other query's.
               String sql = ( "\n"
                       + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                       + "    FROM song\n"
                       + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                       + "    \n"
                       + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                       + "          AND (\n"
                       + "               song.addedTime > ?\n"
                       + "            OR (song.addedTime = ? AND song.id < ?)\n"
                       + "          )\n"
                       + "        ORDER BY song.addedTime ASC, song.id DESC\n"
                       + "        LIMIT ?\n"
                       + "        " );
               c_2 statement = db.C(sql);

               List<SongArtworkItem> results;
               try {
                   // Values and positions are the same as in the other query; only the comparisons
                   // and ORDER BY in the SQL differ.
                   statement.d( 1, hiddenFlag);
                   statement.d( 2, noMediaParentFlag);
                   statement.d( 3, anchorTime);
                   statement.d( 4, anchorTime);
                   statement.d( 5, anchorId);
                   statement.d( 6, pageSize);
                  // The 29 lookups run once per call, before the loop, exactly as in querySongs.
                  int idIndex = o0_2.h( statement, "id");
                  int mediaStoreIdIndex = o0_2.h( statement, "mediaStoreId");
                  int pathIndex = o0_2.h( statement, "path");
                  int titleIndex = o0_2.h( statement, "title");
                  int displayNameIndex = o0_2.h( statement, "displayName");
                  int durationIndex = o0_2.h( statement, "duration");
                  int sizeIndex = o0_2.h( statement, "size");
                  int addedTimeIndex = o0_2.h( statement, "addedTime");
                  int mimeTypeIndex = o0_2.h( statement, "mimeType");
                  int artistIndex = o0_2.h( statement, "artist");
                  int artistIdIndex = o0_2.h( statement, "artistId");
                  int albumIndex = o0_2.h( statement, "album");
                  int albumIdIndex = o0_2.h( statement, "albumId");
                  int albumArtistIndex = o0_2.h( statement, "albumArtist");
                  int genreIndex = o0_2.h( statement, "genre");
                  int yearIndex = o0_2.h( statement, "year");
                  int trackIndex = o0_2.h( statement, "track");
                  int discNumberIndex = o0_2.h( statement, "discNumber");
                  int composerIndex = o0_2.h( statement, "composer");
                  int customArtworkPathIndex = o0_2.h( statement, "customArtworkPath");
                  int albumEntityIdIndex = o0_2.h( statement, "albumEntityId");
                  int artistEntityIdIndex = o0_2.h( statement, "artistEntityId");
                  int folderPathIndex = o0_2.h( statement, "folderPath");
                  int folderNameIndex = o0_2.h( statement, "folderName");
                  int missingCountIndex = o0_2.h( statement, "missing_count");
                  int stateIndex = o0_2.h( statement, "state");
                  int isHiddenPathIndex = o0_2.h( statement, "is_hidden_path");
                  int hasNoMediaParentIndex = o0_2.h( statement, "has_no_media_parent");
                  int albumArtworkPathIndex = o0_2.h( statement, "albumArtworkPath");
                  ArrayList<SongArtworkItem> items = new ArrayList<>();

                  // Row mapping is the same as in querySongs; only the order of the incoming rows
                  // differs.
                  while( statement.y()) {
                     String albumArtworkPath;
                     if( statement.isNull(albumArtworkPathIndex)) {
                        albumArtworkPath = null;
                     } else {
                        albumArtworkPath = statement.i( albumArtworkPathIndex);
                     }

                     long id = statement.getLong( idIndex);
                     Long mediaStoreId;
                     if (statement.isNull(mediaStoreIdIndex)) {
                        mediaStoreId = null;
                     } else {
                        mediaStoreId = statement.getLong( mediaStoreIdIndex);
                     }

                     String path = statement.i( pathIndex);
                     String title = statement.i( titleIndex);
                     String displayName = statement.i( displayNameIndex);
                     long duration = statement.getLong( durationIndex);
                     long size = statement.getLong( sizeIndex);
                     // Items come out with addedTime rising, and with falling id among equal
                     // times; for the next page in this direction the last item's addedTime and id
                     // serve as the anchor.
                     long addedTime = statement.getLong( addedTimeIndex);
                     String mimeType;
                     if (statement.isNull(mimeTypeIndex)) {
                        mimeType = null;
                     } else {
                        mimeType = statement.i( mimeTypeIndex);
                     }

                     String artist = statement.i( artistIndex);
                     long artistId = statement.getLong( artistIdIndex);
                     String album = statement.i( albumIndex);
                     long albumId = statement.getLong( albumIdIndex);
                     String albumArtist;
                     if (statement.isNull(albumArtistIndex)) {
                        albumArtist = null;
                     } else {
                        albumArtist = statement.i( albumArtistIndex);
                     }

                     String genre;
                     if (statement.isNull(genreIndex)) {
                        genre = null;
                     } else {
                        genre = statement.i( genreIndex);
                     }

                     // Nullable integers become boxed Integer values so that a NULL year, track or
                     // disc number reaches SongEntity as null.
                     Integer year;
                     if (statement.isNull(yearIndex)) {
                        year = null;
                     } else {
                        year = (int)statement.getLong( yearIndex);
                     }

                     Integer track;
                     if (statement.isNull(trackIndex)) {
                        track = null;
                     } else {
                        track = (int)statement.getLong( trackIndex);
                     }

                     Integer discNumber;
                     if (statement.isNull(discNumberIndex)) {
                        discNumber = null;
                     } else {
                        discNumber = (int)statement.getLong( discNumberIndex);
                     }

                     String composer;
                     if (statement.isNull(composerIndex)) {
                        composer = null;
                     } else {
                        composer = statement.i( composerIndex);
                     }

                     String customArtworkPath;
                     if (statement.isNull(customArtworkPathIndex)) {
                        customArtworkPath = null;
                     } else {
                        customArtworkPath = statement.i( customArtworkPathIndex);
                     }

                     Long albumEntityId;
                     if (statement.isNull(albumEntityIdIndex)) {
                        albumEntityId = null;
                     } else {
                        albumEntityId = statement.getLong( albumEntityIdIndex);
                     }

                     Long artistEntityId;
                     if (statement.isNull(artistEntityIdIndex)) {
                        artistEntityId = null;
                     } else {
                        artistEntityId = statement.getLong( artistEntityIdIndex);
                     }

                     String folderPath = statement.i( folderPathIndex);
                     String folderName = statement.i( folderNameIndex);
                     int missingCount = (int)statement.getLong( missingCountIndex);
                     String stateName = statement.i( stateIndex);
                     AppSheetHelper sheetHelper = repo.sheetHelper;
                     SongEntity song = new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, AppSheetHelper.parseEnumValue(stateName), (int)statement.getLong( isHiddenPathIndex) != 0, (int)statement.getLong( hasNoMediaParentIndex) != 0);
                     SongArtworkItem item = new SongArtworkItem(song, albumArtworkPath);
                     items.add(item);
                  }

                  results = items;
               } finally {
                  statement.close();
               }

               // Returns a fresh ArrayList, empty when nothing lies beyond the anchor in this
               // direction.
               return results;
            }
            // Delegates to querySongs, which declares throws Exception; the catch below passes
            // such exceptions on unchanged.
            case 2: {
                return this.querySongs(l);
            }
            // Every classId other than 0, 1 and 2 lands here and runs the same mirrored query as
            // case 1.
            default: {
                a_2 db = (a_2)l;
               // Flags, anchor and size are taken from the final fields exactly as in the other
               // branches.
               int hiddenFlag = includeHidden ? 1 : 0;
               int noMediaParentFlag = includeNoMediaParent ? 1 : 0;
               long anchorTime = anchorAddedTime;
               long anchorId = lastId;
               int pageSize = limit;
               LibraryRepository repo = repository;
               // Identical text to case 1: addedTime > ? or an equal time with a smaller id,
               // ascending time then descending id.
               String sql = ( "\n"
                       + "    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n"
                       + "    FROM song\n"
                       + "    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n"
                       + "    \n"
                       + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                       + "          AND (\n"
                       + "               song.addedTime > ?\n"
                       + "            OR (song.addedTime = ? AND song.id < ?)\n"
                       + "          )\n"
                       + "        ORDER BY song.addedTime ASC, song.id DESC\n"
                       + "        LIMIT ?\n"
                       + "        " );
               c_2 statement = db.C(sql);

               List<SongArtworkItem> results;
               try {
                  // Same six positions as case 1; pageSize again fills the LIMIT slot last.
                  statement.d( 1, hiddenFlag);
                  statement.d( 2, noMediaParentFlag);
                  statement.d( 3, anchorTime);
                  statement.d( 4, anchorTime);
                  statement.d( 5, anchorId);
                  statement.d( 6, pageSize);
                  int idIndex = o0_2.h( statement, "id");
                  int mediaStoreIdIndex = o0_2.h( statement, "mediaStoreId");
                  int pathIndex = o0_2.h( statement, "path");
                  int titleIndex = o0_2.h( statement, "title");
                  int displayNameIndex = o0_2.h( statement, "displayName");
                  int durationIndex = o0_2.h( statement, "duration");
                  int sizeIndex = o0_2.h( statement, "size");
                  int addedTimeIndex = o0_2.h( statement, "addedTime");
                  int mimeTypeIndex = o0_2.h( statement, "mimeType");
                  int artistIndex = o0_2.h( statement, "artist");
                  int artistIdIndex = o0_2.h( statement, "artistId");
                  int albumIndex = o0_2.h( statement, "album");
                  int albumIdIndex = o0_2.h( statement, "albumId");
                  int albumArtistIndex = o0_2.h( statement, "albumArtist");
                  int genreIndex = o0_2.h( statement, "genre");
                  int yearIndex = o0_2.h( statement, "year");
                  int trackIndex = o0_2.h( statement, "track");
                  int discNumberIndex = o0_2.h( statement, "discNumber");
                  int composerIndex = o0_2.h( statement, "composer");
                  int customArtworkPathIndex = o0_2.h( statement, "customArtworkPath");
                  int albumEntityIdIndex = o0_2.h( statement, "albumEntityId");
                  int artistEntityIdIndex = o0_2.h( statement, "artistEntityId");
                  int folderPathIndex = o0_2.h( statement, "folderPath");
                  int folderNameIndex = o0_2.h( statement, "folderName");
                  int missingCountIndex = o0_2.h( statement, "missing_count");
                  int stateIndex = o0_2.h( statement, "state");
                  int isHiddenPathIndex = o0_2.h( statement, "is_hidden_path");
                  int hasNoMediaParentIndex = o0_2.h( statement, "has_no_media_parent");
                  int albumArtworkPathIndex = o0_2.h( statement, "albumArtworkPath");
                  ArrayList<SongArtworkItem> items = new ArrayList<>();

                  // Same row loop as the other copies; each row yields one SongArtworkItem
                  // appended in SQL order.
                  while( statement.y()) {
                     String albumArtworkPath;
                     if( statement.isNull(albumArtworkPathIndex)) {
                        albumArtworkPath = null;
                     } else {
                        albumArtworkPath = statement.i( albumArtworkPathIndex);
                     }

                     long id = statement.getLong( idIndex);
                     Long mediaStoreId;
                     if (statement.isNull(mediaStoreIdIndex)) {
                        mediaStoreId = null;
                     } else {
                        mediaStoreId = statement.getLong( mediaStoreIdIndex);
                     }

                     String path = statement.i( pathIndex);
                     String title = statement.i( titleIndex);
                     String displayName = statement.i( displayNameIndex);
                     long duration = statement.getLong( durationIndex);
                     long size = statement.getLong( sizeIndex);
                     long addedTime = statement.getLong( addedTimeIndex);
                     String mimeType;
                     if (statement.isNull(mimeTypeIndex)) {
                        mimeType = null;
                     } else {
                        mimeType = statement.i( mimeTypeIndex);
                     }

                     String artist = statement.i( artistIndex);
                     long artistId = statement.getLong( artistIdIndex);
                     String album = statement.i( albumIndex);
                     long albumId = statement.getLong( albumIdIndex);
                     String albumArtist;
                     if (statement.isNull(albumArtistIndex)) {
                        albumArtist = null;
                     } else {
                        albumArtist = statement.i( albumArtistIndex);
                     }

                     String genre;
                     if (statement.isNull(genreIndex)) {
                        genre = null;
                     } else {
                        genre = statement.i( genreIndex);
                     }

                     // year, track and discNumber stay null when their columns are NULL; otherwise
                     // they are narrowed from long to int.
                     Integer year;
                     if (statement.isNull(yearIndex)) {
                        year = null;
                     } else {
                        year = (int)statement.getLong( yearIndex);
                     }

                     Integer track;
                     if (statement.isNull(trackIndex)) {
                        track = null;
                     } else {
                        track = (int)statement.getLong( trackIndex);
                     }

                     Integer discNumber;
                     if (statement.isNull(discNumberIndex)) {
                        discNumber = null;
                     } else {
                        discNumber = (int)statement.getLong( discNumberIndex);
                     }

                     String composer;
                     if (statement.isNull(composerIndex)) {
                        composer = null;
                     } else {
                        composer = statement.i( composerIndex);
                     }

                     String customArtworkPath;
                     if (statement.isNull(customArtworkPathIndex)) {
                        customArtworkPath = null;
                     } else {
                        customArtworkPath = statement.i( customArtworkPathIndex);
                     }

                     Long albumEntityId;
                     if (statement.isNull(albumEntityIdIndex)) {
                        albumEntityId = null;
                     } else {
                        albumEntityId = statement.getLong( albumEntityIdIndex);
                     }

                     Long artistEntityId;
                     if (statement.isNull(artistEntityIdIndex)) {
                        artistEntityId = null;
                     } else {
                        artistEntityId = statement.getLong( artistEntityIdIndex);
                     }

                     String folderPath = statement.i( folderPathIndex);
                     String folderName = statement.i( folderNameIndex);
                     // State text, missing count and folder columns are read in the same way as in
                     // querySongs.
                     int missingCount = (int)statement.getLong( missingCountIndex);
                     String stateName = statement.i( stateIndex);
                     AppSheetHelper sheetHelper = repo.sheetHelper;
                     // Construction matches the other three copies argument for argument, so all
                     // branches produce items of the same shape.
                     SongEntity song = new SongEntity(id, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, folderPath, folderName, missingCount, AppSheetHelper.parseEnumValue(stateName), (int)statement.getLong( isHiddenPathIndex) != 0, (int)statement.getLong( hasNoMediaParentIndex) != 0);
                     SongArtworkItem item = new SongArtworkItem(song, albumArtworkPath);
                     items.add(item);
                  }

                  results = items;
               } finally {
                  // Closed on every exit, including when a column read throws partway through the
                  // loop.
                  statement.close();
               }

               // Returned after the finally block has closed the statement.
               return results;
            }
        }
      } catch (Throwable thrown) {
          // sneakyThrow always throws, so this throw is never reached; it only tells the compiler
          // that h ends here without a return value. The caught object itself, checked or not, is
          // what leaves h.
          throw sneakyThrow(thrown);
      }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check at run time and the original throwable is
        // thrown as is; at the call site T is inferred as RuntimeException, which is why no throws
        // clause is required there.
        throw (T) thrown;
    }
}
