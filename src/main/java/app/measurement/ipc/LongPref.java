package app.measurement.ipc;

/**
 * Stand-in for a long preference of the measurement SDK (Play services measurement, which no
 * registry here serves), kept in memory.
 */
public final class LongPref {
    private long value;

    public long get() {
        return value;
    }

    public void set(long value) {
        this.value = value;
    }
}
