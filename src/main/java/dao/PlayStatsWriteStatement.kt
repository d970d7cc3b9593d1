package dao

import androidx.sqlite.SQLiteConnection
import app.db.model.SongPlayHistoryEntity
import app.library.EntityInsertAdapter

/** Writes (insert or replace) a song's play history row. */
class PlayStatsWriteStatement(@Suppress("unused") private val dao: Any?, private val row: SongPlayHistoryEntity, @Suppress("unused") private val kind: Int) :
    (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = EntityInsertAdapter(11).insert(connection, row)
}
