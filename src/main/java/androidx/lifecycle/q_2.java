/*
 * Runs one of several coroutine bodies picked by index. They decide whether a preferences
 * migration is needed, write a cropped bitmap to a JPEG in the cache directory, refill a playlist
 * picker's adapter, push library tab lists into their adapters and toggle empty views, hand a sync
 * state to the songs tab, or store a cleaned search history. invoke builds a fresh instance
 * through create, which copies captured and attaches the incoming value as argument, then runs
 * invokeSuspend on that instance. The same index drives all three switches, and any other index
 * throws IllegalStateException.
 */
package androidx.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatTextView;



import kotlin.io.CloseableKt;
import androidx.datastore.preferences.SharedPreferencesMigrationKt;
import app.coroutines3.MusicSettings;

import app.coroutines.TaskRunnable;

import app.imagecrop.ImageCropFragment;



import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.library2.AddSongToPlaylistAdapter;
import app.library2.AddSongToPlaylistBottomSheet;
import app.library2.AlbumAdapter;
import app.library2.AlbumGridAdapter;
import app.library2.AlbumsTabFragment;
import app.library2.ArtistsTabFragment;
import app.library2.FolderAdapter;
import app.library2.FoldersTabFragment;
import app.library2.SongsTabFragment;

import app.sync.SyncState;





import org.json.JSONArray;







import app.library3.LibraryTabListState;



import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each instance runs one of several suspending bodies, chosen by index (the indices no app code builds
 * here are in LifecycleLambdaSteps, kept out of the build). captured is fixed when the
 * instance is built, and argument holds the value the body works on.
 */
