/*
 * Links a parent QueueExecutionIdentity to a candidate that succeeds it, tagged with a version.
 * The constructor requires that the candidate shares the parent's session epoch, has a strictly
 * later playback round and has a strictly higher backend generation. It also requires a positive
 * version.
 */
package app.playback3;

public final class QueueTransitionIdentity {

   public final app.playback3.QueueExecutionIdentity parent;
   public final app.playback3.QueueExecutionIdentity candidate;
   public final long version;

   public QueueTransitionIdentity(app.playback3.QueueExecutionIdentity parent, app.playback3.QueueExecutionIdentity candidate, long version) {
      super();
      // Only parent is explicitly null-checked, but candidate is dereferenced a few lines later,
      // so a null candidate also throws.
      parent.getClass();
      this.parent = parent;
      this.candidate = candidate;
      this.version = version;
      // A transition can only link identities from the same session epoch.
      if (parent.sessionEpoch != candidate.sessionEpoch) {
         app.log.Logger.error("Failed requirement.");
         throw null;
      }

      long parentRound = parent.playbackRoundId;
      // For example, a parent round of 3 accepts a candidate round of 4 but rejects 3. A parent
      // round of 0 or less always fails.
      if (parentRound <= 0L || candidate.playbackRoundId <= parentRound) {
         app.log.Logger.error("Failed requirement.");
         throw null;
      }

      // The candidate's generation must be strictly greater, so equal generations are rejected.
      if (candidate.backendGeneration <= parent.backendGeneration) {
         app.log.Logger.error("Failed requirement.");
         throw null;
      }

      // A version must be at least 1.
      if (version <= 0L) {
         app.log.Logger.error("Failed requirement.");
         throw null;
      }
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof QueueTransitionIdentity) {
            if (kotlin.jvm.internal.Intrinsics.areEqual((Object)this.parent, (Object)((QueueTransitionIdentity)other).parent) && this.candidate.equals((Object)((QueueTransitionIdentity)other).candidate) && this.version == ((QueueTransitionIdentity)other).version) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      int parentHash = this.parent.hashCode();
      int candidateHash = this.candidate.hashCode();
      long version = this.version;
      return (parentHash * 31 + candidateHash) * 31 + Long.hashCode(version);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("QueueTransitionIdentity(parent=");
      builder.append(this.parent);
      builder.append(", candidate=");
      builder.append(this.candidate);
      builder.append(", version=");
      return builder.append(this.version).append(")").toString();
   }
}
