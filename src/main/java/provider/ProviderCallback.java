package provider;

/** Told once a deferred value is available. */
public interface ProviderCallback {
    void handle(ProviderResult result);
}
