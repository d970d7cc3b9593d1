/*
 * Successful lyrics outcome holding the song target, the lyrics source and the parsed lines.
 * Equality and hashing cover all three in that order. Only the target is null-checked, but equals
 * and hashCode dereference source and lines directly, so a null in either throws there.
 */
package app.qualedor;

import lang.NullSafeEquals;

import java.util.ArrayList;

public final class LoadedLyrics implements LyricsOutcome {
    public final ArrayList<LyricsContentLine> lines;
    public final LyricsSource source;
    public final SongLyricsTarget target;

    public LoadedLyrics(SongLyricsTarget songLyricsTarget, LyricsSource lyricsSource, ArrayList<LyricsContentLine> arrayList) {
        songLyricsTarget.getClass();
        this.target = songLyricsTarget;
        this.source = lyricsSource;
        // The list is kept by reference, so later changes by the caller show up in equals,
        // hashCode and toString.
        this.lines = arrayList;
    }

    @Override // app.qualedor.LyricsOutcome
    public final SongLyricsTarget getTarget() {
        return this.target;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LoadedLyrics) && NullSafeEquals.equal(this.target, ((LoadedLyrics) obj).target) && this.source.equals(((LoadedLyrics) obj).source) && this.lines.equals(((LoadedLyrics) obj).lines);
    }

    @Override
    public final int hashCode() {
        // Computed as ((target * 31) + source) * 31 + lines, folding the fields in declaration
        // order of the comparison.
        return this.lines.hashCode() + ((this.source.hashCode() + (this.target.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Lyrics(target=" + this.target + ", source=" + this.source + ", lines=" + this.lines + ")";
    }
}
