package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): watches the network for the uploader.
 */
public class ConnectivityWatcher {
    public final UploadController controller;

    public ConnectivityWatcher(UploadController controller) {
        this.controller = controller;
    }
}
