/*
 * Orders items by a primary comparator, or in modes 1 and 2 by a key function, and on a tie falls
 * back to a field of the item itself: an album id, artist id, playlist id, folder path, text line,
 * song id, added time or playlist position. Each mode ties one primary comparator class to one
 * item class, and both items are cast inside the case. Several modes wrap an OrderedComparator,
 * which can wrap a SortOrderComparator in turn, so the two classes compose into multi-level sorts.
 * The order of the two arguments to c_2.f sets the tie-break direction.
 */
package app.artist;

import java.util.Comparator;

import app.db.model.AlbumSummary;
import app.db.model.ArtistSummary;
import app.db.model.FolderInfo;
import app.db.model.PlaylistSongWithDetails;
import app.db.model.PlaylistSummary;
import app.db.model.SongEntity;
import app.lyrics2.PendingTimedLine;
import app.menu.MultiActionHandler;
import app.sync.AlbumKeyComparator;
import app.sync.CaseInsensitiveComparator;
import app.sync.SongComparator;

/**
 * Delegates to {@link #comparator} and, except for modes 1 and 2, breaks ties by the items' own
 * identifying field; {@link #orderMode} selects the item type and the direction.
 */
public final class SortOrderComparator implements Comparator {
    /**
     * Selects the casts applied to comparator and to both items, and the tie-break direction; an
     * item of the wrong class for the mode throws ClassCastException.
     */
    public final int orderMode;
    /**
     * Typed Object because modes 1 and 2 hold a MultiActionHandler key function rather than a
     * Comparator. Other modes cast it to OrderedComparator, AlbumKeyComparator, SongComparator,
     * CaseInsensitiveComparator, SortComparator or a plain Comparator.
     */
    public final Object comparator;

