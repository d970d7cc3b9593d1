package app.measurement.ipc;

import android.content.Context;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the measurement runtime as the raw-event reader sees it.
 */
public class MeasurementService extends MeasurementHost {
    public MeasurementService(Context context) {
        super(context);
    }

    public static void checkInitialized(MeasurementLogger logger) {
        checkComponent(logger);
    }
}
