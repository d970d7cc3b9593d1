package app.library2;

/**
 * A song menu opened inside an album's song list.
 */
public final class AlbumScreenTag implements IntPair {
    public static final AlbumScreenTag INSTANCE = new AlbumScreenTag();

    private AlbumScreenTag() {
    }

    @Override
    public String toString() {
        return "AlbumScreenTag";
    }
}
