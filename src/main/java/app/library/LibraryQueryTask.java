/*
 * Runs one of four read-only library queries against the database object handed to h, chosen by
 * kind: an album name search, one folder's totals, an artist name search, or summaries of favorite
 * and user-created playlists. Each query method casts argument to the type it needs, prepares its
 * SQL, fills the placeholders in SQL order, maps each row to a model object, and closes the
 * statement in a finally block. Both visibility flags feed every query. Only songs in state
 * 'NORMAL' are ever counted or chosen.
 */
package app.library;

import java.util.ArrayList;
import java.util.List;
import app.db.model.AlbumEntity;
import app.db.model.AlbumSummary;
import app.db.model.ArtistEntity;
import app.db.model.ArtistSummary;
import app.db.model.FolderInfo;
import app.db.model.PlaylistFirstSong;
import app.db.model.PlaylistSummary;
import app.converters.AppSheetHelper;

public final class LibraryQueryTask implements pb.l_2 {

    /**
     * Picks the query in h. Any value other than 0, 1 or 2, negatives included, runs the playlist
     * query.
     */
    public final int kind;
    /**
     * When true, songs with is_hidden_path set are kept. When false, only rows with is_hidden_path
     * = 0 are kept. showNoMediaPaths works the same way on has_no_media_parent.
     */
    public final boolean showHiddenPaths;
    public final boolean showNoMediaPaths;
    /**
     * Holds a String search term or folder path for kinds 0–2. For any other kind it must be a
     * SongRepository2, or the cast in the playlist query throws ClassCastException.
     */
    public final Object argument;

    public LibraryQueryTask(int kind, Object argument, boolean showHiddenPaths, boolean showNoMediaPaths) {
        this.kind = kind;
        this.showHiddenPaths = showHiddenPaths;
        this.showNoMediaPaths = showNoMediaPaths;
        this.argument = argument;
    }

    /**
     * Sets the same fields as the other constructor, with kind last. The string is read as
     * intended only when kind is 0, 1 or 2.
     */
    public LibraryQueryTask(String query, boolean showHiddenPaths, boolean showNoMediaPaths, int kind) {
        this.kind = kind;
        this.argument = query;
        this.showHiddenPaths = showHiddenPaths;
        this.showNoMediaPaths = showNoMediaPaths;
    }

    @Override
    public Object h(Object repository) {
        switch (kind) {
            case 0:
                return executeAlbumSearch(repository);
            case 1:
                return executeFolderInfoQuery(repository);
            case 2:
                return executeArtistSearch(repository);
            default:
                return executePlaylistSummariesQuery(repository);
        }
    }

