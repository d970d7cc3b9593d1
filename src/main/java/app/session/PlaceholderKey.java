/*
 * Immutable singleton key. `equals` accepts the same instance, rejects any non-`PlaceholderKey`,
 * and otherwise returns the chained `q_2.i(null, null)` results, while `hashCode` is constant for
 * every instance.
 */
package app.session;

import f5.q_2;

import java.util.Arrays;

public final class PlaceholderKey {
    /**
     * Shared instance; the constructor takes no arguments and sets no state.
     */
    public static final PlaceholderKey INSTANCE = new PlaceholderKey();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PlaceholderKey)) {
            return false;
        }
        return q_2.i(null, null) && q_2.i(null, null) && q_2.i(null, null) && q_2.i(null, null) && q_2.i(null, null);
    }

    @Override
    public final int hashCode() {
        // The hashed array is fixed, so every instance yields the same hash code.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
