/*
 * Stateless collection of kind RECENTLY_ADDED. Any instance equals INSTANCE and shares one fixed
 * hash, which toBundle relies on when matching this kind.
 */
package app.collection;

public final class RecentlyAddedCollection extends MusicCollection {

    public static final RecentlyAddedCollection INSTANCE = new RecentlyAddedCollection();
    public static final CollectionKind type = CollectionKind.RECENTLY_ADDED;

    @Override
    public final CollectionKind getType() { return type; }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof RecentlyAddedCollection;
    }

    @Override
    public final int hashCode() { return -1031803124; }

    @Override
    public final String toString() { return "RecentlyAdded"; }
}
