/*
 * Value holder for title, artist, duration in milliseconds and MIME type, any of which may be
 * null, with field-wise equals, hashCode and toString.
 */
package app.audio;

import java.util.Objects;

public final class RetrieverMetadata {
    public final String title;
    public final String artist;
    public final Long durationMs;
    public final String mimeType;

    public RetrieverMetadata(String title, String artist, Long durationMs, String mimeType) {
        this.title = title;
        this.artist = artist;
        this.durationMs = durationMs;
        this.mimeType = mimeType;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RetrieverMetadata)) {
            return false;
        }
        RetrieverMetadata m = (RetrieverMetadata) other;

        // Objects.equals treats two nulls as equal, so two instances missing the same fields still
        // compare equal.
        return Objects.equals(this.title, m.title) &&
               Objects.equals(this.artist, m.artist) &&
               Objects.equals(this.durationMs, m.durationMs) &&
               Objects.equals(this.mimeType, m.mimeType);
    }

    /**
     * Null fields count as 0, and each step multiplies by 31. For title "a" with every other field
     * null, the result is 97 × 31³ = 2,889,727; metadata with all fields null hashes to 0.
     */
    public int hashCode() {
        int result = 0;
        if (this.title != null) {
            result = this.title.hashCode();
        }

        result = result * 31;
        if (this.artist != null) {
            result += this.artist.hashCode();
        }

        result = result * 31;
        if (this.durationMs != null) {
            result += this.durationMs.hashCode();
        }

        result = result * 31;
        if (this.mimeType != null) {
            result += this.mimeType.hashCode();
        }
        return result;
    }

    public String toString() {
        return "RetrieverMetadata(title=" + this.title + ", artist=" + this.artist + ", durationMs=" + this.durationMs + ", mimeType=" + this.mimeType + ")";
    }
}
