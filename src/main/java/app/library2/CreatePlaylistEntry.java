/*
 * A single shared summary entry with the fixed summary key create_playlist. Any two instances are
 * equal and share one constant hash code, so collections treat them as one value.
 */
package app.library2;

public final class CreatePlaylistEntry extends SummaryEntry {

    public static final CreatePlaylistEntry instance = new CreatePlaylistEntry();

    @Override
    public String getSummary() {
        return "create_playlist";
    }

    @Override
    public int hashCode() {
        return 1743580428;
    }

    @Override
    public String toString() {
        return "CreatePlaylistEntry";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof CreatePlaylistEntry;
        }
    }
}
