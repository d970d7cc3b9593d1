/*
 * Identifies the songs of one MusicCollection as a source whose kind, returned by o(), is always
 * Handler2.COLLECTION_SONGS. Equality and hashing depend only on the wrapped collection, since
 * type is the same for every instance.
 */
package app.menu;

import app.collection.MusicCollection;

import com.google.android.gms.internal.measurement.d5_2;

public final class SongsCollectionSource extends d5_2 {
    public final MusicCollection source;
    public final Handler2 type;

    public SongsCollectionSource(MusicCollection collectionSource) {
        super(0);
        // getClass throws NullPointerException for a null collection, so source is never null and
        // hashCode can call it directly.
        collectionSource.getClass();
        this.source = collectionSource;
        this.type = Handler2.COLLECTION_SONGS;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongsCollectionSource)) {
            return false;
        }
        SongsCollectionSource songsCollectionSource = (SongsCollectionSource) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.source, songsCollectionSource.source);
    }

    @Override // com.google.android.gms.internal.measurement.d5_2
    public final Handler2 o() {
        return this.type;
    }

    public final int hashCode() {
        return this.source.hashCode();
    }

    public final String toString() {
        return "CollectionSongs(collectionSource=" + this.source + ")";
    }
}
