/*
 * File read result that holds the raw lyrics text and an optional display name.
 */
package app.lyrics;

import kotlin.jvm.internal.Intrinsics;

public final class LyricsReadSuccess implements LyricsFileResult {
    public final String rawText;
    public final String displayName;

    public LyricsReadSuccess(String rawText, String displayName) {
        this.rawText = rawText;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LyricsReadSuccess)) {
            return false;
        }
        LyricsReadSuccess lyricsReadSuccess = (LyricsReadSuccess) obj;
        // rawText is compared directly, so it must not be null; displayName is compared in a way
        // that allows null.
        return rawText.equals(lyricsReadSuccess.rawText) && Intrinsics.areEqual(displayName, lyricsReadSuccess.displayName);
    }

    @Override
    public final int hashCode() {
        String name = this.displayName;
        // Hash of rawText times 31 plus the hash of the display name, with 0 for a null name.
        return (rawText.hashCode() * 31) + (name == null ? 0 : name.hashCode());
    }

    @Override
    public final String toString() {
        return "Success(rawText=" + rawText + ", displayName=" + displayName + ")";
    }
}
