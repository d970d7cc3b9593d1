package app.functions;

/** A function of no arguments: kotlin's Function0. */
public interface Supplier extends kotlin.jvm.functions.Function0 {
}
