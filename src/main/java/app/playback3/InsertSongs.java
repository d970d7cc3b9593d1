/*
 * Represents a queue command that inserts a list of items using a QueueDirection mode. copy builds
 * a new command with different items but the same mode. Equality needs equal lists in the same
 * order and the same mode.
 */
package app.playback3;

import app.dispatch2.QueueDirection;
import java.util.List;

public final class InsertSongs implements app.playback3.QueueCommand {

   public final List items;
   public final QueueDirection mode;

   public InsertSongs(List items, QueueDirection mode) {
      super();
      // Only mode is required to be non-null; items is stored unchecked.
      mode.getClass();
      this.items = items;
      this.mode = mode;
   }

   // Returns a copy of source with the given items and the same mode.
   public static InsertSongs copy(InsertSongs source, List items) {
      // The source's mode is checked for null again before the new command is built.
      QueueDirection mode = source.mode;
      mode.getClass();
      return new InsertSongs(items, mode);
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof InsertSongs) {
            // mode is compared by reference, while the items lists use List.equals, which is
            // order-sensitive.
            if (this.items.equals(((InsertSongs)other).items) && this.mode == ((InsertSongs)other).mode) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      int itemsHash = this.items.hashCode();
      int modeHash = this.mode.hashCode();
      return itemsHash * 31 + modeHash;
   }

   public String toString() {
      return "Insert(items=" + this.items + ", mode=" + this.mode + ")";
   }
}
