/*
 * Continuation object for SongDao.loadAll: s stores the resumed value in result, sets the top bit
 * of label, then calls loadAll again passing itself; the remaining fields are left for loadAll.
 */
package app.library;

import app.coroutine.c_2;
import java.util.Iterator;

public final class RepoLoadContinuation extends c_2 {
    public Iterator iterator;
    public int index;
    public SongDao owner;
    public final SongDao this$0;
    public int label;
    public Object result;

    public RepoLoadContinuation(SongDao songDao, c_2 continuation) {
        super(continuation);
        this.this$0 = songDao;
    }

    @Override // hb.c_2
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SongDao.loadAll(this.this$0, null, this);
    }
}
