package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the app went to the background at timestampMillis, after
 * elapsedMillis of engagement.
 */
public class BackgroundedEvent {
    public final MeasurementHost owner;
    public final long elapsedMillis;
    public final long timestampMillis;

    public BackgroundedEvent(MeasurementHost owner, long elapsedMillis, long timestampMillis) {
        this.owner = owner;
        this.elapsedMillis = elapsedMillis;
        this.timestampMillis = timestampMillis;
    }
}