    /**
     * Returns one AlbumSummary per album whose name contains the query, sorted by album name and
     * then album artist, ignoring case.
     */
    private List<AlbumSummary> executeAlbumSearch(Object repository) {
        String query = (String) argument;
        q2.a_2 db = (q2.a_2) repository;
        // For each album, year falls back to the greatest song year when album_entity.year is NULL
        // (songs from 1999 and 2001 give 2001). mediaStoreAlbumId is the largest non-zero song
        // albumId, or NULL. Both subqueries must keep the same WHERE and ORDER BY so that path and
        // size describe the same first song. Songs without a positive disc number come first, then
        // ascending disc, then positive tracks before missing ones, then title and id. Songs with
        // empty album text are excluded.
        q2.c_2 statement = db.C("""

        SELECT album_entity.id AS id,
               album_entity.name AS name,
               album_entity.normalizedName AS normalizedName,
               album_entity.albumArtistName AS albumArtistName,
               album_entity.normalizedAlbumArtist AS normalizedAlbumArtist,
               album_entity.artistEntityId AS artistEntityId,
               COALESCE(album_entity.year, MAX(main_song.year)) AS year,
               album_entity.artworkPath AS artworkPath,
               COUNT(*) as songCount,
               MAX(NULLIF(main_song.albumId, 0)) as mediaStoreAlbumId,
               (
                   SELECT path
                   FROM song AS sub_song
                   WHERE sub_song.albumEntityId = main_song.albumEntityId
                     AND sub_song.state = 'NORMAL' AND (? OR sub_song.is_hidden_path = 0) AND (? OR sub_song.has_no_media_parent = 0)
                   ORDER BY CASE WHEN sub_song.discNumber IS NULL OR sub_song.discNumber <= 0 THEN 0 ELSE 1 END, CASE WHEN sub_song.discNumber IS NULL OR sub_song.discNumber <= 0 THEN NULL ELSE sub_song.discNumber END, CASE WHEN sub_song.track IS NULL OR sub_song.track <= 0 THEN 1 ELSE 0 END, sub_song.track, sub_song.title COLLATE NOCASE, sub_song.id
                   LIMIT 1
               ) as firstSongPath,
               (
                   SELECT size
                   FROM song AS sub_song
                   WHERE sub_song.albumEntityId = main_song.albumEntityId
                     AND sub_song.state = 'NORMAL' AND (? OR sub_song.is_hidden_path = 0) AND (? OR sub_song.has_no_media_parent = 0)
                   ORDER BY CASE WHEN sub_song.discNumber IS NULL OR sub_song.discNumber <= 0 THEN 0 ELSE 1 END, CASE WHEN sub_song.discNumber IS NULL OR sub_song.discNumber <= 0 THEN NULL ELSE sub_song.discNumber END, CASE WHEN sub_song.track IS NULL OR sub_song.track <= 0 THEN 1 ELSE 0 END, sub_song.track, sub_song.title COLLATE NOCASE, sub_song.id
                   LIMIT 1
               ) as firstSongSize
        FROM song AS main_song
        INNER JOIN albums AS album_entity ON album_entity.id = main_song.albumEntityId
        WHERE main_song.albumEntityId IS NOT NULL
          AND main_song.album != ''
          AND album_entity.name LIKE '%' || ? || '%' ESCAPE '\\' COLLATE NOCASE
          AND main_song.state = 'NORMAL' AND (? OR main_song.is_hidden_path = 0) AND (? OR main_song.has_no_media_parent = 0)
        GROUP BY main_song.albumEntityId
        ORDER BY album_entity.name COLLATE NOCASE, album_entity.albumArtistName COLLATE NOCASE
        \
""");
        try {
            // A flag of 1 makes '(? OR column = 0)' always true, and 0 reduces it to 'column = 0'.
            // For example, showHiddenPaths false keeps only songs with is_hidden_path = 0.
            long showHidden = showHiddenPaths ? 1L : 0L;
            long showNoMedia = showNoMediaPaths ? 1L : 0L;
            // Placeholders are numbered in SQL order. 1–2 are the firstSongPath subquery's flags,
            // 3–4 the firstSongSize subquery's, 5 the search term and 6–7 the outer filter.
            // Renumber here whenever the SQL changes.
            statement.d(1, showHidden);
            statement.d(2, showNoMedia);
            statement.d(3, showHidden);
            statement.d(4, showNoMedia);
            // The term sits inside the pattern '%' || ? || '%' with backslash as the escape
            // character, so % and _ act as wildcards unless they are escaped. A null term makes
            // the pattern NULL, so nothing matches.
            statement.s(5, query);
            statement.d(6, showHidden);
            statement.d(7, showNoMedia);
            ArrayList<AlbumSummary> results = new ArrayList<>();
            while (statement.y()) {
                // Indices follow SELECT order. artistEntityId, year and artworkPath may be NULL
                // and become null, and year is narrowed to int.
                AlbumEntity album = new AlbumEntity(
                        statement.getLong(0),
                        statement.i(1),
                        statement.i(2),
                        statement.i(3),
                        statement.i(4),
                        statement.isNull(5) ? null : statement.getLong(5),
                        statement.isNull(6) ? null : (int) statement.getLong(6),
                        statement.isNull(7) ? null : statement.i(7)
                );
                // songCount is at least 1, since every group holds at least one song.
                results.add(new AlbumSummary(
                        album,
                        (int) statement.getLong(8),
                        statement.isNull(9) ? null : statement.getLong(9),
                        statement.isNull(10) ? null : statement.i(10),
                        statement.getLong(11)
                ));
            }
            // When nothing matches, the result is an empty list, not null.
            return results;
        } finally {
            statement.close();
        }
    }

