package s;

import androidx.collection.LongSparseArray;

/**
 * androidx.collection.LongSparseArray as the relation loaders use it: song ids are put first with
 * no value, then the loaded rows fill them in.
 */
public final class g_2<E> extends LongSparseArray<E> {
    /** The default-capacity array; the argument is not used. */
    public g_2(Object unused) {
        super();
    }

    /** get(key): the value, null when there is none. */
    public E b(long key) {
        return get(key);
    }

    /** put(key, value) */
    public void e(long key, E value) {
        put(key, value);
    }
}
