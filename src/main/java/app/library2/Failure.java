/*
 * Failure result holding a non-null Resource message. Equality and hash depend only on that
 * message.
 */
package app.library2;

import app.resource.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class Failure implements AlbumResult {

    public final Resource message;

    public Failure(Resource message) {
        // getClass() rejects a null message with NullPointerException at construction.
        message.getClass();
        this.message = message;
    }

    @Override
    public final String toString() {
        Resource wrapper = this.message;
        StringBuilder stringBuilder = new StringBuilder("Failure(message=");
        stringBuilder.append(wrapper);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Failure)) {
                return false;
            }
            // Intrinsics.areEqual compares through equals and also accepts null on either side.
            if (!Intrinsics.areEqual(this.message, ((Failure) obj).message)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

}
