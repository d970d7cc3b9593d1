/*
 * Watches the MediaStore audio tables from a dedicated HandlerThread and turns a change into a
 * Deletion, Insert, MediaUpdateEvent or UnknownMediaEvent, which is passed to every registered
 * handler. The constructor starts the thread, registers the y3 content observer built with this
 * object and the thread's Handler, and adds the first handler. notifyChange classifies a change,
 * drops deletions of ids still present in the shared recentlyNotified map, and fans the result
 * out. queryRowExists supports the classification by probing whether a row still exists.
 * unregister takes everything down.
 */
package app.sync;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.provider.MediaStore;

import app.collections.CollectionCopies;
import app.coroutines.AppGlobals;
import kotlin.jvm.functions.Function1;
import app.library.QueryTask;
import app.menu.MultiActionHandler;
import app.text.StringNumbers;
import app.util2.MediaStoreUris;

import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.y3;

import java.util.LinkedHashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class MusicMediaObserver {
   /**
    * Shared by all instances: it maps a media id to an elapsedRealtime expiry, and while the
    * expiry has not passed, a deletion for that id is dropped. Lookups use a Long key.
    */
   public static final ConcurrentHashMap recentlyNotified = new ConcurrentHashMap();
   public final HandlerThread observerThread;
   /**
    * Guarded by synchronizing on the set itself; insertion order decides the order in which
    * handlers run.
    */
   public final LinkedHashSet observers;
   public final y3 contentObserver;

   /**
    * The handler must also be a Function1, because notifyChange casts every element of observers
    * to that type.
    */
   public MusicMediaObserver(MultiActionHandler handler) {
      HandlerThread thread = new HandlerThread("MusicMediaObserver");
      thread.start();
      this.observerThread = thread;
      this.observers = new LinkedHashSet();
      // The Handler is bound to the observer thread's Looper, so the thread must be started first;
      // getLooper waits until that Looper exists.
      Handler threadHandler = new Handler(this.observerThread.getLooper());
      this.contentObserver = new y3(this, threadHandler);
      synchronized (this.observers) {
         this.observers.add(handler);
      }

      ContentResolver contentResolver = AppGlobals.getAppContext().getContentResolver();
      contentResolver.registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, this.contentObserver);
      // From API 29 the external-volume audio URI is also registered, and descendants are included
      // as in the first registration.
      if (Build.VERSION.SDK_INT >= 29) {
         contentResolver.registerContentObserver(MediaStore.Audio.Media.getContentUri("external"), true, this.contentObserver);
      }
   }

   /**
    * Self changes are ignored entirely. The timestamp is wall-clock seconds by integer division,
    * so 12345 ms becomes 12.
    */
   public static final void notifyChange(MusicMediaObserver observer, boolean selfChange, Uri uri, int flags) {
      if (!selfChange) {
         long timestampSec = System.currentTimeMillis() / 1000;
         boolean suppressed = false;
         MediaChange change;
         classify: {
            // from API 30 the flags tell the kind of change directly
            if (Build.VERSION.SDK_INT >= 30) {
               // Flag 16 is checked before 4 and 8, so a callback with several bits set, for
               // example 20, becomes a Deletion.
               if ((flags & 16) != 0) {
                  change = new Deletion(uri, timestampSec);
                  break classify;
               }

               if ((flags & 4) != 0) {
                  change = new Insert(uri, timestampSec);
                  break classify;
               }

               if ((flags & 8) != 0) {
                  change = new MediaUpdateEvent(uri, timestampSec);
                  break classify;
               }
            }

            // otherwise a row that can no longer be found counts as deleted
            boolean deleted = false;
            // Reached below API 30 or when none of the three flags is set. Only URIs whose last
            // path segment parses as a long are probed: one ending in 42 gives id 42, while one
            // ending in "media" stays not deleted and becomes an update.
            if (uri != null) {
               String lastPathSegment = uri.getLastPathSegment();
               if (lastPathSegment != null) {
                  Long id = StringNumbers.toLongOrNull(lastPathSegment);
                  if (id != null) {
                     long mediaId = id;
                     String[] projection = new String[]{"_id"};
                     // The notified URI is queried first; the id is re-queried under
                     // MediaStoreUris.audioUri only if that query gives no answer, and if both
                     // fail the row is taken to still exist.
                     Boolean exists = queryRowExists(uri, projection);
                     if (exists != null) {
                        deleted = !exists;
                     } else {
                        Uri itemUri = ContentUris.withAppendedId(MediaStoreUris.audioUri, mediaId);
                        Boolean itemExists = queryRowExists(itemUri, projection);
                        if (itemExists == null) {
                           deleted = false;
                        } else {
                           deleted = !itemExists;
                        }
                     }
                  }
               }
            }

            if (deleted) {
               change = new Deletion(uri, timestampSec);
            } else if (uri != null) {
               change = new MediaUpdateEvent(uri, timestampSec);
            } else {
               change = new UnknownMediaEvent(uri, timestampSec);
            }
         }

         // skip deletions of ids that are still marked as recently notified
         if (change instanceof Deletion) {
            if (uri != null) {
               String lastPathSegment = uri.getLastPathSegment();
               if (lastPathSegment != null) {
                  Long id = StringNumbers.toLongOrNull(lastPathSegment);
                  if (id != null) {
                     // elapsedRealtime is monotonic, so wall-clock changes do not affect the
                     // expiry checks.
                     long now = SystemClock.elapsedRealtime();
                     ConcurrentHashMap recent = MusicMediaObserver.recentlyNotified;
                     // Entries are handed to QueryTask(24, now).matches and removed where it
                     // returns true, before the id is looked up.
                     recent.entrySet().removeIf((new QueryTask(24, now))::matches);
                     Long expiresAt = (Long)recent.get(id);
                     // An expiry equal to now still suppresses. An older one is removed with the
                     // two-argument remove, which deletes only if the stored value is unchanged,
                     // so an expiry refreshed concurrently survives.
                     if (expiresAt != null) {
                        if (expiresAt >= now) {
                           suppressed = true;
                        } else {
                           recent.remove(id, expiresAt);
                        }
                     }
                  }
               }
            }

            // A suppressed deletion reaches no handler; inserts and updates are never suppressed.
            if (suppressed) {
               return;
            }
         }

         Iterable snapshot;
         // Handlers run on a copy outside the lock, so a handler that changes observers does not
         // disturb this loop. Each element must be a Function1.
         synchronized (observer.observers) {
            snapshot = CollectionCopies.toList(observer.observers);
         }

         // Handlers run on the calling thread in insertion order, and an exception thrown by one
         // stops the rest.
         for (Function1 task : (Iterable<Function1>)snapshot) {
            task.invoke(change);
         }
      }
   }

   /**
    * Returns true when the query yields at least one row and false when it yields none. It returns
    * null when no cursor comes back or any step throws an Exception; callers treat null as
    * unknown. Other Throwables from moveToFirst propagate after the cursor is closed.
    */
   public static Boolean queryRowExists(Uri uri, String[] projection) {
      Cursor cursor;
      try {
         cursor = AppGlobals.getAppContext().getContentResolver().query(uri, projection, null, null, null);
         if (cursor == null) {
            return null;
         }
      } catch (Exception e) {
         return null;
      }

      Boolean found;
      try {
         found = cursor.moveToFirst();
      } catch (Throwable failure) {
         try {
            // closes the cursor, keeping the first failure
            kotlin.io.CloseableKt.closeFinally(cursor, failure);
            throw failure;
         } catch (Exception e) {
            return null;
         }
      }

      try {
         // The cursor is closed after it is read, so a failure on close discards the computed
         // answer and returns null.
         cursor.close();
         return found;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * The content observer is unregistered first so that no new callbacks are queued. The looper
    * then quits once the messages already due are handled, and emptying the set means any later
    * notifyChange reaches no handler.
    */
   public final void unregister() {
      AppGlobals.getAppContext().getContentResolver().unregisterContentObserver(this.contentObserver);
      if (this.observerThread.isAlive()) {
         this.observerThread.quitSafely();
      }

      synchronized (this.observers) {
         this.observers.clear();
      }
   }
}
