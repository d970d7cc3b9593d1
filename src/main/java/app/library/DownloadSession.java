package app.library;

/** The outcome of creating a playlist: PlaylistSuccess with the new row, or PlaylistError. */
public abstract sealed class DownloadSession permits PlaylistSuccess, PlaylistError {
}
