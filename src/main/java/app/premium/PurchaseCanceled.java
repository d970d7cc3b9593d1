/*
 * The user backed out of the purchase flow. The private constructor leaves one shared instance,
 * compared by identity.
 */
package app.premium;

/**
 * The user canceled the purchase flow.
 */
public final class PurchaseCanceled extends BillingState {
    public static final PurchaseCanceled instance = new PurchaseCanceled();

    private PurchaseCanceled() {
    }

    @Override
    public String toString() {
        return "PurchaseCanceled";
    }
}
