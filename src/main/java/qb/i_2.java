package qb;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * kotlin's FunctionReferenceImpl (a bound function reference) under the short name the merged
 * reference groups extend; q is the bound receiver. The last constructor argument only told
 * merged constructors apart and is not kept.
 */
public abstract class i_2 extends FunctionReferenceImpl {
    public final Object q;

    protected i_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused) {
        super(arity, receiver, owner, name, signature, flags);
        this.q = receiver;
    }
}
