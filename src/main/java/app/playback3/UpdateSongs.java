/*
 * Represents a queue command that carries a list of song templates to update. Equality uses
 * List.equals, which depends on order, and the hash is the list's own hash.
 */
package app.playback3;

import java.util.List;

public final class UpdateSongs implements app.playback3.QueueCommand {

   public final List templates;

   public UpdateSongs(List templates) {
      super();
      this.templates = templates;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UpdateSongs) {
            if (this.templates.equals(((UpdateSongs)other).templates)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      return this.templates.hashCode();
   }

   public String toString() {
      return "UpdateSongs(templates=" + this.templates + ")";
   }
}
