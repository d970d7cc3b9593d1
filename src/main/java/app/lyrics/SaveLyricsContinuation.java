/*
 * Holds the resume state for a suspended setSong call on LyricsViewModel.
 */
package app.lyrics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveLyricsContinuation extends ContinuationImpl {
    public int label;
    public final LyricsViewModel viewModel;
    public Object result;
    public LyricsViewModel savedViewModel;

    public SaveLyricsContinuation(LyricsViewModel lyricsViewModel, Continuation continuation) {
        super(continuation);
        viewModel = lyricsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // Marks a resume with the high bit of label and enters setSong again with null and this
        // continuation, so it continues from the stored result.
        label |= Integer.MIN_VALUE;
        return viewModel.setSong(null, this);
    }
}
