/*
 * When the database is first created, inserts one favorites playlist row and one folder-type
 * ignore rule for each default ignore path, and stamps every row with the same time.
 */
package app.db;

import app.datastore.DatabaseCallback;

import app.support.HashBuilder;

import sqlite.SqliteDatabase;

import text.IndentUtils;

public final class PlaylistMigration extends DatabaseCallback {
    @Override
    public final void onCreate(SqliteDatabase db) {
        db.getClass();

        // A single timestamp is read once, so the playlist's created and modified times match each
        // other and match the ignore rules.
        final long now = System.currentTimeMillis();
        db.execSql(IndentUtils.trimIndent(HashBuilder.concat(now,
                "\n                    INSERT INTO playlists (\n                        name,\n                        type,\n                        manualOrder,\n                        detailSortBy,\n                        customCoverPath,\n                        createdTime,\n                        modifiedTime\n                    ) VALUES \n                    ('Favorites', 'FAVORITES', 0, 301, NULL, ",
                ", ").append(now).append(")\n                ").toString()));
        // Each path is bound as a parameter rather than spliced into the SQL text, so a quote in a
        // path cannot break the statement.
        for (Object v : DefaultIgnorePaths.getDefaultIgnorePaths()) {
            Object[] p = {
                    (String) v, "FOLDER", now, now
            };
            db.database.execSQL("INSERT INTO ignore_rules (\n    path,\n    type,\n    createdAt,\n    updatedAt\n) VALUES (?, ?, ?, ?)", p);
        }
    }
}
