package app.measurement.ipc;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the runtime's worker; tasks are posted to the main looper here.
 */
public class BackendLink {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        handler.post(task);
    }
}
