package app.backend;

/**
 * The service a RemoteSearchResult came from; RemoteSearchResult only carries it.
 */
public final class Backend {
}
