package app.measurement.ipc;

import app.timer.SessionTimer;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): follows whether the app is in the foreground and times its engagement.
 */
public class ActivityTracker extends MeasurementComponent {
    public boolean inBackground;
    public SessionTimer sessionTimer;

    public ActivityTracker(MeasurementHost host) {
        super(host);
    }
}
