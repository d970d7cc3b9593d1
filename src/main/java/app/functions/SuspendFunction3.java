package app.functions;

/** A function of three arguments (a suspend lambda of two and its continuation): kotlin's Function3. */
public interface SuspendFunction3 extends kotlin.jvm.functions.Function3 {
}
