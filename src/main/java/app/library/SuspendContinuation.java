/*
 * Holds the suspended state of SongRepository2.updateAll so it can resume. The fields keep the
 * repository, an iterator, a counter and a step across a suspension, and invokeSuspend stores the
 * resumed result and calls updateAll again with this continuation.
 */
package app.library;

import app.coroutine.ContextualContinuation;
import java.util.Iterator;

public final class SuspendContinuation extends ContextualContinuation {
    public SongRepository2 db;
    public Iterator iterator;
    public Object result;
    public final SongRepository2 owner;
    public int count = 0;
    public int step = 0;
    public int label = 0;

    public SuspendContinuation(SongRepository2 songRepository2, ContextualContinuation continuation) {
        super(continuation);
        this.owner = songRepository2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks this continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return SongRepository2.updateAll(this.owner, null, this);
    }
}
