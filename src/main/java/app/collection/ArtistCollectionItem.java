/*
 * Identifies an artist collection purely by its numeric entity id. Equality and hashing use
 * artistEntityId alone, so instances built from the same id are interchangeable as keys.
 */
package app.collection;

import app.util.HashUtil;

public final class ArtistCollectionItem extends MusicCollection {
    public final long artistEntityId;
    /**
     * Set to ARTIST in every instance and returned as is by getType.
     */
    public final CollectionKind type = CollectionKind.ARTIST;

    public ArtistCollectionItem(long artistEntityId) {
        this.artistEntityId = artistEntityId;
    }

    @Override
    public final CollectionKind getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Only another ArtistCollectionItem can match, so an album item with the same numeric id
        // is not equal to this one.
        if (!(obj instanceof ArtistCollectionItem)) return false;
        return this.artistEntityId == ((ArtistCollectionItem) obj).artistEntityId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.artistEntityId);
    }

    @Override
    public final String toString() {
        return HashUtil.wrapLong(this.artistEntityId, "Artist(artistEntityId=", ")");
    }
}
