/*
 * Represents an execution result that wraps the exception that stopped an execution. Equality is a
 * null-safe comparison of the cause, and the hash and text form come from it.
 */
package app.playback3;

public final class ExecutionFailedState implements app.playback3.ExecutionResult {

   public final Exception cause;

   public ExecutionFailedState(Exception cause) {
      super();
      this.cause = cause;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExecutionFailedState)) {
         return false;
      } else {
         return kotlin.jvm.internal.Intrinsics.areEqual((Object)this.cause, (Object)((ExecutionFailedState)other).cause);
      }
   }

   /**
    * Hashing calls cause.hashCode() directly, so a non-null cause is expected.
    */
   public int hashCode() {
      return this.cause.hashCode();
   }

   public String toString() {
      return "ExecutionFailed(cause=" + this.cause + ")";
   }
}
