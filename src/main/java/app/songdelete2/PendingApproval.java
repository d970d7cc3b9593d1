/*
 * Pairs a SongDeleteTarget with the uri that is awaiting approval. Equality and hashing cover both
 * fields in that order.
 */
package app.songdelete2;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class PendingApproval {
    public final SongDeleteTarget target;
    public final Uri uri;

    public PendingApproval(SongDeleteTarget target, Uri uri) {
        this.target = target;
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingApproval)) {
            return false;
        }
        PendingApproval pendingApproval = (PendingApproval) obj;
        // Intrinsics.areEqual accepts nulls, so equals works even when a field is null.
        if (!Intrinsics.areEqual(this.target, pendingApproval.target) || !Intrinsics.areEqual(this.uri, pendingApproval.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode calls hashCode on both fields, so target and uri must be non-null before an
        // instance is hashed. The result is target hash times 31 plus uri hash.
        return this.uri.hashCode() + (this.target.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PendingApproval(target=" + this.target + ", uri=" + this.uri + ")";
    }
}
