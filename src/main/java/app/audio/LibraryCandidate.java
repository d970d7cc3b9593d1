/*
 * Immutable playback source for a library item, with value semantics over its uri, stable path,
 * optional song id and metadata; equals, hashCode and toString all cover the same four fields.
 */
package app.audio;

import android.net.Uri;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryCandidate implements PlaybackSource {
    public final Uri uri;
    public final String stablePath;
    public final Long songId;
    public final ExternalAudioMetadata metadata;

    /**
     * uri, stablePath and metadata are required and throw on null; songId may be null.
     */
    public LibraryCandidate(Uri uri, String stablePath, Long songId, ExternalAudioMetadata metadata) {
        Objects.requireNonNull(uri);
        Objects.requireNonNull(stablePath);
        Objects.requireNonNull(metadata);
        this.uri = uri;
        this.stablePath = stablePath;
        this.songId = songId;
        this.metadata = metadata;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LibraryCandidate)) {
            return false;
        }
        LibraryCandidate other = (LibraryCandidate) o;
        if (!Intrinsics.areEqual(this.uri, other.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stablePath, other.stablePath)) {
            return false;
        }
        // songId compares null-safely: two null ids match, but a null id and a non-null id do not.
        if (!Intrinsics.areEqual(this.songId, other.songId)) {
            return false;
        }
        return Intrinsics.areEqual(this.metadata, other.metadata);
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and a null songId adds 0, so
        // candidates that are equal under equals also hash the same.
        int hash = this.uri.hashCode() * 31;
        int hash2 = app.util.HashBuilder.hashString(hash, 31, this.stablePath);
        Long l = this.songId;
        int l_hash = l == null ? 0 : l.hashCode();
        return this.metadata.hashCode() + ((hash2 + l_hash) * 31);
    }

    @Override
    public String toString() {
        return "LibraryCandidate(uri=" + this.uri + ", stablePath=" + this.stablePath + ", songId=" + this.songId + ", metadata=" + this.metadata + ")";
    }
}
