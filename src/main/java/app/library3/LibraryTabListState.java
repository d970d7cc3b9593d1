/*
 * Immutable value for the library tab: a list of items and a flag telling whether real data has
 * arrived. The no-argument form gives the empty, not-loaded state that the view model uses as the
 * initial value of its state flows. Equality, hash and text form all depend on both fields.
 */
package app.library3;

import app.collections.EmptyListValue;
import app.lang.NullSafeEquals;

import java.util.List;

public final class LibraryTabListState {
   public final List items;
   public final boolean loaded;

   /**
    * Empty list with loaded set to false, so observers can tell the state before the first load
    * from a loaded but empty library.
    */
   public LibraryTabListState() {
      this(EmptyListValue.INSTANCE, false);
   }

   public LibraryTabListState(List items, boolean loaded) {
      // Calling getClass throws NullPointerException for a null items list, so items is never null
      // afterwards.
      items.getClass();
      this.items = items;
      this.loaded = loaded;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof LibraryTabListState) {
            LibraryTabListState state = (LibraryTabListState)other;
            if(NullSafeEquals.equal(this.items, state.items) && this.loaded == state.loaded) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Combines both fields the same way equals compares them, so equal states always share a
      // hash.
      return Boolean.hashCode(this.loaded) + this.items.hashCode() * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("LibraryTabListState(items=");
      builder.append(this.items);
      builder.append(", loaded=");
      builder.append(this.loaded);
      builder.append(")");
      return builder.toString();
   }
}
