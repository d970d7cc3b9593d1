package app.core;

import kotlin.LazyThreadSafetyMode;

/** kotlin's LazyThreadSafetyMode values under the name the code reads them by. */
public final class LazyMode {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private LazyMode() {
    }
}
