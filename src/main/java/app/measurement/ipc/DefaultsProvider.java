package app.measurement.ipc;

/**
 * The static companion the app's constants class holds; kind tells the merged companions apart.
 */
public final class DefaultsProvider {
    public final int kind;

    public DefaultsProvider(int kind) {
        this.kind = kind;
    }
}
