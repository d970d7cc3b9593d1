package app.function;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function5;

/**
 * A suspending function of four arguments (Kotlin's Function5 with the continuation last), as the
 * combine lambdas implement it.
 */
public interface FiveArgFunction extends Function5<Object, Object, Object, Object, Object, Object> {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Continuation completion);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object completion) {
        return invoke(p1, p2, p3, p4, (Continuation) completion);
    }
}
