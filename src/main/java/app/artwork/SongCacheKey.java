/*
 * Identity for a song id from the library.
 */
package app.artwork;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Library'deki song kaydini temsil eden stable identity. */
public final class SongCacheKey implements ArtworkIdentity {

  private final long songId;
  private final String cacheKey;

  public SongCacheKey(long songId) {
    this.songId = songId;
    // Example: id 7 gives "song:7", which becomes the first segment of an ArtworkRequest key.
    this.cacheKey = "song:" + songId;
  }

  public long getSongId() {
    return songId;
  }

  @NonNull
  @Override
  public String getCacheKey() {
    return cacheKey;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    // Equality and hashing use only the id, matching what the key is built from.
    return other instanceof SongCacheKey && songId == ((SongCacheKey) other).songId;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(songId);
  }

  @NonNull
  @Override
  public String toString() {
    return "Song(songId=" + songId + ")";
  }
}
