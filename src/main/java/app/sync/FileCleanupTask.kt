/*
 * Refreshes songs for each distinct folder derived from the paths, then passes the paths to the
 * song database in transactions of up to 500.
 */
package app.sync

import androidx.room.util.performSuspending
import app.collection.TaskContinuation
import app.db.model.IgnoreRuleType
import app.library3.CounterHolder
import app.menu.MultiActionHandler

suspend fun cleanupFiles(paths: ArrayList<String>) {
    val sequence = paths.asSequence()
        .filter(MultiActionHandler(8) as (Any?) -> Boolean)
        .map(MultiActionHandler(9))
        .distinctBy(CounterHolder(7))
        .iterator()
    while (sequence.hasNext()) {
        // Mapped values must be Strings, or this cast throws.
        val rootFolderPath = sequence.next() as String
        SongDatabaseHolder.songDao.refreshSongs(rootFolderPath, IgnoreRuleType.FILE_ALLOW)
    }

    // Empty input makes no database call.
    val chunks = paths.chunked(500)
    for (chunk in chunks) {
        val songDao = SongDatabaseHolder.songDao
        performSuspending(songDao.db, false, true, TaskContinuation(songDao, 7, chunk))
    }
}
