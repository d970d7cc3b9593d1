/*
 * Pairs two target lists, deletedTargets and safFallbackTargets. Equality and hashing compare both
 * lists by value, so two results whose lists hold the same items in the same order are equal.
 */
package app.songdelete2;

import java.util.List;

public final class DirectFileDeleteResult {
	   public final List deletedTargets;
	   public final List safFallbackTargets;

	   public DirectFileDeleteResult(List deletedTargets, List safFallbackTargets) {
	      this.deletedTargets = deletedTargets;
	      this.safFallbackTargets = safFallbackTargets;
	   }

	   @Override
	   public boolean equals(Object other) {
	      if (this == other) {
	         return true;
	      } else if (!(other instanceof DirectFileDeleteResult)) {
	         return false;
	      } else {
	         DirectFileDeleteResult result = (DirectFileDeleteResult)other;
	         // areEqual accepts null on either side, but hashCode calls both lists directly, so
	         // both must be non-null.
	         if (!kotlin.jvm.internal.Intrinsics.areEqual(this.deletedTargets, result.deletedTargets)) {
	            return false;
	         } else {
	            return kotlin.jvm.internal.Intrinsics.areEqual(this.safFallbackTargets, result.safFallbackTargets);
	         }
	      }
	   }

	   @Override
	   public int hashCode() {
	      // For example, list hashes 5 and 7 give 5*31+7 = 162.
	      return this.deletedTargets.hashCode() * 31 + this.safFallbackTargets.hashCode();
	   }

	   public String toString() {
	      List deleted = this.deletedTargets;
	      List safFallback = this.safFallbackTargets;
	      StringBuilder builder = new StringBuilder("DirectFileDeleteResult(deletedTargets=");
	      builder.append(deleted);
	      builder.append(", safFallbackTargets=");
	      builder.append(safFallback);
	      builder.append(")");
	      return builder.toString();
	   }
	}
