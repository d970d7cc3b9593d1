package app.lyrics;

public final class SaveLyricsContinuation extends hb.c_2 {
    public int label;
    public final LyricsViewModel viewModel;
    public Object result;
    public LyricsViewModel savedViewModel;

    public SaveLyricsContinuation(LyricsViewModel lyricsViewModel, fb.c_2 continuation) {
        super(continuation);
        viewModel = lyricsViewModel;
    }

    @Override
    public final Object s(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        return LyricsViewModel.setSong(viewModel, null, this);
    }
}
