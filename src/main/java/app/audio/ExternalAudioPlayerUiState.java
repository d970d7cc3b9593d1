/*
 * Immutable snapshot of what the external player screen shows: the load mode, title and subtitle,
 * position and duration, whether it is playing, whether it can play or seek, and why it failed.
 * Equality and hashing cover every field, so two snapshots with the same content compare equal.
 * toString lists the fields in declaration order.
 */
package app.audio;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalAudioPlayerUiState {
   public final LoadState mode;
   public final String title;
   public final String subtitle;
   /**
    * Always null, because the constructor takes no artwork argument.
    */
   public final Uri artworkUri;
   public final long positionMs;
   public final long durationMs;
   public final boolean isPlaying;
   public final boolean canPlay;
   public final boolean canSeek;
   /**
    * May be null, and equals compares it by identity.
    */
   public final FailureReason failureReason;

   public ExternalAudioPlayerUiState(
      LoadState mode, String title, String subtitle, long positionMs, long durationMs, boolean isPlaying, boolean canPlay, boolean canSeek, FailureReason failureReason, int defaultsMask
   ) {
      // Each set bit in the mask replaces the matching argument with its default.
      if ((defaultsMask & 1) != 0) {
         mode = LoadState.LOADING;
      }

      // The default title is the literal "Audio" rather than null, so hashCode's dereference of
      // title still works when bit 2 is set.
      if ((defaultsMask & 2) != 0) {
         title = "Audio";
      }

      if ((defaultsMask & 4) != 0) {
         subtitle = null;
      }

      if ((defaultsMask & 16) != 0) {
         positionMs = 0L;
      }

      if ((defaultsMask & 32) != 0) {
         durationMs = 0L;
      }

      if ((defaultsMask & 64) != 0) {
         isPlaying = false;
      }

      if ((defaultsMask & 128) != 0) {
         canPlay = false;
      }

      if ((defaultsMask & 256) != 0) {
         canSeek = false;
      }

      if ((defaultsMask & 512) != 0) {
         failureReason = null;
      }

      // Example: a mask of 3 gives mode LOADING and title "Audio", and a mask of 48 sets both
      // position and duration to zero.
      this.mode = mode;
      this.title = title;
      this.subtitle = subtitle;
      this.artworkUri = null;
      this.positionMs = positionMs;
      this.durationMs = durationMs;
      this.isPlaying = isPlaying;
      this.canPlay = canPlay;
      this.canSeek = canSeek;
      this.failureReason = failureReason;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ExternalAudioPlayerUiState(mode=");
      builder.append(this.mode);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", subtitle=");
      builder.append(this.subtitle);
      builder.append(", artworkUri=");
      builder.append(this.artworkUri);
      builder.append(", positionMs=");
      builder.append(this.positionMs);
      builder.append(", durationMs=");
      builder.append(this.durationMs);
      builder.append(", isPlaying=");
      builder.append(this.isPlaying);
      builder.append(", canPlay=");
      builder.append(this.canPlay);
      builder.append(", canSeek=");
      builder.append(this.canSeek);
      builder.append(", failureReason=");
      builder.append(this.failureReason);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // mode and title are dereferenced without null checks, so both must be non-null for hashCode
      // to work. subtitle, artworkUri and failureReason may be null.
      int hash = (this.mode.hashCode() * 31 + this.title.hashCode()) * 31;
      String subtitle = this.subtitle;
      int fieldHash;
      if (subtitle == null) {
         fieldHash = 0;
      } else {
         fieldHash = subtitle.hashCode();
      }

      hash = (hash + fieldHash) * 31;
      Uri artwork = this.artworkUri;
      if (artwork == null) {
         fieldHash = 0;
      } else {
         fieldHash = artwork.hashCode();
      }

      hash = (hash + fieldHash) * 31;
      // Long.hashCode folds the high and low 32 bits together, so large millisecond values still
      // change the hash.
      hash = (hash + Long.hashCode(this.positionMs)) * 31;
      hash = (hash + Long.hashCode(this.durationMs)) * 31;
      hash = (hash + Boolean.hashCode(this.isPlaying)) * 31;
      hash = (hash + Boolean.hashCode(this.canPlay)) * 31;
      hash = (hash + Boolean.hashCode(this.canSeek)) * 31;
      FailureReason reason = this.failureReason;
      return hash + (reason != null ? reason.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ExternalAudioPlayerUiState)) {
         return false;
      }
      ExternalAudioPlayerUiState state = (ExternalAudioPlayerUiState) other;
      // Enum fields compare by reference, which is exact for enum constants.
      if (this.mode != state.mode) {
         return false;
      }
      if (!Intrinsics.areEqual(this.title, state.title)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.subtitle, state.subtitle)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.artworkUri, state.artworkUri)) {
         return false;
      }
      // Primitive fields are compared directly. areEqual is needed only for the nullable
      // references.
      if (this.positionMs != state.positionMs) {
         return false;
      }
      if (this.durationMs != state.durationMs) {
         return false;
      }
      if (this.isPlaying != state.isPlaying) {
         return false;
      }
      if (this.canPlay != state.canPlay) {
         return false;
      }
      if (this.canSeek != state.canSeek) {
         return false;
      }
      // failureReason is nullable, and == still holds when both are null.
      return this.failureReason == state.failureReason;
   }
}
