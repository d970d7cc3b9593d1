package app.lyrics;

public final class LoadLyricsContinuation extends hb.c_2 {
    public int label;
    public final LyricsViewModel viewModel;
    public Object result;

    public LoadLyricsContinuation(LyricsViewModel lyricsViewModel, hb.c_2 continuation) {
        super(continuation);
        viewModel = lyricsViewModel;
    }

    @Override
    public final Object s(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        return LyricsViewModel.importLyrics(viewModel, null, this);
    }
}
