package app.measurement.ipc;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the part that uploads stored events. Its components count
 * themselves in componentsInitialized as they start. No upload endpoint is served here, so the
 * queue is never sent.
 */
public class UploadController extends MeasurementComponent {
    public final MeasurementHost measurementHost;
    public final ConfigSource configSource = new ConfigSource();
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final int componentsExpected = 5;
    public int componentsInitialized;
    public ConnectivityWatcher connectivityWatcher;
    public LocalStore store;
    public UploadPrefs uploadPrefs;
    public UploadStateStore stateStore;
    public UploadHelper helper;
    public SessionStore sessionStore;
    public Object reference;
    public long nextUploadDelayMillis = -1L;

    public UploadController(MeasurementHost host) {
        super(host);
        this.measurementHost = host;
    }

    public MeasurementComponent workerThread() {
        return this;
    }

    public MeasurementConfig getConfig() {
        return measurementHost.config;
    }

    public MeasurementLogger logger() {
        return measurementHost.logger;
    }

    public Object getClock() {
        return measurementHost.clock;
    }

    public static void requireInitialized(MeasurementComponent component) {
        MeasurementHost.checkStateComponent(component);
    }

    public void scheduleUpload(long minLatencyMillis) {
        nextUploadDelayMillis = minLatencyMillis;
    }

    public void processQueue() {
        logger().verbose.log("No upload endpoint; the queue stays stored");
    }
}
