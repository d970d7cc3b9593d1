/*
 * Stores the playlist, match result, segments, a result value and a state word for
 * PlaylistResolver.resolveEntries. s saves its argument in result, sets the sign bit of state, and
 * calls resolveEntries again with this object.
 */
package app.playback5;

import java.util.ArrayList;

public final class MatchPathContinuation extends hb.c_2 {
    public PlaylistText playlist;
    public PathMatchResult matchResult;
    public ArrayList segments;
    public Object result;
    public int state;

    public MatchPathContinuation(fb.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return PlaylistResolver.resolveEntries(null, this);
    }
}
