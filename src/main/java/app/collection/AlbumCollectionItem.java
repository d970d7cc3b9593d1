/*
 * Identifies an album collection purely by its numeric entity id. Equality and hashing look at
 * albumEntityId alone, so two instances built from the same id compare equal and hash alike,
 * whatever their identity.
 */
package app.collection;

import app.util.HashUtil;

public final class AlbumCollectionItem extends MusicCollection {
    public final long albumEntityId;
    /**
     * Set to ALBUM in every instance and returned unchanged by getType.
     */
    public final CollectionKind type = CollectionKind.ALBUM;

    public AlbumCollectionItem(long albumEntityId) {
        this.albumEntityId = albumEntityId;
    }

    @Override
    public final CollectionKind getType() {
        return this.type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Only another AlbumCollectionItem can match, so an artist item with the same numeric id
        // is never equal to this one.
        if (!(obj instanceof AlbumCollectionItem)) return false;
        return this.albumEntityId == ((AlbumCollectionItem) obj).albumEntityId;
    }

    public final int hashCode() {
        return Long.hashCode(this.albumEntityId);
    }

    @Override
    public final String toString() {
        return HashUtil.wrapLong(this.albumEntityId, "Album(albumEntityId=", ")");
    }

}
