/*
 * Suspension frame for SongTagRepository.editSongTags. Its fields keep the tag input, song, files,
 * dispatcher and repository across suspensions, and invokeSuspend re-enters editSongTags with this
 * frame as the continuation.
 */
package app.sync;

import java.io.File;

import app.coroutine.ContextualContinuation;
import app.db.model.SongEntity;
import app.dispatch2.Dispatcher;

public final class SongScanContinuation extends ContextualContinuation {
    public final SongTagRepository owner;
    public int label;
    public Object result;
    public int index;
    public SongTagRepository tagRepository;
    public File targetFile;
    public File sourceFile;
    public SongEntity song;
    public Dispatcher dispatcher;
    public SongTagsEditInput input;

    public SongScanContinuation(SongTagRepository owner, ContextualContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks the re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return owner.editSongTags(null, null, this);
    }
}
