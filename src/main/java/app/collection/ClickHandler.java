/*
 * Routes View clicks for many screens through one listener: each instance pairs an integer kind
 * with a target object, and onClick casts the target to the type that kind expects and runs that
 * screen's action. Most branches act directly on the target by dismissing, navigating back or
 * forwarding to a view holder, while a few launch coroutines on a lifecycle scope. The largest
 * branch starts song deletion: it turns the dialog's songs into delete targets, mutes media
 * observer notifications for their ids and adds a fragment chosen by SDK level under a shared tag,
 * so a second flow is not started while one is registered. Kinds without a branch throw.
 */
package app.collection;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.collection.PlaylistSongManualSortFragment;
import com.pelnotra.arcmusic.ui.home.HomeFragment;
import com.pelnotra.arcmusic.ui.library.PlaylistManualSortFragment;
import com.pelnotra.arcmusic.ui.settings.FastForwardRewindTimeFragment;
import com.pelnotra.arcmusic.ui.startup.MusicPermissionFragment;

import app.library2.ManualSortStateContinuation;
import app.library2.OnlineCoverSearchFragment;
import app.library2.SongUtils;
import app.library2.ItemViewHolder;
import app.db.model.SongEntity;
import app.songdelete2.SongDeleteTarget;
import app.songdelete2.DeleteViewModel;
import app.songdelete2.TreeSelectionFragment;
import app.songdelete2.LegacyStorageDeleteFragment;
import app.sync.MusicMediaObserver;
import app.analytics.AnalyticsLogger;
import app.analytics.RatePromptAction;
import app.qualedor.Backend;
import app.media.DeleteConfirmDialogFragment;
import app.media.PermissionDialogFragment;
import app.lyrics.LyricsFragment;
import app.lyrics.LyricsSearchFragment;
import app.lyrics.LyricsActionHandler;
import app.coroutines.AppGlobals;
import app.shape.AppSheetHelper;
import actions.ActionItem;
import actions.NamedAction;
import app.main.MainScreenHelper;
import app.main.PlayerSurfaceBinder;
import app.main.RepeatModeCycler;
import app.menu.SelectionItemViewHolder;
import app.menu.SelectionViewHolder;
import app.menu.SongViewHolder;
import app.menu.MultiActionHandler;
import app.menu.PlaylistSelectionViewHolder;
import app.menu.FolderSelectionViewHolder;
import app.menu.ArtistSelectionViewHolder;
import app.connection.CollectionController;
import app.rating.RateBottomSheet;
import app.rating.HiddenItemViewHolder;
import app.coroutines3.MusicPrefsHelper;
import app.coroutines3.RatePromptState;
import app.billing.PremiumBillingHelper;
import app.sortoption.SortBottomSheetFragment;
import app.util2.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; it must match the runtime type of target, because each
     * branch casts target without checking.
     */
    public final int kind;
    /**
     * The object the click acts on, such as a fragment, a view holder or a controller. A kind
     * paired with the wrong type fails with ClassCastException only when the view is clicked, not
     * when the listener is built.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlaylistSongManualSortFragment playlistSongSort = (PlaylistSongManualSortFragment) this.target;
                // isEditing is set before the launch, so further taps while the sort coroutine
                // runs are ignored; nothing in this branch clears the flag again.
                if (!playlistSongSort.isEditing) {
                    playlistSongSort.isEditing = true;
                    app.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(playlistSongSort), null, null, new PlaylistSortLoader(playlistSongSort, null, 2), 3);
                }
                return;
            case 1:
                DeleteConfirmDialogFragment deleteDialog = (DeleteConfirmDialogFragment) this.target;
                List list = deleteDialog.items;
                // With no songs there is nothing to delete, so the user sees the delete_failed
                // toast and the dialog closes without starting any fragment.
                if (list.isEmpty()) {
                    CharSequence failed = AppGlobals.getAppContext().getText(R.string.delete_failed);
                    ToastUtils.showToast(failed);
                    deleteDialog.dismiss();
                } else {
                    final androidx.fragment.app.FragmentManager fragmentManager = deleteDialog.getParentFragmentManager();
                    if (!list.isEmpty()) {
                        // The tag looked up here is the same tag used when the delete fragment is
                        // added below, so finding a fragment means an earlier delete flow is still
                        // registered with this FragmentManager.
                        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentByTag("song_delete_flow");
                        if (existing != null) {
                            SongEntity songEntity = (SongEntity) kotlin.collections.CollectionsKt.first(list);
                            IllegalStateException illegalStateException = new IllegalStateException("Song delete flow already exists");
                            // Instead of starting a second flow, eleven key/value details are
                            // gathered for the recorded exception: the requested count, the first
                            // song's id, MediaStore id and path, the SDK level, whether the
                            // manager's state is saved, and the existing fragment's class, added,
                            // removing and detached flags and its lifecycle state.
                            kotlin.Pair[] details = new kotlin.Pair[11];
                            Integer size = Integer.valueOf(list.size());
                            details[0] = new kotlin.Pair("requestedCount", size);
                            Long id = songEntity.id;
                            details[1] = new kotlin.Pair("requestedFirstSongId", id);
                            Long mediaStoreId = songEntity.mediaStoreId;
                            details[2] = new kotlin.Pair("requestedFirstMediaStoreId", mediaStoreId);
                            String firstPath = songEntity.path;
                            details[3] = new kotlin.Pair("requestedFirstPath", firstPath);
                            Integer sdkInt = Build.VERSION.SDK_INT;
                            details[4] = new kotlin.Pair("sdkInt", sdkInt);
                            Boolean stateSaved = fragmentManager.isStateSaved();
                            details[5] = new kotlin.Pair("fragmentManagerStateSaved", stateSaved);
                            String name = existing.getClass().getName();
                            details[6] = new kotlin.Pair("existingFragmentClass", name);
                            Boolean isAdded = existing.isAdded();
                            details[7] = new kotlin.Pair("existingIsAdded", isAdded);
                            Boolean isRemoving = existing.isRemoving();
                            details[8] = new kotlin.Pair("existingIsRemoving", isRemoving);
                            Boolean isDetached = existing.isDetached();
                            details[9] = new kotlin.Pair("existingIsDetached", isDetached);
                            String lifecycleState = existing.getLifecycle().getCurrentState().name();
                            details[10] = new kotlin.Pair("existingLifecycleState", lifecycleState);
                            AnalyticsLogger.recordException(illegalStateException, "song_delete_flow", kotlin.collections.MapsKt.mapOf(details), new Backend(12));
                        } else {
                            List list2 = list;
                            // The ArrayList is pre-sized to the song count, or to 10 when the size
                            // can't be read from the list.
                            int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10);
                            ArrayList<SongDeleteTarget> arrayList = new ArrayList<>(capacity);
                            // Copies each song's id, MediaStore id and path into a
                            // SongDeleteTarget; these targets are what the delete fragment
                            // receives through its arguments Bundle.
                            for (SongEntity song : (List<SongEntity>) list2) {
                                long songId = song.id;
                                String path = song.path;
                                Long songMediaStoreId = song.mediaStoreId;
                                arrayList.add(new SongDeleteTarget(songId, songMediaStoreId, path));
                            }
                            ConcurrentHashMap concurrentHashMap = MusicMediaObserver.recentlyNotified;
                            ArrayList arrayList2 = new ArrayList();
                            for (SongDeleteTarget songDeleteTarget : arrayList) {
                                // Songs with no MediaStore id have nothing the media observer
                                // could report, so they are dropped before the suppression step.
                                if (songDeleteTarget.mediaStoreId != null) {
                                    arrayList2.add(songDeleteTarget.mediaStoreId);
                                }
                            }
                            // Suppress media observer notifications for these ids for two minutes
                            long expiresAt = SystemClock.elapsedRealtime() + 120000;
                            ArrayList arrayList3 = new ArrayList();
                            for (Object candidateId : arrayList2) {
                                // Only positive ids are registered, and distinct removes repeats.
                                // For example, ids [5, null, 0, 5] become [5] after the null
                                // check, then [5] after this filter, giving one map entry whose
                                // value is the current elapsedRealtime plus 120000 ms.
                                if (((Number) candidateId).longValue() > 0) {
                                    arrayList3.add(candidateId);
                                }
                            }
                            Iterator it2 = kotlin.collections.CollectionsKt.distinct(arrayList3).iterator();
                            while (it2.hasNext()) {
                                // The entries are written into the shared recentlyNotified map
                                // before the delete fragment is added, so the suppression is in
                                // place before any deletion can begin.
                                MusicMediaObserver.recentlyNotified.put(((Number) it2.next()).longValue(), Long.valueOf(expiresAt));
                            }
                            // Picks the delete fragment by platform level: DeleteViewModel on API
                            // 30 and above, TreeSelectionFragment on API 29, and
                            // LegacyStorageDeleteFragment below that.
                            final androidx.fragment.app.Fragment fileDeleteFragment = Build.VERSION.SDK_INT >= 30 ? new DeleteViewModel() : Build.VERSION.SDK_INT >= 29 ? new TreeSelectionFragment() : new LegacyStorageDeleteFragment();
                            final Bundle bundle = new Bundle();
                            SongUtils.putSongs(bundle, arrayList);
                            fileDeleteFragment.setArguments(bundle);
                            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.add(fileDeleteFragment, "song_delete_flow");
                            // commitAllowingStateLoss lets the add go through even when the
                            // manager has already saved its state, where a plain commit would
                            // throw. The fragment is added without a container, under the tag the
                            // duplicate check looks for.
                            transaction.commitAllowingStateLoss();
                        }
                    }
                    // The confirmation dialog closes in both the duplicate and the started case,
                    // once the flow has been handed off or the duplicate has been recorded.
                    deleteDialog.dismiss();
                }
                return;
            case 2:
                PermissionDialogFragment settingsFragment = (PermissionDialogFragment) this.target;
                androidx.activity.result.ActivityResultLauncher modifySystemSettingsLauncher = settingsFragment.writeSettingsLauncher;
                // Both settings intents point at this app's own package through a package: URI.
                Uri uriFromParts = Uri.fromParts("package", settingsFragment.requireContext().getPackageName(), null);
                Intent manageWriteSettingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS", uriFromParts);
                Intent appSettingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uriFromParts);
                // Tries the write-settings screen first, then the app details screen, and shows
                // the play_failed toast only if neither can be resolved.
                try {
                    modifySystemSettingsLauncher.launch(manageWriteSettingsIntent, null);
                    return;
                } catch (ActivityNotFoundException notFound) {
                    try {
                        modifySystemSettingsLauncher.launch(appSettingsIntent, null);
                        return;
                    } catch (ActivityNotFoundException notFoundAgain) {
                        app.ui.HashBuilder.showToast(R.string.play_failed);
                        return;
                    }
                }
            case 3:
                HomeFragment homeFragment = (HomeFragment) this.target;
                // Goes through the activity's back dispatcher rather than finishing directly, so
                // any registered back callbacks run first.
                homeFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4:
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.target;
                // A holder that has no bound item ignores the click instead of passing null to its
                // callback.
                if (itemViewHolder.item != null) {
                    itemViewHolder.onClick.invoke(itemViewHolder.item);
                    return;
                }
                return;
            case 5:
                OnlineCoverSearchFragment onlineCoverSearchFragment = (OnlineCoverSearchFragment) this.target;
                // Back steps through the WebView's own history first; the fragment closes only
                // when there is no page to go back to.
                if (onlineCoverSearchFragment.getBinding().webView.canGoBack()) {
                    onlineCoverSearchFragment.getBinding().webView.goBack();
                    return;
                } else {
                    // The flag makes the dismiss happen once, so repeated taps after closing do
                    // nothing.
                    if (onlineCoverSearchFragment.errorShown) {
                        return;
                    }
                    onlineCoverSearchFragment.errorShown = true;
                    onlineCoverSearchFragment.dismiss();
                    return;
                }
            case 6:
                ((pb.a_2) this.target).c();
                return;
            case 7:
                PlaylistManualSortFragment playlistManualSortFragment = (PlaylistManualSortFragment) this.target;
                // Same guard as kind 0: the flag is set before launching, so only the first tap
                // starts the sort coroutine.
                if (!playlistManualSortFragment.isEditing) {
                    playlistManualSortFragment.isEditing = true;
                    app.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(playlistManualSortFragment), null, null, new ManualSortStateContinuation(playlistManualSortFragment, null, 2), 3);
                    return;
                }
                return;
            case 8:
                LyricsSearchFragment lyricsSearchFragment = (LyricsSearchFragment) this.target;
                // Same pattern as kind 5: WebView history first, then dismiss once, guarded by
                // retryAttempted.
                if (lyricsSearchFragment.getBinding().webView.canGoBack()) {
                    lyricsSearchFragment.getBinding().webView.goBack();
                    return;
                } else {
                    if (lyricsSearchFragment.retryAttempted) {
                        return;
                    }
                    lyricsSearchFragment.retryAttempted = true;
                    lyricsSearchFragment.dismiss();
                    return;
                }
            case 9:
                LyricsFragment lyricsFragment = (LyricsFragment) this.target;
                // Shows a themed bottom sheet with three actions, edit, search and import lyrics,
                // each dispatching a LyricsActionHandler with index 0, 1 or 2 on the same
                // fragment. The sheet is shown through the child fragment manager under the
                // action_list_bottom_sheet tag.
                AppSheetHelper.showThemedSheet(lyricsFragment.getChildFragmentManager(), kotlin.Unit.INSTANCE, kotlin.collections.CollectionsKt.listOf(new ActionItem[]{new ActionItem(new NamedAction("edit_lyrics"), R.string.edit_lyrics, R.drawable.ic_edit_tags, null, false, false, new LyricsActionHandler(lyricsFragment, 0), 120), new ActionItem(new NamedAction("search_lyrics"), R.string.search_lyrics, R.drawable.ic_search, null, false, false, new LyricsActionHandler(lyricsFragment, 1), 120), new ActionItem(new NamedAction("import_lyrics"), R.string.import_lyrics, R.drawable.ic_lyrics_import, null, false, false, new LyricsActionHandler(lyricsFragment, 2), 120)}), lyricsFragment.getString(R.string.lyrics), "action_list_bottom_sheet", R.style.ThemeOverlay_PlayerSurface_Dark_BottomSheetDialog, R.style.Theme_App_PlayerSurfaceDark);
                return;
            case 10:
                MainScreenHelper mainScreenHelper = ((PlayerSurfaceBinder) this.target).stateBinder;
                // The coroutine runs on the helper's own lifecycleOwner rather than on a fragment
                // scope.
                app.coroutines.BuildersKt.launch(mainScreenHelper.lifecycleOwner, null, null, new RepeatModeCycler(mainScreenHelper, null, 2), 3);
                return;
            case 11:
                ((SelectionItemViewHolder) this.target).notifyClick();
                return;
            case 12:
                ((PlaylistSelectionViewHolder) this.target).notifyClick();
                return;
            case 13:
                ((FolderSelectionViewHolder) this.target).notifyClick();
                return;
            case 14:
                ((ArtistSelectionViewHolder) this.target).notifyClick();
                return;
            case 15:
                ((SelectionViewHolder) this.target).notifyClick();
                return;
            case 16:
                ((SongViewHolder) this.target).notifyClick();
                return;
            case 17:
                FastForwardRewindTimeFragment fastForwardRewindTimeFragment = (FastForwardRewindTimeFragment) this.target;
                fastForwardRewindTimeFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 18:
                // Same null guard as kind 4: an unbound holder ignores the click.
                HiddenItemViewHolder hiddenItemViewHolder = (HiddenItemViewHolder) this.target;
                if (hiddenItemViewHolder.boundItem != null) {
                    hiddenItemViewHolder.handler.invoke(hiddenItemViewHolder.boundItem);
                    return;
                }
                return;
            case 19:
                RateBottomSheet rateBottomSheet = (RateBottomSheet) this.target;
                MusicPrefsHelper musicPrefsHelper = MusicPrefsHelper.INSTANCE;
                Context applicationContext = rateBottomSheet.requireContext().getApplicationContext();
                // Loading and saving the rate-prompt state happen under a lock on the helper, so
                // another load/save pair synchronized on the same helper can't run between them
                // and overwrite the change.
                synchronized (musicPrefsHelper) {
                    MusicPrefsHelper.saveRatePromptState(applicationContext, RatePromptState.copy(MusicPrefsHelper.loadRatePromptState(applicationContext), 0L, 0, 0L, 7));
                }
                // A rating of 5 or more sends the user to the store listing, and anything lower
                // goes to feedback; for example, a rating of 4 picks FeedbackEmail. The choice is
                // reported before any activity is started.
                final RatePromptAction action = rateBottomSheet.rating >= 5 ? RatePromptAction.PlayStore : RatePromptAction.FeedbackEmail;
                rateBottomSheet.reportDismiss(action);
                boolean opened = false;
                switch (action.ordinal()) {
                    case 0:
                        String packageName = rateBottomSheet.requireContext().getPackageName();
                        // The listing is keyed by the package name with a trailing .debug removed,
                        // so a debug build opens the same listing as the release build.
                        String storeUrl = "https://play.google.com/store/apps/details?id=" + kotlin.text.StringsKt.removeSuffix(packageName, ".debug");
                        Uri uri = Uri.parse(storeUrl);
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        // The first attempt is limited to the store app's package; if that app is
                        // missing, the same URL is opened without a package, and if that also
                        // fails, opened stays false.
                        intent.setPackage("com.android.vending");
                        try {
                            rateBottomSheet.startActivity(intent);
                            opened = true;
                        } catch (ActivityNotFoundException storeMissing) {
                            Uri uri2 = Uri.parse(storeUrl);
                            Intent intent2 = new Intent("android.intent.action.VIEW", uri2);
                            try {
                                rateBottomSheet.startActivity(intent2);
                                opened = true;
                            } catch (ActivityNotFoundException browserMissing) {
                            }
                        }
                        break;
                    case 1:
                        // The selected tags are joined with single spaces and passed as text to
                        // the feedback call, whose boolean return says whether something was
                        // opened.
                        String tags = kotlin.collections.CollectionsKt.joinToString(rateBottomSheet.selectedTags, " ", "", "", -1, "...", new MultiActionHandler(4));
                        opened = com.bumptech.glide.c_2.z(rateBottomSheet.requireContext(), tags);
                        break;
                    case 2:
                        break;
                    default:
                        PremiumBillingHelper.throwInternalError();
                        return;
                }
                // The sheet closes only when an activity was actually started, so a failed launch
                // leaves it on screen.
                if (opened) {
                    rateBottomSheet.dismiss();
                }
                return;
            case 20:
                SortBottomSheetFragment sortBottomSheetFragment = (SortBottomSheetFragment) this.target;
                Integer num = sortBottomSheetFragment.selectedOptionId;
                // With no option selected the tap does nothing and the sheet stays open.
                if (num == null) {
                    return;
                }
                Integer sortId = sortBottomSheetFragment.selectedSortId;
                // The callback fires when showDivider is set, when there is no current sort id, or
                // when the selection differs from it. For example, selected 3 with current 3 and
                // showDivider false skips the callback, and the sheet just closes.
                if (sortBottomSheetFragment.showDivider || sortId == null || num.intValue() != sortId.intValue()) {
                    kotlin.jvm.functions.Function1 onSortSelected = sortBottomSheetFragment.onSortSelected;
                    if (onSortSelected != null) {
                        onSortSelected.invoke(num);
                    }
                }
                sortBottomSheetFragment.dismiss();
                return;
            case 21:
                MusicPermissionFragment musicPermissionFragment = (MusicPermissionFragment) this.target;
                int permissionOrdinal = musicPermissionFragment.permissionState.ordinal();
                // Ordinal 0 asks for the permission in-app, ordinal 1 opens the app's system
                // details screen instead, and any other state reaches throwInternalError.
                if (permissionOrdinal == 0) {
                    musicPermissionFragment.requestPermission();
                    return;
                } else if (permissionOrdinal == 1) {
                    Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", musicPermissionFragment.requireContext().getPackageName(), null));
                    musicPermissionFragment.startActivity(intent3);
                    return;
                } else {
                    PremiumBillingHelper.throwInternalError();
                    return;
                }
            case 22:
                CollectionController collectionController = (CollectionController) this.target;
                RecyclerView listView = (RecyclerView) collectionController.target;
                // The controller's target is cast to RecyclerView, and when it is null the click
                // does nothing.
                if (listView != null) {
                    ((pb.l_2) collectionController.tintStates).h(listView);
                    return;
                }
                return;
            default:
                // 23, 24 and the rest are material's text-field end-icon clicks, kept out of the build.
                throw new IllegalStateException("library click " + this.kind);
        }
    }
}
