package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the uploader's preferences, kept in memory.
 */
public class UploadPrefs extends MeasurementComponent {
    public final UploadController controller;

    public UploadPrefs(UploadController controller) {
        super(controller.measurementHost);
        this.controller = controller;
    }

    @Override
    public void initialize() {
        super.initialize();
        controller.componentsInitialized++;
    }

    public final LongPref firstRunTime = new LongPref();
}
