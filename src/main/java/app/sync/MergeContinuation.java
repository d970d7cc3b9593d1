/*
 * Resume frame for MusicRepository.loadAlbums that keeps a MusicRepository in L$0 across a
 * suspension. On resume it stores the result, sets the sign bit of label and calls loadAlbums
 * again with itself as the continuation.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

public final class MergeContinuation extends ContextualContinuation {
    public MusicRepository L$0;
    public Object result;
    public int label;
    public final MusicRepository this$0;

    public MergeContinuation(MusicRepository musicRepository, ContextualContinuation completion) {
        super(completion);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadAlbums(0L, false, false, this);
    }
}
