/*
 * Wraps a list of entries, with equality and hash delegated to that list. Two instances are equal
 * when their lists hold equal elements in the same order.
 */
package app.playback5;

import java.util.ArrayList;

public final class SuccessEntries {
    public final ArrayList entries;

    public SuccessEntries(ArrayList entries) {
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessEntries)) {
            return false;
        }
        return this.entries.equals(((SuccessEntries) obj).entries);
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    public final String toString() {
        return "Success(entries=" + this.entries + ")";
    }
}
