package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the client-side entry of the measurement runtime; runtime is
 * null until the runtime exists.
 */
public class MeasurementClient {
    public MeasurementRuntime runtime;

    public BackendLink scheduler() {
        MeasurementHost.checkComponent(runtime);
        return runtime.scheduler;
    }
}
