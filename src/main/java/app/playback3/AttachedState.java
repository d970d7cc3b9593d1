/*
 * Represents a session event that carries an epoch, an attached TuningSession and an optional
 * failure. Equality compares all three fields, using a null-safe comparison for the session and
 * the failure. The hash combines the same three fields in the same order.
 */
package app.playback3;

public final class AttachedState implements app.playback3.SessionEvent {

   public final long epoch;
   public final app.playback3.TuningSession session;
   public final Exception failure;

   public AttachedState(long epoch, app.playback3.TuningSession session, Exception failure) {
      super();
      this.epoch = epoch;
      this.session = session;
      this.failure = failure;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AttachedState)) {
         return false;
      } else {
         if (this.epoch != ((AttachedState)other).epoch) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)this.session, (Object)((AttachedState)other).session)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual((Object)this.failure, (Object)((AttachedState)other).failure);
         }
      }
   }

   /**
    * Builds (epochHash*31 + sessionHash)*31 + failureHash, and a null session or failure
    * contributes 0. For example, epoch 1 with both null gives (1*31 + 0)*31 + 0 = 961.
    */
   public int hashCode() {
      int hash = Long.hashCode(this.epoch) * 31;
      app.playback3.TuningSession session = this.session;
      int failureHash = 0;
      int sessionHash;
      if (session == null) {
         sessionHash = 0;
      } else {
         sessionHash = session.hashCode();
      }

      int combined = (hash + sessionHash) * 31;
      Exception failure = this.failure;
      if (failure != null) {
         failureHash = failure.hashCode();
      }

      return combined + failureHash;
   }

   public String toString() {
      return "Attached(epoch=" + this.epoch + ", session=" + this.session + ", failure=" + this.failure + ")";
   }
}
