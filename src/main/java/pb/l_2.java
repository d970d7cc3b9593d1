package pb;

import kotlin.jvm.functions.Function1;

/**
 * kotlin.jvm.functions.Function1 as the code implements it: invoke hands its argument to h. A
 * connection Room passes in is handed on behind q2.a_2, the form the query blocks read it in.
 */
public interface l_2 extends Function1 {
    Object h(Object p1);

    @Override
    default Object invoke(Object p1) {
        return h(q2.a_2.adapt(p1));
    }
}
