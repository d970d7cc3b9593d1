/*
 * Describes how to prepare one queue slot: the identity, the item, a start position, the speed,
 * the volume and the PlayerType backend. The constructor rejects any value outside its allowed
 * range. A second constructor fills defaults chosen by mask bits and then runs the same checks.
 * Equality compares floats with Float.compare, so it matches the hash that Float.hashCode
 * produces.
 */
package app.playback3;

import app.player.PlayerType;
import app.media.MediaMetadata;

public final class QueueSlotPreparation {

   public final app.playback3.QueueExecutionIdentity identity;
   public final MediaMetadata item;
   public final long positionMs;
   public final float speed;
   public final float volume;
   public final PlayerType backendKind;

   public QueueSlotPreparation(app.playback3.QueueExecutionIdentity identity, MediaMetadata item, long positionMs, float speed, float volume, PlayerType backendKind) {
      super();
      // identity, item and backendKind must be non-null, because getClass() throws a
      // NullPointerException on null.
      identity.getClass();
      item.getClass();
      backendKind.getClass();
      this.identity = identity;
      this.item = item;
      this.positionMs = positionMs;
      this.speed = speed;
      this.volume = volume;
      this.backendKind = backendKind;
      // Both the identity's playbackRoundId and its backendGeneration must be at least 1.
      if (identity.playbackRoundId <= 0L || identity.backendGeneration <= 0L) {
         app.log.Logger.error("Failed requirement.");
         // Each failed check logs and then executes throw null, which raises a
         // NullPointerException.
         throw null;
      }

      if (positionMs < 0L) {
         app.log.Logger.error("Failed requirement.");
         throw null;
      }

      // Speed must be finite and strictly positive. NaN fails because Math.abs(NaN) <= MAX_VALUE
      // is false, and infinity fails the same test.
      if (!(Math.abs(speed) <= Float.MAX_VALUE) || !(speed > 0.0F)) {
         app.log.Logger.error("Failed requirement.");
         throw null;
      }

      // Volume must be finite and within 0 to 1 inclusive. For example, 1.5 fails, while -0.0
      // passes because 0.0F <= -0.0F is true.
      if (!(Math.abs(volume) <= Float.MAX_VALUE) || !(0.0F <= volume) || !(volume <= 1.0F)) {
         app.log.Logger.error("Failed requirement.");
         throw null;
      }
   }

   // Each set bit of mask replaces that argument with its default value.
   public QueueSlotPreparation(app.playback3.QueueExecutionIdentity identity, MediaMetadata item, long positionMs, float speed, float volume, PlayerType backendKind, int mask) {
      // Bit 4 makes the position 0, 8 makes the speed 1.0, 16 makes the volume 1.0 and 32 selects
      // MEDIA_PLAYER. For example, mask 12 resets the position and the speed. identity and item
      // have no default.
      this(identity, item, (mask & 4) != 0 ? 0L : positionMs, (mask & 8) != 0 ? 1.0F : speed, (mask & 16) != 0 ? 1.0F : volume,
            (mask & 32) != 0 ? PlayerType.MEDIA_PLAYER : backendKind);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QueueSlotPreparation)) {
         return false;
      } else {
         if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)this.identity, (Object)((QueueSlotPreparation)other).identity)) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)this.item, (Object)((QueueSlotPreparation)other).item)) {
            return false;
         } else if (this.positionMs != ((QueueSlotPreparation)other).positionMs) {
            return false;
         } else if (Float.compare(this.speed, ((QueueSlotPreparation)other).speed) != 0) {
            return false;
         } else if (Float.compare(this.volume, ((QueueSlotPreparation)other).volume) != 0) {
            return false;
         } else {
            return this.backendKind == ((QueueSlotPreparation)other).backendKind;
         }
      }
   }

   public int hashCode() {
      int hash = this.identity.hashCode() * 31;
      int combined = ((((this.item.hashCode() + hash) * 31 + Long.hashCode(this.positionMs)) * 31 + Float.hashCode(this.speed)) * 31 + Float.hashCode(this.volume)) * 31;
      return this.backendKind.hashCode() + combined;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("QueueSlotPreparation(identity=");
      builder.append(this.identity);
      builder.append(", item=");
      builder.append(this.item);
      builder.append(", positionMs=");
      builder.append(this.positionMs);
      builder.append(", speed=");
      builder.append(this.speed);
      builder.append(", volume=");
      builder.append(this.volume);
      builder.append(", backendKind=");
      builder.append(this.backendKind);
      builder.append(")");
      return builder.toString();
   }
}
