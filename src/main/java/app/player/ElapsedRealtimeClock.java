/*
 * Singleton function reference to SystemClock.elapsedRealtime. It returns the milliseconds since
 * boot as a boxed Long; this clock is monotonic, so intervals measured with it are not affected by
 * wall-clock changes.
 */
package app.player;

import android.os.SystemClock;

public final class ElapsedRealtimeClock extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public static final ElapsedRealtimeClock INSTANCE = new ElapsedRealtimeClock(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(SystemClock.elapsedRealtime());
    }

    public ElapsedRealtimeClock(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
