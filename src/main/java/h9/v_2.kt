package h9

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/** Room's DBUtil.performBlocking under the short name the DAO code calls it by. */
object v_2 {
    /**
     * performBlocking(database, isReadOnly, inTransaction, block): runs block on a connection and
     * returns its result as the caller's type.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> k(database: RoomDatabase, block: Function1<*, *>, isReadOnly: Boolean, inTransaction: Boolean): T =
        performBlocking(database, isReadOnly, inTransaction, block as (SQLiteConnection) -> Any?) as T
}
