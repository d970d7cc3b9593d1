/*
 * Wraps raw lyrics text as a LyricsRawResult, with equality and hash taken from the string alone.
 * A null text makes equals and hashCode throw. Its toString uses the same Lyrics( prefix as
 * LyricsContent, so the printed forms look the same.
 */
package app.qualedor;

import strings.HashUtil;

public final class LyricsRawContent implements LyricsRawResult {
    public final String rawText;

    public LyricsRawContent(String str) {
        this.rawText = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LyricsRawContent) && this.rawText.equals(((LyricsRawContent) obj).rawText);
    }

    @Override
    public final int hashCode() {
        return this.rawText.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtil.concat("Lyrics(rawText=", this.rawText, ")");
    }
}
