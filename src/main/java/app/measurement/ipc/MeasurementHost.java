/*
 * Holds the measurement components for one Context and offers static checks that throw
 * IllegalStateException when a component is null or, for a MeasurementComponent, not yet
 * initialized. logger, scheduler, config and clock come from field initializers; the constructor
 * builds the rest with this host. uploadScheduler and tracker start null and are set from outside.
 */
package app.measurement.ipc;

import android.content.Context;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the measurement runtime, holding its components. Its static
 * checks throw when a component is missing or not initialized.
 */
public class MeasurementHost {
    public final Context context;
    public final MeasurementLogger logger = new MeasurementLogger();
    public final BackendLink scheduler = new BackendLink();
    public final MeasurementPrefs prefs;
    public final MeasurementConfig config = new MeasurementConfig();
    public final LifecycleComponent lifecycle;
    public final MeasurementUtils utils;
    public final MeasurementServiceClient serviceClient;
    public UploadController uploadScheduler;
    public Object tracker;
    public final Object clock = new Object();

    /**
     * Field initializers have already run here, so logger and config exist when prefs, lifecycle,
     * utils and serviceClient receive this host. serviceClient is still null while the earlier
     * components are constructed.
     */
    public MeasurementHost(Context context) {
        this.context = context;
        this.prefs = new MeasurementPrefs(this);
        this.lifecycle = new LifecycleComponent(this);
        this.utils = new MeasurementUtils(this);
        this.serviceClient = new MeasurementServiceClient(this);
    }

    public MeasurementServiceClient getServiceClient() {
        return serviceClient;
    }

    public String getAppId() {
        return context.getPackageName();
    }

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkNotNullComponent(Object component) {
        checkComponent(component);
    }

    /**
     * A null component fails with "Component not created" before its initialized flag is read.
     */
    public static void checkStateComponent(MeasurementComponent component) {
        checkComponent(component);
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: ".concat(component.getClass().getSimpleName()));
        }
    }

    public static void checkLifecycleComponent(MeasurementComponent component) {
        checkStateComponent(component);
    }
}
