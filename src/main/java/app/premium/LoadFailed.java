package app.premium;

/**
 * The premium product could not be loaded: none matched, or the store reported it unavailable.
 */
public final class LoadFailed extends BillingState {
    public static final LoadFailed instance = new LoadFailed();

    private LoadFailed() {
    }

    @Override
    public String toString() {
        return "LoadFailed";
    }
}
