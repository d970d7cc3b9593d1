package app.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schema step from version 1 to 2 (the database is at version 2): it adds the ignore_rules
 * table, with the same layout MusicDatabaseCallback creates, and files the default ignored
 * folders in it, as PlaylistMigration does for a new database.
 */
public final class SongListHolder extends Migration {
    public SongListHolder() {
        super(1, 2);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ignore_rules` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ignore_rules_path_type` ON `ignore_rules` (`path`, `type`)");
        long now = System.currentTimeMillis();
        for (Object path : DefaultIgnorePaths.getDefaultIgnorePaths()) {
            db.execSQL("INSERT OR IGNORE INTO ignore_rules (path, type, createdAt, updatedAt) VALUES (?, ?, ?, ?)", new Object[]{path, "FOLDER", now, now});
        }
    }
}
