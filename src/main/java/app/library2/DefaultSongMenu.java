package app.library2;

/**
 * A song menu opened anywhere without a special context (song lists, search, player).
 */
public final class DefaultSongMenu implements IntPair {
    public static final DefaultSongMenu INSTANCE = new DefaultSongMenu();

    private DefaultSongMenu() {
    }

    @Override
    public String toString() {
        return "DefaultSongMenu";
    }
}
