package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the answer posted back after a connection attempt; code 0
 * drops the service.
 */
public class SyncResult implements Runnable {
    public final MeasurementServiceClient client;
    public final int code;

    public SyncResult(MeasurementServiceClient client, int code) {
        this.client = client;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 0) {
            client.service = null;
        }
    }
}
