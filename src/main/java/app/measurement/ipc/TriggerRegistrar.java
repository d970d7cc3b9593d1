package app.measurement.ipc;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): registers trigger URIs with the platform one at a time,
 * backing off after failures. No platform measurement API is there to take them here, so a
 * registration attempt leaves the queue as it is.
 */
public class TriggerRegistrar extends MeasurementComponent {
    public final MeasurementHost measurementHost;
    private final Queue<Object> pendingTriggers = new ArrayDeque<>();
    public boolean registrationPending;
    public boolean backgroundRestricted;
    public int backoffSeconds = 1;
    public DelayedTask retryTask;

    public TriggerRegistrar(MeasurementHost host) {
        super(host);
        this.measurementHost = host;
    }

    public Queue<Object> pendingTriggers() {
        return pendingTriggers;
    }

    public void registerNext() {
        registrationPending = false;
    }
}
