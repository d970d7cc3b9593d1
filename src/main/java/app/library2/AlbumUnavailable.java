/*
 * Result value carrying a Resource message for an album that cannot be provided. Equality and hash
 * use only that message, so two instances with equal messages compare equal.
 */
package app.library2;

import app.resource.Resource;

public final class AlbumUnavailable implements AlbumResult {

    public final Resource message;

    public AlbumUnavailable(Resource message) {
        this.message = message;
    }

    @Override
    public final String toString() {
        Resource wrapper = this.message;
        StringBuilder builder = new StringBuilder("AlbumUnavailable(message=");
        builder.append(wrapper);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AlbumUnavailable) {
            // Delegates to the message's own equals, so its notion of equality decides the
            // outcome.
            if (this.message.equals(((AlbumUnavailable) obj).message)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return message.hashCode();
    }

}
