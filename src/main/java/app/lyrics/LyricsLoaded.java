/*
 * A LyricsState that holds the lines of loaded lyrics; equality and hash come from the list, so
 * two states with equal lines in the same order are equal.
 */
package app.lyrics;

import java.util.List;

public final class LyricsLoaded implements LyricsState {
    public final List<LyricsLine> lines;

    public LyricsLoaded(List<LyricsLine> lines) {
        this.lines = lines;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LyricsLoaded) && lines.equals(((LyricsLoaded) obj).lines);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return lines.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Prints as "Lyrics(...)" and lists every line.
        return "Lyrics(lines=" + lines + ")";
    }
}
