package app.queue;

/** A replaced queue keeps its current entry, which must be in the new list as the same file. */
public final class KeepCurrentPosition implements QueueSelection {
    public static final KeepCurrentPosition INSTANCE = new KeepCurrentPosition();

    private KeepCurrentPosition() {
    }
}
