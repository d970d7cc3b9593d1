/*
 * Represents a session event that pairs an epoch with a kotlinx CompletableDeferred. Whoever
 * handles the event can complete the deferred so that coroutines awaiting it resume. Equality and
 * hash cover both fields.
 */
package app.playback3;

public final class DetachState implements app.playback3.SessionEvent {

   public final long epoch;
   public final kotlinx.coroutines.CompletableDeferred done;

   public DetachState(long epoch, kotlinx.coroutines.CompletableDeferred done) {
      super();
      this.epoch = epoch;
      this.done = done;
   }

   /**
    * Both the epoch and the deferred must match, and the deferred is compared through its own
    * equals.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DetachState) {
            if (this.epoch == ((DetachState)other).epoch && this.done.equals(((DetachState)other).done)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      int epochHash = Long.hashCode(this.epoch);
      int doneHash = this.done.hashCode();
      return epochHash * 31 + doneHash;
   }

   public String toString() {
      return "Detach(epoch=" + this.epoch + ", done=" + this.done + ")";
   }
}
