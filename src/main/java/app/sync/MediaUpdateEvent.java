/*
 * A MediaChange carrying a Uri and a timestamp in seconds; MusicMediaObserver creates it for a
 * non-null uri that is not judged deleted. Equality and hashing cover both fields.
 */
package app.sync;

import android.net.Uri;

import app.lang.NullSafeEquals;

public final class MediaUpdateEvent extends MediaChange {
   public final Uri uri;
   public final long timestampSec;

   public MediaUpdateEvent(Uri uri, long timestampSec) {
      this.uri = uri;
      this.timestampSec = timestampSec;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MediaUpdateEvent)) {
         return false;
      } else {
         MediaUpdateEvent event = (MediaUpdateEvent)other;
         // Uris are compared through NullSafeEquals, so two events with null uris and the same
         // timestamp are equal.
         return !NullSafeEquals.areEqual(this.uri, event.uri) ? false : this.timestampSec == event.timestampSec;
      }
   }

   @Override
   public final int hashCode() {
      int uriHash;
      if (this.uri == null) {
         uriHash = 0;
      } else {
         uriHash = this.uri.hashCode();
      }

      // A null uri hashes as 0, so a null uri with timestamp 10 gives 0*31+10 = 10.
      return ((uriHash * 31) + Long.hashCode(this.timestampSec));
   }

   @Override
   public final String toString() {
      // The printed label is Update, not the class name.
      return "Update(uri=" + this.uri + ", timestampSec=" + this.timestampSec + ")";
   }
}
