/*
 * Shows a multi-selection list and runs the chosen toolbar or sheet action on the selected
 * entries, which may be songs, folders, playlists or albums. A lazily created view model holds the
 * selected ids, the selected items, the extra sheet actions and the current selection type.
 * onViewCreated connects the recycler view, the scroll controller, the click and result listeners,
 * one observer coroutine and a back callback to the view lifecycle, and onDestroyView takes the
 * view-bound parts down again. handleAction first rejects an empty selection. It then matches the
 * action by identity and either launches work on the view lifecycle scope through launchTask or
 * opens a dialog or sheet on the action handler's host fragment.
 */
package com.pelnotra.arcmusic.ui.selection;

import app.artist.IndexedListener;
import app.artist.IndexedProvider;
import app.artist.ViewModelStoreSupplier;
import app.coroutines.BackCallback;
import app.coroutines.BaseTask;

import app.connection.CollectionController;

import app.collection.MusicCollection;
import app.collection.PlaylistIdCollection;
import app.collection.TaskContinuation;

import app.db.model.AlbumSummary;
import app.db.model.FolderInfo;
import app.db.model.PlaylistSummary;
import app.db.model.PlaylistType;

import app.artwork.CoreUtils;

import app.billing.PremiumBillingHelper;

import app.library.PlaybackQueueCallable;

import app.library2.PlaylistCoverDialog;
import app.library2.PlaylistSheets;
import app.library2.PlaylistSummaryEntry;
import app.library2.SummaryEntry;

import app.main.VisibilityMode;
import app.main.VisibilityProvider;

import app.media.DialogHelper;

import app.menu.AlbumSelectionItem;
import app.menu.BindingFactory;
import app.menu.FolderSelectionItem;
import app.menu.HomeAlbumsCollection;
import app.menu.HomeFoldersCollection;
import app.menu.HomePlaylistsCollection;
import app.menu.MediaListResult;
import app.menu.MusicSelectionAction;
import app.menu.MusicSelectionAction2;
import app.menu.MusicSelectionClickListener;
import app.menu.MusicSelectionHandler;
import app.menu.MultiActionHandler;
import app.menu.SelectFirstSongHandler;
import app.menu.SelectionAdapter;
import app.menu.SelectionActionHandler;
import app.menu.SelectionObserverTask;
import app.menu.SelectionViewModel;
import app.menu.SongsCollectionSource;
import app.menu.OwnerValueProducer;

import app.player.PlayerTask;
import app.player.SuspendTask;

import app.search.SearchActionFunction;

import app.shape.AppSheetHelper;

import app.songmenu.SongActions;

import app.ui.binding.ListToolbarBinding;

import app.ui.common.AppHelpers;

import app.util2.ToastUtils;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;
import android.view.View;

import stdlib.CoroutineUtils;
import kotlin.Lazy;
import stdlib.LazyArgument;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import collections.CollectionHelpers;
import collections.ListHelpers;

import coroutines.CoroutineBuilders;

import com.google.android.gms.internal.measurement.d5_2;

import app.state.StateHolder;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.datastore.AppUtils;

import actions.ActionItem;
import actions.ActionSheets;
import actions.AddToPlaylistAction;
import actions.AddToQueueAction;
import actions.DeleteAction;
import actions.DividerAction;
import actions.EditTagsAction;
import actions.HeaderAction;
import actions.HideAction;
import actions.MoreAction;
import actions.MusicAction;
import actions.NamedAction;
import actions.PlaceholderAction;
import actions.PlayNextAction;
import actions.PlaylistAction;
import actions.PropertiesAction;
import actions.SelectionAction;
import actions.SetAsRingtoneAction;
import actions.ShareAction;
import actions.SpacerAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import runtime.NullSafeEquals;
import kotlin.jvm.internal.PropertyReference1Impl;
import runtime.Reflection;

import kotlin.reflect.KProperty;

public final class MusicSelectionFragment extends BaseTask implements VisibilityProvider {
    /**
     * Holds one reflective reference to the binding property, and getBinding passes element 0 as
     * the key when it reads the StateHolder delegate.
     */
    public static final KProperty[] PROPERTIES;
    /** The same property list under the name the selection callbacks (app.menu) read. */
    public static final KProperty[] delegates;
    /**
     * Set to HIDE in the constructor and never changed; it is what getVisibilityMode reports.
     */
    public final VisibilityMode visibilityMode;

