/*
 * Immutable value that describes one lyric line by its start and end times in milliseconds, its
 * text and whether it is timed; equality covers all four fields.
 */
package app.lyrics;

import hashing.HashBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class LineSignature {
    public final long endMs;
    public final boolean isTimed;
    public final long startMs;
    public final String text;

    public LineSignature(long startMs, long endMs, String text, boolean isTimed) {
        // Rejects a null text at once with a NullPointerException.
        text.getClass();
        this.startMs = startMs;
        this.endMs = endMs;
        this.text = text;
        this.isTimed = isTimed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineSignature)) {
            return false;
        }
        LineSignature lineSignature = (LineSignature) obj;
        return startMs == lineSignature.startMs && endMs == lineSignature.endMs && Intrinsics.areEqual(text, lineSignature.text) && isTimed == lineSignature.isTimed;
    }

    @Override
    public final int hashCode() {
        // Folds startMs, endMs and text into a running hash with multiplier 31 through
        // HashBuilder, then adds the hash of isTimed, so lines that differ in any field usually
        // hash differently.
        return Boolean.hashCode(isTimed) + HashBuilder.combineString(HashBuilder.combineLong(Long.hashCode(startMs) * 31, 31, endMs), 31, text);
    }

    @Override
    public final String toString() {
        return HashBuilder.startBuilder(startMs, "LineSignature(startMs=", ", endMs=").append(endMs).append(", text=").append(text).append(", isTimed=").append(isTimed).append(")").toString();
    }
}
