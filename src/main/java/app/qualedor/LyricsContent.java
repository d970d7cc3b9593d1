/*
 * Wraps a raw lyrics string as a LyricsText value, with equality and hash taken from the string
 * alone. No null check is made, but equals and hashCode dereference rawText, so a null text throws
 * there.
 */
package app.qualedor;

import strings.HashUtil;

public final class LyricsContent implements LyricsText {
    public final String rawText;

    public LyricsContent(String str) {
        this.rawText = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LyricsContent) && this.rawText.equals(((LyricsContent) obj).rawText);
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
