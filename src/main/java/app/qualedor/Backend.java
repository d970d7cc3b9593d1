/*
 * Returns one of fourteen results from invoke, chosen by the kind fixed at construction. The
 * results are two DAO lookups through MusicRoomDatabase.migrationFactory, six preset lists of
 * SortOptionGroup for different library screens, a SavedStateHandlesVM or a view-model factory
 * that creates one, a main-looper Handler, and three fixed log messages. Every list, view-model,
 * factory or Handler case builds a new object on each call, so two invocations give two distinct
 * instances. The sort lists reuse the same sortId for the same meaning across screens, and
 * SortBottomSheetFragment matches on that id when it preselects an option.
 */
package app.qualedor;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import app.library3.CounterHolder;
import app.sortoption.SortOption;
import app.sortoption.SortOptionGroup;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.data.MusicRoomDatabase;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class Backend implements Function0 {
    /**
     * Only 0 to 12 pick a named case; every other value, negatives included, falls to the last
     * message.
     */
    public final int kind;

    public Backend(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Cases 0 and 1 both go through albumDao() on the static migrationFactory and
                // return a different DAO reached from it.
                return MusicRoomDatabase.migrationFactory.albumDao().queueDao();
            case 1:
                return MusicRoomDatabase.migrationFactory.albumDao().artistDao();
            case 2:
                // Song sort list: ids 0/1 for date, 2/3 for name, 4/5 for length and 6/7 for size,
                // each pair giving the two directions; no option is hiddenWhenSelected, so every
                // group shows its options.
                return CollectionsKt.listOf(new SortOptionGroup[]{new SortOptionGroup(R.string.added_date, CollectionsKt.listOf(new SortOption[]{new SortOption(0, R.string.new_to_old, false), new SortOption(1, R.string.old_to_new, false)})), new SortOptionGroup(R.string.name, CollectionsKt.listOf(new SortOption[]{new SortOption(2, R.string.a_to_z, false), new SortOption(3, R.string.z_to_a, false)})), new SortOptionGroup(R.string.length, CollectionsKt.listOf(new SortOption[]{new SortOption(4, R.string.long_to_short, false), new SortOption(5, R.string.short_to_long, false)})), new SortOptionGroup(R.string.size, CollectionsKt.listOf(new SortOption[]{new SortOption(6, R.string.large_to_small, false), new SortOption(7, R.string.small_to_large, false)}))});
            case 3:
                // Uses the same ids as case 2 for name, date and size, plus 200/201 for song
                // count; that group comes first, so it is the one preselected when no saved id
                // matches.
                return CollectionsKt.listOf(new SortOptionGroup[]{new SortOptionGroup(R.string.songs_count, CollectionsKt.listOf(new SortOption[]{new SortOption(200, R.string.most_to_least, false), new SortOption(201, R.string.least_to_most, false)})), new SortOptionGroup(R.string.name, CollectionsKt.listOf(new SortOption[]{new SortOption(2, R.string.a_to_z, false), new SortOption(3, R.string.z_to_a, false)})), new SortOptionGroup(R.string.added_date, CollectionsKt.listOf(new SortOption[]{new SortOption(0, R.string.new_to_old, false), new SortOption(1, R.string.old_to_new, false)})), new SortOptionGroup(R.string.size, CollectionsKt.listOf(new SortOption[]{new SortOption(6, R.string.large_to_small, false), new SortOption(7, R.string.small_to_large, false)}))});
            case 4:
                // Release date reuses 0/1 and album name uses 2/3, while artist name takes 100/101
                // so it stays distinct from album name within this list.
                return CollectionsKt.listOf(new SortOptionGroup[]{new SortOptionGroup(R.string.album_name, CollectionsKt.listOf(new SortOption[]{new SortOption(2, R.string.a_to_z, false), new SortOption(3, R.string.z_to_a, false)})), new SortOptionGroup(R.string.artist_name, CollectionsKt.listOf(new SortOption[]{new SortOption(100, R.string.a_to_z, false), new SortOption(101, R.string.z_to_a, false)})), new SortOptionGroup(R.string.release_date, CollectionsKt.listOf(new SortOption[]{new SortOption(0, R.string.new_to_old, false), new SortOption(1, R.string.old_to_new, false)}))});
            case 5:
                // Here artist name uses 2/3, not the 100/101 of case 4; with no other name group
                // in this list, the ids do not collide.
                return CollectionsKt.listOf(new SortOptionGroup[]{new SortOptionGroup(R.string.songs_count, CollectionsKt.listOf(new SortOption[]{new SortOption(200, R.string.most_to_least, false), new SortOption(201, R.string.least_to_most, false)})), new SortOptionGroup(R.string.artist_name, CollectionsKt.listOf(new SortOption[]{new SortOption(2, R.string.a_to_z, false), new SortOption(3, R.string.z_to_a, false)}))});
            case 6:
                // The manual-sort group holds a single option 300 with hiddenWhenSelected true, so
                // showGroup selects 300 outright and hides the option list when that group is
                // picked.
                return CollectionsKt.listOf(new SortOptionGroup[]{new SortOptionGroup(R.string.created_date, CollectionsKt.listOf(new SortOption[]{new SortOption(0, R.string.new_to_old, false), new SortOption(1, R.string.old_to_new, false)})), new SortOptionGroup(R.string.name, CollectionsKt.listOf(new SortOption[]{new SortOption(2, R.string.a_to_z, false), new SortOption(3, R.string.z_to_a, false)})), new SortOptionGroup(R.string.manual_sort, CollectionsKt.listOf(new SortOption(300, R.string.manual_sort, true)))});
            case 7:
                // Added time uses 301/302 instead of 0/1, and the list ends with the same single
                // hidden manual option 300 as case 6.
                return CollectionsKt.listOf(new SortOptionGroup[]{new SortOptionGroup(R.string.added_time, CollectionsKt.listOf(new SortOption[]{new SortOption(301, R.string.new_to_old, false), new SortOption(302, R.string.old_to_new, false)})), new SortOptionGroup(R.string.name, CollectionsKt.listOf(new SortOption[]{new SortOption(2, R.string.a_to_z, false), new SortOption(3, R.string.z_to_a, false)})), new SortOptionGroup(R.string.length, CollectionsKt.listOf(new SortOption[]{new SortOption(4, R.string.long_to_short, false), new SortOption(5, R.string.short_to_long, false)})), new SortOptionGroup(R.string.size, CollectionsKt.listOf(new SortOption[]{new SortOption(6, R.string.large_to_small, false), new SortOption(7, R.string.small_to_large, false)})), new SortOptionGroup(R.string.manual_sort, CollectionsKt.listOf(new SortOption(300, R.string.manual_sort, true)))});
            case 8:
                return new SavedStateHandlesVM();
            case 9:
                InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
                builder.addInitializer(Reflection.getOrCreateKotlinClass(SavedStateHandlesVM.class), (kotlin.jvm.functions.Function1) new CounterHolder(1));
                return builder.build();
            case 10:
                // Bound to the main looper, so work posted to it runs on the UI thread whichever
                // thread called invoke.
                return new Handler(Looper.getMainLooper());
            case 11:
                return "Skip launching SAF delete flow because an existing SAF flow is still attached.";
            case 12:
                return "Skip launching song delete flow because an existing flow fragment is still attached.";
            default:
                return "Launch SAF permission request failed.";
        }
    }
}
