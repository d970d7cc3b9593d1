/*
 * One Function1 callback type whose kind selects the job that invoke does, casting both the
 * argument and the target to the types that kind needs. The jobs cover UI reactions (panel state
 * changes, starting drags, cover results, a zoom slider, selection toggles, toasts), two Room
 * reads run on a passed SQLiteConnection, an integer event handler for audio playback, and a
 * DataStore edit that prunes date-set preferences. Kinds that act only by side effect return
 * Unit.INSTANCE; kinds 2, 3, 4 and 22 return a value the caller uses, and kind 6 returns null. A
 * kind paired with a target or argument of another type fails with ClassCastException.
 */
package app.coroutines;

import android.content.Context;
import android.view.View;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import app.artist.ActionLambda;
import app.audio.AudioPlayerViewModel;
import app.audio.ExternalAudioPlayerController;
import app.audio.TemporaryAudioState;
import app.billing.PremiumBillingHelper;
import app.db.model.FolderInfo;
import app.db.model.IgnoreRuleEntity;
import app.db.model.IgnoreRuleType;
import app.db.model.PlaylistEntity;
import app.db.model.PlaylistType;
import app.db.model.SongEntity;
import app.imaging.PreferenceKeys;
import app.library.SongRepository;
import app.library.SongRepository2;
import app.library2.OnlineCoverSearchFragment;
import app.library2.PlaylistSheets;
import app.library2.SongsTabFragment;
import app.library2.ViewBindings;
import app.library3.Callback;
import app.main.PanelState2;
import app.media.BackgroundJob;
import app.menu.SelectionActionHandler;
import app.resource.Resource;
import app.shape.AppSheetHelper;
import app.norverio.NorveRioViewModel;
import app.tasks.SuspendAction;
import app.ui.common.AppHelpers;
import app.util2.ToastUtils;




import com.canhub.cropper.CropImageActivity;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.collection.PlaylistSongManualSortFragment;
import com.pelnotra.arcmusic.ui.home.HomeFragment;
import com.pelnotra.arcmusic.ui.library.PlaylistManualSortFragment;
import com.pelnotra.arcmusic.ui.premium.PremiumFragment;
import com.pelnotra.arcmusic.ui.settings.MusicThemeImagePreviewFragment;
import com.pelnotra.arcmusic.ui.songs.NorveRioFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.recyclerview.widget.ItemTouchHelper;


