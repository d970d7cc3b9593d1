package app.artist;

/** The artist screen while its data is still loading: only the loading view shows. */
public final class ArtistUiLoading implements ArtistDetailUiState {
    public static final ArtistUiLoading INSTANCE = new ArtistUiLoading();

    private ArtistUiLoading() {
    }

    @Override
    public String toString() {
        return "Loading";
    }
}
