/*
 * Wraps a result request key as a value: getLabel returns the key, and equality and hash use the
 * key alone, so two instances with equal keys are interchangeable.
 */
package app.library2;

import app.util.HashUtil;

public final class DraftResult implements LabelProvider {
    public final String resultRequestKey;

    public DraftResult(String resultRequestKey) {
        this.resultRequestKey = resultRequestKey;
    }

    @Override
    public final String getLabel() {
        return this.resultRequestKey;
    }

    public final int hashCode() {
        // The key must be non-null, since hashCode and equals call methods on it.
        return this.resultRequestKey.hashCode();
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DraftResult) {
                DraftResult dr = (DraftResult) other;
                if (this.resultRequestKey.equals(dr.resultRequestKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String toString() {
        return HashUtil.wrap("DraftResult(resultRequestKey=", this.resultRequestKey, ")");
    }
}
