/*
 * Candidate for a source matched to a library item: its URI, a stable path, an optional song id
 * and its metadata. Equality covers all four fields null-safely. hashCode, however, dereferences
 * uri, stablePath and metadata, so only songId may be null when an instance is hashed.
 */
package app.audio;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryCandidate2 implements Candidate {
   public final Uri uri;
   public final String stablePath;
   /**
    * Boxed so that a candidate can exist without a known song id. A null id hashes as 0.
    */
   public final Long songId;
   public final ExternalAudioMetadata metadata;

   public LibraryCandidate2(Uri uri, String stablePath, Long songId, ExternalAudioMetadata metadata) {
      this.uri = uri;
      this.stablePath = stablePath;
      this.songId = songId;
      this.metadata = metadata;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The printed label is LibraryCandidate, so log lines for this class carry that name.
      builder.append("LibraryCandidate(uri=");
      builder.append(this.uri);
      builder.append(", stablePath=");
      builder.append(this.stablePath);
      builder.append(", songId=");
      builder.append(this.songId);
      builder.append(", metadata=");
      builder.append(this.metadata);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // The full chain is ((uri*31 + path)*31 + idHash)*31 + metadata hash.
      int hash = (this.uri.hashCode() * 31 + this.stablePath.hashCode()) * 31;
      Long id = this.songId;
      int idHash;
      if (id == null) {
         idHash = 0;
      } else {
         idHash = id.hashCode();
      }

      hash = (hash + idHash) * 31;
      return this.metadata.hashCode() + hash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LibraryCandidate2)) {
         return false;
      }
      LibraryCandidate2 candidate = (LibraryCandidate2) other;
      if (!Intrinsics.areEqual(this.uri, candidate.uri)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.stablePath, candidate.stablePath)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.songId, candidate.songId)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.metadata, candidate.metadata)) {
         return false;
      }
      return true;
   }
}
