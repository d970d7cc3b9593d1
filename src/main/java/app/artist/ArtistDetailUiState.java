package app.artist;

/**
 * What the artist screen shows: {@link ArtistUiLoading} while the artist's songs, albums and
 * artwork are being read, {@link ArtistUiEmpty} when the artist has neither a summary nor songs,
 * otherwise {@link ArtistContent}.
 */
public interface ArtistDetailUiState {
}
