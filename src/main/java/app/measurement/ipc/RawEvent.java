package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): one row of the raw events table: its row id, metadata
 * fingerprint, realtime flag and the parsed event.
 */
public final class RawEvent {
    public final long id;
    public final long metadataFingerprint;
    public final boolean realtime;
    public final Object event;

    public RawEvent(long id, long metadataFingerprint, boolean realtime, Object event) {
        this.id = id;
        this.metadataFingerprint = metadataFingerprint;
        this.realtime = realtime;
        this.event = event;
    }
}
