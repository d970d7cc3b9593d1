/*
 * Load result pairing lyrics text with an optional display name. rawText is dereferenced in equals
 * and hashCode, so it must be non-null. A null displayName adds 0, so for a text hash h the result
 * is 31 * h.
 */
package app.qualedor;

import lang.NullSafeEquals;

public final class LyricsWithName implements LyricsLoadResult {
    public final String displayName;
    public final String rawText;

    public LyricsWithName(String str, String displayName) {
        this.rawText = str;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LyricsWithName) && this.rawText.equals(((LyricsWithName) obj).rawText) && NullSafeEquals.equal(this.displayName, ((LyricsWithName) obj).displayName);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.rawText.hashCode() * 31;
        String str = this.displayName;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "Success(rawText=" + this.rawText + ", displayName=" + this.displayName + ")";
    }
}
