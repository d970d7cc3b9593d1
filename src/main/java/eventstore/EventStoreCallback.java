package eventstore;

/** Work done with the event database (the app's copy of a transport-runtime event store function). */
public interface EventStoreCallback {
    Object apply(Object database);
}
