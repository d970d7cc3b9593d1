/*
 * Collection for one playlist, identified by id plus playlist type and always of kind PLAYLIST.
 * Two instances are equal only when both parts match.
 */
package app.collection;

import app.db.model.PlaylistType;

public final class PlaylistIdCollection extends MusicCollection {

    public final long playlistId;
    public final PlaylistType playlistType;
    public final CollectionKind type;

    @Override
    public final CollectionKind getType() { return type; }

    public PlaylistIdCollection(long playlistId, PlaylistType playlistType) {
        this.playlistId = playlistId;
        this.playlistType = playlistType;
        type = CollectionKind.PLAYLIST;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlaylistIdCollection) {
                PlaylistIdCollection that = (PlaylistIdCollection) o;
                // The same id with a different type counts as a different collection.
                if (playlistId == that.playlistId && playlistType.equals(that.playlistType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() { return playlistType.hashCode() + Long.hashCode(playlistId) * 31; }

    @Override
    public final String toString() { return "Playlist(playlistId=" + playlistId + ", playlistType=" + playlistType + ")"; }
}
