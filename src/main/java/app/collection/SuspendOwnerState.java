/*
 * Continuation used by CollectionViewModel.savePlaylistOrder to pause and resume. Resuming records
 * the result, marks the resume in labelBits and calls savePlaylistOrder again with this object.
 */
package app.collection;

public final class SuspendOwnerState extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public PlaylistIdCollection lastItem;
    public Object result;
    public int labelBits;
    public final CollectionViewModel owner;

    public SuspendOwnerState(CollectionViewModel collectionViewModel, hb.c_2 continuation) {
        super(continuation);
        this.owner = collectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is the marker the method checks to tell a resume from a first call.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.savePlaylistOrder(this);
    }
}
