/*
 * Resume frame for a suspending CollectionItem.fetch call. On resume it stores the value in
 * result, sets the top bit of label and calls fetch again with this frame, so fetch can carry on
 * from the state kept here.
 */
package app.songmenu;

import app.collection.CollectionItem;
import app.coroutine.ContextualContinuation;

public final class SongActionsContinuation extends ContextualContinuation {
    public boolean started;
    public Object result;
    public int label;
    public final CollectionItem owner;

    public SongActionsContinuation(CollectionItem owner, ContextualContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return owner.fetch(null, null, this);
    }
}
