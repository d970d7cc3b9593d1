package app.library;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.db.model.AlbumEntity;
import app.db.model.SongEntity;
import app.db.model.SongIdPathMediaStoreId;

/**
 * Deletes rows by primary key, one adapter per deleting DAO method as Room generates them. Kinds 0
 * and 1 delete albums, 2 songs, 3 songs named by a SongIdPathMediaStoreId (only its id counts).
 */
public final class DeleteAdapter extends EntityDeleteOrUpdateAdapter<Object> {
    public final int kind;

    public DeleteAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
            case 1:
                return "DELETE FROM `albums` WHERE `id` = ?";
            default:
                return "DELETE FROM `song` WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
            case 1:
                statement.bindLong(1, ((AlbumEntity) entity).id);
                return;
            case 2:
                statement.bindLong(1, ((SongEntity) entity).id);
                return;
            default:
                statement.bindLong(1, ((SongIdPathMediaStoreId) entity).songId);
        }
    }
}
