/*
 * Failed OperationResult that carries only a string resource id for its message. Two failures are
 * equal when their ids match, and toString reads Failure(messageRes=N).
 */
package app.lyrics;

import app.util.HashUtil;

public final class FailureState implements OperationResult {
    /**
     * String resource id of the message to show for this failure.
     */
    public final int messageRes;

    public FailureState(int i4) {
        this.messageRes = i4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FailureState && this.messageRes == ((FailureState) obj).messageRes) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.messageRes);
    }

    @Override
    public final String toString() {
        return HashUtil.formatInt(this.messageRes, "Failure(messageRes=", ")");
    }
}
