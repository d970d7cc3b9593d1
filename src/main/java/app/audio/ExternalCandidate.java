/*
 * Candidate that holds a URI together with its external metadata, with value equality over both
 * fields. hashCode dereferences both, so neither may be null when the object is hashed, while
 * equals compares them null-safely.
 */
package app.audio;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalCandidate implements Candidate {
   public final Uri uri;
   public final ExternalAudioMetadata metadata;

   public ExternalCandidate(Uri uri, ExternalAudioMetadata metadata) {
      this.uri = uri;
      this.metadata = metadata;
   }

   @Override
   public final String toString() {
      return "ExternalCandidate(uri=" + this.uri + ", metadata=" + this.metadata + ")";
   }

   @Override
   public final int hashCode() {
      // The result is the URI hash times 31 plus the metadata hash. When every metadata field is
      // null, the second term is 0.
      int hash = this.uri.hashCode() * 31;
      return this.metadata.hashCode() + hash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ExternalCandidate)) {
         return false;
      }
      ExternalCandidate candidate = (ExternalCandidate) other;
      if (!Intrinsics.areEqual(this.uri, candidate.uri)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.metadata, candidate.metadata)) {
         return false;
      }
      return true;
   }
}
