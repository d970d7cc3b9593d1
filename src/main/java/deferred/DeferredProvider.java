package deferred;

import provider.ProviderCallback;

/** A value that may arrive later; callbacks run once it is there (at once if it already is). */
public interface DeferredProvider {
    void whenAvailable(ProviderCallback callback);
}
