/*
 * Holds a Room database and adapters built around it; refreshSongs runs an IgnoreRuleDeleteTask
 * made from its two arguments through DBUtil.performSuspending and either passes on the suspension
 * marker or returns Unit.
 */
package app.library;

import androidx.room.util.DBUtil;
import app.db.model.IgnoreRuleType;
import app.converters.AppSheetHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SongRepository {
    public final androidx.room.RoomDatabase database;
    public final AppSheetHelper cache;
    public final androidx.room.EntityUpsertAdapter pager;

    public SongRepository(androidx.room.RoomDatabase database) {
        this.cache = new AppSheetHelper(9);
        this.database = database;
        this.pager = new androidx.room.EntityUpsertAdapter(new EntityInsertAdapter(2, this), new EntityUpdateAdapter(2, this));
    }

    public final Object refreshSongs(String str, IgnoreRuleType ignoreRuleType, kotlin.coroutines.Continuation continuation) {
        IgnoreRuleDeleteTask taskContinuation = new IgnoreRuleDeleteTask(str, ignoreRuleType);
        // The two flags ask Room for a write, not read-only, run inside a transaction.
        Object result = DBUtil.performSuspending(this.database, false, true, taskContinuation, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        // The task's own result is dropped once it finishes.
        return kotlin.Unit.INSTANCE;
    }
}
