package app.measurement.ipc;

import android.os.Bundle;
import android.util.SparseArray;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the runtime's persisted state, kept in memory here.
 */
public class MeasurementPrefs extends MeasurementComponent {
    public final BooleanPref appBackgrounded = new BooleanPref();
    public Bundle triggerUriBundle = new Bundle();

    public MeasurementPrefs(Object host) {
        super(host);
    }

    /** The trigger URI sources saved last (source id to timestamp). */
    public SparseArray<Long> triggerUriSources() {
        SparseArray<Long> sources = new SparseArray<>();
        int[] ids = triggerUriBundle.getIntArray("uriSources");
        long[] times = triggerUriBundle.getLongArray("uriTimestamps");
        if (ids != null && times != null && ids.length == times.length) {
            for (int i = 0; i < ids.length; i++) {
                sources.put(ids[i], times[i]);
            }
        }
        return sources;
    }
}