public final class q_2 extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set once by a constructor and copied into every instance create builds, so all three switches
    * agree on the body.
    */
   public final int index;
   /**
    * Fixed at construction; depending on index it is a key set, a bitmap, a bottom sheet, a tab
    * fragment or a list of search strings.
    */
   public final Object captured;
   /**
    * Not final because create assigns it after building the new instance.
    */
   public Object argument;

   @Override
   public final Object invoke(Object value, Object completion) {
      switch (this.index) {
         case 1: {
            MutablePreferences preferences = (MutablePreferences) value;
            return ((q_2) this.create(preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }
         case 3: {
            CoroutineScope scope = (CoroutineScope) value;
            return ((q_2) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
         }
         case 5: {
            List items = (List) value;
            q_2 continuation = (q_2) this.create(items, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            // The body's result is dropped on purpose, so callers of this path only ever see Unit.
            continuation.invokeSuspend(unit);
            return unit;
         }
         case 6:
         case 7:
         case 8: {
            Pair pair = (Pair) value;
            q_2 continuation = (q_2) this.create(pair, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            continuation.invokeSuspend(unit);
            return unit;
         }
         case 10: {
            SyncState state = (SyncState) value;
            q_2 continuation = (q_2) this.create(state, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            continuation.invokeSuspend(unit);
            return unit;
         }
         case 17: {
            MutablePreferences preferences = (MutablePreferences) value;
            q_2 continuation = (q_2) this.create(preferences, (Continuation) completion);
            Unit unit = Unit.INSTANCE;
            continuation.invokeSuspend(unit);
            return unit;
         }
         default:
            throw new IllegalStateException("Unknown q_2 index " + this.index);
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.index) {
         case 1: {
            q_2 continuation = new q_2((Set) this.captured, completion, 1);
            continuation.argument = value;
            return continuation;
         }
         case 3:
            // Here the incoming value is not used; the new instance takes this instance's fragment
            // and bitmap through the four-argument constructor.
            return new q_2((ImageCropFragment) this.argument, (Bitmap) this.captured, completion, 3);
         case 5: {
            q_2 continuation = new q_2((AddSongToPlaylistBottomSheet) this.captured, completion, 5);
            continuation.argument = value;
            return continuation;
         }
         case 6: {
            q_2 continuation = new q_2((AlbumsTabFragment) this.captured, completion, 6);
            continuation.argument = value;
            return continuation;
         }
         case 7: {
            q_2 continuation = new q_2((ArtistsTabFragment) this.captured, completion, 7);
            continuation.argument = value;
            return continuation;
         }
         case 8: {
            q_2 continuation = new q_2((FoldersTabFragment) this.captured, completion, 8);
            continuation.argument = value;
            return continuation;
         }
         case 10: {
            q_2 continuation = new q_2((SongsTabFragment) this.captured, completion, 10);
            continuation.argument = value;
            return continuation;
         }
         case 17: {
            q_2 continuation = new q_2((List) this.captured, completion, 17);
            continuation.argument = value;
            return continuation;
         }
         default:
            throw new IllegalStateException("Unknown q_2 index " + this.index);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch (this.index) {
            case 1: {
               ResultKt.throwOnFailure(result);
               // Names of the keys already present in the preferences being edited, later compared
               // against the requested keys.
               Iterable keys = ((MutablePreferences) this.argument).asMap().keySet();
               ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));
               for (Preferences.Key key : (Iterable<Preferences.Key>) keys) {
                  names.add(key.getName());
               }
               Set keysToMigrate = (Set) this.captured;
               // Identity check against the shared sentinel set: asking to migrate every key means
               // migration is needed without inspecting the store.
               if (keysToMigrate == SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS()) {
                  return true;
               }
               // An empty requested set skips the loop and yields false; for requested {"a","b"}
               // with only "a" stored, "b" is missing, so the result is true.
               if (keysToMigrate == null || !keysToMigrate.isEmpty()) {
                  // Migration is needed as soon as one requested key is not stored yet.
                  for (Object key : keysToMigrate) {
                     if (!names.contains((String) key)) {
                        return true;
                     }
                  }
               }
               // Reached when every requested key is already stored or no keys were requested.
               return false;
            }
            case 3: {
               ResultKt.throwOnFailure(result);
               // requireContext throws if the fragment is no longer attached.
               Context context = ((ImageCropFragment) this.argument).requireContext();
               Bitmap bitmap = (Bitmap) this.captured;
               File cacheDir = new File(context.getCacheDir(), "image_crop_cache");
               // The boolean from mkdirs is ignored; it is false when the directory already
               // exists, and the write below still works then.
               cacheDir.mkdirs();
               // A random UUID gives each crop its own file name, so earlier crops in the cache
               // are not overwritten.
               File file = new File(cacheDir, "cropped_" + UUID.randomUUID() + ".jpg");
               FileOutputStream stream = new FileOutputStream(file);
               try {
                  // 92 is the JPEG quality on the 0 to 100 scale that Bitmap.compress takes.
                  bitmap.compress(Bitmap.CompressFormat.JPEG, 92, stream);
               } catch (Throwable e) {
                  // closeFinally closes the stream and adds any close error as suppressed to e, so
                  // the compress failure stays the one thrown.
                  CloseableKt.closeFinally(stream, e);
                  throw e;
               }
               // On success the stream is closed before the file is returned, so the bytes are
               // written out first.
               stream.close();
               return file;
            }
            case 5: {
               List items = (List) this.argument;
               ResultKt.throwOnFailure(result);
               AddSongToPlaylistAdapter adapter = ((AddSongToPlaylistBottomSheet) this.captured).handleSelection;
               // The adapter's own list object is kept and refilled in place, then
               // notifyDataSetChanged redraws every row.
               ArrayList adapterItems = adapter.items;
               adapterItems.clear();
               adapterItems.addAll(items);
               adapter.notifyDataSetChanged();
               return Unit.INSTANCE;
            }
            case 6: {
               Pair pair = (Pair) this.argument;
               ResultKt.throwOnFailure(result);
               LibraryTabListState listState = (LibraryTabListState) pair.getFirst();
               SyncState loadState = (SyncState) pair.getSecond();
               List items = listState.items;
               AlbumsTabFragment fragment = (AlbumsTabFragment) this.captured;
               ((AlbumGridAdapter) fragment.adapter.getValue()).submitList(items, new TaskRunnable(14, fragment));
               // The empty message appears only when syncing is Ready, the list is marked loaded
               // and it has no items; an empty list that is still loading keeps the list area
               // shown instead.
               boolean empty = loadState == SyncState.Ready && listState.loaded && items.isEmpty();
               ((AppCompatTextView) fragment.getBinding().emptyView.root).setVisibility(empty ? 0 : 8);
               fragment.getBinding().recyclerView.setVisibility(empty ? 8 : 0);
               fragment.getBinding().appBarLayout.setVisibility(empty ? 8 : 0);
               return Unit.INSTANCE;
            }
            case 7: {
               Pair pair = (Pair) this.argument;
               ResultKt.throwOnFailure(result);
               LibraryTabListState listState = (LibraryTabListState) pair.getFirst();
               SyncState loadState = (SyncState) pair.getSecond();
               List items = listState.items;
               ArtistsTabFragment fragment = (ArtistsTabFragment) this.captured;
               ((AlbumAdapter) fragment.adapter.getValue()).submitList(items, new TaskRunnable(15, fragment));
               boolean empty = loadState == SyncState.Ready && listState.loaded && items.isEmpty();
               ((AppCompatTextView) fragment.getBinding().emptyView.root).setVisibility(empty ? 0 : 8);
               fragment.getBinding().recyclerView.setVisibility(empty ? 8 : 0);
               fragment.getBinding().appBarLayout.setVisibility(empty ? 8 : 0);
               return Unit.INSTANCE;
            }
            case 8: {
               Pair pair = (Pair) this.argument;
               ResultKt.throwOnFailure(result);
               LibraryTabListState listState = (LibraryTabListState) pair.getFirst();
               SyncState loadState = (SyncState) pair.getSecond();
               List items = listState.items;
               FoldersTabFragment fragment = (FoldersTabFragment) this.captured;
               ((FolderAdapter) fragment.adapter.getValue()).submitList(items, new TaskRunnable(16, fragment));
               boolean empty = loadState == SyncState.Ready && listState.loaded && items.isEmpty();
               ((AppCompatTextView) fragment.getBinding().emptyView.root).setVisibility(empty ? 0 : 8);
               fragment.getBinding().recyclerView.setVisibility(empty ? 8 : 0);
               return Unit.INSTANCE;
            }
            case 10: {
               SyncState state = (SyncState) this.argument;
               ResultKt.throwOnFailure(result);
               SongsTabFragment fragment = (SongsTabFragment) this.captured;
               // The state is stored before updateViews so the refresh reads the new value.
               fragment.startupState = state;
               fragment.updateViews();
               return Unit.INSTANCE;
            }
            case 17: {
               MutablePreferences preferences = (MutablePreferences) this.argument;
               ResultKt.throwOnFailure(result);
               List values = (List) this.captured;
               ArrayList trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
               for (String value : (Iterable<String>) values) {
                  // Trimming first makes entries that differ only in surrounding spaces collapse
                  // to one in the dedupe below.
                  trimmed.add(StringsKt.trim(value).toString());
               }
               ArrayList nonEmpty = new ArrayList<>();
               int size = trimmed.size();
               for (int i = 0; i < size; i++) {
                  Object value = trimmed.get(i);
                  // Blank entries, which are empty after trimming, are dropped.
                  if (((String) value).length() > 0) {
                     nonEmpty.add(value);
                  }
               }
               // Deduplicates while keeping first-seen order: [" rock", "rock ", "", "jazz"] trims
               // to ["rock", "rock", "", "jazz"], filters to ["rock", "rock", "jazz"] and ends as
               // ["rock", "jazz"].
               List distinct = CollectionsKt.toList(CollectionsKt.toMutableSet(nonEmpty));
               if (distinct.isEmpty()) {
                  // With nothing usable left the key is removed instead of storing an empty JSON
                  // array.
                  preferences.remove(MusicSettings.searchHistory);
               } else {
                  Preferences.Key key = MusicSettings.searchHistory;
                  // The whole history is stored as one JSON array string, for example
                  // ["rock","jazz"].
                  String json = new JSONArray(distinct).toString();
                  preferences.set(key, json);
               }
               return Unit.INSTANCE;
            }
            default:
               throw new IllegalStateException("Unknown q_2 index " + this.index);
         }
      } catch (Throwable thrown) {
         // Every throwable, checked ones included, leaves the method unchanged.
         throw sneakyThrow(thrown);
      }
   }

   public q_2(Object argument, Object captured, Continuation completion, int index) {
      // Arity 2 matches the two parameters of Function2.invoke.
      super(2, completion);
      this.index = index;
      this.argument = argument;
      this.captured = captured;
   }

   /**
    * argument stays null here; create fills it in right after construction.
    */
   public q_2(Object captured, Continuation completion, int index) {
      super(2, completion);
      this.index = index;
      this.captured = captured;
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable propagates as is; the
      // RuntimeException return type only lets callers write throw before the call.
      throw (T) thrown;
   }
}
