package app.measurement.ipc;

/**
 * Stand-in for the measurement SDK's flag definitions (Play services measurement, which no registry
 * here serves): the flags the app's copies of its code read.
 */
public final class Flags {
    public static final FlagDef SGTM_UPLOAD = new FlagDef("sgtm_upload", Boolean.FALSE);
    public static final FlagDef SGTM_LATENCY = new FlagDef("sgtm_latency", Long.valueOf(60000L));
    public static final FlagDef TRIGGER_URI_MAX_AGE = new FlagDef("trigger_uri_max_age", Long.valueOf(0L));
    public static final FlagDef CLASSIFY_TRIGGER_ERRORS = new FlagDef("classify_trigger_errors", Boolean.FALSE);
    public static final FlagDef MAX_TRIGGER_BACKOFF_SECONDS = new FlagDef("max_trigger_backoff_seconds", Integer.valueOf(16));

    private Flags() {
    }
}
