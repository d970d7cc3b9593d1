/*
 * Intermediate record for one timestamp of a parsed lyrics line: the start in milliseconds and the
 * cleaned text, created before sorting and turned into a TimedLyricsLine afterwards. Equality and
 * hashing cover both fields.
 */
package app.lyrics2;

import app.lang.NullSafeEquals;
import app.text.HashBuilder;

public final class PendingTimedLine {
   public final long startMs;
   public final String text;

   /**
    * The parameters come as text, then start, the reverse of the field order; mixing them up fails
    * to compile, since one is a String and the other a long.
    */
   public PendingTimedLine(String text, long startMs) {
      // Throws NullPointerException for null text, so text is never null afterwards.
      text.getClass();
      this.startMs = startMs;
      this.text = text;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PendingTimedLine)) {
         return false;
      } else {
         PendingTimedLine line = (PendingTimedLine)other;
         if(this.startMs != line.startMs) {
            return false;
         } else if(!NullSafeEquals.equal(this.text, line.text)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Equal to text.hashCode() + 31 * Long.hashCode(startMs), which matches the two fields
      // equals compares.
      return this.text.hashCode() + Long.hashCode(this.startMs) * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = HashBuilder.concat(this.startMs, "PendingTimedLine(startMs=", ", text=", this.text);
      builder.append(")");
      return builder.toString();
   }
}
