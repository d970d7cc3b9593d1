package app.playback5;

import java.util.ArrayList;

public final class MatchPathContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PlaylistText playlist;
    public PathMatchResult matchResult;
    public ArrayList segments;
    public Object result;
    public int state;

    public MatchPathContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return PlaylistResolver.resolveEntries(null, this);
    }
}
