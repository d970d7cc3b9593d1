/*
 * Loads the data for three song sections, chosen by $kind: recently added, recently played and
 * most played. Each run takes a song list and an album art path map and passes them to
 * CollectionViewModel.createPlaylistInfo. The section's localized string goes in as both the title
 * and the label, and the repository goes in as the first argument. invoke builds a new loader per
 * call and runs it at once.
 */
package app.collection;

import kotlin.coroutines.Continuation;
import app.coroutine.SuspendLambda;
import app.coroutines.AppGlobals;
import app.function.SuspendFunction3;
import app.runtime.CoroutineUtils;
import kotlin.Unit;
import com.pelnotra.arcmusic.R;
import java.util.List;
import java.util.Map;

public final class SongSectionLoader extends SuspendLambda implements SuspendFunction3 {
    public final int $kind;
   public List songs;
   public Map albumArtPaths;
   public final CollectionViewModel repository;

   public SongSectionLoader(CollectionViewModel collectionViewModel, Continuation continuation, int kind) {
      // The arity 3 covers invoke's song list, art map and continuation.
      super(3, continuation);

         this .$kind = kind;
      this.repository = collectionViewModel;
   }

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3) {

      // The copy gets a literal kind, so any kind other than 0 or 1 becomes 2 (most played) in the
      // loader that actually runs.
      switch ($kind){
         case 0: {
            SongSectionLoader loader = new SongSectionLoader(this.repository, (Continuation)obj3, 0);
            loader.songs = (List)obj;
            loader.albumArtPaths = (Map)obj2;
            return loader.invokeSuspend(Unit.INSTANCE);
         }
         case 1: {
            SongSectionLoader loader = new SongSectionLoader(this.repository, (Continuation)obj3, 1);
            loader.songs = (List)obj;
            loader.albumArtPaths = (Map)obj2;
            return loader.invokeSuspend(Unit.INSTANCE);
         }
         default: {
            SongSectionLoader loader = new SongSectionLoader(this.repository, (Continuation)obj3, 2);
            loader.songs = (List)obj;
            loader.albumArtPaths = (Map)obj2;
            return loader.invokeSuspend(Unit.INSTANCE);
         }
      }
   }

   public final Object invokeSuspend(Object obj) {
      // The repository is read once here and handed to the static createPlaylistInfo in every
      // branch.
      CollectionViewModel repository = this.repository;
      switch ($kind) {
         case 0: {
             List songs = this.songs;
            Map albumArtPaths = this.albumArtPaths;
         CoroutineUtils.throwOnFailure(obj);
            // The same recently added string is fetched twice, once for the title and once for the
            // label.
            String title = AppGlobals.getAppContext().getString(R.string.recently_added);
            String label = AppGlobals.getAppContext().getString(R.string.recently_added);

            return CollectionViewModel.createPlaylistInfo(
               repository,
               title,
               label,
               songs,
               albumArtPaths
         );
         }
         case 1: {
          List songs1 = this.songs;
         Map artPaths = this.albumArtPaths;
         CoroutineUtils.throwOnFailure(obj);

            // Here too the recently played string serves as both title and label.
            String str2 = AppGlobals.getAppContext().getString(R.string.recently_played);

           String label = AppGlobals.getAppContext().getString(R.string.recently_played);

         return CollectionViewModel.createPlaylistInfo(
            repository,
            str2, 
            label,
            songs1, 
            artPaths
         );
         }
         default: {
            List songs2 = this.songs;
         Map artPaths = this.albumArtPaths;
            CoroutineUtils.throwOnFailure(obj);
            // The most played string is likewise used for both title and label.
            String title = AppGlobals.getAppContext().getString(R.string.most_played);
            String label = AppGlobals.getAppContext().getString(R.string.most_played);
      return CollectionViewModel.createPlaylistInfo(
            repository,
             title, 
             label, 
            songs2, 
            artPaths
            );
         }
      }
   }
}
