/*
 * A failed queue restore as a QueueResult value, pairing the kind of step that failed with its
 * exception; equality compares both.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The queue restore failed while reading the rows (READ) or while checking them (VALIDATION).
 */
public final class QueueFailure implements QueueResult {
    public final QueueOpKind kind;
    public final Exception error;

    public QueueFailure(QueueOpKind kind, Exception error) {
        this.kind = kind;
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueueFailure)) {
            return false;
        }
        QueueFailure failure = (QueueFailure) other;
        return kind == failure.kind && Intrinsics.areEqual(error, failure.error);
    }

    @Override
    public int hashCode() {
        // Mixes the same two fields that equals compares, so equal failures hash alike; for
        // example, kind hash 3 and error hash 5 give 3 * 31 + 5 = 98.
        return kind.hashCode() * 31 + error.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(kind=" + kind + ", error=" + error + ")";
    }
}
