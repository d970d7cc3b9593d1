package app.datastore;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.pelnotra.arcmusic.data.MusicRoomDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the app's database file, music_database.db, through Room's builder: the migrations given
 * to setIgnorePaths and the callbacks in migrations are handed to Room before build.
 */
public final class RoomBuilder<T extends RoomDatabase> {
    public static final String NAME = "music_database.db";

    public final Context context;
    /** Callbacks Room runs on the database (PlaylistMigration fills a new one). */
    public final List<RoomDatabase.Callback> migrations = new ArrayList<>();
    public final List<Migration> schemaMigrations = new ArrayList<>();

    public RoomBuilder(Context context) {
        this.context = context;
    }

    public RoomBuilder<T> setIgnorePaths(Migration... migration) {
        for (Migration each : migration) {
            schemaMigrations.add(each);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public T build() {
        RoomDatabase.Builder<MusicRoomDatabase> builder = new RoomDatabase.Builder<>(context, MusicRoomDatabase.class, NAME);
        builder.addMigrations(schemaMigrations.toArray(new Migration[0]));
        for (RoomDatabase.Callback callback : migrations) {
            builder.addCallback(callback);
        }
        return (T) builder.build();
    }
}
