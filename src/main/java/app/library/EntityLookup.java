/*
 * Looks up one library entity by id in a database handed in at call time and maps the matching row
 * to a model object, returning null when no row passes the filters. The constructor chosen fixes
 * caseIndex, which selects one of three results: an artist summary with album and song counts, an
 * album summary with its song count and first track, or a single song with its album's artwork
 * path. Each query keeps only songs in state 'NORMAL', and the two flags decide whether
 * hidden-path songs and songs under a no-media parent are let through. Each prepared statement is
 * closed in a finally block, whether the row maps, is absent, or a read throws.
 */
package app.library;

import app.db.model.AlbumEntity;
import app.db.model.AlbumSummary;
import app.db.model.ArtistEntity;
import app.db.model.ArtistSummary;
import app.db.model.SongArtworkItem;
import app.db.model.SongEntity;
import app.converters.AppSheetHelper;
import database.SqlStatement;
import database.SupportDatabase;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function1 so invoke can be passed on as a one-argument function over the database;
 * all state is final and is set once in a constructor.
 */
public final class EntityLookup implements Function1 {
    // 0: artist summary, 1: album summary, 2: song with its album artwork
    public final int caseIndex;
    /**
     * Id of the entity to look up, matched by caseIndex against song.artistEntityId,
     * song.albumEntityId or song.id.
     */
    public final long entityId;
    /**
     * Bound as 1 or 0 into each (? OR is_hidden_path = 0) test. With 1 the test is true for every
     * row, so hidden-path songs are counted; with 0 only rows whose is_hidden_path is 0 remain.
     */
    public final boolean showHiddenPaths;
    /**
     * Works the same way as showHiddenPaths, applied to has_no_media_parent.
     */
    public final boolean showNoMediaParents;

    /**
     * Selects case 0, the artist summary. Only the position of the long in the parameter list
     * tells this constructor from the next one, so swapping argument order at a call site silently
     * picks the other query.
     */
    public EntityLookup(long entityId, boolean showHiddenPaths, boolean showNoMediaParents) {
        this.caseIndex = 0;
        this.entityId = entityId;
        this.showHiddenPaths = showHiddenPaths;
        this.showNoMediaParents = showNoMediaParents;
    }

    /**
     * Selects case 1, the album summary, with the id passed last.
     */
    public EntityLookup(boolean showHiddenPaths, boolean showNoMediaParents, long entityId) {
        this.caseIndex = 1;
        this.showHiddenPaths = showHiddenPaths;
        this.showNoMediaParents = showNoMediaParents;
        this.entityId = entityId;
    }

    /**
     * The four-argument form selects case 2, the song with its album artwork.
     */
    public EntityLookup(long entityId, boolean showHiddenPaths, boolean showNoMediaParents, LibraryRepository caseIndex2) {
        this.caseIndex = 2;
        this.entityId = entityId;
        this.showHiddenPaths = showHiddenPaths;
        this.showNoMediaParents = showNoMediaParents;
    }

