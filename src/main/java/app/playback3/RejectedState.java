/*
 * Represents a queue response that rejects a request, giving a QueueError reason and a message.
 * The reason may be null, and the message must be non-null. Equality compares the reason by
 * reference and the message by value.
 */
package app.playback3;

import app.dispatch2.QueueError;

public final class RejectedState implements app.playback3.QueueResponse {

   public final QueueError reason;
   public final String message;

   public RejectedState(QueueError reason, String message) {
      super();
      // Only the message is required; the reason is stored even when it is null.
      message.getClass();
      this.reason = reason;
      this.message = message;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RejectedState)) {
         return false;
      } else {
         if (this.reason != ((RejectedState)other).reason) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual((Object)this.message, (Object)((RejectedState)other).message);
         }
      }
   }

   /**
    * Computes reasonHash*31 + messageHash, where a null reason adds 0.
    */
   public int hashCode() {
      QueueError reason = this.reason;
      int reasonHash;
      if (reason == null) {
         reasonHash = 0;
      } else {
         reasonHash = reason.hashCode();
      }

      int messageHash = this.message.hashCode();
      return reasonHash * 31 + messageHash;
   }

   public String toString() {
      return "Rejected(reason=" + this.reason + ", message=" + this.message + ")";
   }
}
