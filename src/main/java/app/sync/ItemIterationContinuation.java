/*
 * Suspension frame for MusicRepository.deleteSongsBatched, with one Iterator slot and one int
 * slot. On resume it stores the value in result, sets label's sign bit, and re-enters
 * deleteSongsBatched with null and this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import java.util.Iterator;

public final class ItemIterationContinuation extends ContextualContinuation {

    public final MusicRepository owner;

    public Iterator L$1;

    public int I$0;

    public Object result;

    public int label;

    public ItemIterationContinuation(MusicRepository owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.deleteSongsBatched(null, this);
    }
}
