/*
 * Rate-prompt timing stages as event values; getValue strings such as "First_cooldown" go into
 * analytics parameters.
 */
package app.analytics;

public enum RatePromptTiming implements EventValue {
    InitialThreshold("Initial_threshold"),
    FirstCooldown("First_cooldown"),
    SecondCooldown("Second_cooldown");

    public final String value;

    private RatePromptTiming(String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
