/*
 * Parameter key "state", shared through instance for analytics event Bundles.
 */
package app.analytics;

public final class StateParam extends ParamKey {
    public static final StateParam instance = new StateParam("state");

    /**
     * Any two instances are equal, matching the constant hashCode; toString gives "State" for
     * display, while Bundles use ParamKey.name.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StateParam)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1065767276;
    }

    @Override
    public final String toString() {
        return "State";
    }

    public StateParam(String key) {
        super(key);
    }
}
