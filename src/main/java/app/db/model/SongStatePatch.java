/*
 * Update record for a song's scan state: an id, a missing count, a SongState, a hidden-path flag
 * and a no-media-parent flag. All five fields take part in equals and hashCode. toString prints
 * the fields in declaration order. Nothing here checks the count's range or the consistency
 * between the state and the flags.
 */
package app.db.model;

import app.songdelete.ColorHelper;
import app.support.HashBuilder;

public final class SongStatePatch {
    public final long id;
    public final int missingCount;
    /**
     * state must be non-null for hashCode, which calls its hashCode directly. Being an enum, its
     * hash is identity-based and differs between runs.
     */
    public final SongState state;
    public final boolean isHiddenPath;
    public final boolean hasNoMediaParent;

    public SongStatePatch(long id, int missingCount, SongState state, boolean isHiddenPath,
            boolean hasNoMediaParent) {
        this.id = id;
        this.missingCount = missingCount;
        this.state = state;
        this.isHiddenPath = isHiddenPath;
        this.hasNoMediaParent = hasNoMediaParent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SongStatePatch)) {
            return false;
        }
        SongStatePatch songStatePatch = (SongStatePatch) obj;
        if (this.id != songStatePatch.id) {
            return false;
        }
        if (this.missingCount != songStatePatch.missingCount) {
            return false;
        }
        if (this.state != songStatePatch.state) {
            return false;
        }
        if (this.isHiddenPath != songStatePatch.isHiddenPath) {
            return false;
        }
        return this.hasNoMediaParent == songStatePatch.hasNoMediaParent;
    }

    public final int hashCode() {
        // An id of 1 gives 31 before missingCount is folded in with the constant 31.
        int countHash = ColorHelper.addIntHash(this.missingCount, Long.hashCode(this.id) * 31, 31);
        // The state hash is added to the count hash and multiplied by 31, then isHiddenPath is
        // folded in.
        int hiddenHash = HashBuilder.addBooleanHash((this.state.hashCode() + countHash) * 31,
                31,
                this.isHiddenPath);
        // Boolean.hashCode is 1231 for true and 1237 for false, added unscaled as the final step.
        return Boolean.hashCode(this.hasNoMediaParent) + hiddenHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SongStatePatch(id=");
        builder.append(this.id);
        builder.append(", missingCount=");
        builder.append(this.missingCount);
        builder.append(", state=");
        builder.append(this.state);
        builder.append(", isHiddenPath=");
        builder.append(this.isHiddenPath);
        builder.append(", hasNoMediaParent=");
        builder.append(this.hasNoMediaParent);
        builder.append(")");
        return builder.toString();
    }
}
