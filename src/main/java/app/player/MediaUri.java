/*
 * Immutable wrapper whose equality and hash come from the wrapped Uri alone, so instances holding
 * equal URIs compare equal.
 */
package app.player;

import android.net.Uri;

/**
 * Value holding a media URI.
 */
public final class MediaUri {

    public final Uri uri;

    public MediaUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaUri)) {
            return false;
        }
        MediaUri that = (MediaUri) other;
        // Uri.equals compares string forms, so two URIs match only when their text matches.
        return this.uri.equals(that.uri);
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        return "MediaUri(uri=" + uri + ")";
    }
}
