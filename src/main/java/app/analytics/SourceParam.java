/*
 * Parameter key "source_name", the same Bundle key as SourceNameParam, shared through instance.
 */
package app.analytics;

public final class SourceParam extends ParamKey {
    public static final SourceParam instance = new SourceParam("source_name");

    /**
     * Equal only to SourceParam objects, so it and SourceNameParam can sit in one map, where the
     * later entry fills the Bundle key.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SourceParam)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1144723724;
    }

    @Override
    public final String toString() {
        return "Source";
    }

    public SourceParam(String key) {
        super(key);
    }
}
