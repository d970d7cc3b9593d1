/*
 * Playback command to select by an optional anchor index and prepare at a start position. It has
 * no playWhenReady field, yet its hash and its string both include that flag as true.
 */
package app.playback3;

import app.media.StartPosition;

public final class SelectAndPrepare implements PlaybackCommand {
    /**
     * Null when no anchor is given, in which case it hashes as 0.
     */
    public final Integer anchorIndex;
    public final StartPosition startPosition;

    public SelectAndPrepare(Integer anchorIndex, StartPosition startPosition) {
        this.anchorIndex = anchorIndex;
        this.startPosition = startPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectAndPrepare)) {
            return false;
        }
        SelectAndPrepare selectAndPrepare = (SelectAndPrepare) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.anchorIndex, selectAndPrepare.anchorIndex) && kotlin.jvm.internal.Intrinsics.areEqual(this.startPosition, selectAndPrepare.startPosition);
    }

    @Override
    public final int hashCode() {
        int i;
        Integer num = this.anchorIndex;
        if (num == null) {
            i = 0;
        } else {
            i = num.hashCode();
        }
        // playWhenReady is always true for this command
        return (((i * 31) + Boolean.hashCode(true)) * 31) + this.startPosition.hashCode();
    }

    @Override
    public final String toString() {
        Integer num = this.anchorIndex;
        StartPosition startPosition = this.startPosition;
        return "SelectAndPrepare(anchorIndex=" + num + ", playWhenReady=" + true + ", startPosition=" + startPosition + ")";
    }
}
