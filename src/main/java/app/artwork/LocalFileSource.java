/*
 * Artwork source for a file path on disk; ArtworkFetcher opens it only when the path is a regular
 * file.
 */
package app.artwork;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public final class LocalFileSource implements FunctionReferenceAdapter {

  private final String path;
  private final String cacheKey;

  public LocalFileSource(@NonNull String path) {
    this.path = Objects.requireNonNull(path);
    // Example: "/sdcard/cover.jpg" gives "local:/sdcard/cover.jpg"; the file's contents and
    // timestamp are not part of the key.
    this.cacheKey = "local:" + path;
  }

  @NonNull
  @Override
  public String getCacheKey() {
    return cacheKey;
  }

  @NonNull
  public String getPath() {
    return path;
  }

  @NonNull
  public String toString() {
    return "LocalFile(path=" + (Object) path + ")";
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    return other instanceof LocalFileSource && path.equals(((LocalFileSource) other).path);
  }

  public int hashCode() {
    return path.hashCode();
  }
}
