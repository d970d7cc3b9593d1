/*
 * Continuation object for SongDao.findOrCreateAlbum: s stores the resumed value in result, sets
 * the top bit of label, then calls findOrCreateAlbum again passing itself, with null for the other
 * arguments.
 */
package app.library;

import app.coroutine.c_2;

public final class RepoSeekContinuation extends c_2 {
    public Long id;
    public SongDao owner;
    public final SongDao this$0;
    public int label;
    public Object result;

    public RepoSeekContinuation(SongDao songDao, c_2 continuation) {
        super(continuation);
        this.this$0 = songDao;
    }

    @Override // hb.c_2
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SongDao.findOrCreateAlbum(this.this$0, null, null, this);
    }
}
