package app.menu;

import app.coroutines.AppGlobals;
import app.coroutines.IndexedSupplier;
import app.collection.CollectionItem;
import app.coroutines3.MusicPrefsHelper;
import app.coroutines3.RatePromptState;
import app.db.model.AlbumSummary;
import app.db.model.ArtistSummary;
import app.db.model.IgnoreRuleEntity;
import app.db.model.IgnoreRuleType;
import app.library2.MediaItemUtils;
import app.playback4.PickerFactory;
import app.rating.RateBottomSheet;
import app.rating.RateSheetHelper;
import app.rating.RateTag;
import app.sync.MediaChange;
import app.sync.MusicMediaObserver;
import app.sync.MusicRepository2;
import app.sync.PreferenceChangeListener;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.selection.MusicSelectionFragment;
import com.pelnotra.arcmusic.ui.selection.SongSelectionFragment;
import com.pelnotra.arcmusic.ui.settings.MusicHiddenFilesFragment;
import com.pelnotra.arcmusic.ui.songs.NorveRioFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlinx.serialization.json.JsonElement;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewParent;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Set of unrelated one-argument functions chosen by type. Each case casts obj to the type it
 * expects, so a wrong argument throws ClassCastException, and the getClass() calls reject null
 * with NullPointerException.
 */
public final class MultiActionHandler implements Function1 {

    public final int type;

