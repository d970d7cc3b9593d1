/*
 * Runs one of several read-only song-library queries on a SupportDatabase, picked by queryIndex.
 * It returns the rows as a list of song ids, album or artist summaries or folder info, or as a
 * song count. Every query keeps only songs whose state is NORMAL. Each query also applies the same
 * two optional filters, one per flag, bound as 1 or 0 into placeholders of the form (? OR column =
 * 0). The id-list branches differ only in ORDER BY, and each ends with id, so rows with equal sort
 * keys still come back in a fixed order. Each statement is closed in finally, also when a step
 * throws.
 */
package app.library;

import app.db.model.AlbumEntity;
import app.db.model.AlbumSummary;
import app.db.model.ArtistEntity;
import app.db.model.ArtistSummary;
import app.db.model.FolderInfo;
import database.SqlStatement;
import database.SupportDatabase;
import java.util.ArrayList;
import tasks.Task;

public final class SongListQuery implements Task {

    /**
     * Selects the query: 0 to 10 each have their own branch, and any other value runs the default
     * duration-descending list.
     */
    public final int queryIndex;

    /**
     * When true, songs flagged is_hidden_path are kept; when false they are dropped. The flag is
     * bound as 1 or 0 because the SQL takes it as a number.
     */
    public final boolean includeHiddenPaths;
    /**
     * Same rule for has_no_media_parent.
     */
    public final boolean includeNoMediaParents;

    public SongListQuery(
        final int queryIndex,
        final boolean includeHiddenPaths,
        final boolean includeNoMediaParents
    ) {
        super();

        this.queryIndex = queryIndex;
        this.includeHiddenPaths = includeHiddenPaths;
        this.includeNoMediaParents = includeNoMediaParents;
    }

