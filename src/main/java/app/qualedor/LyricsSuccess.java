/*
 * Read result holding decoded lyrics text. Equality and hash use the text alone, so a null text
 * makes equals and hashCode throw.
 */
package app.qualedor;

import strings.HashUtil;

public final class LyricsSuccess implements LyricsReadResult {
    public final String rawText;

    public LyricsSuccess(String str) {
        this.rawText = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LyricsSuccess) && this.rawText.equals(((LyricsSuccess) obj).rawText);
    }

    @Override
    public final int hashCode() {
        return this.rawText.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtil.concat("Success(rawText=", this.rawText, ")");
    }
}
