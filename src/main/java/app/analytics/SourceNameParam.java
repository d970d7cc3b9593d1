/*
 * Parameter key "source_name", shared through instance for analytics event Bundles.
 */
package app.analytics;

public final class SourceNameParam extends ParamKey {
    public static final SourceNameParam instance = new SourceNameParam("source_name");

    /**
     * Any two instances are equal, matching the constant hashCode; toString gives "Source", the
     * same display name as SourceParam.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SourceNameParam)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 84425377;
    }

    @Override
    public final String toString() {
        return "Source";
    }

    public SourceNameParam(String key) {
        super(key);
    }
}
