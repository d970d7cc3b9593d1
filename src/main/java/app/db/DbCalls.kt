package app.db

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/** Runs a statement block on a connection of the app's database. */
object DbCalls {

    /** block on a read-only or writable connection, in a transaction or not; its result. */
    @Suppress("UNCHECKED_CAST")
    suspend fun runQuery(database: RoomDatabase, block: Function1<*, *>, isReadOnly: Boolean, inTransaction: Boolean): Any? =
        performSuspending(database, isReadOnly, inTransaction, block as (SQLiteConnection) -> Any?)

    /** block on a writable connection inside one transaction; its result. */
    suspend fun runInTransaction(database: RoomDatabase, block: Function1<*, *>): Any? =
        runQuery(database, block, false, true)

    /** [runQuery] under the name the list loaders call it by. */
    suspend fun run(database: RoomDatabase, block: Function1<*, *>, isReadOnly: Boolean, inTransaction: Boolean): Any? =
        runQuery(database, block, isReadOnly, inTransaction)
}
