package app.function;

import kotlin.jvm.functions.Function3;

/** A suspending function of two arguments: Kotlin's Function3 with the continuation last. */
public interface SuspendFunction3 extends Function3 {
}
