/*
 * Turns a playlist's detail, its song list and a map of album art paths into the header state for
 * a playlist screen. Each call to invoke builds a fresh loader holding the three inputs and runs
 * invokeSuspend straight away. When there is neither a summary nor any song, it yields
 * EmptyCollectionHeader. Otherwise it yields a PlaylistHeaderState. That state's title, subtitle,
 * count and created time come from the summary, with fallbacks when it is absent, and its items
 * come from CollectionViewModel.buildItems.
 */
package app.collection;

import app.artwork.CoreUtils;
import kotlin.coroutines.Continuation;
import app.core.AppContext;
import app.coroutine.SuspendLambda;
import app.coroutines.AppGlobals;
import app.db.model.PlaylistDetail;
import app.db.model.PlaylistSummary;
import app.db.model.PlaylistType;
import app.function.SuspendFunction4;
import app.lang.NullSafeEquals;
import app.runtime.CoroutineUtils;
import kotlin.Unit;
import app.text.StringUtils;
import com.pelnotra.arcmusic.R;
import java.util.List;
import java.util.Map;

public final class PlaylistSummaryLoader extends SuspendLambda implements SuspendFunction4 {

   /**
    * Set only on the copy that invoke creates, then read into locals at the top of invokeSuspend;
    * playlist may be null, while songs is dereferenced without a null check.
    */
   public PlaylistDetail playlist;

   public List songs;

   public Map albumArtPaths;

   public final CollectionViewModel repository;

   /**
    * Kept across copies; its playlistId is what buildItems receives for every item list.
    */
   public final PlaylistIdCollection request;

   public PlaylistSummaryLoader(CollectionViewModel repository, PlaylistIdCollection request, Continuation continuation1) {
      // The arity 4 matches invoke's four arguments: three inputs plus the continuation.
      super(4, continuation1);
      this.repository = repository;
      this.request = request;
   }

   @Override
   public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
      // A new loader is built per call, so the fields of this instance are never overwritten by
      // one invocation's inputs.
      PlaylistSummaryLoader loader = new PlaylistSummaryLoader(this.repository, this.request, (Continuation)obj4);
      loader.playlist = (PlaylistDetail)obj;
      loader.songs = (List)obj2;
      loader.albumArtPaths = (Map)obj3;
      return loader.invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object obj) {
      PlaylistDetail playlist = this.playlist;
      List songList = this.songs;
      Map artPaths = this.albumArtPaths;
      CoroutineUtils.throwOnFailure(obj);

       PlaylistSummary summary;
      if (playlist != null) {
         summary = playlist.summary;
      } else {
         summary = null;
      }

      // Only the case with no summary and an empty list gives the empty header; with no summary
      // but, say, 3 songs, the result gets the "playlists" title, an empty subtitle, count 3,
      // created time 0 and a null cover path.
      if (summary == null && songList.isEmpty()) {
         return EmptyCollectionHeader.INSTANCE;
      }

          String resolvedTitle;
          if (summary != null) {
         // A null resolved title is treated as "", which the blank check below then replaces.
         resolvedTitle = CoreUtils.resolveTitle(summary);
      } else {
         resolvedTitle = null;
      }

         String title;
         if (resolvedTitle == null) {
            title = "";
         } else {
            title = resolvedTitle;
         }

         if (StringUtils.isBlank(title)) {
            title = AppGlobals.getAppContext().getString(R.string.playlists);
         }

            PlaylistType type;
         if (summary != null) {
            type = summary.type;
         } else {
            type = null;
         }

          String subtitle;

         // A null type, which happens only when there is no summary, gives an empty subtitle; any
         // type other than the two listed goes to AppContext.throwInternalError.
         if (NullSafeEquals.areEqual(type, PlaylistType.FAVORITES)) {
          subtitle = AppGlobals.getAppContext().getString(R.string.favorites);
      } else if (NullSafeEquals.areEqual(type, PlaylistType.USER_CREATED)) {
            subtitle = AppGlobals.getAppContext().getString(R.string.user_playlist);
      } else {
         if (type != null) {
            AppContext.throwInternalError();
            return null;
         }

        subtitle = "";
      }

       int songCount;
      if (summary != null) {
         // When a summary exists its stored count wins, even if it differs from songList.size().
         songCount = summary.songCount;
      } else {
         songCount = songList.size();
      }

      long createdTime;
      if (summary != null) {
         createdTime = summary.createdTime;
      } else {
         createdTime = 0L;
      }
          String str;
      if (summary != null) {
         str = summary.customCoverPath;
      } else {
         str = null;
      }

      // The custom cover path, null without a summary, is handed to buildItems with the playlist
      // id and the art map.
      return new PlaylistHeaderState(title, subtitle, songCount, createdTime, CollectionViewModel.buildItems(
         songList,
         this.request.playlistId,
         str,
         artPaths
      ));
   }
}