    public SortOrderComparator(int orderMode, Object comparator) {
        this.orderMode = orderMode;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        int result;
        Object value1;
        Object value2;

        // Each case casts both items itself, so the allowed item classes are set per mode and not
        // by the class.
        switch (orderMode) {
            case 0:
                result = ((OrderedComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    // Modes 0 and 3 run the same code: on a tie from the wrapped
                    // OrderedComparator, the album ids are compared in argument order.
                    Long id1 = ((AlbumSummary) obj1).album.id;
                    Long id2 = ((AlbumSummary) obj2).album.id;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            case 1:
                // Modes 1 and 2 have no tie-break. The handler maps each item to a key and the
                // c_2.f result on the two keys is returned directly; mode 2 maps obj2 first, so
                // its keys arrive swapped.
                value1 = ((MultiActionHandler) comparator).invoke(obj1);
                value2 = ((MultiActionHandler) comparator).invoke(obj2);
                return com.bumptech.glide.c_2.f((Comparable<?>) value1, (Comparable<?>) value2);

            case 2:
                value1 = ((MultiActionHandler) comparator).invoke(obj2);
                value2 = ((MultiActionHandler) comparator).invoke(obj1);
                return com.bumptech.glide.c_2.f((Comparable<?>) value1, (Comparable<?>) value2);

            case 3:
                result = ((OrderedComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Long id1 = ((AlbumSummary) obj1).album.id;
                    Long id2 = ((AlbumSummary) obj2).album.id;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            case 4:
                // Same album-id tie-break as mode 0, but the primary order comes from
                // AlbumKeyComparator.
                result = ((AlbumKeyComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Long id1 = ((AlbumSummary) obj1).album.id;
                    Long id2 = ((AlbumSummary) obj2).album.id;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            case 5:
                result = ((OrderedComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    // Mode 5 swaps the album ids on a tie; e.g. id 7 for obj1 and 3 for obj2 gives
                    // c_2.f(3, 7).
                    Long id1 = ((AlbumSummary) obj2).album.id;
                    Long id2 = ((AlbumSummary) obj1).album.id;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            case 6:
                result = ((OrderedComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    // Modes 6, 7 and 8 all break ties by artistId in argument order; their code is
                    // the same, so they differ only in the OrderedComparator supplied.
                    Long id1 = ((ArtistSummary) obj1).artist.artistId;
                    Long id2 = ((ArtistSummary) obj2).artist.artistId;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            case 7:
                result = ((OrderedComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Long id1 = ((ArtistSummary) obj1).artist.artistId;
                    Long id2 = ((ArtistSummary) obj2).artist.artistId;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            case 8:
                result = ((OrderedComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Long id1 = ((ArtistSummary) obj1).artist.artistId;
                    Long id2 = ((ArtistSummary) obj2).artist.artistId;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            case 9:
                result = ((OrderedComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    // Mode 9 is the artist counterpart of mode 5: the artist ids go in swapped.
                    Long id1 = ((ArtistSummary) obj2).artist.artistId;
                    Long id2 = ((ArtistSummary) obj1).artist.artistId;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            case 10:
                result = ((OrderedComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    // Compare folderPath strings
                    result = com.bumptech.glide.c_2.f(((FolderInfo) obj1).folderPath, ((FolderInfo) obj2).folderPath);
                }
                return result;

            case 11:
                result = ((OrderedComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    // Reverse compare folderPath strings
                    result = com.bumptech.glide.c_2.f(((FolderInfo) obj2).folderPath, ((FolderInfo) obj1).folderPath);
                }
                return result;

            case 12:
                result = ((SongComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    // Modes 12 and 13 run the same code: SongComparator first, then
                    // PlaylistSummary ids in argument order. Mode 16 uses the same delegate type
                    // with the ids swapped.
                    Long id1 = ((PlaylistSummary) obj1).id;
                    Long id2 = ((PlaylistSummary) obj2).id;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            case 13:
                result = ((SongComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Long id1 = ((PlaylistSummary) obj1).id;
                    Long id2 = ((PlaylistSummary) obj2).id;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            case 14:
                // Modes 14 and 15 use CaseInsensitiveComparator for the primary order; on a tie,
                // 15 swaps the playlist ids.
                result = ((CaseInsensitiveComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Long id1 = ((PlaylistSummary) obj1).id;
                    Long id2 = ((PlaylistSummary) obj2).id;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            case 15:
                result = ((CaseInsensitiveComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Long id1 = ((PlaylistSummary) obj2).id;
                    Long id2 = ((PlaylistSummary) obj1).id;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            case 16:
                result = ((SongComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Long id1 = ((PlaylistSummary) obj2).id;
                    Long id2 = ((PlaylistSummary) obj1).id;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            case 17:
                result = ((SortComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    // Ties in mode 17 fall back to the PendingTimedLine text, not to an id.
                    String text1 = ((PendingTimedLine) obj1).text;
                    String text2 = ((PendingTimedLine) obj2).text;
                    result = com.bumptech.glide.c_2.f(text1, text2);
                }
                return result;

            case 18:
                result = ((SortComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    // Mode 18 breaks ties by playlistSong.addedTime in argument order; mode 26
                    // does the same with the times swapped.
                    Long time1 = ((PlaylistSongWithDetails) obj1).playlistSong.addedTime;
                    Long time2 = ((PlaylistSongWithDetails) obj2).playlistSong.addedTime;
                    result = com.bumptech.glide.c_2.f(time1, time2);
                }
                return result;

            case 19:
                // Modes 19 and 20 run the same code and accept any Comparator for the primary
                // order, then fall back to playlistSong.position.
                result = ((Comparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Integer pos1 = ((PlaylistSongWithDetails) obj1).playlistSong.position;
                    Integer pos2 = ((PlaylistSongWithDetails) obj2).playlistSong.position;
                    result = com.bumptech.glide.c_2.f(pos1, pos2);
                }
                return result;

            case 20:
                result = ((Comparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Integer pos1 = ((PlaylistSongWithDetails) obj1).playlistSong.position;
                    Integer pos2 = ((PlaylistSongWithDetails) obj2).playlistSong.position;
                    result = com.bumptech.glide.c_2.f(pos1, pos2);
                }
                return result;

            case 21:
                // Modes 21 to 24 run the same code: SortComparator first, then playlist position.
                // They differ only in the SortComparator passed in.
                result = ((SortComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Integer pos1 = ((PlaylistSongWithDetails) obj1).playlistSong.position;
                    Integer pos2 = ((PlaylistSongWithDetails) obj2).playlistSong.position;
                    result = com.bumptech.glide.c_2.f(pos1, pos2);
                }
                return result;

            case 22:
                result = ((SortComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Integer pos1 = ((PlaylistSongWithDetails) obj1).playlistSong.position;
                    Integer pos2 = ((PlaylistSongWithDetails) obj2).playlistSong.position;
                    result = com.bumptech.glide.c_2.f(pos1, pos2);
                }
                return result;

            case 23:
                result = ((SortComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Integer pos1 = ((PlaylistSongWithDetails) obj1).playlistSong.position;
                    Integer pos2 = ((PlaylistSongWithDetails) obj2).playlistSong.position;
                    result = com.bumptech.glide.c_2.f(pos1, pos2);
                }
                return result;

            case 24:
                result = ((SortComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Integer pos1 = ((PlaylistSongWithDetails) obj1).playlistSong.position;
                    Integer pos2 = ((PlaylistSongWithDetails) obj2).playlistSong.position;
                    result = com.bumptech.glide.c_2.f(pos1, pos2);
                }
                return result;

            case 25:
                result = ((SortComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    // Mode 25 breaks ties by the id of the song inside the playlist entry rather
                    // than by its playlist position.
                    Long id1 = ((PlaylistSongWithDetails) obj1).song.id;
                    Long id2 = ((PlaylistSongWithDetails) obj2).song.id;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            case 26:
                result = ((SortComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Long time1 = ((PlaylistSongWithDetails) obj2).playlistSong.addedTime;
                    Long time2 = ((PlaylistSongWithDetails) obj1).playlistSong.addedTime;
                    result = com.bumptech.glide.c_2.f(time1, time2);
                }
                return result;

            case 27:
                // Modes 27 and 28 both break ties on SongEntity.id; mode 27 accepts any
                // Comparator, while 28 requires a SortComparator.
                result = ((Comparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Long id1 = ((SongEntity) obj1).id;
                    Long id2 = ((SongEntity) obj2).id;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            case 28:
                result = ((SortComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Long id1 = ((SongEntity) obj1).id;
                    Long id2 = ((SongEntity) obj2).id;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;

            default:
                // Any other mode, negative ones included, expects an OrderedComparator over
                // SongEntity items and breaks ties on the song id, unlike mode 28, which expects a
                // SortComparator.
                result = ((OrderedComparator) comparator).compare(obj1, obj2);
                if (result == 0) {
                    Long id1 = ((SongEntity) obj1).id;
                    Long id2 = ((SongEntity) obj2).id;
                    result = com.bumptech.glide.c_2.f(id1, id2);
                }
                return result;
        }
    }
}
