package h9

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/** Room's DBUtil.performSuspending (off the main thread, as the paging source needs) under the short name the DAO code calls it by. */
object v_2 {
    /**
     * performSuspending(database, isReadOnly, inTransaction, block): runs block on a connection and
     * returns its result as the caller's type.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun <T> k(database: RoomDatabase, block: Function1<*, *>, isReadOnly: Boolean, inTransaction: Boolean): T =
        performSuspending(database, isReadOnly, inTransaction, block as (SQLiteConnection) -> Any?) as T
}
