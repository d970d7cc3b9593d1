package app.artist;

/** The artist screen for an artist with no summary and no songs: the empty message shows. */
public final class ArtistUiEmpty implements ArtistDetailUiState {
    public static final ArtistUiEmpty INSTANCE = new ArtistUiEmpty();

    private ArtistUiEmpty() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
