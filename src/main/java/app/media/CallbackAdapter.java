package app.media;

import async.ResumableCall;

import app.coroutines.BackCallback;

import functions.Supplier;
import functions.Task;

/**
 * Adapts a Supplier to three call shapes, chosen by kind.
 */
public final class CallbackAdapter implements Task {
    public final Supplier provider;
    public final int kind;

    public CallbackAdapter(final int kind, final Supplier provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            // kind 0 invokes the provider and discards its result. kind 1 resumes the continuation
            // with the result. Any other kind returns the result. Each path rejects a null
            // argument through getClass().
            case 0: {
                final BackCallback registry = (BackCallback) o;
                registry.getClass();

                provider.create();

                return bb.x_2.a;
            }

            case 1: {
                final fb.c_2 continuation = (ResumableCall) o;
                continuation.getClass();

                continuation.m(provider.create());

                return bb.x_2.a;
            }

            default: {
                o.getClass();

                return provider.create();
            }
        }
    }
}
