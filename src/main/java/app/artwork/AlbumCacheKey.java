/*
 * Identifies an artwork by a library album id; the key prefix keeps it apart from song and
 * playback keys built from the same number.
 */
package app.artwork;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Kütüphanedeki albüm kaydının kimliği. */
public final class AlbumCacheKey implements ArtworkIdentity {

  private final long albumEntityId;
  private final String cacheKey;

  public AlbumCacheKey(long albumEntityId) {
    this.albumEntityId = albumEntityId;
    // Built once; for id 42 the key is "album:42", which ArtworkRequest places first in its
    // combined key.
    this.cacheKey = "album:" + albumEntityId;
  }

  public long getAlbumEntityId() {
    return albumEntityId;
  }

  @NonNull
  @Override
  public String getCacheKey() {
    return cacheKey;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    return other instanceof AlbumCacheKey && albumEntityId == ((AlbumCacheKey) other).albumEntityId;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(albumEntityId);
  }

  @NonNull
  @Override
  public String toString() {
    return "Album(albumEntityId=" + albumEntityId + ")";
  }
}
