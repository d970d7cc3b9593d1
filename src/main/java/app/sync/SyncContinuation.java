/*
 * Resume frame for MediaSyncManager.syncPlaylists that keeps a BlackPathChange, a List, an
 * Iterator, a LinkedHashSet, two Sets, a Collection, an int and two longs across a suspension. On
 * resume it stores the result and calls syncPlaylists again with itself.
 */
package app.sync;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.coroutine.ContextualContinuation;
import app.coroutines3.BlackPathChange;

public final class SyncContinuation extends ContextualContinuation {
    public int I$0;
    public long J$0;
    public long J$1;
    public BlackPathChange L$0;
    public List L$1;
    public Iterator L$2;
    public LinkedHashSet L$3;
    public Set L$4;
    public Collection L$5;
    public Set L$6;
    public Object result;
    public int label;
    public final MediaSyncManager this$0;

    public SyncContinuation(MediaSyncManager mediaSyncManager, ContextualContinuation completion) {
        super(completion);
        this.this$0 = mediaSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume; the lower bits of label are left as they were.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncPlaylists(null, this);
    }
}
