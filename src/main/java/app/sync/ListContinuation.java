/*
 * Suspension frame for MusicRepository2.loadSongsInOrder, with one List slot. On resume it stores
 * the value in result, sets label's sign bit, and calls loadSongsInOrder with null and this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import java.util.List;

public final class ListContinuation extends ContextualContinuation {

    public final MusicRepository2 owner;

    public List L$0;

    public Object result;

    public int label;

    public ListContinuation(MusicRepository2 owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadSongsInOrder(null, this);
    }
}
