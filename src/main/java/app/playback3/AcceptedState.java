/*
 * Represents a queue response that accepted a request and carries only the resulting queue
 * revision. Equality, hash and text form all depend on that one long, so two instances are equal
 * exactly when their revisions match.
 */
package app.playback3;

public final class AcceptedState implements app.playback3.QueueResponse {

   public final long queueRevision;

   public AcceptedState(long queueRevision) {
      super();
      this.queueRevision = queueRevision;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AcceptedState)) {
         return false;
      } else {
         return this.queueRevision == ((AcceptedState)other).queueRevision;
      }
   }

   public int hashCode() {
      return Long.hashCode(this.queueRevision);
   }

   public String toString() {
      return "Accepted(queueRevision=" + this.queueRevision + ")";
   }
}
