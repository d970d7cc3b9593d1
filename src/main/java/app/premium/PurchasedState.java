/*
 * The premium product is owned. A single shared instance stands for this state, compared by
 * identity.
 */
package app.premium;

/**
 * The premium product is owned.
 */
public final class PurchasedState extends BillingState {
    public static final PurchasedState instance = new PurchasedState();

    private PurchasedState() {
    }

    @Override
    public String toString() {
        return "PurchasedState";
    }
}
