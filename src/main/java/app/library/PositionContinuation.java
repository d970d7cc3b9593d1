/*
 * Holds the repository and the two long bounds, start and end, of the static
 * SongRepository2.isOverQuota while that call is suspended.
 */
package app.library;

public final class PositionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final SongRepository2 outer;
    public SongRepository2 owner;
    public long start;
    public long end;

    public PositionContinuation(SongRepository2 repo, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.outer = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets isOverQuota tell a resumption apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return SongRepository2.isOverQuota(this.outer, 0L, 0L, this);
    }

    public Object result;
    public int label;
}
