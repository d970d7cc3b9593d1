/*
 * Supplier that builds a new Room paging source for songs on each call. sortMode picks a sort
 * field, a direction and a tie-breaker, and the source is created over the shared database and
 * song DAO with the hidden, no-media and filter options. Each source is added to the shared
 * activeIds set and given a PlaybackTask invalidation callback that holds the same set and source.
 * invoke simply delegates to get.
 */
package app.sync;

import functions.Supplier;
import app.library.SongDao;
import app.paging.RoomPagingSource;
import app.paging.SongPagingSortSpec;
import app.paging.SongSortField;
import app.paging.SortDirection;
import app.paging.SortTieBreaker;
import app.playback.PlaybackTask;

import com.pelnotra.arcmusic.data.MusicRoomDatabase;

import java.util.concurrent.ConcurrentHashMap;

public final class SongQueryFactory implements Supplier {
   public final int sortMode;
   public final boolean showHidden;
   public final boolean showNoMedia;
   public final Long filterId;
   /**
    * Shared with the caller: every source built here is added to it, so the caller can reach each
    * source it has been given.
    */
   public final ConcurrentHashMap.KeySetView activeIds;

   public SongQueryFactory(int sortMode, boolean showHidden, boolean showNoMedia, Long filterId, ConcurrentHashMap.KeySetView activeIds) {
      this.sortMode = sortMode;
      this.showHidden = showHidden;
      this.showNoMedia = showNoMedia;
      this.filterId = filterId;
      this.activeIds = activeIds;
   }

   @Override
   public final Object invoke() {
      return get();
   }

   public final Object get() {
      MusicRoomDatabase database = MusicRepository.database;
      app.library.LibraryRepository songDao = LibraryRepository.INSTANCE.getSongDao();
      SongSortField addedTime = SongSortField.AddedTime;
      SortTieBreaker idTieBreaker = SortTieBreaker.Id;
      SongSortField sortField;
      Object sortSpec;
      // Modes pair up by field: 0/1 added time, 2/3 title, 4/5 duration and 6/7 size, and the
      // first spec argument repeats the mode. Any value outside 0 to 7 falls to the default label
      // and builds mode 2, so sortMode 9 gives SongPagingSortSpec(2, Title, Asc, Id, Asc).
      switch (this.sortMode) {
         case 0:
            // For added time, the id tie-break runs opposite to the main direction; for title it
            // runs the same way; duration and size break ties on title and then id, ascending.
            sortSpec = new SongPagingSortSpec(0, addedTime, SortDirection.Desc, idTieBreaker, SortDirection.Asc);
            break;
         case 1:
            sortSpec = new SongPagingSortSpec(1, addedTime, SortDirection.Asc, idTieBreaker, SortDirection.Desc);
            break;
         case 2:
         default:
            sortField = SongSortField.Title;
            sortSpec = new SongPagingSortSpec(2, sortField, SortDirection.Asc, idTieBreaker, SortDirection.Asc);
            break;
         case 3:
            sortField = SongSortField.Title;
            sortSpec = new SongPagingSortSpec(3, sortField, SortDirection.Desc, idTieBreaker, SortDirection.Desc);
            break;
         case 4:
            sortField = SongSortField.Duration;
            SortTieBreaker titleThenId = SortTieBreaker.TitleThenId;
            sortSpec = new SongPagingSortSpec(4, sortField, SortDirection.Desc, titleThenId, SortDirection.Asc);
            break;
         case 5:
            sortField = SongSortField.Duration;
            sortSpec = new SongPagingSortSpec(5, sortField, SortDirection.Asc, SortTieBreaker.TitleThenId, SortDirection.Asc);
            break;
         case 6:
            sortField = SongSortField.Size;
            sortSpec = new SongPagingSortSpec(6, sortField, SortDirection.Desc, SortTieBreaker.TitleThenId, SortDirection.Asc);
            break;
         case 7:
            sortField = SongSortField.Size;
            sortSpec = new SongPagingSortSpec(7, sortField, SortDirection.Asc, SortTieBreaker.TitleThenId, SortDirection.Asc);
      }

      // MusicRepository.database and the song DAO are read on each call, so each new source uses
      // whatever those hold at that moment.
      RoomPagingSource pagingSource = new RoomPagingSource(database, songDao, (SongPagingSortSpec)sortSpec, this.showHidden, this.showNoMedia, this.filterId);
      ConcurrentHashMap.KeySetView activeSources = this.activeIds;
      // The source is added to the shared set before its invalidation callback is attached.
      activeSources.add(pagingSource);
      pagingSource.addInvalidatedCallback(new PlaybackTask(activeSources, 15, pagingSource));
      return pagingSource;
   }
}
