/*
 * Holds the main queue's state as an immutable snapshot: a PlaybackState phase, an epoch, an
 * optional player snapshot and an optional failure. Updates go through copy$default, which keeps
 * chosen fields from an existing state and takes the rest from the arguments. Equality and hash
 * cover all four fields, and a null player or failure is treated as an ordinary value.
 */
package app.playback3;

public final class MainQueueState {

   public final app.playback3.PlaybackState phase;
   public final long epoch;
   public final app.playback3.QueuePlayerSnapshot player;
   public final Exception failure;

   public MainQueueState(app.playback3.PlaybackState phase, long epoch, app.playback3.QueuePlayerSnapshot player, Exception failure) {
      super();
      this.phase = phase;
      this.epoch = epoch;
      this.player = player;
      this.failure = failure;
   }

   // Each set bit of mask takes that value from state instead of the argument.
   public static MainQueueState copy$default(MainQueueState state, app.playback3.PlaybackState phase, long epoch, app.playback3.QueuePlayerSnapshot player, Exception failure, int mask) {
      // Bit 1 selects the phase, 2 the epoch, 4 the player and 8 the failure. For example, mask 10
      // keeps the epoch and failure from state and takes the phase and player from the arguments.
      if ((mask & 1) != 0) {
         phase = state.phase;
      }

      if ((mask & 2) != 0) {
         epoch = state.epoch;
      }

      if ((mask & 4) != 0) {
         player = state.player;
      }

      if ((mask & 8) != 0) {
         failure = state.failure;
      }

      // The null check runs after substitution, so a null phase argument is accepted when bit 1
      // supplies the phase from state.
      phase.getClass();
      return new MainQueueState(phase, epoch, player, failure);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MainQueueState)) {
         return false;
      } else {
         // phase is compared by reference, and player and failure are compared null-safely.
         if (this.phase != ((MainQueueState)other).phase) {
            return false;
         } else if (this.epoch != ((MainQueueState)other).epoch) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)this.player, (Object)((MainQueueState)other).player)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual((Object)this.failure, (Object)((MainQueueState)other).failure);
         }
      }
   }

   /**
    * Computes ((phaseHash*31 + epochHash)*31 + playerHash)*31 + failureHash, where a null player
    * or failure adds 0.
    */
   public int hashCode() {
      int hash = (this.phase.hashCode() * 31 + Long.hashCode(this.epoch)) * 31;
      app.playback3.QueuePlayerSnapshot player = this.player;
      int failureHash = 0;
      int playerHash;
      if (player == null) {
         playerHash = 0;
      } else {
         playerHash = player.hashCode();
      }

      hash = (hash + playerHash) * 31;
      Exception failure = this.failure;
      if (failure != null) {
         failureHash = failure.hashCode();
      }

      return hash + failureHash;
   }

   public String toString() {
      return "MainQueueState(phase=" + this.phase + ", epoch=" + this.epoch + ", player=" + this.player + ", failure=" + this.failure + ")";
   }
}
