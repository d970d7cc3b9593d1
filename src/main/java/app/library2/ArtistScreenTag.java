package app.library2;

/**
 * A song menu opened inside an artist's song list.
 */
public final class ArtistScreenTag implements IntPair {
    public static final ArtistScreenTag INSTANCE = new ArtistScreenTag();

    private ArtistScreenTag() {
    }

    @Override
    public String toString() {
        return "ArtistScreenTag";
    }
}
