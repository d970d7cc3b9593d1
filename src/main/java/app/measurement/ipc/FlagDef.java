package app.measurement.ipc;

/**
 * Stand-in for a measurement SDK flag (Play services measurement, which no registry here serves):
 * a named value with its default; get(null) reads the default, as no remote config is served here.
 */
public final class FlagDef {
    public final String name;
    public final Object defaultValue;

    public FlagDef(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get(Object override) {
        return override != null ? override : defaultValue;
    }
}
