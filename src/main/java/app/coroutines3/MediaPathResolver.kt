package app.coroutines3

import app.artwork.CoreUtils
import app.collection.TaskContinuation
import app.db.model.IgnoreRuleEntity
import app.db.model.IgnoreRuleType
import app.dispatch2.FileTask
import app.sync.MusicRepository2
import app.sync.SongDatabaseHolder
import app.sync.SyncTrigger

/**
 * Hides songs and folders from the library by storing ignore rules for their paths.
 */
object MediaPathResolver {

    /** FILE and FOLDER rules hide a path; FILE_ALLOW rules only make exceptions. */
    fun isFileOrFolder(rule: IgnoreRuleEntity): Boolean =
        rule.type == IgnoreRuleType.FILE || rule.type == IgnoreRuleType.FOLDER

    /**
     * Stores a rule of [type] for each path, then rescans the library so the hidden items leave it.
     * A FILE rule first drops the path's FILE_ALLOW exception (FileTask's rule branch).
     */
    suspend fun expandPaths(paths: Set<String>, type: IgnoreRuleType) {
        for (path in paths) {
            when (type) {
                IgnoreRuleType.FILE -> FileTask(2, path).run()
                else -> {
                    val repo = SongDatabaseHolder.songDao
                    val now = System.currentTimeMillis()
                    val rule = IgnoreRuleEntity(0L, path, type, now, now)
                    CoreUtils.runWithFlagsResume(repo.database, TaskContinuation(repo, 5, rule), false, true)
                }
            }
        }
        MusicRepository2.syncManager.collectScanRoots(SyncTrigger.FILTER_CHANGED, true)
    }
}
