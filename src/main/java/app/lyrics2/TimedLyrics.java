/*
 * Holds the sorted timed lines of parsed lyrics together with their tag metadata, and compares,
 * hashes and prints itself by both fields.
 */
package app.lyrics2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class TimedLyrics implements Lyrics {
   /**
    * TimedLyricsLine entries in sorted order; each line's end equals the next line's start, and
    * only the last line has a null end.
    */
   public final ArrayList lines;
   public final LinkedHashMap metadata;

   public TimedLyrics(ArrayList lines, LinkedHashMap metadata) {
      this.lines = lines;
      this.metadata = metadata;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof TimedLyrics) {
            TimedLyrics lyrics = (TimedLyrics)other;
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
      // Equal to lines.hashCode() * 31 + metadata.hashCode(), using the same two fields that
      // equals checks.
      return this.metadata.hashCode() + this.lines.hashCode() * 31;
   }

   @Override
   public String toString() {
      return "TimedLyrics(lines=" + this.lines + ", metadata=" + this.metadata + ")";
   }
}
