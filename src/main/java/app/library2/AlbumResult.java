package app.library2;

/** What loading an album for its tag editor gives: the album, or why it is not available. */
public interface AlbumResult {
}
