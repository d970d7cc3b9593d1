package app.analytics;

/**
 * Stand-in for Firebase's analytics connector (firebase-measurement-connector, which no registry
 * here serves), the bridge Crashlytics hands its breadcrumb events to: measurement is the
 * measurement SDK entry, whose client takes the events.
 */
public final class AnalyticsBridgeImpl {
    public final Measurement measurement;

    public AnalyticsBridgeImpl(Object client) {
        this.measurement = new Measurement(client);
    }

    /** The measurement SDK entry the connector wraps. */
    public static final class Measurement {
        public final Object client;

        public Measurement(Object client) {
            this.client = client;
        }
    }
}
