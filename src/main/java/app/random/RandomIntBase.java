/*
 * Adapts a java.util.Random supplied by each subclass to RandomSource, forwarding every bounded
 * nextInt call to it.
 */
package app.random;

import java.util.Random;

public abstract class RandomIntBase extends RandomSource {
    public abstract Random getRandom();

    public RandomIntBase() {
        super(0);
    }

    @Override
    public final int nextInt(int until) {
        return this.getRandom().nextInt(until);
    }
}
