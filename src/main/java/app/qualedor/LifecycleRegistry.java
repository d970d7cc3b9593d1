/*
 * Holds owner, tag, state, result and label for an EditImporter.importText run; s stores the
 * incoming result, sets the sign bit of label and calls importText again with nulls and itself.
 */
package app.qualedor;

import app.coroutine.c_2;

public final class LifecycleRegistry extends c_2 {
    public SongLyricsTarget owner;
    public String tag;
    public LoadedLyrics state;
    public Object result;
    public int label;
    public final EditImporter machine;

    public LifecycleRegistry(EditImporter editImporter, c_2 completion) {
        super(completion);
        this.machine = editImporter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.machine.importText(null, null, this);
    }
}
