/*
 * Parameter key "button_name", shared through INSTANCE for analytics event Bundles.
 */
package app.analytics;

public final class ButtonNameParam extends ParamKey {
    public static final ButtonNameParam INSTANCE = new ButtonNameParam("button_name");

    /**
     * Any two ButtonNameParam objects are equal, whatever their key, which agrees with the
     * constant hashCode, so each acts as one map key.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ButtonNameParam)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1724438167;
    }

    @Override
    public final String toString() {
        return "ButtonName";
    }

    public ButtonNameParam(String key) {
        super(key);
    }
}
