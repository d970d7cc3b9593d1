package app.functions;

/**
 * A callback of one argument the code builds itself and invokes: kotlin's Function1; run is the
 * name some callers invoke it by.
 */
public interface Task extends kotlin.jvm.functions.Function1 {
    default Object run(Object argument) {
        return invoke(argument);
    }
}
