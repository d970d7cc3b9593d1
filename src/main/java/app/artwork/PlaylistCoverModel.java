/*
 * Glide model for a playlist cover: ArtworkFetcher tries the custom cover file first and falls
 * back to the nested song request. The cache key is computed once in the constructor, so file
 * metadata read there stays fixed for the life of the model.
 */
package app.artwork;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.Nullable;

import java.io.File;

import kotlin.collections.CollectionsKt;

/**
 * Playlist kapağı için model:
 * - [customCoverPath]: varsa ve boş değilse önce bu dosya açılır
 * - [fallbackSongArtworkRequest]: dosya açılamazsa bu istek yüklenir
 *
 * Anahtar playlist kimliği, kapak yolu (dosya varsa son değişiklik zamanı ve boyutuyla)
 * ve yedek isteğin anahtarının ':' ile birleşimidir; dosya değişince anahtar da değişir.
 */
public final class PlaylistCoverModel {

  private final long playlistId;
  private final String customCoverPath;
  private final ArtworkRequest fallbackSongArtworkRequest;
  private final String cacheKey;

  public PlaylistCoverModel(
      long playlistId,
      @Nullable String customCoverPath,
      @Nullable ArtworkRequest fallbackSongArtworkRequest
  ) {
    this.fallbackSongArtworkRequest = fallbackSongArtworkRequest;
    this.playlistId = playlistId;
    this.customCoverPath = customCoverPath;
    String coverPart = "";
    // A null or whitespace-only path contributes an empty segment; a path that is not a regular
    // file contributes the bare path with no metadata.
    if (customCoverPath != null && !StringsKt.isBlank(customCoverPath)) {
      final File file = new File(customCoverPath);
      coverPart = file.isFile()
          ? customCoverPath + "@" + file.lastModified() + "@" + file.length()
          : customCoverPath;
    }
    final String fallbackKey = fallbackSongArtworkRequest != null
        ? fallbackSongArtworkRequest.getCacheKey()
        : null;
    // Segments are joined with ':' and never truncated (limit -1). Example: id 5, an existing
    // "/c.jpg" with lastModified 1000 and length 2048, and fallback key "song:7" give
    // "5:/c.jpg@1000@2048:song:7"; with no path and no fallback the key is "5::".
    this.cacheKey = CollectionsKt.joinToString(
        CollectionsKt.listOf(new String[]{String.valueOf(playlistId), coverPart, fallbackKey != null ? fallbackKey : ""}),
        ":", "", "", -1, "...", null);
  }

  public long getPlaylistId() {
    return playlistId;
  }

  @Nullable
  public String getCustomCoverPath() {
    return customCoverPath;
  }

  @Nullable
  public ArtworkRequest getFallbackSongArtworkRequest() {
    return fallbackSongArtworkRequest;
  }

  public String getCacheKey() {
    return cacheKey;
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    if (other instanceof PlaylistCoverModel) {
      final PlaylistCoverModel playlistCoverModel = (PlaylistCoverModel) other;
      // Equality uses the three constructor inputs, not the key, so file metadata does not affect
      // it.
      return playlistId == playlistCoverModel.playlistId
          && Intrinsics.areEqual(customCoverPath, playlistCoverModel.customCoverPath)
          && Intrinsics.areEqual(fallbackSongArtworkRequest, playlistCoverModel.fallbackSongArtworkRequest);
    } else {
      return false;
    }
  }

  public int hashCode() {
    int result = Long.hashCode(playlistId);
    result = 31 * result + (customCoverPath == null ? 0 : customCoverPath.hashCode());
    result = 31 * result + (fallbackSongArtworkRequest == null ? 0 : fallbackSongArtworkRequest.hashCode());
    return result;
  }

  public String toString() {
    return "PlaylistCoverModel(playlistId=" + playlistId
        + ", customCoverPath=" + customCoverPath
        + ", fallbackSongArtworkRequest=" + fallbackSongArtworkRequest + ")";
  }
}