    public final StateHolder binding;
    /**
     * Non-null only while a view exists: onViewCreated assigns it and onDestroyView detaches and
     * clears it.
     */
    public CollectionController collectionController;
    public final ViewModelLazy viewModel;
    /**
     * Belongs to the fragment instance rather than the view, so it is kept across view recreation;
     * onDestroyView only removes it from the recycler view.
     */
    public final SelectionAdapter adapter = new SelectionAdapter(new MusicSelectionHandler(this, 2));
    /**
     * onViewCreated sets it to true when there is no saved state, and onDestroyView sets it to
     * false.
     */
    public boolean firstLaunch = true;
    /**
     * Both handlers are built on the first getValue call, so a fragment that never handles an
     * action never creates them.
     */
    public final LazyArgument actionHandler = new LazyArgument(new MusicSelectionAction(this, 4));
    public final LazyArgument songActions = new LazyArgument(new MusicSelectionAction(this, 5));

    public MusicSelectionFragment() {
        super(com.pelnotra.arcmusic.R.layout.fragment_music_selection);
        // Nested providers feed one lazy owner, and all three view model callbacks share it.
        // LazyThreadSafetyMode.NONE adds no locking, so the first access must happen on a single
        // thread.
        IndexedProvider indexedProvider = new IndexedProvider(24, this);
        IndexedProvider ownerProducer = new IndexedProvider(25, indexedProvider);
        Lazy ownerLazy = CoroutineUtils.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SelectionViewModel.class), new OwnerValueProducer(ownerLazy, 0), new ViewModelStoreSupplier(this, ownerLazy, 15), new OwnerValueProducer(ownerLazy, 1));
        this.binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 0));
        this.visibilityMode = VisibilityMode.HIDE;
    }

    @Override
    public final VisibilityMode getVisibilityMode() {
        return this.visibilityMode;
    }

    static {
        // Reflective reference to the binding property. Its getter signature names the
        // FragmentMusicSelectionBinding type, while getBinding casts the value to
        // ListToolbarBinding.
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(MusicSelectionFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentMusicSelectionBinding;", 0);
        PROPERTIES = new KProperty[]{propertyReference1Impl};
        // Aliases the same array, so both fields always refer to the same single property.
        delegates = PROPERTIES;
    }

    public final ListToolbarBinding getBinding() {
        KProperty kProperty = PROPERTIES[0];
        return (ListToolbarBinding) this.binding.getValue(this, kProperty);
    }

    public final SelectionViewModel getViewModel() {
        return (SelectionViewModel) this.viewModel.getValue();
    }

    public final SelectionActionHandler getActionHandler() {
        return (SelectionActionHandler) this.actionHandler.getValue();
    }

    @Override
    public final void onDestroyView() {
        // onViewCreated overwrites this again when a new view is created.
        this.firstLaunch = false;
        CollectionController collectionController = this.collectionController;
        if (collectionController != null) {
            // The controller is detached before its reference is dropped, so it stops acting on
            // the recycler view and the scroll-to-top button that are about to go away.
            collectionController.detach();
        }
        this.collectionController = null;
        // Runs before super.onDestroyView while the binding still points at the live view; this
        // releases the recycler view's reference to the adapter, which outlives the view.
        getBinding().recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        // True for a fresh view with no saved state; false when state is being restored, for
        // example after a configuration change.
        this.firstLaunch = bundle == null;
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(this.adapter);
        // The controller is given the scroll-to-top button and then attached to the recycler view
        // together with two action handlers; the field is set only after attach.
        CollectionController collectionController = new CollectionController(getBinding().btnScrollToTop);
        RecyclerView recyclerView = getBinding().recyclerView;
        collectionController.attach(recyclerView, new MultiActionHandler(0), new MultiActionHandler(28));
        this.collectionController = collectionController;
        getBinding().topToolbar.setNavigationOnClickListener(new MusicSelectionClickListener(this, 0));
        getBinding().btnSelectAll.setOnClickListener(new MusicSelectionClickListener(this, 1));
        // The result listener is tied to the view lifecycle owner, so it is removed when the view
        // is destroyed and registered again on the next onViewCreated.
        getChildFragmentManager().setFragmentResultListener("song_delete_result", getViewLifecycleOwner(), new IndexedListener(26, this));
        // The observer coroutine runs in the view lifecycle scope and is cancelled when the view
        // is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new SelectionObserverTask(this, null, 1), 3);
        // Registering with the view lifecycle owner removes the back callback together with the
        // view, so repeated view creation does not stack callbacks.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackCallback(this, 6, false));
    }

    /**
     * Wraps the action in a coroutine on the view lifecycle scope. getViewLifecycleOwner throws
     * when no view exists, so this may only be called between onViewCreated and onDestroyView.
     */
    public final void launchTask(Function1 action) {
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new SuspendTask(action, this, null, 13), 3);
    }

    /**
     * The order of checks matters. The empty-selection guard comes first and blocks every action,
     * including More. Fixed actions are matched by equality, NamedAction by its name, and
     * layout-only actions are ignored; anything else reaches throwInternalError.
     */
    public final void handleAction(MusicAction action) {
        // Reads the current value of selectedIds; if it is empty, the no_songs toast is shown and
        // nothing else runs.
        if (((Collection) getViewModel().selectedIds.getValue()).isEmpty()) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            ToastUtils.showToastResId(toastUtils, com.pelnotra.arcmusic.R.string.no_songs);
            return;
        }
        if (NullSafeEquals.areEqual(action, MoreAction.INSTANCE)) {
            // The extra actions come from the current selectedItemsFlow value, so the sheet
            // reflects the selection at the moment of the tap.
            List<MusicSelectionAction2> list = ((MediaListResult) getViewModel().selectedItemsFlow.getValue()).moreActions;
            if (list.isEmpty()) {
                ToastUtils toastUtils = ToastUtils.INSTANCE;
                ToastUtils.showToastResId(toastUtils, com.pelnotra.arcmusic.R.string.action_will_be_wired_in_next_step);
                return;
            }
            AppSheetHelper appSheetHelper = ActionSheets.LIST_SHEET;
            androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.getClass();
            // Capacity is the list size (10 is used only when the input is not a Collection). Each
            // extra action becomes an ActionItem that keeps its id, label, icon, enabled and
            // visible flags, and a TaskContinuation that runs that action when the item is picked.
            ArrayList actionItems = new ArrayList(CollectionHelpers.collectionSizeOrDefault(list, 10));
            for (MusicSelectionAction2 musicSelectionAction2 : list) {
                actionItems.add(new ActionItem(musicSelectionAction2.id, musicSelectionAction2.labelRes, musicSelectionAction2.iconRes, null, musicSelectionAction2.enabled, musicSelectionAction2.visible, new TaskContinuation(this, 25, musicSelectionAction2), 8));
            }
            appSheetHelper.getClass();
            AppSheetHelper.showThemedSheet(fragmentManager, Unit.INSTANCE, actionItems, null, "action_list_bottom_sheet", 0, 0);
            return;
        }
        // USER_CREATED is the only playlist type that the delete, rename and change-cover branches
        // below accept.
        PlaylistType playlistType = PlaylistType.USER_CREATED;
        if (NullSafeEquals.areEqual(action, PlaylistAction.INSTANCE)) {
            launchTask(new MusicSelectionHandler(this, 3));
            return;
        }
        if (NullSafeEquals.areEqual(action, SelectionAction.INSTANCE)) {
            launchTask(new MusicSelectionHandler(this, 0));
            return;
        }
        if (NullSafeEquals.areEqual(action, PlayNextAction.INSTANCE)) {
            launchTask(new SearchActionFunction(1, getActionHandler(), SelectionActionHandler.class, "playNext", "playNext(Ljava/util/List;)V", 0, 0, 8));
            return;
        }
        if (NullSafeEquals.areEqual(action, AddToQueueAction.INSTANCE)) {
            launchTask(new SearchActionFunction(1, getActionHandler(), SelectionActionHandler.class, "enqueue", "enqueue(Ljava/util/List;)V", 0, 0, 9));
            return;
        }
        if (NullSafeEquals.areEqual(action, AddToPlaylistAction.INSTANCE)) {
            launchTask(new SearchActionFunction(1, getActionHandler(), SelectionActionHandler.class, "addToPlaylist", "addToPlaylist(Ljava/util/List;)V", 0, 0, 10));
            return;
        }
        if (NullSafeEquals.areEqual(action, ShareAction.INSTANCE)) {
            launchTask(new SearchActionFunction(1, getActionHandler(), SelectionActionHandler.class, "shareSongs", "shareSongs(Ljava/util/List;)V", 0, 0, 11));
            return;
        }
        if (NullSafeEquals.areEqual(action, HideAction.INSTANCE)) {
            // Folder selections hide their folders directly through hideFolders; every other
            // selection type hides through a launched task.
            if (!NullSafeEquals.areEqual(getViewModel().selectionType, HomeFoldersCollection.INSTANCE)) {
                launchTask(new MusicSelectionHandler(this, 1));
                return;
            }
            SelectionActionHandler actionHandler = getActionHandler();
            Iterable items = getViewModel().getSelectedItems();
            ArrayList folders = new ArrayList();
            // Keeps only FolderSelectionItem entries with a non-null folder. For example, three
            // selected items with one non-folder give two folders, and other entries are skipped
            // without a message.
            for (Object obj : items) {
                FolderSelectionItem folderSelectionItem = obj instanceof FolderSelectionItem ? (FolderSelectionItem) obj : null;
                FolderInfo folderInfo = folderSelectionItem != null ? folderSelectionItem.folder : null;
                if (folderInfo != null) {
                    folders.add(folderInfo);
                }
            }
            actionHandler.hideFolders(folders, new MusicSelectionAction(this, 0));
            return;
        }
        if (NullSafeEquals.areEqual(action, DeleteAction.INSTANCE)) {
            // Playlist delete keeps PlaylistSummaryEntry entries whose playlist type is
            // USER_CREATED. If none remain it shows a failure toast; otherwise it asks for
            // confirmation before deleting.
            if (NullSafeEquals.areEqual(getViewModel().selectionType, HomePlaylistsCollection.INSTANCE)) {
                SelectionActionHandler actionHandler = getActionHandler();
                ArrayList selectedPlaylists = getViewModel().getSelectedSongs();
                MusicSelectionAction musicSelectionAction = new MusicSelectionAction(this, 1);
                // The listener and the dialog both use this host fragment's child manager and view
                // lifecycle, not this fragment's own.
                Fragment host = actionHandler.host.fragment;
                ArrayList playlistEntries = new ArrayList();
                Iterator it = selectedPlaylists.iterator();
                while (it.hasNext()) {
                    SummaryEntry summaryEntry = (SummaryEntry) it.next();
                    PlaylistSummaryEntry playlistSummaryEntry = summaryEntry instanceof PlaylistSummaryEntry ? (PlaylistSummaryEntry) summaryEntry : null;
                    if (playlistSummaryEntry != null) {
                        playlistEntries.add(playlistSummaryEntry);
                    }
                }
                // only user-created playlists can be deleted
                ArrayList userPlaylists = new ArrayList();
                Iterator it2 = playlistEntries.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (((PlaylistSummaryEntry) next).playlist.type.equals(playlistType)) {
                        userPlaylists.add(next);
                    }
                }
                if (userPlaylists.isEmpty()) {
                    ToastUtils toastUtils = ToastUtils.INSTANCE;
                    ToastUtils.showToastResId(toastUtils, com.pelnotra.arcmusic.R.string.failed_to_delete_playlist);
                    return;
                }
                // The listener is registered under the same key the dialog is given below, before
                // the dialog is shown. PlayerTask carries the filtered playlists and the
                // completion callback.
                host.getChildFragmentManager().setFragmentResultListener("selection_delete_playlist_confirm", host.getViewLifecycleOwner(), new PlayerTask(actionHandler, userPlaylists, musicSelectionAction, 3));
                androidx.fragment.app.FragmentManager fragmentManager = host.getChildFragmentManager();
                fragmentManager.getClass();
                // One playlist puts its resolved title into the message; more than one uses the
                // plural string with the count, so three playlists give the quantity form for 3.
                String message = userPlaylists.size() == 1 ? host.getString(com.pelnotra.arcmusic.R.string.delete_playlist_confirmation, CoreUtils.resolveTitle(((PlaylistSummaryEntry) ListHelpers.first((List) userPlaylists)).playlist)) : host.getResources().getQuantityString(com.pelnotra.arcmusic.R.plurals.delete_selected_playlists_confirmation, userPlaylists.size(), Integer.valueOf(userPlaylists.size()));
                message.getClass();
                DialogHelper.show(fragmentManager, "SelectionDeletePlaylistConfirmDialog", "selection_delete_playlist_confirm", com.pelnotra.arcmusic.R.string.delete_playlist, message, com.pelnotra.arcmusic.R.string.delete);
                return;
            }
            // For a folder selection, Delete does nothing.
            if (NullSafeEquals.areEqual(getViewModel().selectionType, HomeFoldersCollection.INSTANCE)) {
                return;
            }
            // Every other selection type deletes the selected songs through the handler's
            // deleteSongs.
            launchTask(new SearchActionFunction(1, getActionHandler(), SelectionActionHandler.class, "deleteSongs", "deleteSongs(Ljava/util/List;)V", 0, 0, 4));
            return;
        }
        if (NullSafeEquals.areEqual(action, EditTagsAction.INSTANCE)) {
            // For non-album selections, editTags runs on the first selected song. Album selections
            // open the album tag dialog for the album's id and do nothing when no album is
            // selected.
            if (!NullSafeEquals.areEqual(getViewModel().selectionType, HomeAlbumsCollection.INSTANCE)) {
                launchTask(new SelectFirstSongHandler(this, new SearchActionFunction(1, (SongActions) this.songActions.getValue(), SongActions.class, "editTags", "editTags(Lcom/pelnotra/arcmusic/data/dao/entity/SongEntity;)V", 0, 0, 5)));
                return;
            }
            AlbumSelectionItem selectedPlaylist = getViewModel().getSelectedPlaylist();
            AlbumSummary albumSummary = selectedPlaylist != null ? selectedPlaylist.album : null;
            if (albumSummary == null) {
                return;
            }
            AppUtils.showEditAlbumTagsDialog(this, albumSummary.album.id);
            return;
        }
        if (NullSafeEquals.areEqual(action, SetAsRingtoneAction.INSTANCE)) {
            launchTask(new SelectFirstSongHandler(this, new SearchActionFunction(1, (SongActions) this.songActions.getValue(), SongActions.class, "setAsRingtone", "setAsRingtone(Lcom/pelnotra/arcmusic/data/dao/entity/SongEntity;)V", 0, 0, 6)));
            return;
        }
        if (NullSafeEquals.areEqual(action, PropertiesAction.INSTANCE)) {
            launchTask(new SelectFirstSongHandler(this, new SearchActionFunction(1, (SongActions) this.songActions.getValue(), SongActions.class, "showProperties", "showProperties(Lcom/pelnotra/arcmusic/data/dao/entity/SongEntity;)V", 0, 0, 7)));
            return;
        }
        // Four names are handled. The nested checks send change_playlist_cover and
        // change_album_cover to their own branches, rename_playlist to the block after them, and
        // remove_from_playlist to the final block; any other name returns.
        if (action instanceof NamedAction) {
            String name = ((NamedAction) action).name;
            if (!NullSafeEquals.areEqual(name, "remove_from_playlist")) {
                if (!NullSafeEquals.areEqual(name, "rename_playlist")) {
                    if (NullSafeEquals.areEqual(name, "change_playlist_cover")) {
                        SelectionActionHandler actionHandler = getActionHandler();
                        PlaylistSummaryEntry selectedEntry = getViewModel().getSelectedFavorites();
                        PlaylistSummary playlist = selectedEntry != null ? selectedEntry.playlist : null;
                        Fragment host = actionHandler.host.fragment;
                        // A null entry gives a null type, which fails the USER_CREATED check, so a
                        // missing playlist also ends in the failure toast, as does a host that is
                        // not added.
                        if (!host.isAdded() || !NullSafeEquals.areEqual(playlist != null ? playlist.type : null, playlistType)) {
                            ToastUtils toastUtils = ToastUtils.INSTANCE;
                            ToastUtils.showToastResId(toastUtils, com.pelnotra.arcmusic.R.string.failed_to_change_playlist_cover);
                            return;
                        }
                        androidx.fragment.app.FragmentManager fragmentManager = host.getChildFragmentManager();
                        fragmentManager.getClass();
                        long id = playlist.id;
                        // Returns without a message when the id is not positive or a fragment with
                        // the cover-flow tag already exists, so repeated taps do not open a second
                        // dialog.
                        if (id <= 0 || fragmentManager.findFragmentByTag("playlist_cover_change_flow") != null) {
                            return;
                        }
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        PlaylistCoverDialog playlistCoverDialog = new PlaylistCoverDialog();
                        Bundle bundle = new Bundle();
                        bundle.putLong("arg_playlist_id", id);
                        playlistCoverDialog.setArguments(bundle);
                        transaction.add(playlistCoverDialog, "playlist_cover_change_flow");
                        // commitAllowingStateLoss lets the commit go through even after state has
                        // been saved, at the cost of the dialog possibly not being restored.
                        transaction.commitAllowingStateLoss();
                        return;
                    }
                    // Any name that is not one of the handled ones ends here.
                    if (!NullSafeEquals.areEqual(name, "change_album_cover")) {
                        return;
                    } else {
                        AlbumSelectionItem selectedPlaylist2 = getViewModel().getSelectedPlaylist();
                        AlbumSummary albumSummary2 = selectedPlaylist2 != null ? selectedPlaylist2.album : null;
                        if (albumSummary2 == null) {
                            return;
                        }
                        PlaylistSheets.showAlbumCover(this, albumSummary2);
                        return;
                    }
                }
                // Rename accepts only a USER_CREATED playlist on an added host, the same rule the
                // cover branch uses, and shows its own failure toast otherwise.
                SelectionActionHandler actionHandler = getActionHandler();
                PlaylistSummaryEntry selectedEntry = getViewModel().getSelectedFavorites();
                PlaylistSummary playlistSummary = selectedEntry != null ? selectedEntry.playlist : null;
                Fragment host = actionHandler.host.fragment;
                if (!host.isAdded() || !NullSafeEquals.areEqual(playlistSummary != null ? playlistSummary.type : null, playlistType)) {
                    ToastUtils toastUtils = ToastUtils.INSTANCE;
                    ToastUtils.showToastResId(toastUtils, com.pelnotra.arcmusic.R.string.failed_to_rename_playlist);
                    return;
                }
                androidx.fragment.app.FragmentManager fragmentManager = host.getChildFragmentManager();
                fragmentManager.getClass();
                // The input dialog is prefilled with the playlist's current resolved title;
                // SuspendTask receives the playlist so the entered name can be applied to it.
                DialogHelper.showInputDialog(fragmentManager, "SelectionRenamePlaylistDialog", com.pelnotra.arcmusic.R.string.rename_playlist, CoreUtils.resolveTitle(playlistSummary), com.pelnotra.arcmusic.R.string.rename, new SuspendTask(actionHandler, playlistSummary, null, 11), 32);
                return;
            }
            // Remove needs a songs source backed by a playlist id greater than zero. For example,
            // id 0 or a non-playlist source leaves playlistIdValue null, and the method returns
            // without doing anything.
            d5_2 source = getViewModel().selectionType;
            SongsCollectionSource songsCollectionSource = source instanceof SongsCollectionSource ? (SongsCollectionSource) source : null;
            Long playlistIdValue = null;
            MusicCollection collectionSource = songsCollectionSource != null ? songsCollectionSource.source : null;
            PlaylistIdCollection playlistIdCollection = collectionSource instanceof PlaylistIdCollection ? (PlaylistIdCollection) collectionSource : null;
            if (playlistIdCollection != null) {
                long playlistId = playlistIdCollection.playlistId;
                playlistIdValue = playlistId > 0 ? Long.valueOf(playlistId) : null;
            }
            if (playlistIdValue == null) {
                return;
            }
            long removePlaylistId = playlistIdValue.longValue();
            launchTask(new PlaybackQueueCallable(this, removePlaylistId));
            return;
        }
        // Divider, header, spacer and placeholder entries are layout-only and are ignored.
        if (NullSafeEquals.areEqual(action, DividerAction.INSTANCE) || NullSafeEquals.areEqual(action, HeaderAction.INSTANCE) || NullSafeEquals.areEqual(action, SpacerAction.INSTANCE) || NullSafeEquals.areEqual(action, PlaceholderAction.INSTANCE)) {
            return;
        }
        // Reached only by an action that matches none of the branches above.
        PremiumBillingHelper.throwInternalError();
    }
}
