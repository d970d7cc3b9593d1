package functions;

import kotlin.jvm.functions.Function5;

/**
 * A suspend function of four arguments as the compiler lays it out: invoke takes the four
 * arguments and the continuation.
 */
public interface SuspendFunction4 extends Function5<Object, Object, Object, Object, Object, Object> {
}
