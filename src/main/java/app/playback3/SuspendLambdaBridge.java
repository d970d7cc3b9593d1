package app.playback3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * kotlin's SuspendLambda for the compiled suspend lambdas kept in their state-machine form (the
 * standard library's class is internal, so Kotlin code can't extend it itself): q is create, g is
 * invoke and s is invokeSuspend, as the minified code names them. The Kotlin subclass hands
 * invokeSuspend on to s.
 */
public abstract class SuspendLambdaBridge extends SuspendLambda implements Function2<Object, Object, Object> {

    @SuppressWarnings("unchecked")
    protected SuspendLambdaBridge(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    public abstract Object s(Object result);

    public abstract Continuation<?> q(Continuation<?> completion, Object value);

    public abstract Object g(Object p1, Object p2);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) q(completion, value);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return g(p1, p2);
    }
}
