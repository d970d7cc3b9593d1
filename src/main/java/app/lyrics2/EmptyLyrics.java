/*
 * Represents lyrics that contained no usable line, keeping only the tag metadata read from the
 * input; two instances are equal when their metadata maps are equal.
 */
package app.lyrics2;

import java.util.LinkedHashMap;

public final class EmptyLyrics implements Lyrics {
   /**
    * Tag keys in lowercase, mapped to their trimmed values, in the order the keys first appeared.
    */
   public final LinkedHashMap metadata;

   public EmptyLyrics(LinkedHashMap metadata) {
      this.metadata = metadata;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof EmptyLyrics) {
            EmptyLyrics lyrics = (EmptyLyrics)other;
            if(this.metadata.equals(lyrics.metadata)) {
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
      // Hashes only the map, the single field that equals compares.
      return this.metadata.hashCode();
   }

   @Override
   public String toString() {
      return "EmptyLyrics(metadata=" + this.metadata + ")";
   }
}
