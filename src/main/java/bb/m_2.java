package bb;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * kotlin's synchronized lazy (what lazy { } makes) under the short name the code builds it by:
 * the value is computed by initializer on the first getValue and kept.
 */
public final class m_2 implements Lazy {
    private final Lazy delegate;

    public m_2(Function0 initializer) {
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
