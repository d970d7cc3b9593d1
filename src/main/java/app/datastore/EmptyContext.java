/*
 * A stateless singleton that implements both fb.e_2 and fb.f_2 and serves as its own key through
 * getKey. g, n and p pass this element to o0_2 helpers, and w applies the operation to the given
 * value and this element.
 */
package app.datastore;

import app.library2.o0_2;

public final class EmptyContext implements fb.e_2, fb.f_2 {

    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final fb.g_2 g(fb.g_2 context) {
        return o0_2.q(this, context);
    }

    @Override
    public final fb.f_2 getKey() {
        return INSTANCE;
    }

    @Override
    public final fb.e_2 n(fb.f_2 key) {
        return o0_2.g(this, key);
    }

    @Override
    public final fb.g_2 p(fb.f_2 key) {
        return o0_2.j(this, key);
    }

    @Override
    public final Object w(Object obj, pb.p_2 operation) {
        return operation.g(obj, this);
    }
}
