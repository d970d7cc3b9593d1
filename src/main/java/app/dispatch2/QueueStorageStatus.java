/*
 * Records storage progress as two revision numbers, an optional failure exception and a
 * retry-exhausted flag. copy builds a new instance from an existing one, with a mask deciding
 * which revisions carry over, while the failure and flag always come from the arguments. Equality
 * and hashing cover all four fields.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;

public final class QueueStorageStatus {

    public final long storageRevision;
    public final long committedRevision;

    public final Exception failure;

    public final boolean retryExhausted;

    public QueueStorageStatus(long storageRevision, long committedRevision, Exception failure, boolean retryExhausted) {
        this.storageRevision = storageRevision;
        this.committedRevision = committedRevision;
        this.failure = failure;
        this.retryExhausted = retryExhausted;
    }

    /**
     * Mask 3 on a status with revisions 5 and 4 yields 5 and 4 whatever revisions are passed; mask
     * 1 keeps only the storage revision.
     */
    public static QueueStorageStatus copy(QueueStorageStatus status, long storageRevision, long committedRevision,
            Exception failure, boolean retryExhausted, int mask) {
        // Bits 1 and 2 keep the given status's revisions.
        long newStorageRevision = (mask & 1) != 0 ? status.storageRevision : storageRevision;
        long newCommittedRevision = (mask & 2) != 0 ? status.committedRevision : committedRevision;
        // With mask 0 nothing from status has been read yet, so this check is what makes a null
        // status throw NullPointerException.
        status.getClass();
        return new QueueStorageStatus(newStorageRevision, newCommittedRevision, failure, retryExhausted);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueueStorageStatus)) {
            return false;
        }
        QueueStorageStatus status = (QueueStorageStatus) other;
        if (storageRevision != status.storageRevision) {
            return false;
        }
        if (committedRevision != status.committedRevision) {
            return false;
        }
        // Throwable does not override equals, so failures match only when both statuses hold the
        // same exception instance or both hold null.
        if (!Intrinsics.areEqual(failure, status.failure)) {
            return false;
        }
        return retryExhausted == status.retryExhausted;
    }

    @Override
    public final int hashCode() {
        // For revisions 0 and 0, no failure and retryExhausted false, every step before the last
        // yields 0, so the result is 0 + 1237 = 1237.
        int hash = (Long.hashCode(storageRevision) * 31 + Long.hashCode(committedRevision)) * 31;
        Exception failure = this.failure;
        int hash1 = (hash + (failure == null ? 0 : failure.hashCode())) * 31;
        return Boolean.hashCode(retryExhausted) + hash1;
    }

    @Override
    public final String toString() {
        return new StringBuilder("QueueStorageStatus(storageRevision=").append(storageRevision).append(", committedRevision=")
                .append(committedRevision).append(", failure=").append(failure).append(", retryExhausted=")
                .append(retryExhausted).append(")").toString();
    }

}
