package app.task;

import kotlin.jvm.functions.Function1;

/**
 * kotlin.jvm.functions.Function1 under the name the song and queue queries use: invoke hands its
 * argument to runQuery, a connection from Room behind q2.a_2.
 */
public interface Task extends Function1 {
    Object runQuery(Object p1);

    @Override
    default Object invoke(Object p1) {
        return runQuery(q2.a_2.adapt(p1));
    }
}
