package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the delayed task that records engagement time.
 */
public class EngagementTask {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
