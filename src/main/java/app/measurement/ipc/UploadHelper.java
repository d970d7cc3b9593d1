package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): an upload helper of the given kind.
 */
public class UploadHelper extends MeasurementComponent {
    public final UploadController controller;
    public int kind;

    public UploadHelper(UploadController controller, int kind) {
        super(controller.measurementHost);
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void initialize() {
        super.initialize();
        controller.componentsInitialized++;
    }
}
