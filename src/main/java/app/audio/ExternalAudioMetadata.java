/*
 * Immutable value holder for an external audio item's display name, MIME type, title, artist and
 * duration, any of which may be null. Equality and hashing cover exactly these five fields through
 * null-safe comparisons, so instances with equal fields behave as the same map key. toString also
 * prints an artwork URI that is fixed at null.
 */
package app.audio;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalAudioMetadata {
   public final String displayName;
   public final String mimeType;
   public final String title;
   public final String artist;
   /**
    * Boxed so that an unknown duration can be null, distinct from a length of zero.
    */
   public final Long durationMs;

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ExternalAudioMetadata(displayName=");
      builder.append(this.displayName);
      builder.append(", mimeType=");
      builder.append(this.mimeType);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", artist=");
      builder.append(this.artist);
      builder.append(", durationMs=");
      builder.append(this.durationMs);
      builder.append(", artworkUri=null)");
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      String value = this.displayName;
      int fieldHash;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      // Each step adds a field's hash (0 for null) and multiplies by 31. With only durationMs set
      // to 1L the result is 31, and with all fields null it is 0.
      int hash = fieldHash * 31;
      value = this.mimeType;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      hash = (hash + fieldHash) * 31;
      value = this.title;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      hash = (hash + fieldHash) * 31;
      value = this.artist;
      if (value == null) {
         fieldHash = 0;
      } else {
         fieldHash = value.hashCode();
      }

      hash = (hash + fieldHash) * 31;
      Long duration = this.durationMs;
      if (duration == null) {
         fieldHash = 0;
      } else {
         fieldHash = duration.hashCode();
      }

      // The artwork URI is always null and adds nothing to the hash.
      return (hash + fieldHash) * 31;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExternalAudioMetadata)) {
         return false;
      } else {
         ExternalAudioMetadata metadata = (ExternalAudioMetadata) other;
         boolean equal;
         // Compared in the same order as hashCode. areEqual treats two nulls as equal.
         if (!Intrinsics.areEqual(this.displayName, metadata.displayName)) {
            equal = false;
         } else if (!Intrinsics.areEqual(this.mimeType, metadata.mimeType)) {
            equal = false;
         } else if (!Intrinsics.areEqual(this.title, metadata.title)) {
            equal = false;
         } else if (!Intrinsics.areEqual(this.artist, metadata.artist)) {
            equal = false;
         } else if (!Intrinsics.areEqual(this.durationMs, metadata.durationMs)) {
            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
   }

   public ExternalAudioMetadata(
      String displayName,
      String mimeType,
      String title,
      String artist,
      Long durationMs,
      int defaultsMask
   ) {
      // Each set bit in the mask replaces the matching argument with its default.
      if ((defaultsMask & 1) != 0) {
         displayName = null;
      }
      if ((defaultsMask & 2) != 0) {
         mimeType = null;
      }
      if ((defaultsMask & 4) != 0) {
         title = null;
      }
      if ((defaultsMask & 8) != 0) {
         artist = null;
      }
      if ((defaultsMask & 16) != 0) {
         durationMs = null;
      }
      // Example: a mask of 5 (bits 1 and 4) nulls displayName and title and keeps the other three
      // arguments. A mask of 63 nulls all five, and its bit 32 matches no field.
      this.displayName = displayName;
      this.mimeType = mimeType;
      this.title = title;
      this.artist = artist;
      this.durationMs = durationMs;
   }
}
