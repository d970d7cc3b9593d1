package app.measurement.ipc;

/**
 * Stand-in for a boolean preference of the measurement SDK (Play services measurement, which no
 * registry here serves), kept in memory.
 */
public final class BooleanPref {
    private boolean value;

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        this.value = value;
    }
}
