/*
 * Runs one step, chosen by kind, on the object h receives, with three fields fixed at
 * construction. Kind 3 registers a mapped item with the host's registry only when a holder is
 * passed and no pending item already matches the host. Every other kind passes a Throwable to
 * first, then into the channel held by second, then to third for each value the channel still
 * yields.
 */
package app.library;

import java.util.ArrayList;
import java.util.ArrayList;

/**
 * The library steps R8 merged into {@link PlayerActionTask} (kept out of the build): fragment's
 * pending lifecycle-observer registration (3) and a coroutine channel's error drain (the rest).
 * No app code builds these kinds; PlayerActionTask throws for them.
 */
public final class PlayerActionTaskLibraryCode {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PlayerActionTaskLibraryCode(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final Object h(Object obj) {
            switch ((kind)) {
                case 3: {
                    x1.f_2 pending = (x1.f_2) first;
                    k1.y_2 host = (k1.y_2) second;
                    v1.g_2 mapper = (v1.g_2) third;
                    androidx.lifecycle.w_2 holder = (androidx.lifecycle.w_2) obj;

                    ArrayList observers = pending.g;
                    // found turns true when an item's p matches host.P under qb.k_2.a; a null or
                    // empty list leaves it false, so registration can go ahead.
                    boolean found = false;

                    if (observers != null && !observers.isEmpty()) {
                        for (Object item : observers) {
                            if (qb.k_2.a(((bb.i_2) item).p,
                                    host.P)) {
                                found = true;
                                break;
                            }
                        }
                    }

                    if (holder != null && !found) {
                        k1.u0_2 lh = host.u();
                        lh.c();

                        androidx.lifecycle.y_2 registry = lh.t;

                        // Registration needs the registry's state d to be CREATED or later in the
                        // p_2 order; earlier states add nothing and still return Unit.
                        if (registry.d.compareTo(androidx.lifecycle.p_2.CREATED) >= 0) {
                            registry.a((androidx.lifecycle.v_2)
                                pending.i.h(mapper));
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                default:
                    a9.e_2 sink = (a9.e_2) first;

                    ca.b_2 item = (ca.b_2) second;
                    cc.q_2 errorSink = (cc.q_2) third;

                    Throwable error = (Throwable) obj;

                    sink.h(error);

                    ec.h_2 channel = (ec.h_2) item.s;
                    // j(error, false) is called before the loop, which then reads the channel
                    // until ec.o_2.a yields null.
                    channel.j(error, false);

                    while (true) {
                        Object chanResult = channel.s();
                        Object val = ec.o_2.a(chanResult);

                        // A null ends the drain; each non-null value goes to errorSink together
                        // with the same error.
                        if (val == null) {
                            break;
                        }
                        errorSink.g(val, error);
                    }
                    return kotlin.Unit.INSTANCE;
            }
    }
}
