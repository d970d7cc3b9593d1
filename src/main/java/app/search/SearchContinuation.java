/*
 * Suspension state for MusicSearchFragment.playQuery: on resume, invokeSuspend records the result
 * and re-enters playQuery with this object so it can continue from the saved label.
 */
package app.search;

import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {
    public final MusicSearchFragment fragment;
    public int label;
    public Object result;

    public SearchContinuation(MusicSearchFragment musicSearchFragment, ContinuationImpl continuation) {
        super(continuation);
        this.fragment = musicSearchFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and keeps the lower bits; label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return MusicSearchFragment.playQuery(this.fragment, null, this);
    }
}
