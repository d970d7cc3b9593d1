/*
 * Stateless collection of kind MOST_PLAYED. Any instance equals INSTANCE and shares one fixed
 * hash, which toBundle relies on when matching this kind.
 */
package app.collection;

public final class MostPlayedCollection extends MusicCollection {

    public static final MostPlayedCollection INSTANCE = new MostPlayedCollection();
    public static final CollectionKind type = CollectionKind.MOST_PLAYED;

    @Override
    public final CollectionKind getType() { return type; }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof MostPlayedCollection;
    }

    @Override
    public final int hashCode() { return -208017822; }

    @Override
    public final String toString() { return "MostPlayed"; }
}
