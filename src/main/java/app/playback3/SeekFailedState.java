/*
 * Represents a prepare result reporting a failed seek, holding the cause and an optional position
 * as a boxed Long. A null position is a valid value. Equality and hash both handle that null.
 */
package app.playback3;

public final class SeekFailedState implements app.playback3.PrepareResult {

   public final Exception cause;
   public final Long positionMs;

   public SeekFailedState(Exception cause, Long positionMs) {
      super();
      this.cause = cause;
      this.positionMs = positionMs;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SeekFailedState)) {
         return false;
      } else {
         if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)this.cause, (Object)((SeekFailedState)other).cause)) {
            return false;
         } else {
            // The positions are compared with Long.equals through a null-safe check, so two null
            // positions are equal.
            return kotlin.jvm.internal.Intrinsics.areEqual((Object)this.positionMs, (Object)((SeekFailedState)other).positionMs);
         }
      }
   }

   /**
    * Computes causeHash*31 + positionHash, where a null position adds 0.
    */
   public int hashCode() {
      int causeHash = this.cause.hashCode();
      Long positionMs = this.positionMs;
      int positionHash;
      if (positionMs == null) {
         positionHash = 0;
      } else {
         positionHash = positionMs.hashCode();
      }

      return causeHash * 31 + positionHash;
   }

   public String toString() {
      return "SeekFailed(cause=" + this.cause + ", positionMs=" + this.positionMs + ")";
   }
}
