/*
 * Feeds RandomIntBase a Random read from randomHolder and cast, fresh on each getRandom call.
 */
package app.random;

import java.util.Random;

import app.parcel.ValueThreadLocal;

public final class ThreadLocalRandomSource extends RandomIntBase {
    public final ValueThreadLocal randomHolder = new ValueThreadLocal(1);

    @Override
    public final Random getRandom() {
        return (Random) this.randomHolder.get();
    }
}
