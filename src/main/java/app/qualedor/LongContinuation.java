/*
 * Holds offset, owner, result and label for an EditImporter.fetchEdit run; s stores the incoming
 * result, sets the sign bit of label and calls fetchEdit again with 0 and itself.
 */
package app.qualedor;

import app.coroutine.c_2;

public final class LongContinuation extends c_2 {
    public long offset;
    public SongLyricsTarget owner;
    public Object result;
    public int label;
    public final EditImporter machine;

    public LongContinuation(EditImporter editImporter, c_2 completion) {
        super(completion);
        this.machine = editImporter;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.machine.fetchEdit(0L, this);
    }
}
