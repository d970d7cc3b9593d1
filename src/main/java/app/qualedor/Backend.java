package app.qualedor;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.x0_2;

import app.library3.CounterHolder;
import app.sortoption.SortOption;
import app.sortoption.SortOptionGroup;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.data.MusicRoomDatabase;

/**
 * Kind picks what c returns and is fixed at construction. Any kind outside 0 to 12 falls through
 * to the default message.
 */
public final class Backend implements pb.a_2 {
    public final int kind;

    public Backend(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                return MusicRoomDatabase.migrationFactory.albumDao().queueDao();
            case 1:
                return MusicRoomDatabase.migrationFactory.albumDao().artistDao();
            // Sort ids are what the sheet stores as the selection. An id must be unique within one
            // list, since the sheet opens the first group that holds the stored id.
            case 2:
                return cb.l_2.o(new SortOptionGroup[]{new SortOptionGroup(R.string.added_date, cb.l_2.o(new SortOption[]{new SortOption(0, R.string.new_to_old, false), new SortOption(1, R.string.old_to_new, false)})), new SortOptionGroup(R.string.name, cb.l_2.o(new SortOption[]{new SortOption(2, R.string.a_to_z, false), new SortOption(3, R.string.z_to_a, false)})), new SortOptionGroup(R.string.length, cb.l_2.o(new SortOption[]{new SortOption(4, R.string.long_to_short, false), new SortOption(5, R.string.short_to_long, false)})), new SortOptionGroup(R.string.size, cb.l_2.o(new SortOption[]{new SortOption(6, R.string.large_to_small, false), new SortOption(7, R.string.small_to_large, false)}))});
            case 3:
                return cb.l_2.o(new SortOptionGroup[]{new SortOptionGroup(R.string.songs_count, cb.l_2.o(new SortOption[]{new SortOption(200, R.string.most_to_least, false), new SortOption(201, R.string.least_to_most, false)})), new SortOptionGroup(R.string.name, cb.l_2.o(new SortOption[]{new SortOption(2, R.string.a_to_z, false), new SortOption(3, R.string.z_to_a, false)})), new SortOptionGroup(R.string.added_date, cb.l_2.o(new SortOption[]{new SortOption(0, R.string.new_to_old, false), new SortOption(1, R.string.old_to_new, false)})), new SortOptionGroup(R.string.size, cb.l_2.o(new SortOption[]{new SortOption(6, R.string.large_to_small, false), new SortOption(7, R.string.small_to_large, false)}))});
            case 4:
                return cb.l_2.o(new SortOptionGroup[]{new SortOptionGroup(R.string.album_name, cb.l_2.o(new SortOption[]{new SortOption(2, R.string.a_to_z, false), new SortOption(3, R.string.z_to_a, false)})), new SortOptionGroup(R.string.artist_name, cb.l_2.o(new SortOption[]{new SortOption(100, R.string.a_to_z, false), new SortOption(101, R.string.z_to_a, false)})), new SortOptionGroup(R.string.release_date, cb.l_2.o(new SortOption[]{new SortOption(0, R.string.new_to_old, false), new SortOption(1, R.string.old_to_new, false)}))});
            case 5:
                return cb.l_2.o(new SortOptionGroup[]{new SortOptionGroup(R.string.songs_count, cb.l_2.o(new SortOption[]{new SortOption(200, R.string.most_to_least, false), new SortOption(201, R.string.least_to_most, false)})), new SortOptionGroup(R.string.artist_name, cb.l_2.o(new SortOption[]{new SortOption(2, R.string.a_to_z, false), new SortOption(3, R.string.z_to_a, false)}))});
            // The manual sort group holds a single option with hiddenWhenSelected set. The sheet
            // can then select id 300 and hide the option list.
            case 6:
                return cb.l_2.o(new SortOptionGroup[]{new SortOptionGroup(R.string.created_date, cb.l_2.o(new SortOption[]{new SortOption(0, R.string.new_to_old, false), new SortOption(1, R.string.old_to_new, false)})), new SortOptionGroup(R.string.name, cb.l_2.o(new SortOption[]{new SortOption(2, R.string.a_to_z, false), new SortOption(3, R.string.z_to_a, false)})), new SortOptionGroup(R.string.manual_sort, cb.l_2.n(new SortOption(300, R.string.manual_sort, true)))});
            // Added time uses its own ids, 301 and 302. The other lists use 0 and 1 for added,
            // release or created date.
            case 7:
                return cb.l_2.o(new SortOptionGroup[]{new SortOptionGroup(R.string.added_time, cb.l_2.o(new SortOption[]{new SortOption(301, R.string.new_to_old, false), new SortOption(302, R.string.old_to_new, false)})), new SortOptionGroup(R.string.name, cb.l_2.o(new SortOption[]{new SortOption(2, R.string.a_to_z, false), new SortOption(3, R.string.z_to_a, false)})), new SortOptionGroup(R.string.length, cb.l_2.o(new SortOption[]{new SortOption(4, R.string.long_to_short, false), new SortOption(5, R.string.short_to_long, false)})), new SortOptionGroup(R.string.size, cb.l_2.o(new SortOption[]{new SortOption(6, R.string.large_to_small, false), new SortOption(7, R.string.small_to_large, false)})), new SortOptionGroup(R.string.manual_sort, cb.l_2.n(new SortOption(300, R.string.manual_sort, true)))});
            case 8:
                return new x0_2();
            case 9:
                p1.e_2 builder = new p1.e_2(0);
                builder.a(qb.u_2.a(y1.b_2.class), new CounterHolder(1));
                return builder.b();
            case 10:
                // Each call gives a new handler bound to the main thread's looper.
                return new Handler(Looper.getMainLooper());
            // Kinds 11 and 12 and the default yield fixed message texts rather than objects.
            case 11:
                return "Skip launching SAF delete flow because an existing SAF flow is still attached.";
            case 12:
                return "Skip launching song delete flow because an existing flow fragment is still attached.";
            default:
                return "Launch SAF permission request failed.";
        }
    }
}
