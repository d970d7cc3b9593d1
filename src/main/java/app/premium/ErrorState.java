/*
 * A billing failure held as a state value, carrying the resource text to show; two error states
 * are equal when their messages are equal.
 */
package app.premium;

import app.resource.Resource;

/**
 * A billing call failed; message is the text to show.
 */
public final class ErrorState extends BillingState {
    public final Resource message;

    public ErrorState(Resource message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ErrorState && ((ErrorState) obj).message.equals(this.message);
    }

    @Override
    public int hashCode() {
        // Hashes by the message alone, so equal error states hash alike.
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return "ErrorState(message=" + this.message + ")";
    }
}
