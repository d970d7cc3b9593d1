/*
 * Represents lyrics that could not be used, carrying a reason text and an always-empty metadata
 * map. Equality and hashing cover both fields.
 */
package app.lyrics2;

import app.collections.EmptyMapValue;

import java.util.Map;

public final class InvalidLyrics implements Lyrics {
   public final String reason;
   public final Map metadata;

   /**
    * Metadata is fixed to the shared empty map, so two instances are equal exactly when their
    * reasons are equal.
    */
   public InvalidLyrics(String reason) {
      this.reason = reason;
      this.metadata = EmptyMapValue.INSTANCE;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof InvalidLyrics) {
            InvalidLyrics lyrics = (InvalidLyrics)other;
            if(this.reason.equals(lyrics.reason) && this.metadata.equals(lyrics.metadata)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Computed as reason.hashCode() * 31 + metadata.hashCode(); a null reason would throw here
      // and in equals.
      return this.metadata.hashCode() + this.reason.hashCode() * 31;
   }

   @Override
   public String toString() {
      return "InvalidLyrics(reason=" + this.reason + ", metadata=" + this.metadata + ")";
   }
}
