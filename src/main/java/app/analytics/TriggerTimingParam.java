/*
 * EventParam whose Bundle key is "trigger_timing", shared through instance.
 */
package app.analytics;

public final class TriggerTimingParam extends EventParam {
    public static final TriggerTimingParam instance = new TriggerTimingParam("trigger_timing");

    /**
     * Any two instances are equal, which agrees with the constant hashCode, so each is the same
     * map key; toString gives "TriggerTiming" for display only.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TriggerTimingParam)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -370598825;
    }

    @Override
    public final String toString() {
        return "TriggerTiming";
    }

    public TriggerTimingParam(String key) {
        super(key);
    }
}