    /**
     * Totals the filtered songs whose folderPath equals argument exactly: song count, summed
     * duration and size, and the latest addedTime.
     */
    private FolderInfo executeFolderInfoQuery(Object repository) {
        String folderPath = (String) argument;
        int showHidden = showHiddenPaths ? 1 : 0;
        int showNoMedia = showNoMediaPaths ? 1 : 0;
        q2.a_2 db = (q2.a_2) repository;
        // If songs at this path carry more than one folderName, each name forms its own group and
        // LIMIT 1 returns just one of them.
        q2.c_2 statement = db.C("""

        SELECT folderPath,
               folderName,
               COUNT(*) as songCount,
               SUM(duration) as totalDuration,
               SUM(size) as totalSize,
               MAX(addedTime) as lastAddedTime
        FROM song
        WHERE folderPath = ?
          AND state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)
        GROUP BY folderPath, folderName
        LIMIT 1
    \
""");
        try {
            // Unlike the search queries, the path is placeholder 1 and the two flags follow it.
            statement.s(1, folderPath);
            statement.d(2, (long) showHidden);
            statement.d(3, (long) showNoMedia);
            // No row means no song at that path passed the filters, so callers get null rather
            // than a FolderInfo with zero totals.
            if (!statement.y()) return null;
            return new FolderInfo(
                    statement.i(0),
                    statement.i(1),
                    (int) statement.getLong(2),
                    statement.getLong(3),
                    statement.getLong(4),
                    statement.getLong(5)
            );
        } finally {
            statement.close();
        }
    }

    /**
     * Returns one ArtistSummary per artist whose name contains the query, sorted by name ignoring
     * case.
     */
    private List<ArtistSummary> executeArtistSearch(Object repository) {
        String query = (String) argument;
        int showHidden = showHiddenPaths ? 1 : 0;
        int showNoMedia = showNoMediaPaths ? 1 : 0;
        q2.a_2 db = (q2.a_2) repository;
        // albumCount counts distinct album text, so equal album names under one artist count once
        // and NULL albums are not counted. Songs whose artist text is blank after TRIM are
        // excluded. mediaStoreArtistId is the largest non-zero artistId, or NULL.
        q2.c_2 statement = db.C("""

        SELECT
            artist_entity.id AS id,
            artist_entity.name AS name,
            artist_entity.normalizedName AS normalizedName,
            artist_entity.artworkPath AS artworkPath,
            COUNT(DISTINCT album) as albumCount,
            COUNT(*) as songCount,
            MAX(NULLIF(artistId, 0)) as mediaStoreArtistId
        FROM song
        INNER JOIN artists AS artist_entity ON artist_entity.id = song.artistEntityId
        WHERE artistEntityId IS NOT NULL
          AND TRIM(artist) != ''
          AND artist_entity.name LIKE '%' || ? || '%' ESCAPE '\\' COLLATE NOCASE
          AND state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)
        GROUP BY artistEntityId
        ORDER BY artist_entity.name COLLATE NOCASE
        \
""");
        try {
            // The placeholder order is term, hidden flag, no-media flag, matching the WHERE
            // clause.
            statement.s(1, query);
            statement.d(2, (long) showHidden);
            statement.d(3, (long) showNoMedia);
            ArrayList<ArtistSummary> results = new ArrayList<>();
            while (statement.y()) {
                ArtistEntity artist = new ArtistEntity(
                        statement.getLong(0),
                        statement.i(1),
                        statement.i(2),
                        statement.isNull(3) ? null : statement.i(3)
                );
                results.add(new ArtistSummary(
                        artist,
                        (int) statement.getLong(4),
                        (int) statement.getLong(5),
                        statement.isNull(6) ? null : statement.getLong(6)
                ));
            }
            return results;
        } finally {
            statement.close();
        }
    }

