/*
 * Immutable holder for remote playback details: position in milliseconds, volume, speed, repeat
 * count and two linked objects, set once in the constructor.
 */
package app.remote;

import app.link.LinkAttempt;
import app.premium.PremiumBillingListener;

public final class RemoteTrackInfo {
   public final long positionMs;
   public final PremiumBillingListener sourceRef;
   public final LinkAttempt metadata;
   public final double volume;
   public final double speed;
   public final int repeatCount;

   public RemoteTrackInfo(long positionMs, PremiumBillingListener sourceRef, LinkAttempt metadata, double volume, double speed, int repeatCount) {
      this.positionMs = positionMs;
      this.sourceRef = sourceRef;
      this.metadata = metadata;
      this.volume = volume;
      this.speed = speed;
      this.repeatCount = repeatCount;
   }
}
