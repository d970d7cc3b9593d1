package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the uploader's state of each app.
 */
public class UploadStateStore extends MeasurementComponent {
    public final UploadController controller;

    public UploadStateStore(UploadController controller) {
        super(controller.measurementHost);
        this.controller = controller;
    }

    @Override
    public void initialize() {
        super.initialize();
        controller.componentsInitialized++;
    }
}
