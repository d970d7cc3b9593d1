/*
 * Keeps the start, end and volume values of SampleThrottler.updateUserProfile alongside the owner
 * while the call is suspended, and re-enters the method with itself on resumption.
 */
package app.library;

public final class VolumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SampleThrottler outer;
    public SampleThrottler owner;
    public long start;
    public long end;
    public float volume;

    public VolumeContinuation(SampleThrottler outer, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set so updateUserProfile treats this object as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.outer.updateUserProfile(0L, 0L, 0.0F, this);
    }

    public Object result;
    public int label;
}
