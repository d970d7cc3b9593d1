/*
 * Immutable pair of int colors for the title and artist text, equal when both match.
 */
package app.main;

public final class CompactTextColors {
    public final int title;
    public final int artist;

    public CompactTextColors(int title, int artist) {
        this.title = title;
        this.artist = artist;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompactTextColors)) {
            return false;
        }
        CompactTextColors other = (CompactTextColors) o;
        if (title != other.title) {
            return false;
        }
        return artist == other.artist;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so title 2 and artist 5 hash to 2 * 31 + 5 =
        // 67.
        int result = Integer.hashCode(title) * 31;
        return Integer.hashCode(artist) + result;
    }

    @Override
    public final String toString() {
        return "CompactTextColors(title=" + title + ", artist=" + artist + ")";
    }
}
