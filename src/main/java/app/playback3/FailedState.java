/*
 * Represents a backend state that records a failure cause and whether a fallback is allowed. Two
 * states are equal when their causes are equal and their flags match.
 */
package app.playback3;

public final class FailedState implements app.playback3.BackendState {

   public final Exception cause;
   public final boolean canFallback;

   public FailedState(Exception cause, boolean canFallback) {
      super();
      this.cause = cause;
      this.canFallback = canFallback;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FailedState) {
            if (this.cause.equals(((FailedState)other).cause) && this.canFallback == ((FailedState)other).canFallback) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Computes causeHash*31 + Boolean.hashCode(canFallback). For example, a cause hashing to 2 with
    * canFallback true gives 2*31 + 1231 = 1293.
    */
   public int hashCode() {
      int causeHash = this.cause.hashCode();
      return causeHash * 31 + Boolean.hashCode(this.canFallback);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Failed(cause=");
      builder.append(this.cause);
      builder.append(", canFallback=");
      builder.append(this.canFallback);
      builder.append(")");
      return builder.toString();
   }
}
