package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * kotlin's lazy {} (a synchronized Lazy) under the name the minified code gives it: the
 * initializer runs once, on the first getValue.
 */
public final class LazyArgument implements Lazy {
    private final Lazy delegate;

    public LazyArgument(Function0 initializer) {
        this.delegate = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }
}
