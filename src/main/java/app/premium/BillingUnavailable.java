package app.premium;

/**
 * The billing service is unavailable on this device.
 */
public final class BillingUnavailable extends BillingState {
    public static final BillingUnavailable instance = new BillingUnavailable();

    private BillingUnavailable() {
    }

    @Override
    public String toString() {
        return "BillingUnavailable";
    }
}
