/*
 * Rate-prompt choices as event values, each passing a string such as "Play_store" to analytics
 * parameters.
 */
package app.analytics;

public enum RatePromptAction implements EventValue {
    PlayStore("Play_store"),
    FeedbackEmail("Feedback_email"),
    Dismiss("Dismiss");

    public final String value;

    private RatePromptAction(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
