/*
 * Singleton titled item with no title. Every instance of the class is equal and shares one fixed
 * hash, so a fresh instance still matches INSTANCE.
 */
package app.collection;

public final class EmptyCollectionHeader implements TitledItem {

    public static final EmptyCollectionHeader INSTANCE = new EmptyCollectionHeader();

    @Override
    public final String getTitle() { return null; }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof EmptyCollectionHeader;
    }

    @Override
    public final int hashCode() { return 1145391065; }

    @Override
    public final String toString() { return "MusicCollectionHeaderEmpty"; }
}
