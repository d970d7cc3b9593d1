/*
 * Pairs a delete target with its Uri. Two values are equal only when both the target and the Uri
 * match.
 */
package app.songdelete2;

import android.net.Uri;

public final class ResolvedDeleteTarget {
	   public final SongDeleteTarget target;
	   public final Uri uri;

	   public ResolvedDeleteTarget(SongDeleteTarget target, Uri uri) {
	      this.target = target;
	      this.uri = uri;
	   }

	   @Override
	   public boolean equals(Object other) {
	      if (this != other) {
	         if (other instanceof ResolvedDeleteTarget) {
	            ResolvedDeleteTarget resolved = (ResolvedDeleteTarget)other;
	            // The target comparison accepts null, but uri.equals here and uri.hashCode below
	            // need a non-null uri.
	            return kotlin.jvm.internal.Intrinsics.areEqual(this.target, resolved.target) && this.uri.equals(resolved.uri);
	         }

	         return false;
	      } else {
	         return true;
	      }
	   }

	   @Override
	   public int hashCode() {
	      // For example, a target hash of 2 and a uri hash of 3 give 2*31+3 = 65.
	      return this.target.hashCode() * 31 + this.uri.hashCode();
	   }

	   public String toString() {
	      SongDeleteTarget deleteTarget = this.target;
	      Uri targetUri = this.uri;
	      StringBuilder builder = new StringBuilder("ResolvedDeleteTarget(target=");
	      builder.append(deleteTarget);
	      builder.append(", uri=");
	      builder.append(targetUri);
	      builder.append(")");
	      return builder.toString();
	   }
	}
