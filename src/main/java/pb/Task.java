package pb;

import kotlin.jvm.functions.Function1;

/**
 * kotlin.jvm.functions.Function1 under the name the query and selection code uses: invoke hands
 * its argument to run, a connection from Room behind q2.a_2.
 */
public interface Task extends Function1 {
    Object run(Object p1);

    @Override
    default Object invoke(Object p1) {
        return run(q2.a_2.adapt(p1));
    }
}
