/*
 * Describes one queued execution by its identity, a request id, the QueueOperation to perform and
 * a deadline in milliseconds. The object is immutable, and equality and hash cover all four
 * fields.
 */
package app.playback3;

public final class QueueExecutionAction {

   public final app.playback3.QueueExecutionIdentity identity;
   public final long requestId;
   public final app.playback3.QueueOperation operation;
   public final long deadlineMs;

   public QueueExecutionAction(app.playback3.QueueExecutionIdentity identity, long requestId, app.playback3.QueueOperation operation, long deadlineMs) {
      super();
      this.identity = identity;
      this.requestId = requestId;
      this.operation = operation;
      this.deadlineMs = deadlineMs;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof QueueExecutionAction) {
            // The identity is compared null-safely, but operation.equals is called directly, so
            // operation must be non-null for comparison.
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object)this.identity, (Object)((QueueExecutionAction)other).identity) && this.requestId == ((QueueExecutionAction)other).requestId && this.operation.equals((Object)((QueueExecutionAction)other).operation) && this.deadlineMs == ((QueueExecutionAction)other).deadlineMs) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Computes ((identityHash*31 + requestIdHash)*31 + operationHash)*31 + deadlineHash. Each long
    * is folded through Long.hashCode.
    */
   public int hashCode() {
      int hash = (this.identity.hashCode() * 31 + Long.hashCode(this.requestId)) * 31;
      int withOperation = (this.operation.hashCode() + hash) * 31;
      return Long.hashCode(this.deadlineMs) + withOperation;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("QueueExecutionAction(identity=");
      builder.append(this.identity);
      builder.append(", requestId=");
      builder.append(this.requestId);
      builder.append(", operation=");
      builder.append(this.operation);
      builder.append(", deadlineMs=");
      return builder.append(this.deadlineMs).append(")").toString();
   }
}
