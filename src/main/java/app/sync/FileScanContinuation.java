/*
 * Suspension frame for SongTagRepository.editAlbumTags, with slots typed for an
 * AlbumTagsEditInput, a Dispatcher, a File, an Object and an int. On resume it saves the value in
 * result, sets the sign bit of label, and calls editAlbumTags with two nulls and this frame.
 */
package app.sync;

import app.coroutine.ContextualContinuation;
import app.dispatch2.Dispatcher;
import java.io.File;

public final class FileScanContinuation extends ContextualContinuation {

    public AlbumTagsEditInput L$0;

    public Dispatcher L$1;

    public File L$2;

    public Object L$3;

    public final SongTagRepository owner;

    public int I$0;

    public Object result;

    public int label;

    public FileScanContinuation(SongTagRepository owner, ContextualContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.editAlbumTags(null, null, this);
    }
}
