/*
 * Sets a playlist's custom cover path and modified time in one UPDATE and returns the changed-row
 * count read once the statement has stepped.
 */
package app.library;

import androidx.room.util.SQLiteConnectionUtil;
import database.SqlStatement;
import database.SupportDatabase;
import tasks.Task;

public final class PlaylistCoverUpdate implements Task {

    public final String coverPath;

    public final long modifiedTime;

    public final long playlistId;

    /**
     * Parameters arrive as modified time, playlist id, then cover path, an order unlike the field
     * declarations, so callers must pass them in this order.
     */
    public PlaylistCoverUpdate(
        final long modifiedTime,
        final long playlistId,
        final String coverPath
    ) {
        super();

        this.coverPath = coverPath;
        this.modifiedTime = modifiedTime;
        this.playlistId = playlistId;
    }

    @Override
    public final Object execute(final Object obj) {
        final String coverPath = this.coverPath;
        final long modifiedTime = this.modifiedTime;
        final long playlistId = this.playlistId;
        final SupportDatabase db = ((SupportDatabase) obj);
        // Because of the type filter, a playlist that exists but is not USER_CREATED is left
        // unchanged, just like an unknown id.
        final SqlStatement stmt = db.prepare(
            "\n"
                + "        UPDATE playlists\n"
                + "        SET customCoverPath = ?,\n"
                + "            modifiedTime = ?\n"
                + "        WHERE id = ?\n"
                + "          AND type = 'USER_CREATED'\n"
                + "        "
        );
        final Integer changedRows;
        try {
            stmt.bindText(1, coverPath);
            stmt.bindLong(2, modifiedTime);
            stmt.bindLong(3, playlistId);
            stmt.step();
            // Read after step and before close, so the count is taken once the UPDATE has run on
            // this database.
            changedRows = SQLiteConnectionUtil.getTotalChangedRows(db);
            return changedRows;
        }
        finally {
            stmt.close();
        }
    }
}
