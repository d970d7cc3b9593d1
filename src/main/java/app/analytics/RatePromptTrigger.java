/*
 * Rate-prompt triggers as event values. The strings are sent exactly as written, so their mixed
 * casing, such as "Feedback" next to "premium", carries into logged data.
 */
package app.analytics;

public enum RatePromptTrigger implements EventValue {
    Feedback("Feedback"),
    Rate("Rate"),
    Premium("premium"),
    FilterAudio("filter_audio"),
    HiddenFiles("hidden_files"),
    ResumePlayback("resume_playback"),
    FastForwardRewindTime("fast_forward_rewind_time"),
    Theme("theme");

    public final String value;

    private RatePromptTrigger(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
