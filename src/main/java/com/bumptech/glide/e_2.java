package com.bumptech.glide;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * R8-merged holder: Room's update/delete adapter base (EntityUpdateAdapter extends it) together
 * with unrelated library statics the minified code calls under this name.
 */
public abstract class e_2<T> extends EntityDeleteOrUpdateAdapter<T> {

    /** Runs one SQL statement on the connection (androidx.sqlite execSQL). */
    public static void h(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }

    /** A saved-state read found no value of the expected type under the key. */
    public static void t(String key) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key
                + "'. It may be missing, null, or not of the expected type.");
    }

    /** Suspends the producer until its channel closes, then runs block (kotlinx awaitClose). */
    public static Object b(ProducerScope scope, Function0 block, Continuation continuation) {
        return ProduceKt.awaitClose(scope, block, continuation);
    }
}
