/*
 * Value pair made of the resume-playback switch and a minimum duration in seconds, with a shared
 * DEFAULT.
 */
package app.coroutines3;

public final class ResumePlaybackSettings {
    public static final ResumePlaybackSettings DEFAULT;
    public final boolean enabled;
    public final int minDurationSeconds;

    /**
     * The constructor takes the seconds first and the flag second, which is the reverse of the
     * order used by equals and toString.
     */
    public ResumePlaybackSettings(int minDurationSeconds, boolean enabled) {
        this.enabled = enabled;
        this.minDurationSeconds = minDurationSeconds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResumePlaybackSettings)) {
            return false;
        } else {
            ResumePlaybackSettings settings = (ResumePlaybackSettings) other;
            return this.enabled == settings.enabled && this.minDurationSeconds == settings.minDurationSeconds;
        }
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.enabled) * 31;
        return Integer.hashCode(this.minDurationSeconds) + result;
    }

    @Override
    public final String toString() {
        return "ResumePlaybackSettings(enabled=" + this.enabled + ", minDurationSeconds=" + this.minDurationSeconds + ")";
    }

    static {
        // DEFAULT is enabled and takes SleepTimerDuration.DEFAULT.minutes, which is 600, as its
        // minDurationSeconds.
        DEFAULT = new ResumePlaybackSettings(SleepTimerDuration.DEFAULT.minutes, true);
    }
}
