package app.lyrics;

import app.artist.SuspendDispatcher;

public final class ImportLyricsContinuation extends hb.c_2 {
    public int label;
    public final SuspendDispatcher importer;
    public Object result;

    public ImportLyricsContinuation(SuspendDispatcher lyricsTextImporter, fb.c_2 continuation) {
        super(continuation);
        importer = lyricsTextImporter;
    }

    @Override
    public final Object s(Object outcome) {
        result = outcome;
        label |= Integer.MIN_VALUE;
        return importer.invoke(null, this);
    }
}
