/*
 * Resume frame for MusicRepository.loadSongsByIdsBatched that keeps two Lists, an Iterator and an
 * int across a suspension. On resume it stores the delivered result, sets the sign bit of label
 * and calls loadSongsByIdsBatched again with itself.
 */
package app.sync;

import java.util.Iterator;
import java.util.List;

import app.coroutine.ContextualContinuation;

public final class ProcessItemsContinuation extends ContextualContinuation {
    public List L$0;
    public Iterator L$1;
    public List L$2;
    public int I$0;
    public Object result;
    public int label;
    public final MusicRepository this$0;

    public ProcessItemsContinuation(MusicRepository musicRepository, ContextualContinuation completion) {
        super(completion);
        this.this$0 = musicRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSongsByIdsBatched(null, this);
    }
}
