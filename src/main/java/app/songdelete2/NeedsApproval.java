/*
 * The ApprovalState variant that carries an IntentSender. Two instances are equal exactly when
 * their senders are equal, and the hash is the sender's own hash.
 */
package app.songdelete2;

import android.content.IntentSender;

public final class NeedsApproval implements ApprovalState {
    public final IntentSender intentSender;

    public NeedsApproval(IntentSender intentSender) {
        this.intentSender = intentSender;
    }

    @Override
    public final boolean equals(Object obj) {
        // intentSender is dereferenced without a null check here and in hashCode, so an instance
        // needs a non-null sender to be compared or hashed.
        if (this != obj) {
            if (obj instanceof NeedsApproval) {
                NeedsApproval needsApproval = (NeedsApproval) obj;
                if (this.intentSender.equals(needsApproval.intentSender)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.intentSender.hashCode();
    }

    @Override
    public final String toString() {
        return "NeedsApproval(intentSender=" + this.intentSender + ")";
    }
}
