/*
 * Base for parameter keys; name is the Bundle key that logEvent writes under.
 */
package app.analytics;

public abstract class ParamKey {
    public final String name;

    public ParamKey(String name) {
        this.name = name;
    }
}
