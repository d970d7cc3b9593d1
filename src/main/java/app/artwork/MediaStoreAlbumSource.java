/*
 * Artwork source that asks MediaStore for an album's cover by album id.
 */
package app.artwork;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** MediaStore albüm ID'sinden artwork (sistem thumbnail service'i). */
public final class MediaStoreAlbumSource implements FunctionReferenceAdapter {

  private final String cacheKey;
  private final long albumId;

  public MediaStoreAlbumSource(long albumId) {
    this.albumId = albumId;
    // Example: id 15 gives "mediaStoreAlbum:15". ArtworkFetcher skips ids of zero or below without
    // querying MediaStore.
    this.cacheKey = "mediaStoreAlbum:" + albumId;
  }

  @NonNull
  @Override
  public String getCacheKey() {
    return cacheKey;
  }

  @NonNull
  public String toString() {
    return "MediaStoreAlbum(albumId=" + albumId + ")";
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    return other instanceof MediaStoreAlbumSource && albumId == ((MediaStoreAlbumSource) other).albumId;
  }

  public int hashCode() {
    return Long.hashCode(albumId);
  }

  public long getAlbumId() {
    return albumId;
  }
}
