/*
 * Orders values for many unrelated sorts, picked by orderKind. It covers album summaries by song
 * count, palette boxes, views by elevation or top, int arrays by first element, map entries by
 * integer key, longs, timed lyric lines by start, and playlist songs and songs by position,
 * duration, size or added time. Each kind casts both arguments to its own type. The kinds that
 * throw UnsupportedOperationException give no ordering.
 */
package app.artist;

import android.view.View;

import app.db.model.AlbumSummary;
import app.db.model.PlaylistSongWithDetails;
import app.db.model.SongEntity;
import app.lyrics2.PendingTimedLine;

import com.bumptech.glide.c_2;

import java.util.Comparator;
import java.util.Map;
import java.util.WeakHashMap;

public final class SortComparator implements Comparator {
    /**
     * Shared instance for kind 11, usable wherever boxed Long values need ordering.
     */
    public static final SortComparator LONG_ORDER      = new SortComparator(11);
    public final int orderKind;
    public SortComparator(int orderKind) { this.orderKind = orderKind; }

    @Override
    public int compare(Object a, Object b) {
        switch (orderKind) {
            // b's songCount goes first, the reverse of the a-first order used by kinds 14 to 18.
            case 0: return c_2.f(((AlbumSummary) b).songCount,
                    ((AlbumSummary) a).songCount);
            case 1: {
                ui.palette.ColorBox aBox = (ui.palette.ColorBox) a;
                ui.palette.ColorBox bBox = (ui.palette.ColorBox) b;
                // Descending by volume().
                return bBox.volume() - aBox.volume();
            }
            case 2: {
                View view3 = (View) a;
                View view4 = (View) b;
                float z1 = androidx.core.view.ViewCompat.getZ(view3);
                float z2 = androidx.core.view.ViewCompat.getZ(view4);
                // Higher Z sorts first: with z1 = 8 and z2 = 2 the result is -1, so view3 precedes
                // view4.
                return z1 > z2 ? -1 : (z1 < z2 ? 1 : 0);
            }
            case 3: {
                int[] first = (int[]) a;
                int[] second = (int[]) b;
                // Ascending by the first element only: [3, ...] against [5, ...] gives -2, so the
                // first array sorts earlier.
                return first[0] - second[0];
            }
            case 4: {
                // Library code (DiffUtil's diagonal order, package-private there); no app caller.
                throw new UnsupportedOperationException();
            }
            case 5: {
                // Library code (GapWorker's prefetch task order, package-private there); no app caller.
                throw new UnsupportedOperationException();
            }
            case 6: return c_2.f((Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
            case 7: return c_2.f((Integer) ((Map.Entry) a).getKey(), (Integer) ((Map.Entry) b).getKey());
            case 8:
            case 9:
                // Kept in SortComparatorOtherKinds (out of the build): no caller builds these kinds.
                throw new UnsupportedOperationException();
            case 10: {
                View va = (View) a;
                View vb = (View) b;
                // Ascending by getTop(): a view at top 40 comes before one at 120, since 40 - 120
                // = -80.
                return va.getTop() - vb.getTop();
            }
            // Natural ascending order; a null element throws NullPointerException when unboxed.
            case 11: return Long.compare((Long) a, (Long) b);
            case 12: {
                // Library code (constraintlayout-core's variable order); no app caller.
                throw new UnsupportedOperationException();
            }
            case 13: {
                // Library code (a constraintlayout helper's order); no app caller.
                throw new UnsupportedOperationException();
            }
            case 14: return c_2.f(((PendingTimedLine) a).startMs, ((PendingTimedLine) b).startMs);
            // Kinds 15 to 18 read the playlist entry's position or added time, or the song's
            // duration or size, and pass a's value first.
            case 15: return c_2.f(((PlaylistSongWithDetails) a).playlistSong.position, ((PlaylistSongWithDetails) b).playlistSong.position);
            case 16: return c_2.f(((PlaylistSongWithDetails) a).song.duration, ((PlaylistSongWithDetails) b).song.duration);
            case 17: return c_2.f(((PlaylistSongWithDetails) a).song.size, ((PlaylistSongWithDetails) b).song.size);
            case 18: return c_2.f(((PlaylistSongWithDetails) a).playlistSong.addedTime, ((PlaylistSongWithDetails) b).playlistSong.addedTime);
            // Kinds 19 to 21 repeat kinds 15 to 17 with a and b swapped; no kind swaps the added
            // time of kind 18.
            case 19: return c_2.f(((PlaylistSongWithDetails) b).playlistSong.position, ((PlaylistSongWithDetails) a).playlistSong.position);
            case 20: return c_2.f(((PlaylistSongWithDetails) b).song.duration, ((PlaylistSongWithDetails) a).song.duration);
            case 21: return c_2.f(((PlaylistSongWithDetails) b).song.size, ((PlaylistSongWithDetails) a).song.size);
            // SongEntity kinds 22 to 24 take a first. Kinds 25 and 26 repeat the first two with b
            // first, and the default, reached by any kind not listed, does the same for size.
            case 22: return c_2.f(((SongEntity) a).addedTime, ((SongEntity) b).addedTime);
            case 23: return c_2.f(((SongEntity) a).duration, ((SongEntity) b).duration);
            case 24: return c_2.f(((SongEntity) a).size, ((SongEntity) b).size);
            case 25: return c_2.f(((SongEntity) b).addedTime, ((SongEntity) a).addedTime);
            case 26: return c_2.f(((SongEntity) b).duration, ((SongEntity) a).duration);
            default: return c_2.f(((SongEntity) b).size, ((SongEntity) a).size);
        }
    }
}
