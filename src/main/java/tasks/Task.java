package tasks;

import kotlin.jvm.functions.Function1;

/**
 * kotlin.jvm.functions.Function1 under the name the lookup queries use: invoke hands its argument
 * to execute, a connection from Room behind q2.a_2.
 */
public interface Task extends Function1 {
    Object execute(Object p1);

    @Override
    default Object invoke(Object p1) {
        return execute(q2.a_2.adapt(p1));
    }
}
