package functions;

/**
 * A function of no arguments: a lambda or function reference the code builds itself and later
 * invokes, or hands to library code as a kotlin Function0.
 */
public interface Supplier<R> extends kotlin.jvm.functions.Function0<R> {
}
