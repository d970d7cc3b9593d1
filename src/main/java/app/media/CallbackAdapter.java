/*
 * Wraps a no-argument function so it can be used where a one-argument function is expected. The
 * kind value decides what happens to the argument and to the result.
 */
package app.media;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function0 to three call shapes, chosen by kind.
 */
public final class CallbackAdapter implements Function1 {
    public final Function0 provider;
    public final int kind;

    public CallbackAdapter(final int kind, final Function0 provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke(final Object o) {
        // Kind 0 treats the argument as a back-press callback and throws the result away. Kind 1
        // resumes the given continuation with the provider's result. Any other kind returns the
        // result directly. In every case a null argument throws NullPointerException at getClass,
        // before the provider runs.
        switch (kind) {
            case 0: {
                final OnBackPressedCallback registry = (OnBackPressedCallback) o;
                registry.getClass();

                provider.invoke();

                return Unit.INSTANCE;
            }

            case 1: {
                final Continuation continuation = (Continuation) o;
                continuation.getClass();

                continuation.resumeWith(provider.invoke());

                return Unit.INSTANCE;
            }

            default: {
                o.getClass();

                return provider.invoke();
            }
        }
    }
}
