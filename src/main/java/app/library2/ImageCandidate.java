/*
 * Pairs an image URL with a preferred flag as a value. Two candidates are equal only when both the
 * URL and the flag match.
 */
package app.library2;

public final class ImageCandidate {
    public final boolean preferred;
    public final String url;

    public ImageCandidate(String url, boolean preferred) {
        this.url = url;
        this.preferred = preferred;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageCandidate)) {
            return false;
        }
        ImageCandidate other = (ImageCandidate) obj;
        if (!this.url.equals(other.url) || this.preferred != other.preferred) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a URL hash h with preferred true gives h * 31 + 1231, since
        // Boolean.hashCode(true) is 1231. url must be non-null.
        return Boolean.hashCode(this.preferred) + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ImageCandidate(url=" + this.url + ", preferred=" + this.preferred + ")";
    }
}
