/*
 * Stores the resumed result of a suspended isPlayable call and re-enters isPlayable with itself,
 * passing null as the first argument.
 */
package app.audio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final PlayableChecker owner;

    public PlaybackContinuation(final PlayableChecker arg1, final ContinuationImpl arg2) {
        super(arg2);
        this.owner = arg1;
    }

    @Override
    public final Object invokeSuspend(final Object arg2) {
        this.value = arg2;
        // Top bit of label is set before re-entry; lower bits are kept.
        this.label |= 0x80000000;
        return owner.isPlayable(null, this);
    }
}
