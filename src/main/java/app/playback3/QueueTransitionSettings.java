/*
 * Immutable transition preferences: gapless and crossfade toggles plus a crossfade duration in
 * whole seconds. The constructor checks the duration after assigning the fields, and equals and
 * hashCode cover all three values.
 */
package app.playback3;

public final class QueueTransitionSettings {
    public final boolean gaplessEnabled;
    public final boolean crossfadeEnabled;
    public final int crossfadeDurationSeconds;

    /**
     * The duration comes first among the constructor arguments, unlike the order in which the
     * fields are declared.
     */
    public QueueTransitionSettings(int crossfadeDurationSeconds, boolean gaplessEnabled, boolean crossfadeEnabled) {
        this.gaplessEnabled = gaplessEnabled;
        this.crossfadeEnabled = crossfadeEnabled;
        this.crossfadeDurationSeconds = crossfadeDurationSeconds;
        // Valid durations are 1 through 12 inclusive. For example, 12 passes, but 0 or 13 logs
        // "Failed requirement." through app.log.Logger and then executes throw null, which raises
        // NullPointerException, so no object is returned. The check applies even when
        // crossfadeEnabled is false.
        if (!(1 <= crossfadeDurationSeconds && crossfadeDurationSeconds < 13)) {app.log.Logger.error("Failed requirement.");throw null;}
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof QueueTransitionSettings)) return false;
        QueueTransitionSettings that = (QueueTransitionSettings) other;
        return gaplessEnabled == that.gaplessEnabled
                && crossfadeEnabled == that.crossfadeEnabled
                && crossfadeDurationSeconds == that.crossfadeDurationSeconds;
    }

    @Override
    public int hashCode() {
        int result = Boolean.hashCode(gaplessEnabled);
        result = 31 * result + Boolean.hashCode(crossfadeEnabled);
        return 31 * result + Integer.hashCode(crossfadeDurationSeconds);
    }

    @Override
    public String toString() {
        return "QueueTransitionSettings(" +
                "gaplessEnabled=" + gaplessEnabled +
                ", crossfadeEnabled=" + crossfadeEnabled +
                ", crossfadeDurationSeconds=" + crossfadeDurationSeconds + ")";
    }
}
