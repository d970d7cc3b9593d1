/*
 * Represents a start result that wraps a QueueTransitionStart. Equality is null-safe on that
 * value, and the hash and text form come from it.
 */
package app.playback3;

public final class TransitionStartedState implements app.playback3.StartResult {

   public final app.playback3.QueueTransitionStart start;

   public TransitionStartedState(app.playback3.QueueTransitionStart start) {
      super();
      this.start = start;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TransitionStartedState)) {
         return false;
      } else {
         return kotlin.jvm.internal.Intrinsics.areEqual((Object)this.start, (Object)((TransitionStartedState)other).start);
      }
   }

   public int hashCode() {
      return this.start.hashCode();
   }

   public String toString() {
      return "TransitionStarted(start=" + this.start + ")";
   }
}
