/*
 * A failed ResultState that carries a Resource message. Two failures are equal when their messages
 * are equal, and the hash and string form come from the message alone.
 */
package app.library2;

import app.resource.Resource;

public final class FailureResult implements ResultState {
   public final Resource message;

   public FailureResult(Resource message) {
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FailureResult)) {
         return false;
      } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((FailureResult) other).message)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // message must be non-null here, whereas equals also tolerates a null message.
      return this.message.hashCode();
   }

   @Override
   public final String toString() {
      return "Failure(message=" + this.message + ")";
   }
}
