/*
 * Resume frame for ComponentRuntime.fetchSongsInChunks that keeps two ints, a List, an Iterator, a
 * SongEntity and a long offset across a suspension. On resume it stores the delivered result, sets
 * the sign bit of label and calls fetchSongsInChunks again with itself.
 */
package app.sync;

import java.util.Iterator;
import java.util.List;

import app.coroutine.ContextualContinuation;
import app.db.model.SongEntity;
import app.motion.ComponentRuntime;

public final class UpdateContinuation extends ContextualContinuation {
    public int I$0;
    public int I$1;
    public List L$0;
    public Iterator L$1;
    public SongEntity L$2;
    public long offset;
    public Object result;
    public int label;
    public final ComponentRuntime this$0;

    public UpdateContinuation(ComponentRuntime componentRuntime, ContextualContinuation completion) {
        super(completion);
        this.this$0 = componentRuntime;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchSongsInChunks(0L, null, this);
    }
}
