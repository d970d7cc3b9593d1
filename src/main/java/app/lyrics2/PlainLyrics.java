/*
 * Holds lyrics lines without timing, in input order, with blank lines already removed, along with
 * the tag metadata; equality and hashing cover both the lines and the metadata.
 */
package app.lyrics2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PlainLyrics implements Lyrics {
   /**
    * The text of each line, already trimmed, with timestamps and word tags removed.
    */
   public final ArrayList lines;
   public final LinkedHashMap metadata;

   public PlainLyrics(ArrayList lines, LinkedHashMap metadata) {
      this.lines = lines;
      this.metadata = metadata;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof PlainLyrics) {
            PlainLyrics lyrics = (PlainLyrics)other;
            if(this.lines.equals(lyrics.lines) && this.metadata.equals(lyrics.metadata)) {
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
      // Equal to lines.hashCode() * 31 + metadata.hashCode(), so instances that are equal in
      // equals always hash alike.
      return this.metadata.hashCode() + this.lines.hashCode() * 31;
   }

   @Override
   public String toString() {
      return "PlainLyrics(lines=" + this.lines + ", metadata=" + this.metadata + ")";
   }
}
