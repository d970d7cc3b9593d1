/*
 * Immutable value holder for the five inputs that an album cover lookup is built from. None of
 * them is validated: both paths and the MediaStore album id may be null. equals, hashCode and
 * toString are derived from all five fields, so two seeds act as the same map key exactly when
 * every field matches.
 */
package app.artwork;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.Nullable;

/**
 * Albüm kapağını çözmek için gereken değerleri taşır: albüm kimliği, özel kapak yolu,
 * temsilci parçanın yolu ve boyutu ile MediaStore albüm kimliği.
 */
public final class AlbumArtworkSeed {

  private final long albumEntityId;
  private final String customArtworkPath;
  private final String representativeSongPath;
  private final long representativeSongSize;
  /**
   * Boxed so that an absent id can be told apart from a real one; the song size above is a
   * primitive and has no absent state.
   */
  private final Long representativeMediaStoreAlbumId;

  public AlbumArtworkSeed(
      long albumEntityId,
      @Nullable String customArtworkPath,
      @Nullable String representativeSongPath,
      long representativeSongSize,
      @Nullable Long representativeMediaStoreAlbumId
  ) {
    this.albumEntityId = albumEntityId;
    this.customArtworkPath = customArtworkPath;
    this.representativeSongPath = representativeSongPath;
    this.representativeSongSize = representativeSongSize;
    this.representativeMediaStoreAlbumId = representativeMediaStoreAlbumId;
  }

  public long getAlbumEntityId() {
    return albumEntityId;
  }

  @Nullable
  public String getCustomArtworkPath() {
    return customArtworkPath;
  }

  @Nullable
  public String getRepresentativeSongPath() {
    return representativeSongPath;
  }

  public long getRepresentativeSongSize() {
    return representativeSongSize;
  }

  @Nullable
  public Long getRepresentativeMediaStoreAlbumId() {
    return representativeMediaStoreAlbumId;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    // Compares field by field, and Intrinsics.areEqual treats two nulls as equal, so two seeds
    // that both lack a path still match.
    if (this == other) return true;
    if (other instanceof AlbumArtworkSeed) {
      final AlbumArtworkSeed seed = (AlbumArtworkSeed) other;
      return albumEntityId == seed.albumEntityId
          && Intrinsics.areEqual(customArtworkPath, seed.customArtworkPath)
          && Intrinsics.areEqual(representativeSongPath, seed.representativeSongPath)
          && representativeSongSize == seed.representativeSongSize
          && Intrinsics.areEqual(representativeMediaStoreAlbumId, seed.representativeMediaStoreAlbumId);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Uses the usual 31-multiplier combination over the same five fields that equals compares,
    // with null contributing 0, so hashCode stays consistent with equals.
    int result = Long.hashCode(albumEntityId);
    result = 31 * result + (customArtworkPath == null ? 0 : customArtworkPath.hashCode());
    result = 31 * result + (representativeSongPath == null ? 0 : representativeSongPath.hashCode());
    result = 31 * result + Long.hashCode(representativeSongSize);
    result = 31 * result + (representativeMediaStoreAlbumId == null ? 0 : representativeMediaStoreAlbumId.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Null fields print literally, e.g. AlbumArtworkSeed(albumEntityId=4, customArtworkPath=null,
    // ...).
    return "AlbumArtworkSeed(albumEntityId=" + albumEntityId
        + ", customArtworkPath=" + customArtworkPath
        + ", representativeSongPath=" + representativeSongPath
        + ", representativeSongSize=" + representativeSongSize
        + ", representativeMediaStoreAlbumId=" + representativeMediaStoreAlbumId + ")";
  }
}
