package app.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** Walks a lazy sequence once, pulling each element on demand. */
public final class FlowIterator implements Iterator {
    public final Iterator source;

    public FlowIterator(Sequence sequence) {
        this.source = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public Object next() {
        return this.source.next();
    }
}