    /**
     * Returns one summary per FAVORITES or USER_CREATED playlist. 'FAVORITES' sorts first as text,
     * then newest createdTime, then name ignoring case.
     */
    private List<PlaylistSummary> executePlaylistSummariesQuery(Object repository) {
        int showHidden = showHiddenPaths ? 1 : 0;
        int showNoMedia = showNoMediaPaths ? 1 : 0;
        SongRepository2 songRepository = (SongRepository2) argument;
        q2.a_2 db = (q2.a_2) repository;
        // detailSortBy picks the cover song: 301 newest addedTime, 302 oldest, 2 and 3 title
        // ascending and descending (displayName if the trimmed title is empty), 4 and 5 longest
        // and shortest, 6 and 7 largest and smallest size, and any other value the lowest
        // position. The song filters sit in the ON clause, so filtered songs give NULL s.id and
        // are not counted while the playlist row stays. Three songs with one hidden and
        // showHiddenPaths false give songCount 2.
        q2.c_2 statement = db.C("""

        SELECT p.id,
               p.name,
               p.type,
               p.manualOrder,
               p.detailSortBy,
               p.customCoverPath,
               p.createdTime,
               p.modifiedTime,
               COUNT(s.id) AS songCount,
               cover_song.id AS firstSong_id,
               cover_song.mediaStoreId AS firstSong_mediaStoreId,
               cover_song.size AS firstSong_size,
               cover_song.albumId AS firstSong_mediaStoreAlbumId,
               cover_song.albumEntityId AS firstSong_albumEntityId,
               cover_song.customArtworkPath AS firstSong_customArtworkPath,
               cover_album.artworkPath AS firstSong_albumArtworkPath,
               cover_song.path AS firstSong_path
        FROM playlists p
        LEFT JOIN song cover_song ON cover_song.id =
            CASE p.detailSortBy
                WHEN 301 THEN (
            SELECT ps2.songId
            FROM playlist_songs ps2
            INNER JOIN song s2 ON s2.id = ps2.songId
            WHERE ps2.playlistId = p.id
              AND s2.state = 'NORMAL'
              AND (? OR s2.is_hidden_path = 0)
              AND (? OR s2.has_no_media_parent = 0)
            ORDER BY ps2.addedTime DESC, ps2.songId DESC
            LIMIT 1
                )
                WHEN 302 THEN (
            SELECT ps2.songId
            FROM playlist_songs ps2
            INNER JOIN song s2 ON s2.id = ps2.songId
            WHERE ps2.playlistId = p.id
              AND s2.state = 'NORMAL'
              AND (? OR s2.is_hidden_path = 0)
              AND (? OR s2.has_no_media_parent = 0)
            ORDER BY ps2.addedTime ASC, ps2.songId ASC
            LIMIT 1
                )
                WHEN 2 THEN (
            SELECT ps2.songId
            FROM playlist_songs ps2
            INNER JOIN song s2 ON s2.id = ps2.songId
            WHERE ps2.playlistId = p.id
              AND s2.state = 'NORMAL'
              AND (? OR s2.is_hidden_path = 0)
              AND (? OR s2.has_no_media_parent = 0)
            ORDER BY
              CASE WHEN TRIM(s2.title) != '' THEN s2.title ELSE s2.displayName END COLLATE NOCASE ASC,
              ps2.position ASC,
              ps2.songId ASC
            LIMIT 1
                )
                WHEN 3 THEN (
            SELECT ps2.songId
            FROM playlist_songs ps2
            INNER JOIN song s2 ON s2.id = ps2.songId
            WHERE ps2.playlistId = p.id
              AND s2.state = 'NORMAL'
              AND (? OR s2.is_hidden_path = 0)
              AND (? OR s2.has_no_media_parent = 0)
            ORDER BY
              CASE WHEN TRIM(s2.title) != '' THEN s2.title ELSE s2.displayName END COLLATE NOCASE DESC,
              ps2.position ASC,
              ps2.songId ASC
            LIMIT 1
                )
                WHEN 4 THEN (
            SELECT ps2.songId
            FROM playlist_songs ps2
            INNER JOIN song s2 ON s2.id = ps2.songId
            WHERE ps2.playlistId = p.id
              AND s2.state = 'NORMAL'
              AND (? OR s2.is_hidden_path = 0)
              AND (? OR s2.has_no_media_parent = 0)
            ORDER BY s2.duration DESC, ps2.position ASC, ps2.songId ASC
            LIMIT 1
                )
                WHEN 5 THEN (
            SELECT ps2.songId
            FROM playlist_songs ps2
            INNER JOIN song s2 ON s2.id = ps2.songId
            WHERE ps2.playlistId = p.id
              AND s2.state = 'NORMAL'
              AND (? OR s2.is_hidden_path = 0)
              AND (? OR s2.has_no_media_parent = 0)
            ORDER BY s2.duration ASC, ps2.position ASC, ps2.songId ASC
            LIMIT 1
                )
                WHEN 6 THEN (
            SELECT ps2.songId
            FROM playlist_songs ps2
            INNER JOIN song s2 ON s2.id = ps2.songId
            WHERE ps2.playlistId = p.id
              AND s2.state = 'NORMAL'
              AND (? OR s2.is_hidden_path = 0)
              AND (? OR s2.has_no_media_parent = 0)
            ORDER BY s2.size DESC, ps2.position ASC, ps2.songId ASC
            LIMIT 1
                )
                WHEN 7 THEN (
            SELECT ps2.songId
            FROM playlist_songs ps2
            INNER JOIN song s2 ON s2.id = ps2.songId
            WHERE ps2.playlistId = p.id
              AND s2.state = 'NORMAL'
              AND (? OR s2.is_hidden_path = 0)
              AND (? OR s2.has_no_media_parent = 0)
            ORDER BY s2.size ASC, ps2.position ASC, ps2.songId ASC
            LIMIT 1
                )
                ELSE (
            SELECT ps2.songId
            FROM playlist_songs ps2
            INNER JOIN song s2 ON s2.id = ps2.songId
            WHERE ps2.playlistId = p.id
              AND s2.state = 'NORMAL'
              AND (? OR s2.is_hidden_path = 0)
              AND (? OR s2.has_no_media_parent = 0)
            ORDER BY ps2.position ASC, ps2.songId ASC
            LIMIT 1
                )
            END
        LEFT JOIN albums cover_album ON cover_album.id = cover_song.albumEntityId
        LEFT JOIN playlist_songs ps ON ps.playlistId = p.id
        LEFT JOIN song s ON s.id = ps.songId
             AND s.state = 'NORMAL'
             AND (? OR s.is_hidden_path = 0)
             AND (? OR s.has_no_media_parent = 0)
        WHERE p.type IN ('FAVORITES', 'USER_CREATED')
        GROUP BY p.id
        ORDER BY p.type, p.createdTime DESC, p.name COLLATE NOCASE
        \
""");
        try {
            // There are 20 placeholders. Each cover subquery takes one hidden/no-media pair in
            // CASE order 301, 302, 2, 3, 4, 5, 6, 7, ELSE, and the final pair is for the song
            // join. A new branch needs a new pair, and the last indices shift.
            statement.d(1, (long) showHidden);
            statement.d(2, (long) showNoMedia);
            statement.d(3, (long) showHidden);
            statement.d(4, (long) showNoMedia);
            statement.d(5, (long) showHidden);
            statement.d(6, (long) showNoMedia);
            statement.d(7, (long) showHidden);
            statement.d(8, (long) showNoMedia);
            statement.d(9, (long) showHidden);
            statement.d(10, (long) showNoMedia);
            statement.d(11, (long) showHidden);
            statement.d(12, (long) showNoMedia);
            statement.d(13, (long) showHidden);
            statement.d(14, (long) showNoMedia);
            statement.d(15, (long) showHidden);
            statement.d(16, (long) showNoMedia);
            statement.d(17, (long) showHidden);
            statement.d(18, (long) showNoMedia);
            statement.d(19, (long) showHidden);
            statement.d(20, (long) showNoMedia);
            ArrayList<PlaylistSummary> results = new ArrayList<>();
            while (statement.y()) {
                // Column 2 is the p.type text and column 4 is narrowed to int. Columns 9–16 are
                // all NULL when the cover join found no song, and firstSong is then null.
                // PlaylistFirstSong does not take them in SELECT order: path, column 16, is passed
                // third.
                PlaylistSummary item = new PlaylistSummary(
                        statement.getLong(0),
                        statement.i(1),
                        AppSheetHelper.parsePlaylistType(statement.i(2)),
                        statement.getLong(3),
                        (int) statement.getLong(4),
                        statement.isNull(5) ? null : statement.i(5),
                        statement.getLong(6),
                        statement.getLong(7),
                        (int) statement.getLong(8),
                        statement.isNull(9) && statement.isNull(10) && statement.isNull(11)
                                && statement.isNull(12) && statement.isNull(13) && statement.isNull(14)
                                && statement.isNull(15) && statement.isNull(16) ? null : new PlaylistFirstSong(
                                statement.getLong(9),
                                statement.isNull(10) ? null : statement.getLong(10),
                                statement.i(16),
                                statement.getLong(11),
                                statement.getLong(12),
                                statement.isNull(13) ? null : statement.getLong(13),
                                statement.isNull(14) ? null : statement.i(14),
                                statement.isNull(15) ? null : statement.i(15)
                        )
                );
                results.add(item);
            }
            return results;
        } finally {
            statement.close();
        }
    }
}
