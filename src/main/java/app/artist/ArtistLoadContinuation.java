/*
 * Resumes a suspended FileRequest.emit call. invokeSuspend saves the resumed value in result, then
 * re-enters emit with a null value and itself as the continuation.
 */
package app.artist;

import kotlin.coroutines.Continuation;

import app.coroutine.ContinuationImpl;

public final class ArtistLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FileRequest fileRequest;

    public ArtistLoadContinuation(FileRequest fileRequest, Continuation continuation) {
        super(continuation);
        this.fileRequest = fileRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the top bit leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.fileRequest.emit(null, this);
    }
}
