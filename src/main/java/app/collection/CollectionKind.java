package app.collection;

/**
 * toBundle stores name(), so renaming a constant changes the stored collection_type value.
 */
public enum CollectionKind {
    ALBUM,
    ARTIST,
    FOLDER,
    PLAYLIST,
    RECENTLY_ADDED,
    RECENTLY_PLAYED,
    MOST_PLAYED;
}
