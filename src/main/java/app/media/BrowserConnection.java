package app.media;

import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * A media-browser client's connection to the service: the service's table of connected clients,
 * keyed by the binder of each client's messenger, and this client's callbacks. Disconnecting
 * drops the client's entry from the table.
 */
public final class BrowserConnection {
    public final Service service;
    public final Callbacks callbacks;

    public BrowserConnection(Service service, Callbacks callbacks) {
        this.service = service;
        this.callbacks = callbacks;
    }

    /** The browser service side: the clients connected to it. */
    public static final class Service {
        public final Map<IBinder, Object> connections = new HashMap<>();
    }

    /** The client side: the messenger the service answers through. */
    public static final class Callbacks {
        public final Object messenger;

        public Callbacks(Object messenger) {
            this.messenger = messenger;
        }
    }
}
