/*
 * Base type for bounded random int sources, whose static block builds both shared instances once
 * when the class loads.
 */
package app.random;

import app.build.BuildInfo;
import app.secure.SecureRandomSource;

public abstract class RandomSource {
    public static final SharedRandomSource serializableInstance;
    public static final RandomIntBase instance;

    public RandomSource() {
    }

    public abstract int nextInt(int until);

    public RandomSource(int i) {
    }

    static {
        serializableInstance = new SharedRandomSource();
        Integer sdkInt = BuildInfo.sdkInt;
        // Only a known value below 34 selects the thread-local source; a null value or one of 34
        // or more selects SecureRandomSource.
        instance = (sdkInt != null && sdkInt.intValue() < 34) ? (RandomIntBase) new ThreadLocalRandomSource() : new SecureRandomSource();
    }
}
