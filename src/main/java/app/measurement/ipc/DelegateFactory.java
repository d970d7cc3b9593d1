package app.measurement.ipc;

/**
 * The static companion the speed sheet holds; kind tells the merged companions apart.
 */
public final class DelegateFactory {
    public final int kind;

    public DelegateFactory(int kind) {
        this.kind = kind;
    }
}
