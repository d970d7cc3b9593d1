package app.main;

/** Marks that nothing is playing (PlaybackEventHandler); the one instance equals only itself. */
public final class EmptyPlaybackItem {
    public static final EmptyPlaybackItem INSTANCE = new EmptyPlaybackItem();

    private EmptyPlaybackItem() {
    }

    @Override
    public String toString() {
        return "EmptyPlaybackItem";
    }
}
