/*
 * Builds the library tab list from four inputs: all playlist summaries and three song lists for
 * recently added, recently played and most played. invoke copies a fresh instance holding the four
 * lists in L$0 to L$3, and invokeSuspend turns them into one ordered list. Favorite playlists come
 * first, then three smart-collection entries, then user-created playlists. Each smart entry takes
 * its song count plus the path and title of the first song in its list. The result is a
 * LibraryTabListState marked as loaded.
 */
package app.library3;

import app.collections.CollectionSizes;
import app.collections.ListExtensions;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import app.db.model.PlaylistSummary;
import app.db.model.PlaylistType;
import app.db.model.SongEntity;
import app.function.FiveArgFunction;
import app.library2.PlaylistSummaryEntry;
import app.library2.SmartCollectionEntry;
import app.library2.SortMode;
import app.lang.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The four List fields carry the inputs from invoke to invokeSuspend; each call to invoke works on
 * its own copy, so the owner instance never holds them.
 */
public final class LibraryTabListCombiner extends SuspendLambda implements FiveArgFunction {
   public List L$0;
   public List L$1;
   public List L$2;
   public List L$3;
   public final LibraryTabListViewModel owner;

   public LibraryTabListCombiner(LibraryTabListViewModel owner, kotlin.coroutines.Continuation completion) {
      super(5, completion);
      this.owner = owner;
   }

   /**
    * Casts the four arguments in this order: playlists, recently added, recently played, most
    * played. The caller must keep that order, because swapping two song lists would put the wrong
    * counts under the smart-collection labels.
    */
   @Override
   public final Object invoke(Object p1, Object p2, Object p3, Object p4, kotlin.coroutines.Continuation completion) {
      List playlists = (List)p1;
      List recentlyAdded = (List)p2;
      List recentlyPlayed = (List)p3;
      List mostPlayed = (List)p4;
      LibraryTabListCombiner lambda = new LibraryTabListCombiner(this.owner, completion);
      lambda.L$0 = playlists;
      lambda.L$1 = recentlyAdded;
      lambda.L$2 = recentlyPlayed;
      lambda.L$3 = mostPlayed;
      return lambda.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Iterable playlists = this.L$0;
      List recentlyAdded = this.L$1;
      List recentlyPlayed = this.L$2;
      List mostPlayed = this.L$3;
      // A failed result is rethrown before any list is read.
      ResultKt.throwOnFailure(result);

      // Favorite playlists come before the smart collections, the others after them
      ArrayList favorites = new ArrayList();
      for(Object playlist : playlists) {
         if(((PlaylistSummary)playlist).type.equals(PlaylistType.FAVORITES)) {
            favorites.add(playlist);
         }
      }

      // The capacity is the size of the filtered list, or 10 when that size is not available.
      ArrayList favoriteEntries = new ArrayList(CollectionSizes.sizeOrDefault(favorites, 10));
      int favoriteCount = favorites.size();
      for(int index = 0; index < favoriteCount; ++index) {
         favoriteEntries.add(new PlaylistSummaryEntry((PlaylistSummary)favorites.get(index)));
      }

      // Only USER_CREATED playlists go after the smart collections; a playlist of any other type
      // besides FAVORITES is left out of the tab list.
      ArrayList custom = new ArrayList();
      for(Object playlist : playlists) {
         if(((PlaylistSummary)playlist).type.equals(PlaylistType.USER_CREATED)) {
            custom.add(playlist);
         }
      }

      ArrayList customEntries = new ArrayList(CollectionSizes.sizeOrDefault(custom, 10));
      int customCount = custom.size();
      for(int index = 0; index < customCount; ++index) {
         customEntries.add(new PlaylistSummaryEntry((PlaylistSummary)custom.get(index)));
      }

      // An empty list still yields an entry, with count 0 and a null path and title.
      int addedCount = recentlyAdded.size();
      SongEntity firstAdded = (SongEntity)ListExtensions.firstOrNull(recentlyAdded);
      String addedPath = firstAdded != null ? firstAdded.path : null;
      // The title falls back to displayName when title is blank. A first song with title "  " and
      // displayName "a.mp3" gives "a.mp3".
      SongEntity firstAddedForTitle = (SongEntity)ListExtensions.firstOrNull(recentlyAdded);
      String addedTitle;
      if(firstAddedForTitle != null) {
         addedTitle = firstAddedForTitle.title;
         if(StringUtils.isBlank(addedTitle)) {
            addedTitle = firstAddedForTitle.displayName;
         }
      } else {
         addedTitle = null;
      }

      // plusElement yields a new list, so favoriteEntries keeps only the favorites.
      ArrayList withAdded = ListExtensions.plusElement(favoriteEntries, new SmartCollectionEntry(SortMode.RecentlyAdded, addedCount, addedPath, addedTitle));

      int playedCount = recentlyPlayed.size();
      SongEntity firstPlayed = (SongEntity)ListExtensions.firstOrNull(recentlyPlayed);
      String playedPath = firstPlayed != null ? firstPlayed.path : null;
      SongEntity firstPlayedForTitle = (SongEntity)ListExtensions.firstOrNull(recentlyPlayed);
      String playedTitle;
      if(firstPlayedForTitle != null) {
         playedTitle = firstPlayedForTitle.title;
         if(StringUtils.isBlank(playedTitle)) {
            playedTitle = firstPlayedForTitle.displayName;
         }
      } else {
         playedTitle = null;
      }

      ArrayList withPlayed = ListExtensions.plusElement(withAdded, new SmartCollectionEntry(SortMode.RecentlyPlayed, playedCount, playedPath, playedTitle));

      // Same shape as the two entries above; the blank-title fallback here is written as a
      // conditional expression.
      int mostPlayedCount = mostPlayed.size();
      SongEntity firstMostPlayed = (SongEntity)ListExtensions.firstOrNull(mostPlayed);
      String mostPlayedPath = firstMostPlayed != null ? firstMostPlayed.path : null;
      SongEntity firstMostPlayedForTitle = (SongEntity)ListExtensions.firstOrNull(mostPlayed);
      String mostPlayedTitle = null;
      if(firstMostPlayedForTitle != null) {
         String title = firstMostPlayedForTitle.title;
         mostPlayedTitle = StringUtils.isBlank(title) ? firstMostPlayedForTitle.displayName : title;
      }

      // Example: one FAVORITES playlist, one USER_CREATED playlist and three recently added songs
      // give five items in this order: favorite, RecentlyAdded with count 3, RecentlyPlayed,
      // MostPlayed, custom.
      ArrayList items = ListExtensions.plusAll(ListExtensions.plusElement(withPlayed, new SmartCollectionEntry(SortMode.MostPlayed, mostPlayedCount, mostPlayedPath, mostPlayedTitle)), customEntries);
      return new LibraryTabListState(items, true);
   }
}
