package app.function;

import kotlin.jvm.functions.Function4;

/** A suspending function of three arguments: Kotlin's Function4 with the continuation last. */
public interface SuspendFunction4 extends Function4 {
}
