/*
 * Pairs an identity with an ordered list of artwork sources and precomputes from them one key
 * string for Glide's cache; ArtworkFetcher walks the same list in the same order.
 */
package app.artwork;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

/**
 * Bir kimlik ve sırayla denenecek kapak kaynaklarından oluşan istek.
 * [ArtworkFetcher] kaynakları verilen sırayla dener; açılabilen ilk kaynak kullanılır.
 */
public final class ArtworkRequest {

  private final ArtworkIdentity identity;
  private final List<FunctionReferenceAdapter> sources;
  private final String cacheKey;

  public ArtworkRequest(
      @NonNull ArtworkIdentity identity,
      @NonNull List<FunctionReferenceAdapter> sources
  ) {
    this.identity = Objects.requireNonNull(identity);
    this.sources = Objects.requireNonNull(sources);
    // The key is built once: the identity key, then '|' plus each source key. Example:
    // SongCacheKey(7) with [LocalFileSource("/a.mp3"), MediaStoreAlbumSource(3)] gives
    // "song:7|local:/a.mp3|mediaStoreAlbum:3", and an empty list gives just "song:7".
    final StringBuilder keyBuilder = new StringBuilder();
    keyBuilder.append(identity.getCacheKey());
    for (FunctionReferenceAdapter source : sources) {
      keyBuilder.append('|')
          .append(source.getCacheKey());
    }
    this.cacheKey = keyBuilder.toString();
  }

  /**
   * Kimlik anahtarı ile kaynak anahtarlarının '|' ile birleşimi; yükleyicinin anahtarı olarak kullanılır.
   */
  public String getCacheKey() {
    return cacheKey;
  }

  @NonNull
  public ArtworkIdentity getIdentity() {
    return identity;
  }

  public List<FunctionReferenceAdapter> getSources() {
    return sources;
  }

  @NonNull
  public String toString() {
    return "ArtworkRequest(identity=" + (Object) identity + ", sources=" + (Object) sources + ")";
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    if (other instanceof ArtworkRequest) {
      final ArtworkRequest artworkRequest = (ArtworkRequest) other;
      // Equality compares the identity and the source lists element by element in order; the
      // stored key string is not compared.
      return identity.equals(artworkRequest.identity) && Intrinsics.areEqual(sources, artworkRequest.sources);
    } else {
      return false;
    }
  }

  public int hashCode() {
    int result = identity.hashCode();
    result = 31 * result + sources.hashCode();
    return result;
  }
}
