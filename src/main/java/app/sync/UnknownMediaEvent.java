/*
 * A MediaChange carrying a Uri and a timestamp in seconds; MusicMediaObserver creates it only when
 * the notified uri is null. Equality and hashing cover both fields.
 */
package app.sync;

import android.net.Uri;

import app.lang.NullSafeEquals;

public final class UnknownMediaEvent extends MediaChange {
   public final Uri uri;
   public final long timestampSec;

   public UnknownMediaEvent(Uri uri, long timestampSec) {
      this.uri = uri;
      this.timestampSec = timestampSec;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UnknownMediaEvent)) {
         return false;
      } else {
         UnknownMediaEvent event = (UnknownMediaEvent)other;
         // NullSafeEquals lets two events with null uris compare equal when their timestamps
         // match.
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

      // With a null uri the hash reduces to the timestamp's Long.hashCode, for example 7 for
      // timestamp 7.
      return ((uriHash * 31) + Long.hashCode(this.timestampSec));
   }

   @Override
   public final String toString() {
      // The printed label is Unknown, not the class name.
      return "Unknown(uri=" + this.uri + ", timestampSec=" + this.timestampSec + ")";
   }
}
