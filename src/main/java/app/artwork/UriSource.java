/*
 * Artwork source that ArtworkFetcher opens directly through the ContentResolver, with no decoding
 * or re-encoding of the bytes.
 */
package app.artwork;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Bir ContentProvider URI'sini doğrudan kullanan kaynak;
 * `ContentResolver.openInputStream(uri)` ile açılır.
 */
public final class UriSource implements FunctionReferenceAdapter {

  private final Uri uri;
  private final String cacheKey;

  public UriSource(@NonNull Uri uri) {
    this.uri = Objects.requireNonNull(uri);
    // The key is "uri:" plus the URI's string form, so two URIs with identical text share one
    // cache key.
    this.cacheKey = "uri:" + uri;
  }

  @NonNull
  @Override
  public String getCacheKey() {
    return cacheKey;
  }

  @NonNull
  public String toString() {
    return "UriSource(uri=" + (Object) uri + ")";
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    if (other instanceof UriSource) {
      final UriSource uriSource = (UriSource) other;
      // Null-safe comparison of the single field; hashCode is derived from the same URI.
      return Intrinsics.areEqual(uri, uriSource.uri);
    } else {
      return false;
    }
  }

  public int hashCode() {
    return uri.hashCode();
  }

  public Uri getUri() {
    return uri;
  }
}
