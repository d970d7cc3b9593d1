package functions;

/** A callback of one argument the code builds itself and invokes: kotlin's Function1. */
public interface Task extends kotlin.jvm.functions.Function1 {
}
