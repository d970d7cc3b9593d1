/*
 * Marks the loading state of the collection header as a single shared instance that has no title.
 */
package app.collection;

public final class MusicCollectionHeaderLoading
        implements TitledItem {
    public static final MusicCollectionHeaderLoading INSTANCE
            = new MusicCollectionHeaderLoading();

    @Override
    public final boolean equals(Object other) {
        // Any instance of this type counts as equal, so a stray second instance still matches
        // INSTANCE.
        if (other == this) return true;
        if (!(other instanceof MusicCollectionHeaderLoading))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps the hash consistent with that all-instances-equal rule.
        return -1125306168;
    }

    @Override
    public final String toString() {
        return "MusicCollectionHeaderLoading";
    }

    @Override
    public final String getTitle() {
        // Callers of getTitle must handle null here.
        return null;
    }
}
