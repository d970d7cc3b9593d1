/*
 * Immutable lyric line with start and end times in milliseconds, text, a timed flag and an
 * isCurrent flag; equality and hash cover all five fields.
 */
package app.lyrics;

import hashing.HashBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class LyricsLine {
    public final boolean isCurrent;
    public final boolean isTimed;
    public final long startMs;
    public final long endMs;
    public final String text;

    public LyricsLine(long startMs, long endMs, String text, boolean isTimed, boolean isCurrent) {
        this.startMs = startMs;
        this.endMs = endMs;
        text.getClass();
        this.text = text;
        this.isTimed = isTimed;
        this.isCurrent = isCurrent;
    }

    /**
     * Returns a new line equal to the given one except for isCurrent; the original is left
     * unchanged.
     */
    public static LyricsLine withCurrent(LyricsLine line, boolean isCurrent) {
        long startMs = line.startMs;
        long endMs = line.endMs;
        String text = line.text;
        boolean isTimed = line.isTimed;
        line.getClass();
        text.getClass();
        return new LyricsLine(startMs, endMs, text, isTimed, isCurrent);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LyricsLine)) {
            return false;
        }
        LyricsLine lyricsLine = (LyricsLine) obj;
        return startMs == lyricsLine.startMs && endMs == lyricsLine.endMs && Intrinsics.areEqual(text, lyricsLine.text) && isTimed == lyricsLine.isTimed && isCurrent == lyricsLine.isCurrent;
    }

    @Override
    public final int hashCode() {
        // Folds startMs, endMs, text and isTimed with multiplier 31 through HashBuilder, then adds
        // the hash of isCurrent, so two lines that differ only in isCurrent hash differently.
        return Boolean.hashCode(isCurrent) + HashBuilder.hashBoolean(HashBuilder.combineString(HashBuilder.combineLong(Long.hashCode(startMs) * 31, 31, endMs), 31, text), 31, isTimed);
    }

    @Override
    public final String toString() {
        return HashBuilder.startBuilder(startMs, "LyricsLine(startMs=", ", endMs=").append(endMs).append(", text=").append(text).append(", isTimed=").append(isTimed).append(", isCurrent=").append(isCurrent).append(")").toString();
    }
}
