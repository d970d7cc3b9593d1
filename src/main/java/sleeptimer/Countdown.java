/*
 * Immutable value type holding a single timer amount in seconds; equality, hashing and text all
 * derive from that one int.
 */
package sleeptimer;

import d2.HashUtil;

public final class Countdown {
   public final int timerIdSeconds;

   public Countdown(int timerIdSeconds) {
      this.timerIdSeconds = timerIdSeconds;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Countdown)) {
         return false;
      } else {
         Countdown countdown = (Countdown)other;
         // Two Countdowns are equal exactly when their seconds match; for example, Countdown(300)
         // equals any other Countdown(300).
         return this.timerIdSeconds == countdown.timerIdSeconds;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.timerIdSeconds);
   }

   @Override
   public final String toString() {
      return HashUtil.describe(this.timerIdSeconds, "Countdown(timerIdSeconds=", ")");
   }
}
