/*
 * Artwork source for an audio file whose embedded picture ArtworkFetcher reads with
 * MediaMetadataRetriever from the URI; path and size serve only the cache key and equality.
 */
package app.artwork;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Audio dosyasının gömülü (embedded) görselini resolver üzerinden çıkarır. */
public final class EmbeddedAudioSource implements FunctionReferenceAdapter {

  private final Uri uri;
  private final String cacheKey;

  public EmbeddedAudioSource(@NonNull Uri uri, @Nullable String path, long size) {
    this.path = path;
    this.size = size;
    this.uri = uri;
    // The path is preferred over the URI in the key, so path "/m/a.mp3" with size 4096 gives
    // "audio:/m/a.mp3@4096", and a changed size gives a new key. With a null path the URI text is
    // used instead.
    this.cacheKey = "audio:" + (path != null ? path : (Object) uri) + '@' + size;
  }

  private final String path;

  private final long size;

  @NonNull
  @Override
  public String getCacheKey() {
    return cacheKey;
  }

  @NonNull
  public Uri getUri() {
    return uri;
  }

  @Nullable
  public String getPath() {
    return path;
  }

  public long getSize() {
    return size;
  }

  @NonNull
  public String toString() {
    return "EmbeddedAudio(uri=" + (Object) uri + ", path=" + path + ", size=" + size + ")";
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    if (other instanceof EmbeddedAudioSource) {
      final EmbeddedAudioSource embeddedAudioSource = (EmbeddedAudioSource) other;
      // All three fields must match, even though the key leaves out the URI when a path is
      // present.
      return uri.equals(embeddedAudioSource.uri)
          && Intrinsics.areEqual(path, embeddedAudioSource.path)
          && size == embeddedAudioSource.size;
    } else {
      return false;
    }
  }

  public int hashCode() {
    int result = uri.hashCode();
    result = 31 * result + (path == null ? 0 : path.hashCode());
    result = 31 * result + Long.hashCode(size);
    return result;
  }
}
