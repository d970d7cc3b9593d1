package app.collections;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/**
 * A lazy sequence over a text. Kind 2 gives its lines, split at \r\n, \n or \r, without the
 * separators.
 */
public final class LineSplitter implements Sequence {
    public final int kind;
    public final CharSequence text;

    public LineSplitter(int kind, CharSequence text) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Iterator iterator() {
        if (this.kind != 2) {
            throw new IllegalStateException("Unknown split kind " + this.kind);
        }
        return StringsKt.lineSequence(this.text).iterator();
    }
}
