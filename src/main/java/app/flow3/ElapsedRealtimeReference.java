/*
 * Exposes SystemClock.elapsedRealtime as a no-argument Kotlin function through the shared
 * INSTANCE; each call returns the milliseconds since boot, counting deep sleep, boxed as a Long.
 */
package app.flow3;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

public final class ElapsedRealtimeReference extends kotlin.jvm.internal.FunctionReferenceImpl implements Function0 {
    public static final ElapsedRealtimeReference INSTANCE = new ElapsedRealtimeReference(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    public ElapsedRealtimeReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(SystemClock.elapsedRealtime());
    }
}
