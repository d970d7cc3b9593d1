/*
 * Pairs a list of matched song ids with a count of unmatched entries. equals compares the list
 * contents and the count. toString prints the label "PlaylistPathMatchResult".
 */
package app.playback5;

import java.util.List;

public final class PathMatchResult
{
    public final List songIds;
    public final int notFoundCount;

    /**
     * The count comes first and the list second, the reverse of the order the fields are declared
     * in.
     */
    public PathMatchResult(int i, List list)
    {
        this.songIds = list;
        this.notFoundCount = i;
    }

    public final boolean equals(Object obj)
    {
        if (this != obj) {
            if (!(obj instanceof PathMatchResult))
                return false;
            PathMatchResult pathMatchResult = (PathMatchResult)obj;
            if (!this.songIds.equals(pathMatchResult.songIds) || this.notFoundCount != pathMatchResult.notFoundCount)
                return false;
        }
        return true;
    }

    public final int hashCode()
    {
        return Integer.hashCode(this.notFoundCount) + (this.songIds.hashCode() * 31);
    }

    public final String toString()
    {
        return "PlaylistPathMatchResult(songIds=" + this.songIds + ", notFoundCount=" + this.notFoundCount + ")";
    }
}
