/*
 * Represents a prepare result for a failure. It holds the cause, whether a fallback is allowed,
 * and whether to retry without a shared session. Equality and hash cover all three fields in that
 * order.
 */
package app.playback3;

public final class FailedResult implements app.playback3.PrepareResult {

   public final Exception cause;
   public final boolean canFallback;
   public final boolean retryWithoutSharedSession;

   // Bit 2 of mask makes canFallback default to false.
   public FailedResult(Exception cause, boolean canFallback, int mask) {
      // The mask form always sets retryWithoutSharedSession to false. For example, mask 2 with
      // canFallback true yields canFallback false, while mask 0 keeps true.
      this(cause, (mask & 2) != 0 ? false : canFallback, false);
   }

   public FailedResult(Exception cause, boolean canFallback, boolean retryWithoutSharedSession) {
      super();
      this.cause = cause;
      this.canFallback = canFallback;
      this.retryWithoutSharedSession = retryWithoutSharedSession;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FailedResult)) {
         return false;
      } else {
         if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)this.cause, (Object)((FailedResult)other).cause)) {
            return false;
         } else if (this.canFallback != ((FailedResult)other).canFallback) {
            return false;
         } else {
            return this.retryWithoutSharedSession == ((FailedResult)other).retryWithoutSharedSession;
         }
      }
   }

   /**
    * Computes (causeHash*31 + Boolean.hashCode(canFallback))*31 +
    * Boolean.hashCode(retryWithoutSharedSession), where each boolean adds 1231 for true and 1237
    * for false.
    */
   public int hashCode() {
      int hash = (this.cause.hashCode() * 31 + Boolean.hashCode(this.canFallback)) * 31;
      return Boolean.hashCode(this.retryWithoutSharedSession) + hash;
   }

   public String toString() {
      return "Failed(cause=" + this.cause + ", canFallback=" + this.canFallback + ", retryWithoutSharedSession=" + this.retryWithoutSharedSession + ")";
   }
}
