package app.search;

/**
 * Shared stateless instance. d matches rows by stable id, and b compares them with full equals.
 */
public final class SearchItemDiffCallback extends i2.c_2 {

    public static final SearchItemDiffCallback instance = new SearchItemDiffCallback();

    @Override
    public final boolean b(Object obj, Object obj2) {
        SearchItem oldItem = (SearchItem) obj;
        SearchItem newItem = (SearchItem) obj2;
        // Both items must be non-null, or getClass throws.
        oldItem.getClass();
        newItem.getClass();
        return oldItem.equals(newItem);
    }

    @Override
    public final boolean d(Object obj, Object obj2) {
        SearchItem oldItem = (SearchItem) obj;
        SearchItem newItem = (SearchItem) obj2;
        oldItem.getClass();
        newItem.getClass();
        return qb.k_2.a(oldItem.getStableId(), newItem.getStableId());
    }
}
