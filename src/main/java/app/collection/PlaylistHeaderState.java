/*
 * Immutable header data for a playlist: name, type label, song count, creation time and covers,
 * with the name doubling as the title. Equality compares all five fields, the hash combines them,
 * and toString lists them.
 */
package app.collection;

import app.support.HashBuilder;
import app.songdelete.ColorHelper;

import java.util.List;

public final class PlaylistHeaderState implements TitledItem {
    public final List covers;
    public final long createdTime;
    public final String playlistName;
    public final int songCount;
    /**
     * Always set from playlistName and left out of equals and hash, since it adds no separate
     * information.
     */
    public final String title;
    public final String typeLabel;

    @Override
    public final String getTitle() { return title; }

    public PlaylistHeaderState(String playlistName, String typeLabel, int songCount, long createdTime, List covers) {
        this.playlistName = playlistName;
        this.typeLabel = typeLabel;
        this.songCount = songCount;
        this.createdTime = createdTime;
        this.covers = covers;
        this.title = playlistName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof PlaylistHeaderState) {
                PlaylistHeaderState that = (PlaylistHeaderState) o;
                // Calls equals on the name, label and covers, so those fields must be non-null for
                // this comparison.
                if (playlistName.equals(that.playlistName) && typeLabel.equals(that.typeLabel) && songCount == that.songCount && createdTime == that.createdTime && covers.equals(that.covers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() { return covers.hashCode() + HashBuilder.mixLong(ColorHelper.combineInt(songCount, HashBuilder.mixString(playlistName.hashCode() * 31, 31, typeLabel), 31), 31, createdTime); }

    @Override
    public final String toString() { return HashBuilder.startBuilder("PlaylistHeaderState(playlistName=", playlistName, ", playlistTypeLabel=", typeLabel, ", songCount=").append(songCount).append(", createdTime=").append(createdTime).append(", covers=").append(covers).append(")").toString(); }
}
