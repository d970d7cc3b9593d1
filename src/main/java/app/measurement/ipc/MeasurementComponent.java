package app.measurement.ipc;

/**
 * Base of the measurement stand-ins (Play services measurement, which no registry here serves): a
 * part of the measurement runtime that must be initialized before use. There is no worker thread
 * here, so the thread checks pass.
 */
public abstract class MeasurementComponent {
    public final Object host;
    public boolean initialized;

    protected MeasurementComponent(Object host) {
        this.host = host;
    }

    public void initialize() {
        initialized = true;
    }

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
