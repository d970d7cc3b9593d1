package app.library;

import app.artwork.CoreUtils;
import app.collection.TaskContinuation;
import app.db.model.IgnoreRuleType;
import app.shape.AppSheetHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SongRepository {
    public final j2.v_2 database;
    public final AppSheetHelper cache;
    public final i8.b_2 pager;

    public SongRepository(j2.v_2 database) {
        // The pager's insert and update adapters are built with this repository, so they must not
        // rely on fields assigned later in the constructor.
        this.cache = new AppSheetHelper(9);
        this.database = database;
        this.pager = new i8.b_2(new EntityInsertAdapter(2, this), 2, new EntityUpdateAdapter(2, this));
    }

    public final Object refreshSongs(String str, IgnoreRuleType ignoreRuleType, hb.c_2 continuation) {
        TaskContinuation taskContinuation = new TaskContinuation(str, this, ignoreRuleType);
        // A suspended result is passed up unchanged so the caller suspends too. Any completed
        // result is reported as unit.
        Object result = CoreUtils.runWithFlagsResume(continuation, this.database, taskContinuation, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return bb.x_2.a;
    }
}
