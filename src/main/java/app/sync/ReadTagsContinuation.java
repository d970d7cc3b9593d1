/*
 * Resume frame for MusicRepository2.changeSongCover that keeps an int, a String, a SongEntity and
 * a long across a suspension. On resume it stores the delivered result, sets the sign bit of label
 * and calls changeSongCover again with itself.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import app.db.model.SongEntity;

public final class ReadTagsContinuation extends ContextualContinuation {
    public int I$0;
    public String L$0;
    public SongEntity L$1;
    public long J$0;
    public Object result;
    public int label;
    public final MusicRepository2 this$0;

    public ReadTagsContinuation(MusicRepository2 musicRepository2, ContextualContinuation completion) {
        super(completion);
        this.this$0 = musicRepository2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.changeSongCover(0L, null, this);
    }
}
