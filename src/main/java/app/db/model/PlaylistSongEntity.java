/*
 * Immutable link row that places one song at a position in one playlist, with the time it was
 * added. Equality and hashing use all four fields.
 */
package app.db.model;

import app.songdelete.ColorHelper;
import app.support.HashBuilder;

public final class PlaylistSongEntity {

    public final long playlistId;

    public final long songId;
    /**
     * Part of equality, so the same song at two positions gives two distinct entities.
     */
    public final int position;
    public final long addedTime;

    /**
     * position comes first here although it is declared third, so arguments must follow this
     * signature.
     */
    public PlaylistSongEntity(int position, long playlistId, long songId, long addedTime) {
        this.playlistId = playlistId;
        this.songId = songId;
        this.position = position;
        this.addedTime = addedTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlaylistSongEntity)) {
            return false;
        }
        PlaylistSongEntity playlistSongEntity = (PlaylistSongEntity) o;
        return this.playlistId == playlistSongEntity.playlistId && this.songId == playlistSongEntity.songId && this.position == playlistSongEntity.position && this.addedTime == playlistSongEntity.addedTime;
    }

    @Override
    public final int hashCode() {
        // Folds playlistId, songId and position with factor 31, then adds the hash of addedTime
        // last.
        return Long.hashCode(this.addedTime) + ColorHelper.appendInt(this.position, HashBuilder.appendLong(Long.hashCode(this.playlistId) * 31, 31, this.songId), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = HashBuilder.beginWithLong(this.playlistId, "PlaylistSongEntity(playlistId=", ", songId=");
        sb.append(this.songId);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", addedTime=");
        sb.append(this.addedTime);
        sb.append(")");
        return sb.toString();
    }
}
