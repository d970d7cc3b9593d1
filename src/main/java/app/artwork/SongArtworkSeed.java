/*
 * An immutable value holding everything that identifies a song's artwork source: song and
 * MediaStore ids, file path and size, two album ids, and two optional artwork paths. equals,
 * hashCode and toString all use all eight fields in the same order. Two seeds are therefore equal
 * only when every field matches, and a change in size or in either artwork path gives an unequal
 * seed.
 */
package app.artwork;

import kotlin.jvm.internal.Intrinsics;
public final class SongArtworkSeed {
   public final long songId;
   /**
    * Nullable, unlike songId. It is compared with a null-aware check and hashes as 0 when null.
    */
   public final Long mediaStoreId;
   /**
    * hashCode calls path.hashCode directly, so a seed must have a non-null path before it is
    * hashed.
    */
   public final String path;
   public final long size;
   /**
    * A primitive id that is never null, unlike albumEntityId below, which may be.
    */
   public final long mediaStoreAlbumId;
   public final Long albumEntityId;
   public final String customArtworkPath;
   public final String albumArtworkPath;

   public SongArtworkSeed(long songId, Long mediaStoreId, String path, long size, long mediaStoreAlbumId, Long albumEntityId, String customArtworkPath, String albumArtworkPath) {
      this.songId = songId;
      this.mediaStoreId = mediaStoreId;
      this.path = path;
      this.size = size;
      this.mediaStoreAlbumId = mediaStoreAlbumId;
      this.albumEntityId = albumEntityId;
      this.customArtworkPath = customArtworkPath;
      this.albumArtworkPath = albumArtworkPath;
   }

   @Override
   public boolean equals(Object object) {
      // The fields are compared in declaration order and the first mismatch returns false.
      // Intrinsics.areEqual treats two nulls as equal and a null against a value as unequal.
      if(this == object) {
         return true;
      } else if(!(object instanceof SongArtworkSeed)) {
         return false;
      } else {
         SongArtworkSeed other = (SongArtworkSeed)object;
         boolean defaultResult = false;
         boolean result;
         if(this.songId != other.songId) {
            result = defaultResult;
         } else if(!Intrinsics.areEqual(this.mediaStoreId, other.mediaStoreId)) {
            result = defaultResult;
         } else if(!Intrinsics.areEqual(this.path, other.path)) {
            result = defaultResult;
         } else if(this.size != other.size) {
            result = defaultResult;
         } else if(this.mediaStoreAlbumId != other.mediaStoreAlbumId) {
            result = defaultResult;
         } else if(!Intrinsics.areEqual(this.albumEntityId, other.albumEntityId)) {
            result = defaultResult;
         } else if(!Intrinsics.areEqual(this.customArtworkPath, other.customArtworkPath)) {
            result = defaultResult;
         } else {
            result = defaultResult;
            if(Intrinsics.areEqual(this.albumArtworkPath, other.albumArtworkPath)) {
               result = true;
            }
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      // The fields are folded in declaration order as hash * 31 + part, with a null field adding
      // 0. For example, songId 5 and a null mediaStoreId start at 5 * 31 + 0 = 155.
      int songIdHash = Long.hashCode(this.songId);
      Long mediaStoreId = this.mediaStoreId;
      int partHash;
      if(mediaStoreId != null) {
         partHash = mediaStoreId.hashCode();
      } else {
         partHash = 0;
      }

      int hash = ((((songIdHash * 31 + partHash) * 31 + this.path.hashCode()) * 31 + Long.hashCode(this.size)) * 31 + Long.hashCode(this.mediaStoreAlbumId)) * 31;
      Long albumEntityId = this.albumEntityId;
      if(albumEntityId != null) {
         partHash = albumEntityId.hashCode();
      } else {
         partHash = 0;
      }

      // albumEntityId is added, then the running hash is multiplied by 31 before
      // customArtworkPath, keeping each field's weight tied to its position.
      hash = (hash + partHash) * 31;
      String customArtworkPath = this.customArtworkPath;
      if(customArtworkPath != null) {
         partHash = customArtworkPath.hashCode();
      } else {
         partHash = 0;
      }

      hash = (hash + partHash) * 31;
      String albumArtworkPath = this.albumArtworkPath;
      if(albumArtworkPath != null) {
         partHash = albumArtworkPath.hashCode();
      } else {
         partHash = 0;
      }

      return hash + partHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("SongArtworkSeed(songId=");
      builder.append(this.songId);
      builder.append(", mediaStoreId=");
      builder.append(this.mediaStoreId);
      builder.append(", path=");
      builder.append(this.path);
      builder.append(", size=");
      builder.append(this.size);
      builder.append(", mediaStoreAlbumId=").append(this.mediaStoreAlbumId).append(", albumEntityId=");
      // The output has the form SongArtworkSeed(songId=1, mediaStoreId=null, path=..., ...), and
      // null fields print as "null".
      return builder.append(this.albumEntityId).append(", customArtworkPath=").append(this.customArtworkPath).append(", albumArtworkPath=").append(this.albumArtworkPath).append(")").toString();
   }
}
