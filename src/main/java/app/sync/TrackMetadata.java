/*
 * Immutable pair of optional disc and track numbers with value equality.
 */
package app.sync;

import app.util.NullSafeEquals;

/**
 * 轨道/光盘元信息。
 */
public final class TrackMetadata {
    public final Integer discNumber; // nullable
    public final Integer track; // nullable

    public TrackMetadata(Integer discNumber, Integer track) {
        this.discNumber = discNumber;
        this.track = track;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TrackMetadata)) return false;
        TrackMetadata that = (TrackMetadata) o;
        // Both fields may be null, so each comparison goes through NullSafeEquals.
        if (!NullSafeEquals.equal(discNumber, that.discNumber)) return false;
        if (!NullSafeEquals.equal(track, that.track)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so (null, null) hashes to 0 and disc 1, track 3 to 1 * 31 +
        // 3 = 34. (0, null) also hashes to 0.
        int result = (discNumber == null ? 0 : discNumber.hashCode());
        result = 31 * result + (track == null ? 0 : track.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TrackMetadata(discNumber=" + discNumber + ", track=" + track + ")";
    }
}
