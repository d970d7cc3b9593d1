/*
 * EventParam singleton whose Bundle key is "destination".
 */
package app.analytics;

public final class DestinationParam extends EventParam {
    public static final DestinationParam instance = new DestinationParam("destination");

    /**
     * All instances are equal, matching the constant hashCode; toString gives the display name
     * "Destination", while Bundles use ParamKey.name.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DestinationParam)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1160453757;
    }

    @Override
    public final String toString() {
        return "Destination";
    }

    public DestinationParam(String key) {
        super(key);
    }
}
