/*
 * Represents a session event that carries only an epoch. Equality, hash and text form all depend
 * on that single long, so two events with the same epoch are interchangeable as set or map keys.
 */
package app.playback3;

public final class ChangedState implements app.playback3.SessionEvent {

   public final long epoch;

   public ChangedState(long epoch) {
      super();
      this.epoch = epoch;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChangedState)) {
         return false;
      } else {
         return this.epoch == ((ChangedState)other).epoch;
      }
   }

   public int hashCode() {
      return Long.hashCode(this.epoch);
   }

   public String toString() {
      return "Changed(epoch=" + this.epoch + ")";
   }
}
