package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the runtime's lifecycle part.
 */
public class LifecycleComponent extends MeasurementComponent {
    public LifecycleComponent(Object host) {
        super(host);
    }
}
