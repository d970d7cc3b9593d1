/*
 * Resume frame for MusicRepository.deleteSongs, holding the result, label and a songs list across
 * suspension. invokeSuspend re-enters deleteSongs with this frame.
 */
package app.sync;

import java.util.ArrayList;

import app.coroutine.ContextualContinuation;

public final class RemoveArtworkContinuation extends ContextualContinuation {
    public final MusicRepository owner;
    public Object result;
    public int label;
    public ArrayList songs;

    public RemoveArtworkContinuation(MusicRepository owner, ContextualContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on label marks the re-entry as a resume.
        this.label |= Integer.MIN_VALUE;
        return owner.deleteSongs(null, this);
    }
}
