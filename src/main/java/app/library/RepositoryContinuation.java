/*
 * Holds resumption state for ArtistRepository.insertArtists. invokeSuspend records the value it is
 * resumed with, then calls insertArtists again with null as the first argument and this object as
 * its continuation.
 */
package app.library;

import app.coroutine.ContextualContinuation;
import java.util.ArrayList;
import java.util.Iterator;

public final class RepositoryContinuation extends ContextualContinuation {
    public ArrayList items;
    public ArrayList results;
    public Iterator iterator;
    public int index;
    public Object result;
    public final ArtistRepository owner;
    public ArtistRepository current;
    public int resumeState;

    public RepositoryContinuation(ArtistRepository obj, ContextualContinuation continuation) {
        super(continuation);
        this.owner = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing with 0x80000000 sets only the top bit and keeps the lower bits as they were.
        this.resumeState |= 0x80000000;
        return this.owner.insertArtists(null, this);
    }
}
