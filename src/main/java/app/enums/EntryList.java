package app.enums;

import java.util.AbstractList;

/** The constants of an enum class in declaration order (what Kotlin's enum entries give). */
public final class EntryList<E> extends AbstractList<E> {
    private final E[] values;

    public EntryList(E[] values) {
        this.values = values;
    }

    @Override
    public E get(int index) {
        return values[index];
    }

    @Override
    public int size() {
        return values.length;
    }
}
