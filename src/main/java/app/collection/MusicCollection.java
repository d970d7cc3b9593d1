/*
 * Sealed base for the seven collection kinds. toBundle turns any of them into a Bundle holding the
 * kind name plus whatever id, path or playlist fields that subclass needs.
 */
package app.collection;

import android.os.Bundle;

import app.billing.PremiumBillingHelper;

public abstract sealed class MusicCollection permits AlbumCollectionItem, ArtistCollectionItem, FolderCollection, PlaylistIdCollection,
        RecentlyAddedCollection, RecentlyPlayedCollection, MostPlayedCollection {

    public abstract CollectionKind getType();

    /**
     * Each subclass writes its own keys, and the three singleton kinds carry only collection_type.
     * For example, a FolderCollection for /music yields collection_type=FOLDER and
     * collection_folder_path=/music.
     */
    public final Bundle toBundle() {
        Bundle args = new Bundle();
        args.putString("collection_type", getType().name());
        if (this instanceof AlbumCollectionItem) {
            args.putLong("collection_album_id", ((AlbumCollectionItem) this).albumEntityId);
        } else if (this instanceof ArtistCollectionItem) {
            args.putLong("collection_artist_id", ((ArtistCollectionItem) this).artistEntityId);
        } else if (this instanceof FolderCollection) {
            args.putString("collection_folder_path", ((FolderCollection) this).folderPath);
        } else if (this instanceof PlaylistIdCollection) {
            PlaylistIdCollection playlist = (PlaylistIdCollection) this;
            args.putLong("collection_playlist_id", playlist.playlistId);
            args.putString("collection_playlist_type", playlist.playlistType.value);
        } else if (equals(RecentlyAddedCollection.INSTANCE) || equals(MostPlayedCollection.INSTANCE) || equals(RecentlyPlayedCollection.INSTANCE)) {
            // no extra args
        } else {
            // None of the permitted subclasses reaches this branch, since every one of them is
            // matched above.
            PremiumBillingHelper.throwInternalError();
            args = null;
        }
        return args;
    }
}
