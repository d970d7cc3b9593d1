/*
 * LifecycleRegistry value wrapping a non-null QueueResult. equals, hashCode and toString all
 * delegate to that result, so two Restored values match when their results match.
 */
package app.playback3;

import app.dispatch2.QueueResult;
import app.lang.NullSafeEquals;

public final class Restored implements LifecycleRegistry {
    public final QueueResult result;

    public Restored(QueueResult result) {
        // A null result fails here with NullPointerException before the field is assigned.
        result.getClass();
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Restored)) return false;
        Restored that = (Restored) other;
        return NullSafeEquals.areEqual(result, that.result);
    }

    @Override
    public int hashCode() {
        int result1 = result.hashCode();
        return result1;
    }

    @Override
    public String toString() {
        return "Restored(" +
                "result=" + result + ")";
    }
}
