package app.premium;

/**
 * Billing is connecting or the product is being queried.
 */
public final class Loading extends BillingState {
    public static final Loading instance = new Loading();

    private Loading() {
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
