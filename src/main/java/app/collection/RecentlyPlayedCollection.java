/*
 * Stateless collection of kind RECENTLY_PLAYED. Any instance equals INSTANCE and shares one fixed
 * hash, which toBundle relies on when matching this kind.
 */
package app.collection;

public final class RecentlyPlayedCollection extends MusicCollection {

    public static final RecentlyPlayedCollection INSTANCE = new RecentlyPlayedCollection();
    public static final CollectionKind type = CollectionKind.RECENTLY_PLAYED;

    @Override
    public final CollectionKind getType() { return type; }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof RecentlyPlayedCollection;
    }

    @Override
    public final int hashCode() { return -1484370361; }

    @Override
    public final String toString() { return "RecentlyPlayed"; }
}
