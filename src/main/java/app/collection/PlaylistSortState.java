/*
 * Continuation object that lets PlaylistSongManualSortFragment.saveManualOrder pause and later
 * resume with its saved state. When resumed, it stores the incoming result and hands control back
 * to saveManualOrder.
 */
package app.collection;

import com.pelnotra.arcmusic.ui.collection.PlaylistSongManualSortFragment;

public final class PlaylistSortState extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int labelBits;
    public final PlaylistSongManualSortFragment fragment;

    public PlaylistSortState(PlaylistSongManualSortFragment fragment, hb.c_2 continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit tells saveManualOrder that it is being resumed with this object
        // rather than called fresh.
        this.labelBits |= Integer.MIN_VALUE;
        return PlaylistSongManualSortFragment.saveManualOrder(fragment, this);
    }
}
