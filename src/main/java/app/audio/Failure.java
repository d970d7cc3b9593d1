/*
 * Candidate that describes why a source could not be used: a required reason plus an optional URI
 * and metadata. The shorter constructors fill the missing parts with null, while the mask
 * constructor always attaches an all-null metadata object. So Failure(r) and Failure(r, null, 0)
 * are not equal.
 */
package app.audio;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Candidate {
   public final FailureReason reason;
   public final Uri uri;
   public final ExternalAudioMetadata metadata;

   public Failure(FailureReason reason) {
      this(reason, null, null);
   }

   public Failure(FailureReason reason, Uri uri) {
      this(reason, uri, null);
   }

   public Failure(FailureReason reason, Uri uri, ExternalAudioMetadata metadata) {
      this.reason = reason;
      this.uri = uri;
      this.metadata = metadata;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      if (!(o instanceof Failure)) {
         return false;
      }

      Failure other = (Failure) o;

      if (reason != other.reason) return false;
      if (!Intrinsics.areEqual(uri, other.uri)) return false;
      if (!Intrinsics.areEqual(metadata, other.metadata)) return false;

      return true;
   }

   @Override
   public final int hashCode() {
      // reason is hashed without a null check, so a Failure must have a reason before it is
      // hashed.
      int hash = reason.hashCode();

      // A null URI or null metadata adds 0 at its step of the 31-based chain.
      hash = 31 * hash + (uri != null ? uri.hashCode() : 0);

      hash = 31 * hash + (metadata != null ? metadata.hashCode() : 0);

      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();

      sb.append("Failure(reason=");
      sb.append(reason);

      sb.append(", uri=");
      sb.append(uri);

      sb.append(", metadata=");
      sb.append(metadata);

      sb.append(")");

      return sb.toString();
   }

   public Failure(FailureReason reason, Uri uri, int defaultsMask) {
      // Bit 2 of the mask drops the URI; metadata is always empty.
      this(reason, (defaultsMask & 2) != 0 ? null : uri, new ExternalAudioMetadata(null, null, null, null, null, 63));
   }

}
