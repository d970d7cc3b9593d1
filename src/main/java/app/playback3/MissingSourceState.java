/*
 * Represents an execution result reporting that no source was found for a MediaMetadata item.
 * Equality, hash and text form all come from that item.
 */
package app.playback3;

import app.media.MediaMetadata;

public final class MissingSourceState implements app.playback3.ExecutionResult {

   public final MediaMetadata item;

   public MissingSourceState(MediaMetadata item) {
      super();
      this.item = item;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof MissingSourceState) {
            if (this.item.equals(((MissingSourceState)other).item)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Hashing calls item.hashCode() directly, so a non-null item is expected.
    */
   public int hashCode() {
      return this.item.hashCode();
   }

   public String toString() {
      return "MissingSource(item=" + this.item + ")";
   }
}
