package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the uploader's sessions.
 */
public class SessionStore extends MeasurementComponent {
    public final UploadController controller;

    public SessionStore(UploadController controller) {
        super(controller.measurementHost);
        this.controller = controller;
    }

    @Override
    public void initialize() {
        super.initialize();
        controller.componentsInitialized++;
    }
}
