/*
 * Per-thread value. On its first read in each thread it yields Long 0 when mode is 0, or a new
 * Random for any other mode.
 */
package app.parcel;

import java.util.Random;

public final class ValueThreadLocal extends ThreadLocal {
    public final int mode;

    public ValueThreadLocal(int i) {
        super();
        this.mode = i;
    }

    @Override
    public final Object initialValue() {
        switch (mode) {
            case 0:
                return 0L;
            default:
                return new Random();
        }
    }
}
