/*
 * Identity built from a playback id string; like the song and album identities, it supplies the
 * first segment of an ArtworkRequest key.
 */
package app.artwork;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/** Çalma oturumuna bağlı kimlik. */
public final class PlaybackCacheKey implements ArtworkIdentity {

  private final String playbackId;
  private final String cacheKey;

  public PlaybackCacheKey(@NonNull String playbackId) {
    this.playbackId = Objects.requireNonNull(playbackId);
    // A null id is rejected here. The "playback:" prefix keeps "playback:5" distinct from "song:5"
    // and "album:5".
    this.cacheKey = "playback:" + playbackId;
  }

  @NonNull
  public String getPlaybackId() {
    return playbackId;
  }

  @NonNull
  @Override
  public String getCacheKey() {
    return cacheKey;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    return other instanceof PlaybackCacheKey && Intrinsics.areEqual(playbackId, ((PlaybackCacheKey) other).playbackId);
  }

  @Override
  public int hashCode() {
    return playbackId.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "Playback(playbackId=" + playbackId + ")";
  }
}
