/*
 * Holds the resume state for a suspended emit call on the importer.
 */
package app.lyrics;

import app.artist.SuspendDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ImportLyricsContinuation extends ContinuationImpl {
    public int label;
    public final SuspendDispatcher importer;
    public Object result;

    public ImportLyricsContinuation(SuspendDispatcher lyricsTextImporter, Continuation continuation) {
        super(continuation);
        importer = lyricsTextImporter;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // Sets the high bit of label and then calls emit again with a null value and this
        // continuation, so the call can tell it is resuming and pick up the stored result.
        label |= Integer.MIN_VALUE;
        return importer.emit(null, this);
    }
}
