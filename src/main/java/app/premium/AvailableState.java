package app.premium;

/**
 * The premium product can be bought; details holds its selected offer and prices.
 */
public final class AvailableState extends BillingState {
    public final PremiumProductDetails details;

    public AvailableState(PremiumProductDetails details) {
        this.details = details;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AvailableState && ((AvailableState) obj).details.equals(this.details);
    }

    @Override
    public int hashCode() {
        return this.details.hashCode();
    }

    @Override
    public String toString() {
        return "AvailableState(details=" + this.details + ")";
    }
}
