package app.sync

import app.ui.common.AppHelpers
import app.db.DbCalls
import app.db.model.IgnoreRuleEntity
import app.db.model.IgnoreRuleType
import app.premium.BillingLambda as DaoQuery
import app.collection.TaskContinuation as DaoWrite

/**
 * Removes the FILE and FILE_ALLOW rules for the path [mediaStoreId] and adds a
 * FILE_ALLOW rule again when [AppHelpers.matchesIgnoreRule] accepts the path
 * against the stored rules.
 */
class FileAccessCheck(
    private val mediaStoreId: String,
) {
    suspend operator fun invoke() {
        val ruleDao = FolderFilter.ignoreRuleDao
        // Rules are read before the deletes, so the check also sees the FILE and FILE_ALLOW rules
        // for this path.
        val rules = DbCalls.runQuery(ruleDao.db, DaoQuery(10, ruleDao), true, false) as List<IgnoreRuleEntity>
        val isTarget = AppHelpers.matchesIgnoreRule(mediaStoreId, rules)
        // Both rule types are removed even when the check fails, which leaves no file rule for the
        // path.
        ruleDao.delete(mediaStoreId, IgnoreRuleType.FILE)
        ruleDao.delete(mediaStoreId, IgnoreRuleType.FILE_ALLOW)
        // The rule is restored only as FILE_ALLOW, never as FILE.
        if (isTarget) {
            DbCalls.runQuery(
                ruleDao.db,
                DaoWrite(ruleDao, 5, IgnoreRuleEntity(mediaStoreId, IgnoreRuleType.FILE_ALLOW)),
                false,
                true,
            )
        }
    }
}
