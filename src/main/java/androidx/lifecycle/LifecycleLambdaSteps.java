/*
 * Runs many unrelated suspend bodies through one SuspendLambda class; the index field chooses
 * which body a given instance runs. invoke builds a fresh instance through create and runs its
 * invokeSuspend at once. create copies index and captured, and puts the invoke value into
 * argument, except in cases 12, 14, 15 and the default, which pass along this instance's argument.
 * The bodies keep the playback service in step with a new player state, refresh the playlists tab,
 * hand over or crossfade between queue items, start app startup tasks, and save a cropped
 * background image. Others read the library's last change time or a song's embedded lyrics, and
 * compare or map load states. Every failure leaves invokeSuspend unchecked through sneakyThrow.
 */
package androidx.lifecycle;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatTextView;

import app.artist.MediaActionCoroutine;


import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import app.coroutines3.MusicSettings;
import kotlin.Result;
import com.pelnotra.arcmusic.playback.MusicPlayService;
import com.pelnotra.arcmusic.ui.settings.MusicThemeImageCropFragment;

import app.coroutines.AppGlobals;
import app.coroutines.TaskRunnable;

import app.imagecrop.ImageCropFragment;

import app.player.CrossfadeManager;
import app.player.PlaybackSession;
import app.player.PlaybackSnapshot;

import app.startup.StartupContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.library2.AddSongToPlaylistAdapter;
import app.library2.AddSongToPlaylistBottomSheet;
import app.library2.AlbumAdapter;
import app.library2.AlbumGridAdapter;
import app.library2.AlbumsTabFragment;
import app.library2.ArtistsTabFragment;
import app.library2.CreatePlaylistEntry;
import app.library2.FolderAdapter;
import app.library2.FoldersTabFragment;
import app.library2.PlaylistAdapter;
import app.library2.PlaylistsTabFragment;
import app.library2.SongsTabFragment;

import app.sync.SyncState;

import lyrics.EmbeddedLyrics;
import lyrics.LyricsLogger;
import lyrics.NoLyrics;
import app.qualedor.SongLyricsTarget;

import app.util2.MediaStoreUris;

import app.audio.BackgroundJob;

import app.flow3.AudioFocusController;
import app.flow3.FocusState;
import monitor.SongMetadataMonitor;

import org.json.JSONArray;

import player.Completed;
import player.Failed;
import player.Paused;
import player.PlaybackStatus;
import player.PlayerState;
import player.Playing;
import player.Stopped;
import player.Track;
import player.TrackSource;


import app.playback2.ServiceProbeContinuation;

import session.SessionManager;

import app.coroutines3.ElapsedClockHolder;
import app.coroutines3.ElapsedRealtimeFunction;

import app.main.StartupTasks;

import app.library3.LibraryTabListState;

import app.playback4.MediaController;

import transition.BatchResult;
import app.playback3.QueueTransitionIdentity;
import app.playback3.QueueTransitionStart;
import app.playback3.TransitionType;

import z1.k1_2;
import z1.w1_2;
import z1.x1_2;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