import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class ResultDispatcher implements Function1 {
    /**
     * Picks the switch branch in invoke and is fixed at construction.
     */
    public final int kind;
    /**
     * Receiver for the chosen kind; its runtime type must be the one that kind casts it to.
     */
    public final Object target;

    /**
     * Only the kinds with a case below are the app's; any other kind throws.
     */
    public ResultDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /** A seek bar's progress, handed to the kind as its value (kind 20: the theme image preview's zoom). */
    public final void onProgress(int progress) {
        // Boxes the value so that kinds reading an Integer (5, 12, 20) can take it; any other kind
        // would fail its cast.
        invoke(Integer.valueOf(progress));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PanelState2 newState = (PanelState2) obj;
                MainActivity mainActivity = (MainActivity) this.target;
                newState.getClass();
                // The old state is read before the field is overwritten, so the
                // EXPANDED-to-COLLAPSED transition can be detected below.
                PanelState2 oldState = mainActivity.panelState;
                mainActivity.panelState = newState;
                BackCallback backCallback = mainActivity.backCallback;
                // Back presses are intercepted only while the panel is expanded; in any other
                // state the callback is disabled and the dispatcher passes back to the next
                // enabled handler.
                boolean z = newState == PanelState2.EXPANDED;
                // setEnabled also tells the dispatcher about the change.
                backCallback.setEnabled(z);
                // Runs after panelState is stored, so it sees the new value.
                mainActivity.refreshPanelState();
                // Only a direct EXPANDED-to-COLLAPSED change closes the player sheets; a change to
                // COLLAPSED from any other state does nothing here.
                if (oldState == PanelState2.EXPANDED && newState == PanelState2.COLLAPSED) {
                    androidx.fragment.app.FragmentManager insets = mainActivity.getSupportFragmentManager();
                    insets.getClass();
                    app.main.PlayerSheets.closeOnCollapse(mainActivity, insets);
                }
                return Unit.INSTANCE;
            case 1:
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) obj;
                PlaylistSongManualSortFragment playlistSongManualSortFragment = (PlaylistSongManualSortFragment) this.target;
                viewHolder.getClass();
                ItemTouchHelper itemTouchHelper = playlistSongManualSortFragment.itemTouchHelper;
                // If itemTouchHelper has not been assigned yet, the drag request throws
                // UninitializedPropertyAccessException rather than being ignored.
                if (itemTouchHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
                    throw null;
                }
                itemTouchHelper.startDrag(viewHolder);
                return Unit.INSTANCE;
            case 2:
                Object collection = this.target;
                // Renders one element for the collection's string form; a collection that contains
                // itself prints a placeholder instead of recursing into its own toString without
                // end.
                return obj == ((AbstractCollection) collection) ? "(this Collection)" : String.valueOf(obj);
            case 3:
                SQLiteConnection connection = (SQLiteConnection) obj;
                SongRepository songRepository = (SongRepository) this.target;
                connection.getClass();
                // Columns are read by position, so their order here (id, path, type, createdAt,
                // updatedAt) fixes indexes 0 to 4 used below. Rows come sorted by type, then by
                // path ignoring case.
                SQLiteStatement statement = connection.prepare("SELECT `ignore_rules`.`id` AS `id`, `ignore_rules`.`path` AS `path`, `ignore_rules`.`type` AS `type`, `ignore_rules`.`createdAt` AS `createdAt`, `ignore_rules`.`updatedAt` AS `updatedAt` FROM ignore_rules ORDER BY type, path COLLATE NOCASE");
                try {
                    // An empty table yields an empty list, not null.
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        long id = statement.getLong(0);
                        String path = statement.getText(1);
                        String type = statement.getText(2);
                        Object converters = songRepository.cache;
                        type.getClass();
                        // valueOf throws IllegalArgumentException for a stored type string that
                        // names no enum constant, which aborts the whole read.
                        IgnoreRuleType ignoreRuleType = IgnoreRuleType.valueOf(type);
                        arrayList.add(new IgnoreRuleEntity(id, path, ignoreRuleType, statement.getLong(3), statement.getLong(4)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the statement whether the loop finishes or a row
                    // fails to parse.
                    statement.close();
                }
            case 4:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                SongRepository2 songRepository2 = (SongRepository2) this.target;
                connection2.getClass();
                // Returns at most one row: the FAVORITES playlist with the smallest id, so any
                // further rows of that type are ignored.
                SQLiteStatement statement2 = connection2.prepare("SELECT * FROM playlists WHERE type = ? ORDER BY id ASC LIMIT 1");
                try {
                    app.converters.AppSheetHelper converters2 = songRepository2.getConverters();
                    // Index 1 is the first ? placeholder, because SQLite counts parameters from 1.
                    statement2.bindText(1, "FAVORITES");
                    // Because the query uses SELECT *, columns are looked up by name; a missing
                    // column throws here before any row is read.
                    int columnIndexOrThrow = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "id");
                    int columnIndexOrThrow2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "name");
                    int columnIndexOrThrow3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "type");
                    int columnIndexOrThrow4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "manualOrder");
                    int columnIndexOrThrow5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "detailSortBy");
                    int columnIndexOrThrow6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "customCoverPath");
                    int columnIndexOrThrow7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "createdTime");
                    int columnIndexOrThrow8 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "modifiedTime");
                    // Stays null when no FAVORITES playlist exists, and that null is the result.
                    PlaylistEntity playlistEntity = null;
                    if (statement2.step()) {
                        long playlistId = statement2.getLong(columnIndexOrThrow);
                        String playlistName = statement2.getText(columnIndexOrThrow2);
                        PlaylistType parsePlaylistType = AppSheetHelper.parsePlaylistType(statement2.getText(columnIndexOrThrow3));
                        long manualOrder = statement2.getLong(columnIndexOrThrow4);
                        int detailSortBy = (int) statement2.getLong(columnIndexOrThrow5);
                        // customCoverPath is the only column checked with isNull, so a NULL there
                        // becomes a Java null rather than being read as text.
                        String customCoverPath = statement2.isNull(columnIndexOrThrow6) ? null : statement2.getText(columnIndexOrThrow6);
                        long createdTime = statement2.getLong(columnIndexOrThrow7);
                        long modifiedTime = statement2.getLong(columnIndexOrThrow8);
                        playlistEntity = new PlaylistEntity(playlistId, playlistName, parsePlaylistType, manualOrder, detailSortBy, customCoverPath, createdTime, modifiedTime);
                    }
                    return playlistEntity;
                } finally {
                    statement2.close();
                }
            case 5:
                int intValue = ((Integer) obj).intValue();
                ExternalAudioPlayerController controller = ((AudioPlayerViewModel) this.target).playback;
                boolean z2 = true;
                // Values -3 and -2 pause with true, -1 pauses with false, and 1 resumes only when
                // a resume is pending; every other value is ignored.
                if (intValue != -3 && intValue != -2) {
                    z2 = false;
                }
                if (z2) {
                    controller.pause(true);
                } else if (intValue == -1) {
                    controller.pause(false);
                } else if (intValue == 1 && controller.pendingResume) {
                    // The pending flag is cleared and playRequested is set before the ready check,
                    // so if the state is not ready yet the request stays recorded instead of being
                    // dropped.
                    controller.pendingResume = false;
                    controller.playRequested = true;
                    if (((TemporaryAudioState) controller.state.getValue()).ready) {
                        controller.play();
                    }
                }
                return Unit.INSTANCE;
            case 6:
                MutablePreferences mutablePreferences = (MutablePreferences) obj;
                PreferenceKeys preferenceKeys = (PreferenceKeys) this.target;
                Preferences.Key preferenceKey = PreferenceKeys.COUNT_KEY;
                // Worked example: with three set-valued entries of which two contain today's date,
                // those two become {today}, the third is removed, and COUNT_KEY is set to 2. If
                // none contain it, COUNT_KEY is removed instead.
                long count = 0;
                // Keep only today's entry in each set-valued preference and count the kept ones
                for (Map.Entry entry : (Set<Map.Entry>) (Set) mutablePreferences.asMap().entrySet()) {
                    // Only set-valued entries are touched; COUNT_KEY holds a Long, so this loop
                    // does not prune it.
                    if (entry.getValue() instanceof Set) {
                        Preferences.Key entryKey = (Preferences.Key) entry.getKey();
                        Set values = (Set) entry.getValue();
                        String today = preferenceKeys.formatDate(System.currentTimeMillis());
                        if (!values.contains(today)) {
                            mutablePreferences.remove(entryKey);
                        } else {
                            Object[] elements = {today};
                            HashSet hashSet = new HashSet(1);
                            Object element = elements[0];
                            element.getClass();
                            if (!hashSet.add(element)) {
                                PremiumBillingHelper.throwIllegalArgumentText(element, "duplicate element: ");
                                return null;
                            }
                            mutablePreferences.set(entryKey, Collections.unmodifiableSet(hashSet));
                            count++;
                        }
                    }
                }
                // A zero count removes the key instead of storing 0.
                if (count == 0) {
                    mutablePreferences.remove(preferenceKey);
                } else {
                    mutablePreferences.set(preferenceKey, Long.valueOf(count));
                }
                return null;
            case 7:
                RecyclerView recyclerView = (RecyclerView) obj;
                Callback callback = (Callback) this.target;
                KProperty[] homeProperties = HomeFragment.PROPERTIES;
                recyclerView.getClass();
                // The RecyclerView is only null-checked; the work goes to the captured callback,
                // which is skipped when null.
                if (callback != null) {
                    callback.refresh();
                }
                return Unit.INSTANCE;
            case 9:
                File file = (File) obj;
                OnlineCoverSearchFragment onlineCoverSearchFragment = (OnlineCoverSearchFragment) this.target;
                file.getClass();
                // The loading indicator is dismissed first, on success and failure alike.
                onlineCoverSearchFragment.dismissLoading();
                // A path that is not an existing regular file is treated as a failed crop, and the
                // only effect is a toast.
                if (file.isFile()) {
                    String requestKey = (String) onlineCoverSearchFragment.resultRequestKey.getValue();
                    // With no usable request key, the file is saved here. An album title asks for
                    // confirmation first; any other title saves in the background on the view
                    // lifecycle scope, which is cancelled when the fragment's view is destroyed.
                    if (requestKey == null || StringsKt.isBlank(requestKey)) {
                        if (Intrinsics.areEqual(onlineCoverSearchFragment.getTitle(), "album")) {
                            onlineCoverSearchFragment.setTempFile(file);
                            androidx.fragment.app.FragmentManager fragmentManager = onlineCoverSearchFragment.getChildFragmentManager();
                            fragmentManager.getClass();
                            // If showing the confirm dialog fails, the temp file is cleared, a
                            // toast is shown and the image is deleted, so the temporary image is
                            // not kept.
                            if (ViewBindings.showConfirmDialog(fragmentManager, "online_cover_album_save_confirm_dialog", "online_cover_album_save_confirm_result") instanceof kotlin.Result.Failure) {
                                onlineCoverSearchFragment.setTempFile(null);
                                CharSequence text = AppGlobals.getAppContext().getText(R.string.failed_to_save_cover);
                                text.getClass();
                                ToastUtils.showToast(text);
                                onlineCoverSearchFragment.deleteImage(file);
                            }
                        } else {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(onlineCoverSearchFragment.getViewLifecycleOwner()), null, null, new BackgroundJob(onlineCoverSearchFragment, file, null, 4), 3);
                        }
                    } else {
                        // With a request key, the file goes back through the parent fragment
                        // manager as a result bundle. It holds getTimeoutMillis() under
                        // cover_change_target_id and the absolute path under
                        // cover_change_cropped_path.
                        androidx.fragment.app.FragmentManager parentFragmentManager = onlineCoverSearchFragment.getParentFragmentManager();
                        Pair[] pairs = new Pair[2];
                        long timeoutMillis = onlineCoverSearchFragment.getTimeoutMillis();
                        String absolutePath = file.getAbsolutePath();
                        absolutePath.getClass();
                        pairs[0] = new Pair("cover_change_target_id", Long.valueOf(timeoutMillis));
                        pairs[1] = new Pair("cover_change_cropped_path", absolutePath);
                        parentFragmentManager.setFragmentResult(requestKey, androidx.core.os.BundleKt.bundleOf(pairs));
                        // resultDelivered makes the dismiss happen only once, even if this branch
                        // runs again.
                        if (!onlineCoverSearchFragment.resultDelivered) {
                            onlineCoverSearchFragment.resultDelivered = true;
                            onlineCoverSearchFragment.dismiss();
                        }
                    }
                } else {
                    ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.failed_to_crop_image);
                }
                return Unit.INSTANCE;
            case 10:
                RecyclerView.ViewHolder viewHolder2 = (RecyclerView.ViewHolder) obj;
                PlaylistManualSortFragment playlistManualSortFragment = (PlaylistManualSortFragment) this.target;
                viewHolder2.getClass();
                ItemTouchHelper itemTouchHelper2 = playlistManualSortFragment.itemTouchHelper;
                if (itemTouchHelper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("itemTouchHelper");
                    throw null;
                }
                itemTouchHelper2.startDrag(viewHolder2);
                return Unit.INSTANCE;
            // The song only gets a null check; the stored action runs the same way for any song.
            case 11:
                ((SongEntity) obj).getClass();
                ((SuspendAction) this.target).invoke();
                return Unit.INSTANCE;
            case 12:
                int intValue2 = ((Integer) obj).intValue();
                SongsTabFragment songsTabFragment = (SongsTabFragment) this.target;
                // needsRefresh is set before the job launches, so it is already true when the job
                // starts.
                songsTabFragment.needsRefresh = true;
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(songsTabFragment.getViewLifecycleOwner()), null, null, new ActionLambda(intValue2, null, 6), 3);
                return Unit.INSTANCE;
            case 14:
                BackCallback backCallback2 = (BackCallback) obj;
                CropImageActivity cropImageActivity = (CropImageActivity) this.target;
                backCallback2.getClass();
                // A back press in the crop screen sets a cancelled result; the callback argument
                // is only null-checked.
                cropImageActivity.setResultCancel();
                return Unit.INSTANCE;
            case 17:
                Resource resource = (Resource) obj;
                PremiumFragment premiumFragment = (PremiumFragment) this.target;
                KProperty[] premiumProperties = PremiumFragment.propertyDelegates;
                resource.getClass();
                Context context = premiumFragment.getContext();
                // getContext() is null once the fragment is detached, so a late message is dropped
                // rather than shown.
                if (context != null) {
                    ToastUtils.showToast(resource.format(context));
                }
                return Unit.INSTANCE;
            case 20:
                int intValue4 = ((Integer) obj).intValue();
                MusicThemeImagePreviewFragment musicThemeImagePreviewFragment = (MusicThemeImagePreviewFragment) this.target;
                // Progress is shifted by 10, clamped to 10..100, then divided by 100, giving
                // 0.1..1.0. For example, progress 40 gives 0.5, 95 gives 105 clamped to 1.0, and
                // any value below 0 gives 0.1.
                musicThemeImagePreviewFragment.zoomScale = RangesKt.coerceIn(intValue4 + 10, 10, 100) / 100.0f;
                // Runs after zoomScale is stored, so the text shows the new value; the same value
                // also becomes the container's alpha, which is skipped when there is no container.
                musicThemeImagePreviewFragment.updatePercentText();
                View container = musicThemeImagePreviewFragment.container;
                if (container != null) {
                    container.setAlpha(musicThemeImagePreviewFragment.zoomScale);
                }
                return Unit.INSTANCE;
            case 22:
                String route = (String) obj;
                List list = (List) this.target;
                route.getClass();
                // Returns the match result for the route against the captured rule list.
                return AppHelpers.matchesIgnoreRule(route, list);
            case 23:
                SongEntity songEntity = (SongEntity) obj;
                NorveRioFragment norveRioFragment = (NorveRioFragment) this.target;
                Object fragmentFactory = NorveRioFragment.fragmentFactory;
                songEntity.getClass();
                NorveRioViewModel viewModel = norveRioFragment.getViewModel();
                long songId = songEntity.id;
                MutableStateFlow selectedIds = viewModel.selectedIds;
                // Works on a mutable copy, so the set held by the flow is never changed in place.
                Set selected = CollectionsKt.toMutableSet((Iterable) selectedIds.getValue());
                // Toggle the song's selection
                if (!selected.remove(songId)) {
                    selected.add(songId);
                }
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                CollectionsKt.toCollection(selected, linkedHashSet);
                // A new set is published because StateFlow compares values with equals; changing
                // the held set in place would not be seen as an update.
                selectedIds.setValue(linkedHashSet);
                return Unit.INSTANCE;
            default:
                // The other kinds were library code (ResultDispatcherLibraryCode); no app code makes them.
                throw new IllegalStateException("Unknown ResultDispatcher kind " + this.kind);
        }
    }
}
