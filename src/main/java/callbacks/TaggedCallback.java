package callbacks;

import crash.reporting.NativeSessionDelegator;

import provider.ProviderCallback;
import provider.ProviderResult;

/** Deferred-value callbacks told apart by tag; 20 hands the native session delegate to its proxy. */
public final class TaggedCallback implements ProviderCallback {
    public final int tag;
    public final Object target;

    public TaggedCallback(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void handle(ProviderResult result) {
        if (tag == 20) {
            ((NativeSessionDelegator) target).delegate.set((NativeSessionDelegator) result.get());
        }
    }
}
