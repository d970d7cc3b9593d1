/*
 * Carries the paused state of AlbumRepository.insertAlbum, a repository and the AlbumEntity in
 * progress, and re-enters that method with itself when resumed.
 */
package app.library;

import app.db.model.AlbumEntity;

public final class OuterStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final AlbumRepository owner;
    public AlbumRepository state;
    public AlbumEntity cursor;

    public OuterStateContinuation(AlbumRepository owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set so insertAlbum recognises this object as its own resumed
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.insertAlbum(null, this);
    }

    public Object result;
    public int label;
}
