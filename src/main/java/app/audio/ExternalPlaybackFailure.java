/*
 * Describes why an external audio source could not be played: a required reason plus an optional
 * URI, display name and MIME type. handleEvent shows displayName as the title, falling back to
 * "Audio", and uses the URI's last path segment as the subtitle.
 */
package app.audio;

import android.net.Uri;

import app.lang.NullSafeEquals;

public final class ExternalPlaybackFailure {
    public final String displayName;
    public final String mimeType;
    public final FailureReason reason;
    public final Uri uri;

    public ExternalPlaybackFailure(FailureReason failureReason, Uri uri, String displayName, String mimeType) {
        // Only reason is null-checked: getClass() throws NullPointerException on null, while the
        // other three fields may be null.
        failureReason.getClass();
        this.reason = failureReason;
        this.uri = uri;
        this.displayName = displayName;
        this.mimeType = mimeType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalPlaybackFailure)) {
            return false;
        }
        ExternalPlaybackFailure externalPlaybackFailure = (ExternalPlaybackFailure) other;
        // reason is compared by reference, and the other fields through null-tolerant equality.
        if (this.reason != externalPlaybackFailure.reason) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.uri, externalPlaybackFailure.uri)) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.displayName, externalPlaybackFailure.displayName)) {
            return false;
        }
        return NullSafeEquals.areEqual(this.mimeType, externalPlaybackFailure.mimeType);
    }

    public final int hashCode() {
        int hashCode = this.reason.hashCode() * 31;
        Uri uri = this.uri;
        // Null fields add 0, so with only reason set the hash is reason.hashCode() times 29791 (31
        // cubed).
        int withUri = (hashCode + (uri == null ? 0 : uri.hashCode())) * 31;
        String displayName = this.displayName;
        int withDisplayName = (withUri + (displayName == null ? 0 : displayName.hashCode())) * 31;
        String mimeType = this.mimeType;
        return withDisplayName + (mimeType != null ? mimeType.hashCode() : 0);
    }

    public final String toString() {
        return "ExternalPlaybackFailure(reason=" + this.reason + ", uri=" + this.uri + ", displayName=" + this.displayName + ", mimeType=" + this.mimeType + ")";
    }
}
