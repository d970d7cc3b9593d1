/*
 * Two visibility switches for song queries, hidden songs and no-media songs, with value equality,
 * hashing and text over both.
 */
package app.sync;

public final class VisibleSongQueryOptions {
   public final boolean showHidden;
   public final boolean showNoMedia;

   public VisibleSongQueryOptions(boolean showHidden, boolean showNoMedia) {
      this.showHidden = showHidden;
      this.showNoMedia = showNoMedia;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VisibleSongQueryOptions)) {
         return false;
      } else {
         VisibleSongQueryOptions options = (VisibleSongQueryOptions)other;
         // showNoMedia is compared only when showHidden already matches.
         if (this.showHidden != options.showHidden) {
            return false;
         } else {
            return this.showNoMedia == options.showNoMedia;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: (true, false) hashes to 1231*31+1237 = 39398 and (false, true) to 1237*31+1231 =
      // 39578, so the swapped pair is told apart.
      return ((Boolean.hashCode(this.showHidden) * 31) + Boolean.hashCode(this.showNoMedia));
   }

   @Override
   public final String toString() {
      return "VisibleSongQueryOptions(showHidden=" + this.showHidden + ", showNoMedia=" + this.showNoMedia + ")";
   }
}
