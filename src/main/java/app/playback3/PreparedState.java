/*
 * Represents a prepare result reporting success with a position in milliseconds. Equality, hash
 * and text form all depend on that single long.
 */
package app.playback3;

public final class PreparedState implements app.playback3.PrepareResult {

   public final long positionMs;

   public PreparedState(long positionMs) {
      super();
      this.positionMs = positionMs;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PreparedState)) {
         return false;
      } else {
         return this.positionMs == ((PreparedState)other).positionMs;
      }
   }

   public int hashCode() {
      return Long.hashCode(this.positionMs);
   }

   public String toString() {
      return "Prepared(positionMs=" + this.positionMs + ")";
   }
}