public final class LifecycleLambdaSteps extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Picks the body that invoke, create and invokeSuspend run, so all three switches must agree
    * for a given value.
    */
   public final int index;
   /**
    * The object bound when the lambda was built (service, fragment, manager, block ...), cast by
    * each case to what it needs.
    */
   public final Object captured;
   /**
    * The invoke value for most cases; in cases 12, 14, 15 and the default it is fixed when the
    * instance is built.
    */
   public Object argument;

   /**
    * Always builds the index 11 body, the one that runs a block and waits for its result.
    */
   public LifecycleLambdaSteps(Function2 block, Continuation completion) {
      super(2, completion);
      this.index = 11;
      this.captured = block;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Cases 0, 4, 9 and 13 drop the body's result and return Unit. The others return it, which
      // for case 12 is the Boolean that says whether a transition took place.
      switch (this.index) {
         case 0: {
            CoroutineScope scope = (CoroutineScope) value;
            LifecycleLambdaSteps continuation = (LifecycleLambdaSteps) this.create(scope, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            continuation.invokeSuspend(unit);
            return unit;
         }
         case 2: {
            CoroutineScope scope = (CoroutineScope) value;
            ((LifecycleLambdaSteps) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            throw null;
         }
         case 4: {
            PlayerState state = (PlayerState) value;
            LifecycleLambdaSteps continuation = (LifecycleLambdaSteps) this.create(state, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            continuation.invokeSuspend(unit);
            return unit;
         }
         case 9: {
            Pair pair = (Pair) value;
            LifecycleLambdaSteps continuation = (LifecycleLambdaSteps) this.create(pair, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            continuation.invokeSuspend(unit);
            return unit;
         }
         case 11:
         case 12: {
            CoroutineScope scope = (CoroutineScope) value;
            return ((LifecycleLambdaSteps) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }
         case 13: {
            CoroutineScope scope = (CoroutineScope) value;
            LifecycleLambdaSteps continuation = (LifecycleLambdaSteps) this.create(scope, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            continuation.invokeSuspend(unit);
            return unit;
         }
         case 14:
         case 15:
         case 16: {
            CoroutineScope scope = (CoroutineScope) value;
            return ((LifecycleLambdaSteps) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }
         case 18: {
            z0.f1_2 loadResult = (z0.f1_2) value;
            return ((LifecycleLambdaSteps) this.create(loadResult, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }
         default: {
            CoroutineScope scope = (CoroutineScope) value;
            return ((LifecycleLambdaSteps) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Each call returns a new instance, so one lambda can be invoked more than once without
      // sharing argument values.
      switch (this.index) {
         case 0: {
            LifecycleLambdaSteps continuation = new LifecycleLambdaSteps((LifecycleCoroutineScope) this.captured, completion, 0);
            continuation.argument = value;
            return continuation;
         }
         case 2: {
            LifecycleLambdaSteps continuation = new LifecycleLambdaSteps((f2.d_2) this.captured, completion, 2);
            continuation.argument = value;
            return continuation;
         }
         case 4: {
            LifecycleLambdaSteps continuation = new LifecycleLambdaSteps((MusicPlayService) this.captured, completion, 4);
            continuation.argument = value;
            return continuation;
         }
         case 9: {
            LifecycleLambdaSteps continuation = new LifecycleLambdaSteps((PlaylistsTabFragment) this.captured, completion, 9);
            continuation.argument = value;
            return continuation;
         }
         case 11: {
            LifecycleLambdaSteps continuation = new LifecycleLambdaSteps((Function2) this.captured, completion);
            continuation.argument = value;
            return continuation;
         }
         case 12:
            return new LifecycleLambdaSteps((CrossfadeManager) this.argument, (QueueTransitionStart) this.captured, completion, 12);
         case 13: {
            LifecycleLambdaSteps continuation = new LifecycleLambdaSteps((StartupContext) this.captured, completion, 13);
            continuation.argument = value;
            return continuation;
         }
         case 14:
            return new LifecycleLambdaSteps((MusicThemeImageCropFragment) this.argument, (Bitmap) this.captured, completion, 14);
         case 15:
            return new LifecycleLambdaSteps(this.argument, (String[]) this.captured, completion, 15);
         case 16: {
            LifecycleLambdaSteps continuation = new LifecycleLambdaSteps((SongLyricsTarget) this.captured, completion, 16);
            continuation.argument = value;
            return continuation;
         }
         case 18: {
            LifecycleLambdaSteps continuation = new LifecycleLambdaSteps((z0.f1_2) this.captured, completion, 18);
            continuation.argument = value;
            return continuation;
         }
         default:
            return new LifecycleLambdaSteps((k1_2) this.argument, (z1.e_2) this.captured, completion, 19);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch (this.index) {
            case 0: {
               ResultKt.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope) this.argument;
               LifecycleCoroutineScope owner = (LifecycleCoroutineScope) this.captured;
               Lifecycle lifecycle = owner.getLifecycle$lifecycle_common();
               // The owner is registered as an observer only once its lifecycle has reached
               // INITIALIZED. Otherwise the job of the launching scope is cancelled, so the
               // coroutine ends at once.
               if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                  lifecycle.addObserver((LifecycleObserver) owner);
               } else {
                  Job job = (Job) scope.getCoroutineContext().get(Job.Key);
                  if (job != null) {
                     job.cancel(null);
                  }
               }
               return Unit.INSTANCE;
            }
            case 2: {
               ResultKt.throwOnFailure(result);
               throw null;
            }
            case 4: {
               PlayerState state = (PlayerState) this.argument;
               ResultKt.throwOnFailure(result);
               MusicPlayService service = (MusicPlayService) this.captured;
               // The new state is stored first so that the later steps and the notification work
               // from the same state.
               service.playerState = state;
               Track track = state.status.getItem();
               // songId stays -1 unless the current track comes from the library and has a
               // positive library id, e.g. library id 42 gives 42, while a non-library track or id
               // 0 gives -1.
               long songId = -1L;
               if (track != null && track.source == TrackSource.LIBRARY) {
                  Long libraryId = track.libraryId;
                  if (libraryId != null && libraryId.longValue() > 0L) {
                     songId = libraryId;
                  }
               }

               SongMetadataMonitor monitor = service.songMetadataMonitor;
               if (monitor == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("songMetadataMonitor");
                  throw null;
               }
               Job job = (Job) monitor.job;
               // The metadata monitor restarts only when it has no active job or is watching
               // another song. The old job is always cancelled, and a new one starts only for a
               // positive id, so non-library tracks leave the monitor idle.
               if (job == null || !job.isActive() || monitor.songId != songId) {
                  monitor.songId = -1L;
                  Job previousJob = (Job) monitor.job;
                  if (previousJob != null) {
                     previousJob.cancel(null);
                  }
                  monitor.job = null;
                  monitor.songId = songId;
                  if (songId > 0L) {
                     monitor.job = app.coroutines.BuildersKt.launch((CoroutineScope) monitor.scope, null, null, new BackgroundJob(songId, monitor, null, 2), 3);
                  }
               }

               boolean playing = state.status instanceof Playing;
               MediaController clock = ElapsedClockHolder.elapsedClock;
               // Elapsed playback time is kept under the clock's lock. When playing, the start
               // time is recorded only if none is set, so repeated Playing states do not reset it;
               // any other status reports the time played so far.
               synchronized (clock) {
                  if (playing) {
                     if ((Long) clock.secondary == null) {
                        clock.secondary = (Long) ElapsedRealtimeFunction.ELAPSED_REALTIME.invoke();
                     }
                  } else {
                     clock.reportPlaybackTime();
                  }
               }

               AudioFocusController focusController = service.focusController;
               if (focusController != null) {
                  PlaybackStatus status = state.status;
                  // A released controller is left alone. Any status other than Stopped, Paused,
                  // Completed or Failed requests audio focus.
                  if (!focusController.released) {
                     focusController.status = status;
                     if (!(status instanceof Stopped) && !(status instanceof Paused)
                           && !(status instanceof Completed) && !(status instanceof Failed)) {
                        focusController.requestFocus();
                     } else {
                        // Bumping the generation marks earlier focus requests as outdated before
                        // the pending job is cancelled and focus is given up.
                        focusController.requestGeneration += 1L;
                        Job pendingJob = focusController.pendingJob;
                        if (pendingJob != null) {
                           pendingJob.cancel(null);
                        }
                        focusController.pendingJob = null;
                        focusController.focusState = FocusState.None;
                        focusController.abandonFocus();
                     }
                  }
               }

               SessionManager sessionManager = service.sessionManager;
               // Both lateinit fields must be set before the first state arrives, or the access
               // throws.
               if (sessionManager == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                  throw null;
               }
               sessionManager.update(state, null);
               service.updateNotification(state, service.computeNotificationState(state));
               return Unit.INSTANCE;
            }
            case 9: {
               Pair pair = (Pair) this.argument;
               ResultKt.throwOnFailure(result);
               LibraryTabListState listState = (LibraryTabListState) pair.getFirst();
               SyncState loadState = (SyncState) pair.getSecond();
               List items = listState.items;
               boolean loaded = listState.loaded;
               PlaylistsTabFragment fragment = (PlaylistsTabFragment) this.captured;
               fragment.playlists = items;
               // The empty view shows only when sync is Ready, the list has loaded and it holds no
               // playlists; while loading, the list stays visible instead.
               boolean empty = loadState == SyncState.Ready && loaded && items.isEmpty();
               ((AppCompatTextView) fragment.requireViewBinding().emptyState.root).setVisibility(empty ? 0 : 8);
               fragment.requireViewBinding().recyclerView.setVisibility(empty ? 8 : 0);
               // The entry for creating a playlist is only shown once the list has loaded.
               List entries = loaded ? CollectionsKt.plus((java.util.Collection) items, CreatePlaylistEntry.INSTANCE) : EmptyList.INSTANCE;
               ((PlaylistAdapter) fragment.adapterLazy.getValue()).submitList(entries, new a0.f0_2(fragment, 6, items));
               return Unit.INSTANCE;
            }
            case 11: {
               ResultKt.throwOnFailure(result);
               // The block's dispatcher is taken from the calling scope's context.
               CoroutineContext.Element element = ((CoroutineScope) this.argument).getCoroutineContext().get(ContinuationInterceptor.Key);
               CoroutineDispatcher dispatcher = (CoroutineDispatcher) element;
               CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
               // UNDISPATCHED starts the block at once on this thread up to its first suspension,
               // so the deferred may already be complete before the wait below. GlobalScope keeps
               // the block from being cancelled along with the caller.
               BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED,
                     new MediaActionCoroutine(deferred, (Function2) this.captured, null));
               // Waits for the action, retrying when the waiting thread gets interrupted.
               while (!deferred.isCompleted()) {
                  try {
                     // The first runBlocking that returns without interruption supplies the
                     // result; getCompleted is reached only when the deferred finished before the
                     // loop started.
                     return BuildersKt.runBlocking(dispatcher, new ServiceProbeContinuation(deferred, null, 5));
                  } catch (InterruptedException e) {
                     continue;
                  }
               }
               return deferred.getCompleted();
            }
            case 12: {
               ResultKt.throwOnFailure(result);
               CrossfadeManager manager = (CrossfadeManager) this.argument;
               // The handover happens only if the manager is alive and this transition is still
               // the pending one, which prevents a stale request from acting after a newer one
               // replaced it.
               if (!manager.released) {
                  QueueTransitionStart pending = manager.pendingTransition;
                  QueueTransitionStart transition = (QueueTransitionStart) this.captured;
                  if (pending == transition) {
                     PlaybackSession current = manager.currentSession;
                     if (current != null) {
                        // The current session must be the transition's source key and already
                        // prepared, and the next session must be its target key and prepared. If
                        // either check fails the result is FALSE and nothing changes.
                        if (!Intrinsics.areEqual(current.item.key, transition.identity.fromKey) || !current.prepared) {
                           current = null;
                        }
                        if (current != null) {
                           PlaybackSession next = manager.nextSession;
                           if (next != null) {
                              if (!Intrinsics.areEqual(next.item.key, transition.identity.toKey) || !next.prepared) {
                                 next = null;
                              }
                              if (next != null) {
                                 // A gapless transition needs a handoff made for this same
                                 // identity whose check function returns true. Without one it
                                 // returns FALSE and never falls back to a crossfade.
                                 if (transition.type == TransitionType.GAPLESS) {
                                    a0.i0_2 handoff = manager.gaplessHandoff;
                                    if (handoff != null) {
                                       if (!Intrinsics.areEqual((QueueTransitionIdentity) handoff.a, transition.identity)
                                             || !(Boolean) ((Function0) handoff.d).invoke()) {
                                          handoff = null;
                                       }
                                       if (handoff != null) {
                                          manager.gaplessHandoff = null;
                                          Job handoffJob = (Job) handoff.f;
                                          if (handoffJob != null) {
                                             handoffJob.cancel(null);
                                          }
                                          manager.pendingTransition = null;
                                          manager.nextSession = null;
                                          manager.currentSession = next;
                                          // The outgoing session keeps a snapshot copy carrying
                                          // its track volume before it is completed and released;
                                          // a null snapshot stays null.
                                          PlaybackSnapshot snapshot = current.snapshot;
                                          current.snapshot = snapshot != null
                                                ? PlaybackSnapshot.copy(snapshot, current.item.track.volume, true)
                                                : null;
                                          CrossfadeManager.completeSession(manager, current);
                                          manager.releaseSession(current);
                                          Function1 listener = manager.transitionListener;
                                          listener.invoke(new BatchResult(transition));
                                          // Listeners hear of the transition before the next
                                          // session becomes active, and it is started only when it
                                          // asked to autostart.
                                          CrossfadeManager.activateSession(manager, next);
                                          if (next.autoStart) {
                                             manager.startSession(next);
                                          }
                                          return Boolean.TRUE;
                                       }
                                    }
                                    return Boolean.FALSE;
                                 }
                                 // Crossfade path: the next session becomes current at once while
                                 // the old one is kept as fadingOutSession, and the fade itself
                                 // runs in a job launched on the manager's scope.
                                 manager.pendingTransition = null;
                                 manager.nextSession = null;
                                 manager.currentSession = next;
                                 manager.fadingOutSession = current;
                                 manager.fadingTransition = transition;
                                 manager.transitionListener.invoke(new BatchResult(transition));
                                 CrossfadeManager.activateSession(manager, next);
                                 hc.c_2 scope = manager.scope;
                                 manager.fadeJob = app.coroutines.BuildersKt.launch(scope, null, null, new k0_2(manager, transition, current, null, 9), 3);
                                 return Boolean.TRUE;
                              }
                           }
                           return Boolean.FALSE;
                        }
                     }
                     return Boolean.FALSE;
                  }
               }
               return Boolean.FALSE;
            }
            case 13: {
               CoroutineScope scope = (CoroutineScope) this.argument;
               ResultKt.throwOnFailure(result);
               StartupContext startupContext = (StartupContext) this.captured;
               // The five startup tasks (kinds 0 to 4) are launched side by side in the given
               // scope, so no task waits for another and this body returns right away.
               app.coroutines.BuildersKt.launch(scope, null, null, new StartupTasks(startupContext, null, 0), 3);
               app.coroutines.BuildersKt.launch(scope, null, null, new StartupTasks(startupContext, null, 1), 3);
               app.coroutines.BuildersKt.launch(scope, null, null, new StartupTasks(startupContext, null, 2), 3);
               app.coroutines.BuildersKt.launch(scope, null, null, new StartupTasks(startupContext, null, 3), 3);
               app.coroutines.BuildersKt.launch(scope, null, null, new StartupTasks(startupContext, null, 4), 3);
               return Unit.INSTANCE;
            }
            case 14: {
               ResultKt.throwOnFailure(result);
               Context context = ((MusicThemeImageCropFragment) this.argument).requireContext();
               Bitmap bitmap = (Bitmap) this.captured;
               // Images go into a subfolder of the app cache, and a random UUID in the name keeps
               // each crop from overwriting an earlier one.
               File cacheDir = new File(context.getCacheDir(), "theme_background_cache");
               cacheDir.mkdirs();
               File file = new File(cacheDir, "cropped_" + UUID.randomUUID() + ".jpg");
               try {
                  FileOutputStream stream = new FileOutputStream(file);
                  boolean compressed;
                  try {
                     // JPEG at quality 92; a failure while compressing closes the stream before it
                     // is rethrown.
                     compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 92, stream);
                  } catch (Throwable e) {
                     CloseableKt.closeFinally(stream, e);
                     throw e;
                  }
                  stream.close();
                  // A false result from compress, or an empty file, counts as failure and raises
                  // IOException, so callers only ever get back a non-empty file.
                  if (!compressed || file.length() <= 0L) {
                     throw new IOException("Unable to save cropped background image.");
                  }
                  return file;
               } catch (Exception e) {
                  // A partially written file is removed before the failure is passed on.
                  try {
                     file.delete();
                  } catch (Throwable ignored) {
                  }
                  throw e;
               }
            }
            case 15: {
               ResultKt.throwOnFailure(result);
               Cursor cursor = AppGlobals.getAppContext().getContentResolver()
                     .query(MediaStoreUris.audioUri, (String[]) this.captured, null, null, null);
               Object lastChange = null;
               if (cursor != null) {
                  try {
                     if (cursor.moveToFirst()) {
                        int modifiedIndex = cursor.getColumnIndexOrThrow("MAX(date_modified)");
                        int addedIndex = cursor.getColumnIndexOrThrow("MAX(date_added)");
                        // A null column counts as 0, and the later of the two wins. Example:
                        // modified 500 and added 300 give 500 * 1000 = 500000. The result is null
                        // when the query returns no cursor or no row.
                        long modified = cursor.isNull(modifiedIndex) ? 0L : cursor.getLong(modifiedIndex);
                        long added = !cursor.isNull(addedIndex) ? cursor.getLong(addedIndex) : 0L;
                        // MediaStore dates are in seconds.
                        lastChange = Long.valueOf(Math.max(modified, added) * 1000L);
                     }
                  } catch (Throwable e) {
                     CloseableKt.closeFinally(cursor, e);
                     throw e;
                  }
                  cursor.close();
               }
               return lastChange;
            }
            case 16: {
               sd.c_2 lyricsKey = sd.c_2.LYRICS;
               // NoLyrics is the answer whenever the path is null or blank, the file is missing,
               // the tag is absent, the text is too large or reading fails.
               Object lyricsResult = NoLyrics.INSTANCE;
               ResultKt.throwOnFailure(result);
               SongLyricsTarget target = (SongLyricsTarget) this.captured;
               String path = target.path;
               if (path != null) {
                  if (StringsKt.isBlank(path)) {
                     path = null;
                  }
                  if (path != null) {
                     File file = new File(path);
                     if (file.isFile()) {
                        Object readResult;
                        try {
                           sd.i_2 tag = vc.b_2.a(file).c;
                           if (tag == null) {
                              return lyricsResult;
                           }
                           Iterable values = tag.getAll();
                           Iterator iterator = values.iterator();
                           String lyrics;
                           // Takes the first value of the tag that is not blank after trimming; if
                           // every value is blank, the lyrics field is read as a fallback.
                           do {
                              if (!iterator.hasNext()) {
                                 lyrics = null;
                                 break;
                              }
                              String value = (String) iterator.next();
                              lyrics = StringsKt.trim(value).toString();
                           } while (lyrics.length() <= 0);
                           if (lyrics == null) {
                              String value = tag.d(lyricsKey);
                              lyrics = StringsKt.trim(value).toString();
                              if (lyrics.length() <= 0) {
                                 lyrics = null;
                              }
                           }
                           if (lyrics != null) {
                              int length = lyrics.getBytes(Charsets.UTF_8).length;
                              // Lyrics larger than 262144 UTF-8 bytes (256 KiB) are logged with
                              // their size and song id and then dropped.
                              if (length <= 262144) {
                                 readResult = new EmbeddedLyrics(lyrics);
                              } else {
                                 LyricsLogger.logOversized(length, 20, target.songId, "embedded", null);
                                 readResult = lyricsResult;
                              }
                           } else {
                              readResult = lyricsResult;
                           }
                        } catch (Throwable e) {
                           readResult = ResultKt.createFailure(e);
                        }
                        // A read failure is caught and kept as a failure value, so it ends as
                        // NoLyrics rather than an exception.
                        if (!(readResult instanceof Result.Failure)) {
                           lyricsResult = readResult;
                        }
                     }
                  }
               }
               return lyricsResult;
            }
            case 18: {
               ResultKt.throwOnFailure(result);
               z0.f1_2 loadResult = (z0.f1_2) this.argument;
               // True only when the new result is a z0.d_2 whose a is no larger than the captured
               // one's; the captured value must itself be a z0.d_2 or the cast throws.
               return loadResult instanceof z0.d_2
                     && ((z0.d_2) loadResult).a <= ((z0.d_2) (z0.f1_2) this.captured).a;
            }
            default: {
               ResultKt.throwOnFailure(result);
               k1_2 state = (k1_2) this.argument;
               z1.a1 current = state.c;
               z1.a1 previous = state.b;
               i2.c_2 source = ((z1.e_2) this.captured).a;
               int currentCount = current.b;
               int previousCount = previous.b;
               // Builds a mapping from the state's current and previous entries and their b
               // counts.
               i2.t_2 mapping = i2.c_2.e(new x1_2(current, previous, source, currentCount, previousCount));
               // anyMapped turns true at the first index from 0 below current.b whose mapping is
               // not -1; a zero count gives an empty range and false.
               wb.a_2 range = RangesKt.until(0, current.b);
               boolean anyMapped = false;
               if (!(((Object) range) instanceof Collection) || !((Collection) (Object) range).isEmpty()) {
                  Iterator iterator = range.iterator();
                  while (((wb.b_2) iterator).r) {
                     if (mapping.a(((IntIterator) iterator).nextInt()) != -1) {
                        anyMapped = true;
                        break;
                     }
                  }
               }
               // The mapping is returned along with whether any current index has a match.
               return new w1_2(mapping, anyMapped);
            }
         }
      } catch (Throwable thrown) {
         // Failures reach the caller unwrapped, checked exceptions included, even though
         // invokeSuspend declares none.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Used where the body needs two fixed inputs, as in cases 12, 14, 15 and the default.
    */
   public LifecycleLambdaSteps(Object argument, Object captured, Continuation completion, int index) {
      super(2, completion);
      this.index = index;
      this.argument = argument;
      this.captured = captured;
   }

   /**
    * Used where argument is filled in later by create from the invoke value.
    */
   public LifecycleLambdaSteps(Object captured, Continuation completion, int index) {
      super(2, completion);
      this.index = index;
      this.captured = captured;
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