    @Override
    public final Object execute(final Object obj) {
        switch (this.queryIndex) {
            case 0: {
        // Binding 1 makes (? OR is_hidden_path = 0) true for every row, which turns the filter
        // off; binding 0 keeps only rows with is_hidden_path = 0. For example, flags false and
        // true keep non-hidden songs whether or not they have a no-media parent.
        final int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        final int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        final SupportDatabase db = ((SupportDatabase) obj);
        // The album_summary CTE groups qualifying songs by album entity, skipping songs with an
        // empty album tag or no matching albums row. Year falls back to the highest song year only
        // when the album row has none. NULLIF turns a zero media store album id into NULL, so MAX
        // ignores it and gives NULL when every song has 0. The outer query joins the album row and
        // the chosen first song, sorted by album name.
        final SqlStatement stmt = db.prepare(
            "\n"
                + "        WITH album_summary AS (\n"
                + "            SELECT main_song.albumEntityId AS albumEntityId,\n"
                + "                   COALESCE(album_entity.year, MAX(main_song.year)) AS year,\n"
                + "                   COUNT(*) AS songCount,\n"
                + "                   MAX(NULLIF(main_song.albumId, 0)) AS mediaStoreAlbumId,\n"
                + "                   (\n"
                + "                       SELECT sub_song.id\n"
                + "                       FROM song AS sub_song\n"
                + "                       WHERE sub_song.albumEntityId = main_song.albumEntityId\n"
                + "                         AND sub_song.state = 'NORMAL' AND (? OR sub_song.is_hidden_path = 0) AND (? OR sub_song.has_no_media_parent = 0)\n"
                + "                       ORDER BY CASE WHEN sub_song.discNumber IS NULL OR sub_song.discNumber <= 0 THEN 0 ELSE 1 END, CASE WHEN sub_song.discNumber IS NULL OR sub_song.discNumber <= 0 THEN NULL ELSE sub_song.discNumber END, CASE WHEN sub_song.track IS NULL OR sub_song.track <= 0 THEN 1 ELSE 0 END, sub_song.track, sub_song.title COLLATE NOCASE, sub_song.id\n"
                + "                       LIMIT 1\n"
                + "                   ) AS firstSongId\n"
                + "            FROM song AS main_song\n"
                + "            INNER JOIN albums AS album_entity ON album_entity.id = main_song.albumEntityId\n"
                + "            WHERE main_song.albumEntityId IS NOT NULL\n"
                + "              AND main_song.album != ''\n"
                + "              AND main_song.state = 'NORMAL' AND (? OR main_song.is_hidden_path = 0) AND (? OR main_song.has_no_media_parent = 0)\n"
                + "            GROUP BY main_song.albumEntityId\n"
                + "        )\n"
                + "        SELECT album_entity.id AS id,\n"
                + "               album_entity.name AS name,\n"
                + "               album_entity.normalizedName AS normalizedName,\n"
                + "               album_entity.albumArtistName AS albumArtistName,\n"
                + "               album_entity.normalizedAlbumArtist AS normalizedAlbumArtist,\n"
                + "               album_entity.artistEntityId AS artistEntityId,\n"
                + "               album_summary.year AS year,\n"
                + "               album_entity.artworkPath AS artworkPath,\n"
                + "               album_summary.songCount AS songCount,\n"
                + "               album_summary.mediaStoreAlbumId AS mediaStoreAlbumId,\n"
                + "               first_song.path AS firstSongPath,\n"
                + "               COALESCE(first_song.size, 0) AS firstSongSize\n"
                + "        FROM album_summary\n"
                + "        INNER JOIN albums AS album_entity ON album_entity.id = album_summary.albumEntityId\n"
                + "        LEFT JOIN song AS first_song ON first_song.id = album_summary.firstSongId\n"
                + "        ORDER BY album_entity.name\n"
                + "    "
        );
        final ArrayList list;
        try {
            // The subquery and the outer query each take the same pair of filter flags
            stmt.bindLong(1, includeHiddenPaths);
            stmt.bindLong(2, includeNoMediaParents);
            // Placeholders number in text order, so 1 and 2 belong to the firstSongId subquery,
            // which appears first, and 3 and 4 to the CTE's own WHERE clause.
            stmt.bindLong(3, includeHiddenPaths);
            stmt.bindLong(4, includeNoMediaParents);
            final ArrayList rows = new ArrayList();
            while (stmt.step()) {
                final long id = stmt.getLong(0);
                final String name = stmt.getText(1);
                final String normalizedName = stmt.getText(2);
                final String albumArtistName = stmt.getText(3);
                final String normalizedAlbumArtist = stmt.getText(4);
                final Long artistEntityId;
                if (!stmt.isNull(5)) {
                    artistEntityId = stmt.getLong(5);
                } else {
                    artistEntityId = null;
                }
                final Integer year;
                if (!stmt.isNull(6)) {
                    // Narrowed from long to int.
                    year = ((int) stmt.getLong(6));
                } else {
                    year = null;
                }
                final String artworkPath;
                if (!stmt.isNull(7)) {
                    artworkPath = stmt.getText(7);
                } else {
                    artworkPath = null;
                }
                final AlbumEntity album = new AlbumEntity(id, name, normalizedName, albumArtistName, normalizedAlbumArtist, artistEntityId, year, artworkPath);
                // Counts only the songs left after the album, state and flag filters, not every
                // song linked to the album.
                final int songCount = ((int) stmt.getLong(8));
                final Long mediaStoreAlbumId;
                // NULL when every counted song has media store album id 0 or NULL, since NULLIF
                // removes zeros before MAX.
                if (!stmt.isNull(9)) {
                    mediaStoreAlbumId = stmt.getLong(9);
                } else {
                    mediaStoreAlbumId = null;
                }
                // The subquery picks the album's first song. Songs with no or non-positive disc
                // number come before numbered discs, then discs ascend, then songs with a positive
                // track come before those without, then track, case-insensitive title and id
                // decide. For example, a disc-NULL track 3 song comes before a disc 1 track 1
                // song. The LEFT JOIN yields NULL here when no song was picked.
                final String firstSongPath;
                if (!stmt.isNull(10)) {
                    firstSongPath = stmt.getText(10);
                } else {
                    firstSongPath = null;
                }
                // COALESCE in the SQL turns a missing first song into size 0, so this column is
                // read without a null check.
                final long firstSongSize = stmt.getLong(11);
                rows.add(new AlbumSummary(album, songCount, mediaStoreAlbumId, firstSongPath, firstSongSize));
            }
            list = rows;
            return list;
        }
        finally {
            stmt.close();
        }
            }
            case 1: {
        final int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        final int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        final SupportDatabase db = ((SupportDatabase) obj);
        // Oldest first by addedTime; songs added at the same time come back highest id first.
        final SqlStatement stmt = db.prepare("SELECT id FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY addedTime ASC, id DESC");
        final ArrayList list;
        try {
            stmt.bindLong(1, includeHiddenPaths);
            stmt.bindLong(2, includeNoMediaParents);
            final ArrayList rows = new ArrayList();
            while (stmt.step()) {
                rows.add(stmt.getLong(0));
            }
            list = rows;
            return list;
        }
        finally {
            stmt.close();
        }
            }
            case 2: {
        final int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        final int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        final SupportDatabase db = ((SupportDatabase) obj);
        // Largest files first; equal sizes fall back to case-insensitive title, then id.
        final SqlStatement stmt = db.prepare("SELECT id FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY size DESC, title COLLATE NOCASE ASC, id ASC");
        final ArrayList list;
        try {
            stmt.bindLong(1, includeHiddenPaths);
            stmt.bindLong(2, includeNoMediaParents);
            final ArrayList rows = new ArrayList();
            while (stmt.step()) {
                rows.add(stmt.getLong(0));
            }
            list = rows;
            return list;
        }
        finally {
            stmt.close();
        }
            }
            case 3: {
        final int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        final int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        final SupportDatabase db = ((SupportDatabase) obj);
        // Case-insensitive title order, so apple precedes Banana, which a binary comparison would
        // reverse; id breaks ties between equal titles.
        final SqlStatement stmt = db.prepare("SELECT id FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY title COLLATE NOCASE ASC, id ASC");
        final ArrayList list;
        try {
            stmt.bindLong(1, includeHiddenPaths);
            stmt.bindLong(2, includeNoMediaParents);
            final ArrayList rows = new ArrayList();
            while (stmt.step()) {
                rows.add(stmt.getLong(0));
            }
            list = rows;
            return list;
        }
        finally {
            stmt.close();
        }
            }
            case 4: {
        final int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        final int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        final SupportDatabase db = ((SupportDatabase) obj);
        // Exact reverse of case 3, including the id tie-break, so the two lists mirror each other.
        final SqlStatement stmt = db.prepare("SELECT id FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY title COLLATE NOCASE DESC, id DESC");
        final ArrayList list;
        try {
            stmt.bindLong(1, includeHiddenPaths);
            stmt.bindLong(2, includeNoMediaParents);
            final ArrayList rows = new ArrayList();
            while (stmt.step()) {
                rows.add(stmt.getLong(0));
            }
            list = rows;
            return list;
        }
        finally {
            stmt.close();
        }
            }
            case 5: {
        final int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        final int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        final SupportDatabase db = ((SupportDatabase) obj);
        // Smallest files first, with the same tie-breaks as case 2.
        final SqlStatement stmt = db.prepare("SELECT id FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY size ASC, title COLLATE NOCASE ASC, id ASC");
        final ArrayList list;
        try {
            stmt.bindLong(1, includeHiddenPaths);
            stmt.bindLong(2, includeNoMediaParents);
            final ArrayList rows = new ArrayList();
            while (stmt.step()) {
                rows.add(stmt.getLong(0));
            }
            list = rows;
            return list;
        }
        finally {
            stmt.close();
        }
            }
            case 6: {
        final int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        final int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        final SupportDatabase db = ((SupportDatabase) obj);
        // Returns one row per folderPath. MAX(folderName) picks a single name when songs in the
        // same path carry different ones. The sums and the latest addedTime cover only songs that
        // pass the filters. For example, three songs of 1000, 2000 and 3000 ms in one folder give
        // songCount 3 and totalDuration 6000.
        final SqlStatement stmt = db.prepare(
            "\n"
                + "        SELECT folderPath,\n"
                + "               MAX(folderName) AS folderName,\n"
                + "               COUNT(*) AS songCount,\n"
                + "               SUM(duration) AS totalDuration,\n"
                + "               SUM(size) AS totalSize,\n"
                + "               MAX(addedTime) AS lastAddedTime\n"
                + "        FROM song\n"
                + "        WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                + "        GROUP BY folderPath\n"
                + "        ORDER BY folderName COLLATE NOCASE\n"
                + "    "
        );
        final ArrayList list;
        try {
            stmt.bindLong(1, includeHiddenPaths);
            stmt.bindLong(2, includeNoMediaParents);
            final ArrayList rows = new ArrayList();
            while (stmt.step()) {
                final String folderPath = stmt.getText(0);
                final String folderName = stmt.getText(1);
                final int songCount = ((int) stmt.getLong(2));
                final long totalDuration = stmt.getLong(3);
                final long totalSize = stmt.getLong(4);
                final long lastAddedTime = stmt.getLong(5);
                rows.add(new FolderInfo(folderPath, folderName, songCount, totalDuration, totalSize, lastAddedTime));
            }
            list = rows;
            return list;
        }
        finally {
            stmt.close();
        }
            }
            case 7: {
        final int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        final int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        final SupportDatabase db = ((SupportDatabase) obj);
        // Shortest first; ties go by case-insensitive title, then id.
        final SqlStatement stmt = db.prepare("SELECT id FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY duration ASC, title COLLATE NOCASE ASC, id ASC");
        final ArrayList list;
        try {
            stmt.bindLong(1, includeHiddenPaths);
            stmt.bindLong(2, includeNoMediaParents);
            final ArrayList rows = new ArrayList();
            while (stmt.step()) {
                rows.add(stmt.getLong(0));
            }
            list = rows;
            return list;
        }
        finally {
            stmt.close();
        }
            }
            case 8: {
        final int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        final int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        final SupportDatabase db = ((SupportDatabase) obj);
        // COUNT(*) without GROUP BY yields one row even when no song matches, so the 0 branch
        // below is reached only if step reports no row.
        final SqlStatement stmt = db.prepare("SELECT COUNT(*) FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)");
        final int songCount;
        try {
            stmt.bindLong(1, includeHiddenPaths);
            stmt.bindLong(2, includeNoMediaParents);
            Integer count;
            if (stmt.step()) {
                count = (int) stmt.getLong(0);
            }
            else {
                count = 0;
            }
            songCount = count;
            return songCount;
        }
        finally {
            stmt.close();
        }
            }
            case 9: {
        final int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        final int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        final SupportDatabase db = ((SupportDatabase) obj);
        // Newest first by addedTime; unlike case 1, ties come back lowest id first, so this is not
        // the exact reverse of case 1.
        final SqlStatement stmt = db.prepare("SELECT id FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY addedTime DESC, id ASC");
        final ArrayList list;
        try {
            stmt.bindLong(1, includeHiddenPaths);
            stmt.bindLong(2, includeNoMediaParents);
            final ArrayList rows = new ArrayList();
            while (stmt.step()) {
                rows.add(stmt.getLong(0));
            }
            list = rows;
            return list;
        }
        finally {
            stmt.close();
        }
            }
            case 10: {
        final int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
        final int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
        final SupportDatabase db = ((SupportDatabase) obj);
        // Groups qualifying songs by artist entity, skipping songs whose artist tag is blank after
        // TRIM. albumCount counts distinct album strings among those songs, so two albums with the
        // same name count once. NULLIF drops zero media store artist ids before MAX.
        final SqlStatement stmt = db.prepare(
            "\n"
                + "        SELECT\n"
                + "            artist_entity.id AS id,\n"
                + "            artist_entity.name AS name,\n"
                + "            artist_entity.normalizedName AS normalizedName,\n"
                + "            artist_entity.artworkPath AS artworkPath,\n"
                + "            COUNT(DISTINCT album) as albumCount,\n"
                + "            COUNT(*) as songCount,\n"
                + "            MAX(NULLIF(artistId, 0)) as mediaStoreArtistId\n"
                + "        FROM song\n"
                + "        INNER JOIN artists AS artist_entity ON artist_entity.id = song.artistEntityId\n"
                + "        WHERE artistEntityId IS NOT NULL AND TRIM(artist) != '' AND state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0)\n"
                + "        GROUP BY artistEntityId\n"
                + "        ORDER BY artist_entity.name\n"
                + "    "
        );
        final ArrayList list;
        try {
            stmt.bindLong(1, includeHiddenPaths);
            stmt.bindLong(2, includeNoMediaParents);
            final ArrayList rows = new ArrayList();
            while (stmt.step()) {
                // Columns are read by index, so the reads need not follow the SELECT order;
                // indexes 4 to 6 hold the two counts and the media store id.
                final int albumCount = ((int) stmt.getLong(4));
                final int songCount = ((int) stmt.getLong(5));
                final Long mediaStoreArtistId;
                if (!stmt.isNull(6)) {
                    mediaStoreArtistId = stmt.getLong(6);
                } else {
                    mediaStoreArtistId = null;
                }
                final long id = stmt.getLong(0);
                final String name = stmt.getText(1);
                final String normalizedName = stmt.getText(2);
                final String artworkPath;
                if (!stmt.isNull(3)) {
                    artworkPath = stmt.getText(3);
                } else {
                    artworkPath = null;
                }
                final ArtistEntity artist = new ArtistEntity(id, name, normalizedName, artworkPath);
                rows.add(new ArtistSummary(artist, albumCount, songCount, mediaStoreArtistId));
            }
            list = rows;
            return list;
        }
        finally {
            stmt.close();
        }
            }
            default: {
                final int includeHiddenPaths = this.includeHiddenPaths ? 1 : 0;
                final int includeNoMediaParents = this.includeNoMediaParents ? 1 : 0;
                final SupportDatabase db = ((SupportDatabase) obj);
                // Longest first with title and id tie-breaks; reached by every queryIndex outside
                // 0 to 10, negative ones included.
                final SqlStatement stmt = db.prepare("SELECT id FROM song WHERE state = 'NORMAL' AND (? OR is_hidden_path = 0) AND (? OR has_no_media_parent = 0) ORDER BY duration DESC, title COLLATE NOCASE ASC, id ASC");
                final ArrayList list;
                try {
                    stmt.bindLong(1, includeHiddenPaths);
                    stmt.bindLong(2, includeNoMediaParents);
                    final ArrayList rows = new ArrayList();
                    while (stmt.step()) {
                        rows.add(stmt.getLong(0));
                    }
                    list = rows;
                    return list;
                }
                finally {
                    stmt.close();
                }
            }
        }
    }
}
