/*
 * Immutable value object that pairs a full set of ignore rules and paths with the rules and paths
 * that were added and removed. It compares, hashes and prints itself across all six collections.
 */
package app.coroutines3;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class BlackPathChange {
    /**
     * The full rule list is the only field compared with Intrinsics.areEqual, so equals tolerates
     * a null here but hashCode does not.
     */
    public final List allRules;
    public final Set allPaths;
    public final Set addedRules;
    public final Set removedRules;
    public final Set addedPaths;
    public final Set removedPaths;

    public BlackPathChange(List allRules, Set allPaths, Set addedRules, Set removedRules, Set addedPaths, Set removedPaths) {
        this.allRules = allRules;
        this.allPaths = allPaths;
        this.addedRules = addedRules;
        this.removedRules = removedRules;
        this.addedPaths = addedPaths;
        this.removedPaths = removedPaths;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BlackPathChange)) {
            return false;
        } else {
            BlackPathChange change = (BlackPathChange) other;
            // Compares the fields in declaration order and stops at the first mismatch; the five
            // sets call their own equals, so they must be non-null.
            return Intrinsics.areEqual(this.allRules, change.allRules) && this.allPaths.equals(change.allPaths) && this.addedRules.equals(change.addedRules) && this.removedRules.equals(change.removedRules) && this.addedPaths.equals(change.addedPaths) && this.removedPaths.equals(change.removedPaths);
        }
    }

    @Override
    public final int hashCode() {
        // Folds the six fields in declaration order with the multiplier 31, which keeps hashCode
        // consistent with equals; a Set's hash is the sum of its element hashes, so element order
        // inside each set has no effect.
        int result = this.allRules.hashCode() * 31;
        result = (this.allPaths.hashCode() + result) * 31;
        result = (this.addedRules.hashCode() + result) * 31;
        result = (this.removedRules.hashCode() + result) * 31;
        result = (this.addedPaths.hashCode() + result) * 31;
        return this.removedPaths.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "BlackPathChange(allRules=" + this.allRules + ", allPaths=" + this.allPaths + ", addedRules=" + this.addedRules + ", removedRules=" + this.removedRules + ", addedPaths=" + this.addedPaths + ", removedPaths=" + this.removedPaths + ")";
    }
}
