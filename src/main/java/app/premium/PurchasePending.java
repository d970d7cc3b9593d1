package app.premium;

/**
 * A purchase was made but its payment is still pending.
 */
public final class PurchasePending extends BillingState {
    public static final PurchasePending instance = new PurchasePending();

    private PurchasePending() {
    }

    @Override
    public String toString() {
        return "PurchasePending";
    }
}
