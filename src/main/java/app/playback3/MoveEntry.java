/*
 * Represents a queue command that moves the entry with entryId so that it sits before
 * beforeEntryId. beforeEntryId may be null, and equality and hash both treat null as a regular
 * value.
 */
package app.playback3;

public final class MoveEntry implements app.playback3.QueueCommand {

   public final String entryId;
   public final String beforeEntryId;

   public MoveEntry(String entryId, String beforeEntryId) {
      super();
      // Only entryId is required to be non-null; beforeEntryId is stored even when it is null.
      entryId.getClass();
      this.entryId = entryId;
      this.beforeEntryId = beforeEntryId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MoveEntry)) {
         return false;
      } else {
         if (!kotlin.jvm.internal.Intrinsics.areEqual((Object)this.entryId, (Object)((MoveEntry)other).entryId)) {
            return false;
         } else {
            return kotlin.jvm.internal.Intrinsics.areEqual((Object)this.beforeEntryId, (Object)((MoveEntry)other).beforeEntryId);
         }
      }
   }

   /**
    * Computes entryHash*31 + beforeHash, where a null beforeEntryId adds 0. For example, two moves
    * of the same entry with null targets hash alike.
    */
   public int hashCode() {
      int beforeHash = 0;
      int entryHash = this.entryId.hashCode();
      String beforeEntryId = this.beforeEntryId;
      if (beforeEntryId != null) {
         beforeHash = beforeEntryId.hashCode();
      }

      return entryHash * 31 + beforeHash;
   }

   public String toString() {
      return "Move(entryId=" + this.entryId + ", beforeEntryId=" + this.beforeEntryId + ")";
   }
}
