/*
 * Any value whose getValue string AnalyticsLogger.logEvent writes as a Bundle parameter value.
 */
package app.analytics;

public interface EventValue {
    String getValue();
}
