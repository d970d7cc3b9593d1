package app.dispatch2

import app.artwork.CoreUtils
import app.collection.TaskContinuation
import app.db.model.IgnoreRuleEntity
import app.db.model.IgnoreRuleType
import app.library.LookupQuery
import app.sync.MusicRepository2
import app.sync.SongDatabaseHolder
import app.ui.common.AppHelpers

class FileTask(private val mode: Int, private val path: String) {

    /**
     * Every mode other than 0 and 1 takes the rule branch.
     */
    suspend fun run(): Any? = when (mode) {
        0 -> MusicRepository2.searchSongs(path)
        1 -> {
            val repo = SongDatabaseHolder.songDao
            // Only this branch trims the path; the other modes use it as given.
            val trimmed = path.trim()
            CoreUtils.performSuspending(repo.database, LookupQuery(1, trimmed), false, true)
            AppHelpers.addFileAllowRules(repo)
            Unit
        }

        else -> {
            val repo = SongDatabaseHolder.songDao
            // Songs are refreshed with FILE_ALLOW before the FILE rule is stored.
            repo.refreshSongs(path, IgnoreRuleType.FILE_ALLOW)
            val rule = IgnoreRuleEntity(path, IgnoreRuleType.FILE)
            CoreUtils.performSuspending(repo.database, TaskContinuation(repo, 5, rule), false, true)
        }
    }
}
