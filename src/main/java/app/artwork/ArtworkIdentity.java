package app.artwork;

/**
 * What an artwork request is for (a song, an album, a playback item); its cache key starts the
 * request's key.
 */
public interface ArtworkIdentity {
    String getCacheKey();
}
