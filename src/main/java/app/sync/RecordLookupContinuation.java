/*
 * Suspension frame for MusicRepository2.changeAlbumCover, with slots for a long, a String, an
 * AlbumEntity, a MusicRepository2 and an int. Resuming stores the value in result, sets label's
 * sign bit, and re-enters changeAlbumCover with 0L, null and this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import app.db.model.AlbumEntity;

public final class RecordLookupContinuation extends ContextualContinuation {

    public long J$0;

    public String L$0;

    public AlbumEntity L$1;

    public MusicRepository2 L$2;

    public final MusicRepository2 owner;

    public int I$0;

    public Object result;

    public int label;

    public RecordLookupContinuation(MusicRepository2 owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.changeAlbumCover(0L, null, this);
    }
}
