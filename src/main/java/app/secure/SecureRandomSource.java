package app.secure;

import app.random.RandomIntBase;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Random ints from the platform's per-thread generator (ThreadLocalRandom), used from API 34 on.
 */
public final class SecureRandomSource extends RandomIntBase {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
