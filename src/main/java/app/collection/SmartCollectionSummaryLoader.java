/*
 * Serves two loaders picked by $kind. Kind 0 builds a folder header from folder info, the folder's
 * songs and an artwork map, with a FolderCollection as owner. Any other kind builds the song list
 * UI state from the current songs, the previous list state and the header item, with a
 * CollectionViewModel as owner. invoke makes a new loader per call with the arguments placed into
 * fields. The order of arguments differs between the two kinds.
 */
package app.collection;

import app.artwork.SongArtworkSeed;
import kotlin.coroutines.Continuation;
import app.coroutine.SuspendLambda;
import app.db.model.FolderInfo;
import app.db.model.SongEntity;
import app.function.SuspendFunction4;
import app.runtime.CoroutineUtils;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import app.text.StringUtils;
import app.ui.common.AppHelpers;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SmartCollectionSummaryLoader extends SuspendLambda implements SuspendFunction4 {
    public final int $kind;
   /**
    * source and extras change type with the kind: FolderInfo and Map for kind 0, and
    * MusicCollectionSongListState and TitledItem otherwise.
    */
   public Object extras;
   public Object source;
   public List songs;
   /**
    * Cast to FolderCollection or CollectionViewModel according to the kind, so a mismatched owner
    * fails with ClassCastException.
    */
   public final Object owner;

   public SmartCollectionSummaryLoader(Object owner, Continuation continuation, int kind) {
       super(4, continuation);
       this.$kind = kind;
       this.owner = owner;
   }

   @Override 
   public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
      switch ($kind)
      {
      case 0: {
         SmartCollectionSummaryLoader loader = new SmartCollectionSummaryLoader((FolderCollection)owner, (Continuation)obj4, 0);
         loader.source = (FolderInfo)obj;
         loader.songs = (List)obj2;
         loader.extras = (Map)obj3;
         return loader.invokeSuspend(Unit.INSTANCE);
      }
      default: {
         SmartCollectionSummaryLoader loader = new SmartCollectionSummaryLoader((CollectionViewModel)owner, (Continuation)obj4, 1);
         // In this branch the song list comes first, while kind 0 takes it as the second argument.
         loader.songs = (List)obj;
         loader.source = (MusicCollectionSongListState)obj2;
         loader.extras = (TitledItem)obj3;
         return loader.invokeSuspend(Unit.INSTANCE);
      }
    }
   }

   public final Object invokeSuspend(Object obj) {
      switch ($kind) 
    {
      case 0: {
         String folderPath = ((FolderCollection)owner).folderPath;

         FolderInfo folderInfo = (FolderInfo)this.source;
         List songList = this.songs;
         Map extrasMap = (Map)this.extras;
         CoroutineUtils.throwOnFailure(obj);
         // firstOrNull yields null for an empty list, and that null drives the empty and artwork
         // checks below.
         SongEntity firstSong = (SongEntity) kotlin.collections.CollectionsKt.firstOrNull(songList);
         if (folderInfo == null && firstSong == null) {
            return EmptyCollectionHeader.INSTANCE;
         } else {
            // The name falls back in order: the folder info's name, then the first song's folder
            // name, then the part of folderPath after its last '/' (for "/music/rock" that is
            // "rock"), with folderPath passed as the fallback.
            String str2 = folderInfo != null ? folderInfo.folderName : null;
            if (str2 == null) {
               str2 = "";
            }
            if (StringUtils.isBlank(str2)) {
               String songFolderName = firstSong != null ? firstSong.folderName : null;
               String fallbackName = songFolderName != null ? songFolderName : "";
               if (StringUtils.isBlank(fallbackName)) {
                  str2 = StringUtils.substringAfterLast(folderPath, '/', folderPath);
               } else {
                  str2 = fallbackName;
               }
            }

            String displayPath = folderInfo != null ? folderInfo.folderPath : null;
            if (displayPath == null) {
               displayPath = folderPath;
            }
            // Without folder info, the count and the totals below are derived from the song list;
            // for example, durations 180000 and 200000 sum to 380000.
            int count = folderInfo != null ? folderInfo.songCount : songList.size();

            long totalSize = 0L;
            long totalDuration;
            if (folderInfo != null) {
               totalDuration = folderInfo.totalDuration;
            } else {
               Iterator iterator = songList.iterator();
               totalDuration = 0L;
               while (iterator.hasNext()) {
                  totalDuration += ((SongEntity) iterator.next()).duration;
               }
            }
            if (folderInfo != null) {
               totalSize = folderInfo.totalSize;
            } else {
               Iterator iterator = songList.iterator();
               while (iterator.hasNext()) {
                  totalSize += ((SongEntity) iterator.next()).size;
               }
            }
            ArtworkCollection artwork;

            if (firstSong != null) {
               long songId = firstSong.id;
               // The map is looked up with a boxed Long key, so it must be keyed by Long song ids
               // for a hit.
               SongArtworkSeed albumArtPath = (SongArtworkSeed) extrasMap.get(songId);

               // When the map has no entry, d_2.o is called with firstSong and null instead.
               SongArtworkSeed record = albumArtPath == null ? com.bumptech.glide.d_2.o(firstSong, null) : albumArtPath;
               // Artwork exists only when there is a first song; folder info with no songs gives a
               // null artwork.
               artwork = new ArtworkCollection(com.bumptech.glide.c_2.j(record));
            } else {
               artwork = null;
            }

            return new FolderHeaderState(str2, displayPath, count, totalDuration, totalSize, artwork);
         }
      }
      default: {
         List currentSongs = this.songs;
         MusicCollectionSongListState source = (MusicCollectionSongListState) this.source;
         TitledItem titledItem = (TitledItem) this.extras;
         CoroutineUtils.throwOnFailure(obj);

         // List equality is ordered, so the same ids in a new order also count as a changed list.
         List songIds = AppHelpers.toIdList(currentSongs);

         List stateSongIds = AppHelpers.toIdList(source.songs);

         int inverse;
         // Outside an album view, a changed song list starts from a fresh state
         if (!(((CollectionViewModel) owner).source instanceof AlbumCollectionItem) && !currentSongs.isEmpty() && !stateSongIds.equals(songIds)) {
            inverse = 1;

         } else {
            inverse = 0;

         }

         if (inverse != 0) {
            // The earlier state is replaced by a newly built one, so its songs and artwork map are
            // not reused.
            source = new MusicCollectionSongListState(3, null);
         }
         boolean loading;

         // Loading holds after a reset, or when there are no current songs and the header is still
         // MusicCollectionHeaderLoading; an empty list with any other header gives loading false
         // and showEmpty true.
         if (inverse == 0 && (!currentSongs.isEmpty() || titledItem != MusicCollectionHeaderLoading.INSTANCE)) {
            loading = false;
         } else {
            loading = true;
         }
         List songs = source.songs;
         Map extras = source.artworkSeedBySongId;
         // visible depends on the state's songs, which after a reset come from the new state,
         // while showEmpty depends on the current songs.
         boolean visible = !songs.isEmpty() && !loading;
         boolean showEmpty = currentSongs.isEmpty() && !loading;

         return new MusicCollectionSongListUiState(songs, extras, loading, visible, showEmpty);
      }
      }
   }
}
