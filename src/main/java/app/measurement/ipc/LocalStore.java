package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the uploader's local database. No database file is
 * opened here, so hasDatabase is false.
 */
public class LocalStore extends MeasurementComponent {
    public final UploadController controller;

    public LocalStore(UploadController controller) {
        super(controller.measurementHost);
        this.controller = controller;
    }

    @Override
    public void initialize() {
        super.initialize();
        controller.componentsInitialized++;
    }

    public boolean hasDatabase() {
        return false;
    }

    public android.database.sqlite.SQLiteDatabase getDatabase() {
        throw new IllegalStateException("No measurement database");
    }

    public void purge() {
        checkInitialized();
    }
}
