/*
 * Queue command that removes songs by a set of ids; two commands are equal when their sets hold
 * the same elements.
 */
package app.playback3;

import java.util.Set;

public final class RemoveSongs implements QueueCommand {
    public final Set songIds;

    public RemoveSongs(Set songIds) {
        this.songIds = songIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveSongs)) {
            return false;
        }
        // Set.equals compares contents only, so {a, b} and {b, a}, even held in different set
        // classes, match each other and hash alike through Set.hashCode.
        return this.songIds.equals(((RemoveSongs) obj).songIds);
    }

    @Override
    public final int hashCode() {
        return this.songIds.hashCode();
    }

    @Override
    public final String toString() {
        return "RemoveSongs(songIds=" + this.songIds + ")";
    }
}
