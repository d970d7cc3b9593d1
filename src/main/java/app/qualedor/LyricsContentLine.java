/*
 * One lyrics line with start and end times in milliseconds, its text, and a flag for whether it is
 * timed. All four fields take part in equality and hashing, and the constructor's getClass call
 * makes text mandatory.
 */
package app.qualedor;

import hashing.HashBuilder;
import lang.NullSafeEquals;

public final class LyricsContentLine {
    public final long endMs;
    public final boolean timed;
    public final String text;
    public final long startMs;

    public LyricsContentLine(long startMs, long endMs, String text, boolean isTimed) {
        text.getClass();
        this.startMs = startMs;
        this.endMs = endMs;
        this.text = text;
        this.timed = isTimed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LyricsContentLine)) {
            return false;
        }
        LyricsContentLine lyricsContentLine = (LyricsContentLine) obj;
        return this.startMs == lyricsContentLine.startMs && this.endMs == lyricsContentLine.endMs && NullSafeEquals.equal(this.text, lyricsContentLine.text) && this.timed == lyricsContentLine.timed;
    }

    @Override
    public final int hashCode() {
        // startMs, endMs and text are chained through HashBuilder with multiplier 31, and the
        // boolean's hash is added last without a further multiply.
        return Boolean.hashCode(this.timed) + HashBuilder.combineString(HashBuilder.combineLong(Long.hashCode(this.startMs) * 31, 31, this.endMs), 31, this.text);
    }

    @Override
    public final String toString() {
        StringBuilder startBuilder = HashBuilder.startBuilder(this.startMs, "LyricsContentLine(startMs=", ", endMs=");
        startBuilder.append(this.endMs);
        startBuilder.append(", text=");
        startBuilder.append(this.text);
        // The label reads isTimed even though the field is named timed, so logs show the
        // constructor's parameter name.
        startBuilder.append(", isTimed=");
        startBuilder.append(this.timed);
        startBuilder.append(")");
        return startBuilder.toString();
    }
}
