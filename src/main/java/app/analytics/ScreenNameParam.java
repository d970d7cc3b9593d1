/*
 * Parameter key "screen_name", shared through instance for analytics event Bundles.
 */
package app.analytics;

public final class ScreenNameParam extends ParamKey {
    public static final ScreenNameParam instance = new ScreenNameParam("screen_name");

    /**
     * Any two instances are equal, matching the constant hashCode; toString gives "ScreenName" for
     * display, while Bundles use ParamKey.name.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScreenNameParam)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 751130387;
    }

    @Override
    public final String toString() {
        return "ScreenName";
    }

    public ScreenNameParam(String key) {
        super(key);
    }
}
