package app.artwork;

/**
 * One place artwork can come from (a file, a MediaStore album, a song's embedded picture, a Uri).
 * ArtworkFetcher tries a request's sources in order; each one's cache key is part of the
 * request's key.
 */
public interface FunctionReferenceAdapter {
    String getCacheKey();
}
