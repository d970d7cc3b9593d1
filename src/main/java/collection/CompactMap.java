package collection;

import androidx.collection.SimpleArrayMap;

/** A small map of few entries (androidx SimpleArrayMap). */
public final class CompactMap<K, V> extends SimpleArrayMap<K, V> {
    public CompactMap(int capacity) {
        super(capacity);
    }
}
