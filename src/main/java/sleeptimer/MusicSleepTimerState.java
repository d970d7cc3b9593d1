/*
 * Immutable snapshot of a sleep timer. It records whether the timer is on, which timer id is
 * chosen, the remaining milliseconds if known, and whether it waits for the song to end. Equality
 * and hashing cover all four fields, so snapshots with the same values compare equal.
 */
package sleeptimer;

import kotlin.jvm.internal.Intrinsics;

public final class MusicSleepTimerState {
   public final boolean isEnabled;
   public final int currentTimerId;
   /**
    * Nullable; null means no remaining time is known, and it hashes as 0.
    */
   public final Long remainingMillis;
   public final boolean waitsUntilSongEnd;

   public MusicSleepTimerState(boolean isEnabled, int currentTimerId, Long remainingMillis, boolean waitsUntilSongEnd) {
      this.isEnabled = isEnabled;
      this.currentTimerId = currentTimerId;
      this.remainingMillis = remainingMillis;
      this.waitsUntilSongEnd = waitsUntilSongEnd;
   }

   /**
    * Default state: off, timer id 0, no remaining time, not waiting.
    */
   public MusicSleepTimerState() {
      this(false, 0, (Long)null, false);
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof MusicSleepTimerState) {
            MusicSleepTimerState state = (MusicSleepTimerState)other;
            // Intrinsics.areEqual compares remainingMillis so that two nulls are equal and boxed
            // Longs compare by value.
            if (this.isEnabled == state.isEnabled && this.currentTimerId == state.currentTimerId && Intrinsics.areEqual(this.remainingMillis, state.remainingMillis) && this.waitsUntilSongEnd == state.waitsUntilSongEnd) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int partial = (Boolean.hashCode(this.isEnabled) * 31 + this.currentTimerId) * 31;
      Long remaining = this.remainingMillis;
      int remainingHash;
      if (remaining == null) {
         remainingHash = 0;
      } else {
         remainingHash = remaining.hashCode();
      }

      // Folds the fields in declaration order with factor 31. Example: enabled, id 3, null
      // remaining and not waiting give partial (1231*31+3)*31 = 1183084, then 1237 + 1183084*31 =
      // 36676841.
      return Boolean.hashCode(this.waitsUntilSongEnd) + (partial + remainingHash) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MusicSleepTimerState(isEnabled=");
      builder.append(this.isEnabled);
      builder.append(", currentTimerId=");
      builder.append(this.currentTimerId);
      builder.append(", remainingMillis=");
      builder.append(this.remainingMillis);
      builder.append(", waitsUntilSongEnd=");
      builder.append(this.waitsUntilSongEnd);
      builder.append(")");
      return builder.toString();
   }
}
