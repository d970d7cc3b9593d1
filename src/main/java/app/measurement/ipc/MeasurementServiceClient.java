package app.measurement.ipc;

import android.content.ComponentName;

import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayDeque;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the connection to the measurement service. No service binds
 * here, so calls wait in the queue.
 */
public class MeasurementServiceClient extends MeasurementComponent {
    public MeasurementServiceInterface service;
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public MeasurementServiceClient(Object host) {
        super(host);
    }

    public boolean hasRemoteService() {
        return service != null;
    }

    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    public zzr createAppInfo(boolean full) {
        return new zzr();
    }

    public void runOrQueue(Runnable call) {
        if (service != null) {
            call.run();
        } else {
            pending.add(call);
        }
    }
}
