package app.measurement.ipc;

import android.util.Log;

/**
 * Stand-in for the measurement SDK's logger (Play services measurement, which no registry here
 * serves): its channels by level.
 */
public final class MeasurementLogger {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel warn = new LogChannel(Log.WARN);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);

    // The same channels under the level names the app's merged dispatch class uses: 1 error,
    // 2 warning, 4 info, 5 debug, anything else verbose; primary and secondary are the same
    // channel here.
    public final LogChannel levelOne = error;
    public final LogChannel levelTwo = warn;
    public final LogChannel levelTwoPrimary = warn;
    public final LogChannel levelTwoSecondary = warn;
    public final LogChannel levelFour = info;
    public final LogChannel levelFive = debug;
    public final LogChannel levelFivePrimary = debug;
    public final LogChannel levelFiveSecondary = debug;
    public final LogChannel otherLevel = verbose;

    /** Wraps an app id (or other identifying text) for the log; this stand-in shows it as it is. */
    public static Object safeAppId(String appId) {
        return appId == null ? null : new Object() {
            @Override
            public String toString() {
                return appId;
            }
        };
    }
}
