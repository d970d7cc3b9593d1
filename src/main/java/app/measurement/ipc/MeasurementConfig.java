package app.measurement.ipc;

/**
 * Stand-in for a Play services measurement internal (play-services-measurement, which no registry
 * here serves): the runtime's configuration; with no remote config served here
 * every flag reads its default.
 */
public class MeasurementConfig {
    public ConfigSource source;
    public Object sgtmSetting;

    public boolean isEngagementDisabled() {
        return false;
    }

    public boolean getFlag(String appId, FlagDef flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    public long getLong(String appId, FlagDef flag) {
        return ((Number) flag.get(null)).longValue();
    }
}
