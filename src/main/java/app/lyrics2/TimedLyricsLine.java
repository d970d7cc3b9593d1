/*
 * Holds one timed lyrics line: the start in milliseconds, an optional end and the text. Equality
 * and hashing cover all three fields and treat a null end as a real value, so a line with no end
 * never equals the same line with one.
 */
package app.lyrics2;

import app.lang.NullSafeEquals;
import app.text.HashUtil;

public final class TimedLyricsLine {
   public final long startMs;
   /**
    * Null when no later line exists, which means the line stays shown until the track ends or the
    * lyrics change.
    */
   public final Long endMs;
   public final String text;

   public TimedLyricsLine(long startMs, Long endMs, String text) {
      // Throws NullPointerException for null text; the end may be null, the text may not.
      text.getClass();
      this.startMs = startMs;
      this.endMs = endMs;
      this.text = text;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TimedLyricsLine)) {
         return false;
      } else {
         TimedLyricsLine line = (TimedLyricsLine)other;
         if(this.startMs != line.startMs) {
            return false;
         } else if(!NullSafeEquals.equal(this.endMs, line.endMs)) {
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
      int startHash = Long.hashCode(this.startMs);
      Long end = this.endMs;
      int endHash;
      // A null end hashes as 0, as with a missing value.
      if(end == null) {
         endHash = 0;
      } else {
         endHash = end.hashCode();
      }

      // Expands to (startHash * 31 + endHash) * 31 + text hash, folding the fields in declaration
      // order.
      return this.text.hashCode() + (startHash * 31 + endHash) * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("TimedLyricsLine(startMs=");
      builder.append(this.startMs);
      builder.append(", endMs=");
      builder.append(this.endMs);
      return HashUtil.finish(builder, ", text=", this.text, ")");
   }
}
