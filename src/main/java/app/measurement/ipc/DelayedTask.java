package app.measurement.ipc;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): a task run once after a delay; kind 1 retries the trigger
 * registrations of its registrar.
 */
public class DelayedTask implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    public final TriggerRegistrar registrar;
    public final MeasurementHost host;
    public final int kind;

    public DelayedTask(TriggerRegistrar registrar, MeasurementHost host, int kind) {
        this.registrar = registrar;
        this.host = host;
        this.kind = kind;
    }

    /** Schedules run() after delayMillis, replacing an earlier schedule. */
    public void schedule(long delayMillis) {
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        if (kind == 1) {
            registrar.registerNext();
        }
    }
}
