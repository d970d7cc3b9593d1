/*
 * Kotlin function reference to SystemClock.elapsedRealtime that can be passed wherever a
 * no-argument Function0 is expected; each invoke returns the current milliseconds since boot,
 * boxed as a Long.
 */
package app.coroutines3;

import android.os.SystemClock;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ElapsedRealtimeFunction extends FunctionReferenceImpl implements Function0 {
    public static final ElapsedRealtimeFunction ELAPSED_REALTIME = new ElapsedRealtimeFunction(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    public ElapsedRealtimeFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        // This clock counts deep sleep and is not moved by wall-clock changes, so differences
        // between two readings stay monotonic.
        return SystemClock.elapsedRealtime();
    }
}
