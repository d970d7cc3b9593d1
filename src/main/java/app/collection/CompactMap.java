package app.collection;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * androidx.collection.ArrayMap, the small map Room fills a relation into: keys are collected
 * first, then the related rows are loaded into it.
 */
public final class CompactMap<K, V> extends ArrayMap<K, V> {
    public CompactMap(int capacity) {
        super(capacity);
    }

    /** Copies every entry of other into this map. */
    public void putAll(CompactMap<? extends K, ? extends V> other) {
        super.putAll((Map<? extends K, ? extends V>) other);
    }
}
