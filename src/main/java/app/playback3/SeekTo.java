/*
 * Queue operation that requests a seek to an absolute position in milliseconds, with value
 * equality on that position.
 */
package app.playback3;

import app.text.StringUtil;

public final class SeekTo implements QueueOperation {
    public final long positionMs;

    public SeekTo(long positionMs) {
        this.positionMs = positionMs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SeekTo)) return false;
        return positionMs == ((SeekTo) obj).positionMs;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low 32 bits together, which agrees with equality on the
        // raw value.
        return Long.hashCode(positionMs);
    }

    @Override
    public final String toString() {
        return StringUtil.concat(positionMs, "Seek(positionMs=", ")");
    }
}
