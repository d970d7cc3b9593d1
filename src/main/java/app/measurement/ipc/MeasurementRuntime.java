package app.measurement.ipc;

import android.content.Context;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the measurement runtime as the app's service-side copies see
 * it, with its log under the name log.
 */
public class MeasurementRuntime extends MeasurementHost {
    public final MeasurementLogger log = logger;

    public MeasurementRuntime(Context context) {
        super(context);
    }

    public static void ensureInitialized(MeasurementLogger log) {
        checkComponent(log);
    }
}
