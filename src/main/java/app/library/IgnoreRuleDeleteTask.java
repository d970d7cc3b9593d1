/*
 * When run against a SupportDatabase, this task deletes the ignore_rules rows that match one path
 * and one rule type, then returns Unit.
 */
package app.library;

import app.db.model.IgnoreRuleType;
import app.sqlite.SqlStatement;
import app.sqlite.SupportDatabase;
import app.task.Task;

import kotlin.Unit;

/**
 * Deletes the ignore rule of one path and rule type (SongRepository.refreshSongs).
 */
public final class IgnoreRuleDeleteTask implements Task {
    public final String path;
    public final IgnoreRuleType ruleType;

    public IgnoreRuleDeleteTask(String path, IgnoreRuleType ruleType) {
        this.path = path;
        this.ruleType = ruleType;
    }

    @Override
    public Object runQuery(Object rawDb) {
        // rawDb must be a SupportDatabase; any other object fails this cast with a
        // ClassCastException.
        SupportDatabase db = (SupportDatabase) rawDb;
        SqlStatement stmt = db.prepare("DELETE FROM ignore_rules WHERE path = ? AND type = ?");
        try {
            stmt.bind(1, path);
            // Rules are stored under the constant's name.
            stmt.bind(2, ruleType.name());
            stmt.step();
        } finally {
            // The statement is closed in finally, so it is released even when binding or stepping
            // throws.
            stmt.close();
        }
        return Unit.INSTANCE;
    }
}
