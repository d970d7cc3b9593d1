/*
 * Value object, one kind of MediaChange, that pairs a Uri with a long timestamp; equals, hashCode
 * and toString cover both fields.
 */
package app.sync;

import android.net.Uri;

import app.lang.NullSafeEquals;

public final class Insert extends MediaChange {
    public final long timestampSec;
    public final Uri uri;

    public Insert(Uri uri2, long timestampSec2) {
        this.uri = uri2;
        this.timestampSec = timestampSec2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A Deletion with the same uri and timestamp is not equal to this object, because the
        // check is against Insert itself.
        if (!(obj instanceof Insert)) {
            return false;
        }
        Insert other = (Insert) obj;
        if (!NullSafeEquals.areEqual((Object) this.uri, (Object) other.uri) || this.timestampSec != other.timestampSec) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Uri uri2 = this.uri;
        // A null uri contributes 0 to the hash, so Insert(null, 7) hashes to Long.hashCode(7),
        // which is 7.
        return ((uri2 == null ? 0 : uri2.hashCode()) * 31) + Long.hashCode(this.timestampSec);
    }

    @Override
    public final String toString() {
        return "Insert(uri=" + this.uri + ", timestampSec=" + this.timestampSec + ")";
    }
}
