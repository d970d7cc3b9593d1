package app.functions;

/** A callback of two arguments (a row's item and its position): kotlin's Function2. */
public interface SuspendFunction2 extends kotlin.jvm.functions.Function2 {
}