    /**
     * Switches on caseIndex, runs the matching query against obj, and returns the mapped model or
     * null; any caseIndex other than 0 or 1 takes the song branch.
     */
    @Override
    public final Object invoke(Object obj) {
        // These are declared up front but only assigned and read in the song branch, where they
        // hold column positions looked up by name.
        int columnIndexOrThrow;
        int columnIndexOrThrow2;
        int columnIndexOrThrow3;
        int columnIndexOrThrow4;
        int columnIndexOrThrow5;
        int columnIndexOrThrow6;
        int columnIndexOrThrow7;
        int columnIndexOrThrow8;
        int columnIndexOrThrow9;
        int columnIndexOrThrow10;
        int columnIndexOrThrow11;
        int columnIndexOrThrow12;
        int columnIndexOrThrow13;
        int columnIndexOrThrow14;
        int columnIndexOrThrow15;
        int columnIndexOrThrow16;
        int columnIndexOrThrow17;
        int columnIndexOrThrow18;
        int columnIndexOrThrow19;
        int columnIndexOrThrow20;
        int columnIndexOrThrow21;
        int columnIndexOrThrow22;
        switch (this.caseIndex) {
            case 0:
                long entityId = this.entityId;
                boolean show = this.showHiddenPaths;
                boolean showNoMediaParents = this.showNoMediaParents;
                SupportDatabase db = (SupportDatabase) q2.a_2.adapt(obj);
                // getClass() throws NullPointerException if the database is null, so a null
                // argument fails here before prepare is reached.
                db.getClass();
                // Groups the artist's songs into a single row. Songs with a blank or
                // whitespace-only artist tag are left out of both counts. MAX(NULLIF(artistId, 0))
                // ignores zero ids, so artistIds {0, 0} give NULL while {0, 17} give 17.
                SqlStatement statement = db.prepare("\n        SELECT artist_entity.id AS id,\n               artist_entity.name AS name,\n               artist_entity.normalizedName AS normalizedName,\n               artist_entity.artworkPath AS artworkPath,\n               COUNT(DISTINCT album) as albumCount,\n               COUNT(*) as songCount,\n               MAX(NULLIF(artistId, 0)) as mediaStoreArtistId\n        FROM song\n        INNER JOIN artists AS artist_entity ON artist_entity.id = song.artistEntityId\n        WHERE artistEntityId = ?\n          AND TRIM(artist) != ''\n          AND state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n        GROUP BY artistEntityId\n        LIMIT 1\n    ");
                try {
                    // Placeholders are bound in text order: the artist entity id, then the
                    // hidden-path flag, then the no-media flag.
                    statement.bindLong(1, entityId);
                    statement.bindLong(2, show ? 1L : 0L);
                    statement.bindLong(3, showNoMediaParents ? 1L : 0L);
                    // No row means the artist has no song that passes the filters, for example
                    // every song is hidden while showHiddenPaths is false; null is returned then.
                    if (statement.step()) {
                        // Result columns by position: 0 id, 1 name, 2 normalizedName, 3
                        // artworkPath, 4 albumCount, 5 songCount, 6 mediaStoreArtistId.
                        int albumCount = (int) statement.getLong(4);
                        int songCount = (int) statement.getLong(5);
                        Long mediaStoreArtistId;
                        // NULL here means every matching song had artistId 0 or NULL, and it
                        // becomes a null Long rather than 0.
                        if (statement.isNull(6)) {
                            mediaStoreArtistId = null;
                        } else {
                            mediaStoreArtistId = Long.valueOf(statement.getLong(6));
                        }
                        ArtistEntity artistEntity = new ArtistEntity(statement.getLong(0), statement.getText(1), statement.getText(2), statement.isNull(3) ? null : statement.getText(3));
                        return new ArtistSummary(artistEntity, albumCount, songCount, mediaStoreArtistId);
                    }
                    return null;
                } finally {
                    // Runs after both returns and after any exception from binding or reading, so
                    // the statement does not stay open.
                    statement.close();
                }
            case 1:
                boolean show2 = this.showHiddenPaths;
                boolean showNoMediaParents2 = this.showNoMediaParents;
                long entityId2 = this.entityId;
                SupportDatabase db2 = (SupportDatabase) q2.a_2.adapt(obj);
                db2.getClass();
                // The two correlated subqueries pick the album's first song. Songs with no disc
                // number (NULL or <= 0) come first, then songs by disc, then songs with a positive
                // track ahead of those without, then by track, by title ignoring case, and by id.
                // Since id ends the ordering, both subqueries resolve to the same song, so path
                // and size belong together. For example, disc NULL track 3 sorts ahead of disc 1
                // track 1. Year falls back to the highest song year when the album has none.
                SqlStatement statement2 = db2.prepare("\n        SELECT album_entity.id AS id,\n               album_entity.name AS name,\n               album_entity.normalizedName AS normalizedName,\n               album_entity.albumArtistName AS albumArtistName,\n               album_entity.normalizedAlbumArtist AS normalizedAlbumArtist,\n               album_entity.artistEntityId AS artistEntityId,\n               COALESCE(album_entity.year, MAX(main_song.year)) AS year,\n               album_entity.artworkPath AS artworkPath,\n               COUNT(*) as songCount,\n               MAX(NULLIF(main_song.albumId, 0)) as mediaStoreAlbumId,\n                (\n                   SELECT path\n                   FROM song AS sub_song\n                   WHERE sub_song.albumEntityId = main_song.albumEntityId\n                     AND sub_song.state = 'NORMAL' AND (? OR sub_song.is_hidden_path = 0) AND (? OR sub_song.has_no_media_parent = 0)\n                   ORDER BY CASE WHEN sub_song.discNumber IS NULL OR sub_song.discNumber <= 0 THEN 0 ELSE 1 END, CASE WHEN sub_song.discNumber IS NULL OR sub_song.discNumber <= 0 THEN NULL ELSE sub_song.discNumber END, CASE WHEN sub_song.track IS NULL OR sub_song.track <= 0 THEN 1 ELSE 0 END, sub_song.track, sub_song.title COLLATE NOCASE, sub_song.id\n                   LIMIT 1\n               ) as firstSongPath,\n               (\n                   SELECT size\n                   FROM song AS sub_song\n                   WHERE sub_song.albumEntityId = main_song.albumEntityId\n                     AND sub_song.state = 'NORMAL' AND (? OR sub_song.is_hidden_path = 0) AND (? OR sub_song.has_no_media_parent = 0)\n                   ORDER BY CASE WHEN sub_song.discNumber IS NULL OR sub_song.discNumber <= 0 THEN 0 ELSE 1 END, CASE WHEN sub_song.discNumber IS NULL OR sub_song.discNumber <= 0 THEN NULL ELSE sub_song.discNumber END, CASE WHEN sub_song.track IS NULL OR sub_song.track <= 0 THEN 1 ELSE 0 END, sub_song.track, sub_song.title COLLATE NOCASE, sub_song.id\n                   LIMIT 1\n               ) as firstSongSize\n        FROM song AS main_song\n        INNER JOIN albums AS album_entity ON album_entity.id = main_song.albumEntityId\n        WHERE main_song.albumEntityId = ?\n          AND main_song.state = 'NORMAL' AND (? OR main_song.is_hidden_path = 0) AND (? OR main_song.has_no_media_parent = 0)\n        GROUP BY main_song.albumEntityId\n        LIMIT 1\n    ");
                try {
                    // The seven placeholders are numbered in text order: 1-2 filter the path
                    // subquery, 3-4 the size subquery, 5 is the album id, and 6-7 filter the outer
                    // query. Moving a subquery or the WHERE clause in the SQL changes this
                    // numbering.
                    statement2.bindLong(1, show2 ? 1L : 0L);
                    statement2.bindLong(2, showNoMediaParents2 ? 1L : 0L);
                    statement2.bindLong(3, show2 ? 1L : 0L);
                    statement2.bindLong(4, showNoMediaParents2 ? 1L : 0L);
                    statement2.bindLong(5, entityId2);
                    statement2.bindLong(6, show2 ? 1L : 0L);
                    statement2.bindLong(7, showNoMediaParents2 ? 1L : 0L);
                    if (statement2.step()) {
                        // Columns by position: 0-7 are the album entity fields, 8 songCount, 9
                        // mediaStoreAlbumId, 10 firstSongPath, 11 firstSongSize.
                        int albumSongCount = (int) statement2.getLong(8);
                        Long mediaStoreAlbumId;
                        if (statement2.isNull(9)) {
                            mediaStoreAlbumId = null;
                        } else {
                            mediaStoreAlbumId = Long.valueOf(statement2.getLong(9));
                        }
                        String firstSongPath = statement2.isNull(10) ? null : statement2.getText(10);
                        long firstSongSize = statement2.getLong(11);
                        long albumRowId = statement2.getLong(0);
                        String albumName = statement2.getText(1);
                        String normalizedAlbumName = statement2.getText(2);
                        String albumArtistName = statement2.getText(3);
                        String normalizedAlbumArtist = statement2.getText(4);
                        Long albumArtistEntityId;
                        // A NULL artistEntityId is kept as null rather than read as 0.
                        if (statement2.isNull(5)) {
                            albumArtistEntityId = null;
                        } else {
                            albumArtistEntityId = Long.valueOf(statement2.getLong(5));
                        }
                        Integer albumYear;
                        // This is null only when the album's own year and the year of every
                        // matching song are all NULL, since COALESCE falls back to the MAX of the
                        // song years.
                        if (statement2.isNull(6)) {
                            albumYear = null;
                        } else {
                            albumYear = Integer.valueOf((int) statement2.getLong(6));
                        }
                        AlbumEntity albumEntity = new AlbumEntity(albumRowId, albumName, normalizedAlbumName, albumArtistName, normalizedAlbumArtist, albumArtistEntityId, albumYear, statement2.isNull(7) ? null : statement2.getText(7));
                        return new AlbumSummary(albumEntity, albumSongCount, mediaStoreAlbumId, firstSongPath, firstSongSize);
                    }
                    return null;
                } finally {
                    statement2.close();
                }
            default:
                long entityId3 = this.entityId;
                boolean show3 = this.showHiddenPaths;
                boolean showNoMediaParents3 = this.showNoMediaParents;
                SupportDatabase db3 = (SupportDatabase) q2.a_2.adapt(obj);
                db3.getClass();
                // The LEFT JOIN keeps a song whose albumEntityId matches no album row;
                // albumArtworkPath then comes back NULL and maps to null.
                SqlStatement statement3 = db3.prepare("\n    SELECT song.*, album_entity.artworkPath AS albumArtworkPath\n    FROM song\n    LEFT JOIN albums AS album_entity ON album_entity.id = song.albumEntityId\n    \n        WHERE song.id = ?\n          AND state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n        LIMIT 1\n        ");
                try {
                    // Bound in text order: the song id, the hidden-path flag, then the no-media
                    // flag.
                    statement3.bindLong(1, entityId3);
                    statement3.bindLong(2, show3 ? 1L : 0L);
                    statement3.bindLong(3, showNoMediaParents3 ? 1L : 0L);
                    // Column positions are found by name before stepping, so the mapping below
                    // does not depend on the order song.* expands to. 29 names are resolved, the
                    // last being the joined albumArtworkPath.
                    columnIndexOrThrow = MediaItemUtils.getColumnIndexOrThrow(statement3, "id");
                    columnIndexOrThrow2 = MediaItemUtils.getColumnIndexOrThrow(statement3, "mediaStoreId");
                    columnIndexOrThrow3 = MediaItemUtils.getColumnIndexOrThrow(statement3, "path");
                    columnIndexOrThrow4 = MediaItemUtils.getColumnIndexOrThrow(statement3, "title");
                    columnIndexOrThrow5 = MediaItemUtils.getColumnIndexOrThrow(statement3, "displayName");
                    columnIndexOrThrow6 = MediaItemUtils.getColumnIndexOrThrow(statement3, "duration");
                    columnIndexOrThrow7 = MediaItemUtils.getColumnIndexOrThrow(statement3, "size");
                    columnIndexOrThrow8 = MediaItemUtils.getColumnIndexOrThrow(statement3, "addedTime");
                    columnIndexOrThrow9 = MediaItemUtils.getColumnIndexOrThrow(statement3, "mimeType");
                    columnIndexOrThrow10 = MediaItemUtils.getColumnIndexOrThrow(statement3, "artist");
                    columnIndexOrThrow11 = MediaItemUtils.getColumnIndexOrThrow(statement3, "artistId");
                    columnIndexOrThrow12 = MediaItemUtils.getColumnIndexOrThrow(statement3, "album");
                    columnIndexOrThrow13 = MediaItemUtils.getColumnIndexOrThrow(statement3, "albumId");
                    columnIndexOrThrow14 = MediaItemUtils.getColumnIndexOrThrow(statement3, "albumArtist");
                    columnIndexOrThrow15 = MediaItemUtils.getColumnIndexOrThrow(statement3, "genre");
                    columnIndexOrThrow16 = MediaItemUtils.getColumnIndexOrThrow(statement3, "year");
                    columnIndexOrThrow17 = MediaItemUtils.getColumnIndexOrThrow(statement3, "track");
                    columnIndexOrThrow18 = MediaItemUtils.getColumnIndexOrThrow(statement3, "discNumber");
                    columnIndexOrThrow19 = MediaItemUtils.getColumnIndexOrThrow(statement3, "composer");
                    columnIndexOrThrow20 = MediaItemUtils.getColumnIndexOrThrow(statement3, "customArtworkPath");
                    columnIndexOrThrow21 = MediaItemUtils.getColumnIndexOrThrow(statement3, "albumEntityId");
                    columnIndexOrThrow22 = MediaItemUtils.getColumnIndexOrThrow(statement3, "artistEntityId");
                    int columnIndexOrThrow23 = MediaItemUtils.getColumnIndexOrThrow(statement3, "folderPath");
                    int columnIndexOrThrow24 = MediaItemUtils.getColumnIndexOrThrow(statement3, "folderName");
                    int columnIndexOrThrow25 = MediaItemUtils.getColumnIndexOrThrow(statement3, "missing_count");
                    int columnIndexOrThrow26 = MediaItemUtils.getColumnIndexOrThrow(statement3, "state");
                    int columnIndexOrThrow27 = MediaItemUtils.getColumnIndexOrThrow(statement3, "is_hidden_path");
                    int columnIndexOrThrow28 = MediaItemUtils.getColumnIndexOrThrow(statement3, "has_no_media_parent");
                    int columnIndexOrThrow29 = MediaItemUtils.getColumnIndexOrThrow(statement3, "albumArtworkPath");
                    // This is false when the id is unknown or the song is filtered out, for
                    // example by a state other than 'NORMAL', and null is then returned.
                    if (statement3.step()) {
                        String albumArtworkPath = statement3.isNull(columnIndexOrThrow29) ? null : statement3.getText(columnIndexOrThrow29);
                        long songId = statement3.getLong(columnIndexOrThrow);
                        Long mediaStoreId;
                        // Nullable columns are checked with isNull first so they become null
                        // objects instead of 0; columns read directly here are taken as non-null.
                        if (statement3.isNull(columnIndexOrThrow2)) {
                            mediaStoreId = null;
                        } else {
                            mediaStoreId = Long.valueOf(statement3.getLong(columnIndexOrThrow2));
                        }
                        String path = statement3.getText(columnIndexOrThrow3);
                        String title = statement3.getText(columnIndexOrThrow4);
                        String displayName = statement3.getText(columnIndexOrThrow5);
                        long duration = statement3.getLong(columnIndexOrThrow6);
                        long size = statement3.getLong(columnIndexOrThrow7);
                        long addedTime = statement3.getLong(columnIndexOrThrow8);
                        String mimeType = statement3.isNull(columnIndexOrThrow9) ? null : statement3.getText(columnIndexOrThrow9);
                        String artist = statement3.getText(columnIndexOrThrow10);
                        long artistId = statement3.getLong(columnIndexOrThrow11);
                        String album = statement3.getText(columnIndexOrThrow12);
                        long albumId = statement3.getLong(columnIndexOrThrow13);
                        String albumArtist = statement3.isNull(columnIndexOrThrow14) ? null : statement3.getText(columnIndexOrThrow14);
                        String genre = statement3.isNull(columnIndexOrThrow15) ? null : statement3.getText(columnIndexOrThrow15);
                        Integer year;
                        if (statement3.isNull(columnIndexOrThrow16)) {
                            year = null;
                        } else {
                            year = Integer.valueOf((int) statement3.getLong(columnIndexOrThrow16));
                        }
                        Integer track;
                        if (statement3.isNull(columnIndexOrThrow17)) {
                            track = null;
                        } else {
                            track = Integer.valueOf((int) statement3.getLong(columnIndexOrThrow17));
                        }
                        Integer discNumber;
                        if (statement3.isNull(columnIndexOrThrow18)) {
                            discNumber = null;
                        } else {
                            discNumber = Integer.valueOf((int) statement3.getLong(columnIndexOrThrow18));
                        }
                        String composer = statement3.isNull(columnIndexOrThrow19) ? null : statement3.getText(columnIndexOrThrow19);
                        String customArtworkPath = statement3.isNull(columnIndexOrThrow20) ? null : statement3.getText(columnIndexOrThrow20);
                        Long albumEntityId;
                        if (statement3.isNull(columnIndexOrThrow21)) {
                            albumEntityId = null;
                        } else {
                            albumEntityId = Long.valueOf(statement3.getLong(columnIndexOrThrow21));
                        }
                        Long artistEntityId;
                        if (statement3.isNull(columnIndexOrThrow22)) {
                            artistEntityId = null;
                        } else {
                            artistEntityId = Long.valueOf(statement3.getLong(columnIndexOrThrow22));
                        }
                        // The state text is passed through AppSheetHelper.parseEnumValue. The two
                        // flag columns become true for any nonzero value, so is_hidden_path 1
                        // gives true.
                        SongEntity songEntity = new SongEntity(songId, mediaStoreId, path, title, displayName, duration, size, addedTime, mimeType, artist, artistId, album, albumId, albumArtist, genre, year, track, discNumber, composer, customArtworkPath, albumEntityId, artistEntityId, statement3.getText(columnIndexOrThrow23), statement3.getText(columnIndexOrThrow24), (int) statement3.getLong(columnIndexOrThrow25), AppSheetHelper.parseEnumValue(statement3.getText(columnIndexOrThrow26)), ((int) statement3.getLong(columnIndexOrThrow27)) != 0, ((int) statement3.getLong(columnIndexOrThrow28)) != 0);
                        return new SongArtworkItem(songEntity, albumArtworkPath);
                    }
                    return null;
                } finally {
                    statement3.close();
                }
        }
    }
}
