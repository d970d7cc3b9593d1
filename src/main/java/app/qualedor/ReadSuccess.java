/*
 * Outcome of readLyricsFile for a file within the size cap, holding its full UTF-8 text. Equality
 * and hash use that text only.
 */
package app.qualedor;

import strings.HashUtil;

public final class ReadSuccess implements ReadOutcome {
    public final String rawText;

    public ReadSuccess(String str) {
        this.rawText = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ReadSuccess) && this.rawText.equals(((ReadSuccess) obj).rawText);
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
