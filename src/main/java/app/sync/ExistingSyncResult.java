/*
 * Pair of integer counts, file-fact patches and state patches, with value equality, hashing and
 * text over both.
 */
package app.sync;

public final class ExistingSyncResult {
   public final int fileFactPatchCount;
   public final int statePatchCount;

   public ExistingSyncResult(int fileFactPatchCount, int statePatchCount) {
      this.fileFactPatchCount = fileFactPatchCount;
      this.statePatchCount = statePatchCount;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExistingSyncResult)) {
         return false;
      } else {
         ExistingSyncResult result = (ExistingSyncResult)other;
         // Counts are compared in field order; statePatchCount is checked only when
         // fileFactPatchCount matches.
         if (this.fileFactPatchCount != result.fileFactPatchCount) {
            return false;
         } else {
            return this.statePatchCount == result.statePatchCount;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: counts 2 and 3 hash to 2*31+3 = 65, while 3 and 2 give 3*31+2 = 95, so swapped
      // counts usually differ.
      return ((Integer.hashCode(this.fileFactPatchCount) * 31) + Integer.hashCode(this.statePatchCount));
   }

   @Override
   public final String toString() {
      return "ExistingSyncResult(fileFactPatchCount=" + this.fileFactPatchCount + ", statePatchCount=" + this.statePatchCount + ")";
   }
}
