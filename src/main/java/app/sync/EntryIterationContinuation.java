/*
 * Suspension frame for MusicRepository.updateSongState, with slots for an Iterator, a SongState
 * and an int. On resume it saves the value in result, sets the sign bit of label while keeping its
 * low bits, and calls updateSongState with two nulls and this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import app.db.model.SongState;
import java.util.Iterator;

public final class EntryIterationContinuation extends ContextualContinuation {

    public Iterator L$0;

    public SongState L$1;

    public final MusicRepository owner;

    public int I$0;

    public Object result;

    public int label;

    public EntryIterationContinuation(MusicRepository owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.updateSongState(null, null, this);
    }
}
