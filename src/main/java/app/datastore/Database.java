package app.datastore;

import androidx.room.RoomDatabase;

/**
 * The app's Room database type: MusicRoomDatabase extends it, and the repositories and DAOs take
 * it wherever they run statements.
 */
public abstract class Database extends RoomDatabase {
}
