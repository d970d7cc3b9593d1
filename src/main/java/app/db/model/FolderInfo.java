/*
 * Immutable aggregate for one folder: its path, name, song count, total duration, total size and
 * latest-added time. Nothing here computes these totals; they arrive ready-made through the
 * constructor. equals compares all six fields. hashCode folds them in declaration order, and
 * toString prints them in that same order.
 */
package app.db.model;

import app.lang.NullSafeEquals;
import app.songdelete.ColorHelper;
import app.support.HashBuilder;
import app.text.HashUtil;

public final class FolderInfo {
    public final String folderPath;
    public final String folderName;
    /**
     * No range check is made, so a negative count is stored as given.
     */
    public final int songCount;
    public final long totalDuration;
    public final long totalSize;
    public final long lastAddedTime;

    public FolderInfo(String folderPath, String folderName, int songCount, long totalDuration, long totalSize,
            long lastAddedTime) {
        this.folderPath = folderPath;
        this.folderName = folderName;
        this.songCount = songCount;
        this.totalDuration = totalDuration;
        this.totalSize = totalSize;
        this.lastAddedTime = lastAddedTime;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FolderInfo)) {
            return false;
        }
        FolderInfo folderInfo = (FolderInfo) obj;
        // The two strings are compared first, then the four numeric fields in declaration order.
        if (!NullSafeEquals.areEqual(this.folderPath, folderInfo.folderPath)) {
            return false;
        }
        if (!NullSafeEquals.areEqual(this.folderName, folderInfo.folderName)) {
            return false;
        }
        if (this.songCount != folderInfo.songCount) {
            return false;
        }
        if (this.totalDuration != folderInfo.totalDuration) {
            return false;
        }
        if (this.totalSize != folderInfo.totalSize) {
            return false;
        }
        return this.lastAddedTime == folderInfo.lastAddedTime;
    }

    public final int hashCode() {
        // folderPath must be non-null here, because its hashCode is called directly. folderName
        // goes through the helper instead.
        int nameHash = HashBuilder.addStringHash(this.folderPath.hashCode() * 31, 31, this.folderName);
        // Chains name, songCount, totalDuration and totalSize with the constant 31, then adds
        // Long.hashCode(lastAddedTime) unscaled. Long.hashCode xors the high and low 32 bits, so a
        // time of 1L << 32 contributes 1.
        return Long.hashCode(this.lastAddedTime) + HashBuilder.addLongHash(
                HashBuilder.addLongHash(
                        ColorHelper.addIntHash(this.songCount, nameHash, 31), 31, this.totalDuration),
                31,
                this.totalSize);
    }

    public final String toString() {
        StringBuilder builder = HashBuilder.startWithStrings("FolderInfo(folderPath=", this.folderPath,
                ", folderName=", this.folderName, ", songCount=");
        builder.append(this.songCount);
        builder.append(", totalDuration=");
        builder.append(this.totalDuration);
        // The totalSize value and the ", lastAddedTime=" label go in through one helper call, and
        // the final value and closing parenthesis go in through the next.
        HashBuilder.appendLong(builder, ", totalSize=", this.totalSize, ", lastAddedTime=");
        return HashUtil.finishWithLong(builder, this.lastAddedTime, ")");
    }
}
