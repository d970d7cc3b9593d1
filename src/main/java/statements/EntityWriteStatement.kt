package statements

import androidx.sqlite.SQLiteConnection
import app.library.EntityInsertAdapter

/** Writes (insert or replace) the row through the table's insert adapter of the given kind. */
class EntityWriteStatement(@Suppress("unused") private val dao: Any?, private val kind: Int, private val entity: Any) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = EntityInsertAdapter(kind).insert(connection, entity)
}
