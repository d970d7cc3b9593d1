package app.ui.common

import app.db.model.IgnoreRuleEntity
import app.db.model.IgnoreRuleType

/**
 * The three steps AppHelpers.addFileAllowRules runs over the stored ignore rules, with the bodies of the
 * merged lambda kinds it built them from (app.menu.MultiActionHandler 10 and 11, app.coroutines.ResultDispatcher
 * 22; nothing else builds those kinds): 10 keeps the FILE_ALLOW rules, 11 takes a rule's path, 22 tells whether a
 * path's last segment matches one of the rules in target.
 */
class IgnoreRuleFilter(private val kind: Int, private val target: Any? = null) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        10 -> (value as IgnoreRuleEntity).type == IgnoreRuleType.FILE_ALLOW
        11 -> (value as IgnoreRuleEntity).path
        22 -> AppHelpers.matchesIgnoreRule(value as String, target as List<IgnoreRuleEntity>)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
