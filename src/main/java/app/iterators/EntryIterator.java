package app.iterators;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/** Walks a list of enum entries from the first to the last. */
public final class EntryIterator implements Iterator {
    /** Which walk the caller asked for; every kind walks the list in order. */
    public final int kind;
    private final List entries;
    private int index;

    public EntryIterator(int kind, List entries) {
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return index < entries.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return entries.get(index++);
    }
}
