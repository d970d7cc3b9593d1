/*
 * Pairs a list of song ids with a map from song id to album artwork path, as an immutable value
 * with field-by-field equality and hashing.
 */
package app.collection;

import app.lang.NullSafeEquals;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.EmptyList;
import java.util.List;
import java.util.Map;

public final class SongAlbumArtworkPathState {
   public final Map albumArtworkPathBySongId;
   public final List songIds;

   public SongAlbumArtworkPathState(List songIds, Map albumArtworkPathBySongId) {
      super();
      this.songIds = songIds;
      this.albumArtworkPathBySongId = albumArtworkPathBySongId;
   }

   public SongAlbumArtworkPathState() {
      // The no-argument form starts with an empty list and an empty map.
      this(EmptyList.INSTANCE, kotlin.collections.MapsKt.emptyMap());
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SongAlbumArtworkPathState)) {
         return false;
      } else {
          SongAlbumArtworkPathState song=(SongAlbumArtworkPathState)other;
         // The ids are compared in order, and the map is compared only when the lists match.
         if (!NullSafeEquals.areEqual(this.songIds, song.songIds)) {
         } else {
            return NullSafeEquals.areEqual(this.albumArtworkPathBySongId, song.albumArtworkPathBySongId);
         }

            return false;
      }
   }

   public int hashCode() {
      // With both empty, the hash is 1*31 + 0 = 31, since an empty list hashes to 1 and an empty
      // map to 0.
      return this.songIds.hashCode() * 31 + this.albumArtworkPathBySongId.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("SongAlbumArtworkPathState(songIds=");
      builder.append(this.songIds);
      builder.append(", albumArtworkPathBySongId=");
      builder.append(this.albumArtworkPathBySongId);
      builder.append(')');
      return builder.toString();
   }
}