    public MultiActionHandler(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.type;
        switch (i) {
            case 0:
                RecyclerView musicList = (RecyclerView) obj;
                KProperty[] musicProperties = MusicSelectionFragment.delegates;
                musicList.getClass();
                // Cases 0, 1, 3, 14 and the default all give a list the same MediaItemUtils setup.
                MediaItemUtils.scrollToTop(musicList);
                return unit;
            case 1:
                RecyclerView songList = (RecyclerView) obj;
                KProperty[] songProperties = SongSelectionFragment.delegates;
                songList.getClass();
                MediaItemUtils.scrollToTop(songList);
                return unit;
            case 2:
                // The exception must be non-null but is otherwise ignored.
                Exception exc = (Exception) obj;
                exc.getClass();
                return unit;
            case 3:
                RecyclerView hiddenFilesList = (RecyclerView) obj;
                KProperty[] hiddenFilesProperties = MusicHiddenFilesFragment.delegatedProperties;
                hiddenFilesList.getClass();
                MediaItemUtils.scrollToTop(hiddenFilesList);
                return unit;
            case 4:
                RateTag ratingState = (RateTag) obj;
                RateBottomSheet.Companion helper = RateBottomSheet.Companion;
                ratingState.getClass();
                // The tag's text for the feedback mail.
                return ratingState.mailText;
            case 5:
                AlbumSummary albumSummary = (AlbumSummary) obj;
                albumSummary.getClass();
                Integer sortOrder = albumSummary.album.year;
                // A missing sortOrder maps to Integer.MIN_VALUE, so in an ascending sort those
                // albums come before every album that has one.
                if (sortOrder != null) {
                    return sortOrder.intValue();
                }
                return Integer.MIN_VALUE;
            case 6:
                AlbumSummary lastAlbumSummary = (AlbumSummary) obj;
                lastAlbumSummary.getClass();
                Integer lastSortOrder = lastAlbumSummary.album.year;
                // Here a missing sortOrder maps to Integer.MAX_VALUE, so in an ascending sort
                // those albums come last instead.
                if (lastSortOrder != null) {
                    return lastSortOrder.intValue();
                }
                return Integer.MAX_VALUE;
            case 7:
                ArtistSummary artistSummary = (ArtistSummary) obj;
                artistSummary.getClass();
                int songCount = artistSummary.songCount;
                // Negative counts are clamped to zero: -3 gives 0, 12 gives 12.
                if (songCount >= 0) {
                    return songCount;
                }
                return 0;
            case 8:
                IgnoreRuleEntity fileRule = (IgnoreRuleEntity) obj;
                fileRule.getClass();
                return Boolean.valueOf(fileRule.type == IgnoreRuleType.FILE);
            case 9:
                // Unlike its neighbours, this case has no explicit null check; a null rule throws
                // on the field access instead.
                String path = ((IgnoreRuleEntity) obj).path;
                return path;
            case 10:
                IgnoreRuleEntity allowRule = (IgnoreRuleEntity) obj;
                allowRule.getClass();
                return Boolean.valueOf(allowRule.type == IgnoreRuleType.FILE_ALLOW);
            case 11:
                IgnoreRuleEntity allowPathRule = (IgnoreRuleEntity) obj;
                allowPathRule.getClass();
                String allowPath = allowPathRule.path;
                return allowPath;
            case 12:
                MediaChange mediaChange = (MediaChange) obj;
                mediaChange.getClass();
                MusicRepository2.INSTANCE.onMediaChange(mediaChange);
                return unit;
            case 13:
                Throwable error = (Throwable) obj;
                // Teardown: the throwable is not inspected. It unregisters the preference listener
                // from the "appsp" preferences, marks coverUpdater stopped and detaches its
                // observer.
                PreferenceChangeListener listener = MusicRepository2.preferenceListener;
                listener.getClass();
                Context appContext = AppGlobals.getAppContext();
                SharedPreferences sharedPreferences = appContext.getSharedPreferences("appsp", 0);
                sharedPreferences.getClass();
                sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
                CollectionItem coverUpdater = MusicRepository2.coverUpdater;
                ((AtomicBoolean) coverUpdater.stopped).set(true);
                // getAndSet(null) hands the observer to one caller only, so unregister runs at
                // most once even if this runs twice or concurrently.
                MusicMediaObserver observer = (MusicMediaObserver) ((AtomicReference) coverUpdater.observer).getAndSet(null);
                if (observer != null) {
                    observer.unregister();
                }
                return unit;
            case 14:
                RecyclerView pickerList = (RecyclerView) obj;
                PickerFactory pickerFactory = NorveRioFragment.fragmentFactory;
                pickerList.getClass();
                MediaItemUtils.scrollToTop(pickerList);
                return unit;
            case 15:
                // Library code (the descriptor of kotlinx-serialization's JsonElementSerializer,
                // built on its private defer helper); no app caller.
                throw new UnsupportedOperationException();
            case 16:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String key = (String) entry.getKey();
                JsonElement jsonElement = (JsonElement) entry.getValue();
                StringBuilder builder = new StringBuilder();
                kotlinx.serialization.json.internal.StringOpsKt.printQuoted(builder, key);
                // The colon is written with no spaces around it. The value is written through its
                // own toString.
                builder.append(':');
                builder.append(jsonElement);
                return builder.toString();
            case 17:
                Context context = (Context) obj;
                context.getClass();
                // Unwraps one ContextWrapper layer. A plain Context gives null, which ends a walk
                // down to the base context.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            case 18:
                Context wrapperContext = (Context) obj;
                wrapperContext.getClass();
                return wrapperContext instanceof ContextWrapper ? ((ContextWrapper) wrapperContext).getBaseContext() : null;
            case 19:
                androidx.lifecycle.viewmodel.CreationExtras extras = (androidx.lifecycle.viewmodel.CreationExtras) obj;
                extras.getClass();
                return new androidx.navigation.NavControllerViewModel();
            case 20:
                androidx.navigation.NavDestination destination = (androidx.navigation.NavDestination) obj;
                destination.getClass();
                return destination.getParent();
            case 21:
                androidx.navigation.NavDestination parentDestination = (androidx.navigation.NavDestination) obj;
                parentDestination.getClass();
                if (parentDestination instanceof androidx.navigation.NavGraph) {
                    androidx.navigation.NavGraph graph = (androidx.navigation.NavGraph) parentDestination;
                    return graph.findNode(graph.getStartDestinationId());
                }
                return null;
            case 22:
                View view = (View) obj;
                view.getClass();
                ViewParent parent = view.getParent();
                // The root view's parent is not a View, so an upward walk ends with null there.
                if (!(parent instanceof View)) {
                    return null;
                }
                return (View) parent;
            case 23:
                View hostView = (View) obj;
                hostView.getClass();
                Object tag = hostView.getTag(R.id.nav_controller_view_tag);
                // The tag may hold the NavController directly or through a WeakReference. A
                // cleared reference returns null, like a missing tag.
                if (tag instanceof WeakReference) {
                    return (NavController) ((WeakReference) tag).get();
                }
                if (tag instanceof NavController) {
                    return (NavController) tag;
                }
                return null;
            case 24:
                long longValue = ((Long) obj).longValue();
                MusicPrefsHelper musicPrefsHelper = MusicPrefsHelper.INSTANCE;
                Context prefsContext = AppGlobals.getAppContext();
                // Adds played time to totalPlayedMs under the helper's lock, so concurrent
                // additions are not lost between load and save. Amounts of zero or less only load
                // the state and save nothing. A negative stored total counts as 0. Example: 5000
                // stored plus 2000 saves 7000, while Long.MAX_VALUE - 10 plus 100 saves
                // Long.MAX_VALUE.
                synchronized (musicPrefsHelper) {
                    if (longValue <= 0) {
                        MusicPrefsHelper.loadRatePromptState(prefsContext);
                    } else {
                        RatePromptState state = MusicPrefsHelper.loadRatePromptState(prefsContext);
                        long playedMs = 0;
                        if (state.totalPlayedMs >= 0) {
                            playedMs = state.totalPlayedMs;
                        }
                        if (longValue < 0) {
                            longValue = 0;
                        }
                        // Add without overflowing past Long.MAX_VALUE
                        long total = Long.MAX_VALUE;
                        if (Long.MAX_VALUE - playedMs >= longValue) {
                            total = playedMs + longValue;
                        }
                        MusicPrefsHelper.saveRatePromptState(prefsContext, RatePromptState.copy(state, total, 0, 0L, 14));
                        return unit;
                    }
                }
                return unit;
            case 25:
                androidx.lifecycle.viewmodel.CreationExtras fragmentExtras = (androidx.lifecycle.viewmodel.CreationExtras) obj;
                fragmentExtras.getClass();
                return new androidx.navigation.fragment.FragmentNavigator.ClearEntryStateViewModel();
            case 26:
                String text = (String) obj;
                text.getClass();
                char[] trimChars = {'\ufeff'};
                int length = text.length();
                int start = 0;
                CharSequence charSequence;
                // Skip leading byte order marks, then trim the rest
                while (true) {
                    if (start >= length) {
                        charSequence = "";
                        break;
                    }
                    char current = text.charAt(start);
                    boolean isTrimChar = false;
                    for (char trimChar : trimChars) {
                        if (current == trimChar) {
                            isTrimChar = true;
                            break;
                        }
                    }
                    if (!isTrimChar) {
                        charSequence = text.subSequence(start, text.length());
                        break;
                    }
                    start++;
                }
                return kotlin.text.StringsKt.trim((CharSequence) charSequence.toString()).toString();
            case 27:
                String value = (String) obj;
                value.getClass();
                // True for any non-empty string, including one of spaces only.
                return Boolean.valueOf(value.length() > 0);
            case 28:
                RecyclerView scrolledList = (RecyclerView) obj;
                scrolledList.getClass();
                // True when the list cannot scroll further up, that is, it already shows its top.
                return Boolean.valueOf(!scrolledList.canScrollVertically(-1));
            default:
                RecyclerView recyclerView = (RecyclerView) obj;
                recyclerView.getClass();
                MediaItemUtils.scrollToTop(recyclerView);
                return unit;
        }
    }
}
