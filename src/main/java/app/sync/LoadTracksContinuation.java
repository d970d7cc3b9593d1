/*
 * Resume frame for MusicRepository2.reorderPlaylistSongs with no saved values. On resume it stores
 * the delivered result, sets the sign bit of label and calls reorderPlaylistSongs again with
 * itself as the continuation.
 */
package app.sync;

import app.coroutine.ContextualContinuation;

public final class LoadTracksContinuation extends ContextualContinuation {
    public Object result;
    public int label;
    public final MusicRepository2 this$0;

    public LoadTracksContinuation(MusicRepository2 musicRepository2, ContextualContinuation completion) {
        super(completion);
        this.this$0 = musicRepository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reorderPlaylistSongs(0L, null, this);
    }
}
