/*
 * Holds a song count, an optional cover art path and an optional first song title as a value with
 * field-by-field equality, hashing and text.
 */
package app.collection;

import app.lang.NullSafeEquals;

public final class SmartCollectionMoreSummary {

   public final String coverArtPath;

   public final String firstSongTitle;

   public final int songCount;

   public SmartCollectionMoreSummary(int songCount, String coverArtPath, String firstSongTitle) {
      this.songCount = songCount;
      this.coverArtPath = coverArtPath;
      this.firstSongTitle = firstSongTitle;
   }

   public boolean equals(Object other) {
       boolean result;

      if (this != other) {
         if (other instanceof SmartCollectionMoreSummary) {
            SmartCollectionMoreSummary summary = (SmartCollectionMoreSummary)other;
            // The two strings are compared null-safely, so two null paths or two null titles count
            // as equal.
            if (this.songCount == summary.songCount && NullSafeEquals.areEqual(this.coverArtPath, summary.coverArtPath) && NullSafeEquals.areEqual(this.firstSongTitle, summary.firstSongTitle)) {
               return true;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public int hashCode() {
         int countHash = Integer.hashCode(this.songCount);
       String text = this.coverArtPath;
      // A null string adds 0 to the hash, so nulls hash the same way they compare in equals.
      int titleHash = 0;
      int pathHash;
      if (text == null) {
         pathHash = 0;
      } else {
         pathHash = text.hashCode();
      }

      text = this.firstSongTitle;
      if (text != null) {
         titleHash = text.hashCode();
      }

      // Worked example: songCount 2 with both strings null gives (2*31+0)*31+0 = 1922.
      return ((countHash * 31 + pathHash) * 31) + titleHash;
   }

   @Override
   public String toString() {
       // Output reads like SmartCollectionMoreSummary(songCount=2, coverArtPath=null,
       // firstSongTitle=null).
       StringBuilder builder = new StringBuilder("SmartCollectionMoreSummary(songCount=");
      builder.append(this.songCount);
      builder.append(", coverArtPath=");
      builder.append(this.coverArtPath);
      builder.append(", firstSongTitle=");
      builder.append(this.firstSongTitle);
      builder.append(')');
      return builder.toString();
   }
}
