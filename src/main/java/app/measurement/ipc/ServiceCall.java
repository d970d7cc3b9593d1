package app.measurement.ipc;

import com.google.android.gms.measurement.internal.zzr;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): one call on the measurement service with the app parameters;
 * kind 1 sends the app info.
 */
public class ServiceCall implements Runnable {
    public final MeasurementServiceClient client;
    public final zzr appInfo;
    public final int kind;

    public ServiceCall(MeasurementServiceClient client, zzr appInfo, int kind) {
        this.client = client;
        this.appInfo = appInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        MeasurementServiceInterface service = client.service;
        if (service != null && kind == 1) {
            service.initialize(appInfo);
        }
    }
}
