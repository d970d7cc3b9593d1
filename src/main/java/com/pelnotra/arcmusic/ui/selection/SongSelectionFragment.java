/*
 * Shows a multi-selection list of songs and runs the chosen toolbar or sheet action on the
 * selected songs. Its lifecycle wiring mirrors the general selection screen: onViewCreated
 * connects the adapter, the scroll controller, the listeners, two observer coroutines and a back
 * callback to the view lifecycle. It also adds a pages-updated listener to the adapter, and
 * onDestroyView removes it. handleAction checks that the selection is not empty, then matches
 * actions by identity and launches most of them through launchTask, with no branching on selection
 * type; named actions are ignored.
 */
package com.pelnotra.arcmusic.ui.selection;

import app.artist.IndexedListener;
import app.artist.IndexedProvider;
import app.artist.ViewModelStoreSupplier;
import app.coroutines.BackCallback;
import app.coroutines.BaseTask;

import app.connection.CollectionController;

import app.collection.TaskContinuation;

import app.billing.PremiumBillingHelper;

import app.main.VisibilityMode;
import app.main.VisibilityProvider;

import app.shape.AppSheetHelper;

import app.songmenu.SongActions;

import app.ui.binding.ListToolbarBinding;

import app.ui.common.AppHelpers;

import app.tasks.SuspendAction;

import app.menu.BindingFactory;
import app.menu.SelectionCallback;
import app.menu.SelectFirstSongHandler;
import app.menu.MultiActionHandler;
import app.menu.MusicSelectionViewModel;
import app.menu.SongSelectionAction;
import app.menu.SongSelectionAdapter;
import app.menu.SongSelectionClickListener;
import app.menu.SongSelectionTask;
import app.menu.SongSelectionUiState;
import app.menu.SelectionActionHandler;
import app.menu.OwnerValueProducer;

import app.search.SearchActionFunction;

import app.player.SuspendTask;

import app.menu.MusicSelectionAction2;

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

import coroutines.CoroutineBuilders;

import app.state.StateHolder;

import fragment.ToastHelper;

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
import java.util.List;

import kotlin.jvm.functions.Function1;

import runtime.NullSafeEquals;
import kotlin.jvm.internal.PropertyReference1Impl;
import runtime.Reflection;

import kotlin.reflect.KProperty;

public final class SongSelectionFragment extends BaseTask implements VisibilityProvider {
    /**
     * Holds one reflective reference to the binding property, and getBinding passes element 0 as
     * the key to the StateHolder delegate.
     */
    public static final KProperty[] PROPERTIES;
    /** The same property list under the name the selection callbacks (app.menu) read. */
    public static final KProperty[] delegates;
    public final VisibilityMode visibilityMode;

    /**
     * Read through getBinding, which uses the PROPERTIES entry as the delegate key.
     */
    public final StateHolder binding;
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    public CollectionController collectionController;
    public final ViewModelLazy viewModel;
    /**
     * Belongs to the fragment instance rather than the view, so it is kept across view recreation.
     */
    public final SongSelectionAdapter adapter = new SongSelectionAdapter(new SelectionCallback(this, 1));
    public boolean firstLaunch = true;
    /**
     * Created on the first getValue call.
     */
    public final LazyArgument actionHandler = new LazyArgument(new SongSelectionAction(this, 1));
    public final LazyArgument songActions = new LazyArgument(new SongSelectionAction(this, 2));
    /**
     * Kept in a field so that the same listener instance added in onViewCreated can be removed
     * again in onDestroyView.
     */
    public final SuspendAction pagesUpdatedCallback = new SuspendAction(0, this, SongSelectionFragment.class, "onPagesUpdated", "onPagesUpdated()V", 0, 0, 23);

    @Override
    public final VisibilityMode getVisibilityMode() {
        return this.visibilityMode;
    }

    public SongSelectionFragment() {
        super(com.pelnotra.arcmusic.R.layout.fragment_music_selection);
        IndexedProvider indexedProvider = new IndexedProvider(26, this);
        IndexedProvider ownerProducer = new IndexedProvider(27, indexedProvider);
        Lazy ownerLazy = CoroutineUtils.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        // Same lazy owner pattern as the general selection screen: one lazy owner with no locking
        // feeds all three view model callbacks.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MusicSelectionViewModel.class), new OwnerValueProducer(ownerLazy, 2), new ViewModelStoreSupplier(this, ownerLazy, 16), new OwnerValueProducer(ownerLazy, 3));
        this.binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 1));
        this.visibilityMode = VisibilityMode.HIDE;
    }

    static {
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(SongSelectionFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentMusicSelectionBinding;", 0);
        PROPERTIES = new KProperty[]{propertyReference1Impl};
        delegates = PROPERTIES;
    }

    public final ListToolbarBinding getBinding() {
        KProperty kProperty = PROPERTIES[0];
        return (ListToolbarBinding) this.binding.getValue(this, kProperty);
    }

    public final MusicSelectionViewModel getViewModel() {
        return (MusicSelectionViewModel) this.viewModel.getValue();
    }

    public final SelectionActionHandler getActionHandler() {
        return (SelectionActionHandler) this.actionHandler.getValue();
    }

    @Override
    public final void onDestroyView() {
        // The adapter outlives the view, and each onViewCreated adds this listener again, so it is
        // removed first, before the controller and the adapter are released.
        this.adapter.removeOnPagesUpdatedListener(this.pagesUpdatedCallback);
        this.firstLaunch = false;
        CollectionController collectionController = this.collectionController;
        if (collectionController != null) {
            collectionController.detach();
        }
        this.collectionController = null;
        // Runs before super.onDestroyView while the binding still reaches the live view.
        getBinding().recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        // True only when the view is created without saved state.
        this.firstLaunch = bundle == null;
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(this.adapter);
        CollectionController collectionController = new CollectionController(getBinding().btnScrollToTop);
        RecyclerView recyclerView = getBinding().recyclerView;
        // The first handler differs from the general selection screen; the second is the same.
        collectionController.attach(recyclerView, new MultiActionHandler(1), new MultiActionHandler(28));
        this.collectionController = collectionController;
        getBinding().topToolbar.setNavigationOnClickListener(new SongSelectionClickListener(this, 0));
        getBinding().btnSelectAll.setOnClickListener(new SongSelectionClickListener(this, 1));
        // Added after the adapter is set on the recycler view; it pairs with the removal in
        // onDestroyView.
        this.adapter.addOnPagesUpdatedListener(this.pagesUpdatedCallback);
        // Tied to the view lifecycle owner, so the listener is dropped with the view.
        getChildFragmentManager().setFragmentResultListener("song_delete_result", getViewLifecycleOwner(), new IndexedListener(27, this));
        // Two separate observer coroutines run in the view lifecycle scope, and both are cancelled
        // when the view is destroyed.
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new SongSelectionTask(this, null, 1), 3);
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new SongSelectionTask(this, null, 3), 3);
        // Scoped to the view lifecycle owner, so the callback is removed with the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackCallback(this, 7, false));
    }

    /**
     * Calls getViewLifecycleOwner, which throws when no view exists, so it may only be used while
     * the view is alive.
     */
    public final void launchTask(Function1 action) {
        CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new SuspendTask(action, this, null, 14), 3);
    }

    public final void handleAction(MusicAction action) {
        // An empty selectedIds shows the no_songs toast and blocks every action, including More.
        if (((Collection) getViewModel().selectedIds.getValue()).isEmpty()) {
            ToastHelper.showToast(com.pelnotra.arcmusic.R.string.no_songs);
            return;
        }
        if (NullSafeEquals.areEqual(action, MoreAction.INSTANCE)) {
            // The extra actions are read from the current selectionState value at the time of the
            // tap.
            List<MusicSelectionAction2> list = ((SongSelectionUiState) getViewModel().selectionState.getValue()).moreActions;
            if (list.isEmpty()) {
                ToastHelper.showToast(com.pelnotra.arcmusic.R.string.action_will_be_wired_in_next_step);
                return;
            }
            AppSheetHelper appSheetHelper = ActionSheets.LIST_SHEET;
            androidx.fragment.app.FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.getClass();
            // Capacity equals the list size. Each extra action maps to an ActionItem carrying its
            // flags and a continuation that runs that action.
            ArrayList actionItems = new ArrayList(CollectionHelpers.collectionSizeOrDefault(list, 10));
            for (MusicSelectionAction2 musicSelectionAction2 : list) {
                actionItems.add(new ActionItem(musicSelectionAction2.id, musicSelectionAction2.labelRes, musicSelectionAction2.iconRes, null, musicSelectionAction2.enabled, musicSelectionAction2.visible, new TaskContinuation(this, 26, musicSelectionAction2), 8));
            }
            appSheetHelper.getClass();
            AppSheetHelper.showThemedSheet(fragmentManager, Unit.INSTANCE, actionItems, null, "action_list_bottom_sheet", 0, 0);
            return;
        }
        if (NullSafeEquals.areEqual(action, PlaylistAction.INSTANCE)) {
            launchTask(new SelectionCallback(this, 2));
            return;
        }
        if (NullSafeEquals.areEqual(action, SelectionAction.INSTANCE)) {
            launchTask(new SelectionCallback(this, 3));
            return;
        }
        if (NullSafeEquals.areEqual(action, PlayNextAction.INSTANCE)) {
            launchTask(new SearchActionFunction(1, getActionHandler(), SelectionActionHandler.class, "playNext", "playNext(Ljava/util/List;)V", 0, 0, 14));
            return;
        }
        if (NullSafeEquals.areEqual(action, AddToQueueAction.INSTANCE)) {
            launchTask(new SearchActionFunction(1, getActionHandler(), SelectionActionHandler.class, "enqueue", "enqueue(Ljava/util/List;)V", 0, 0, 15));
            return;
        }
        if (NullSafeEquals.areEqual(action, AddToPlaylistAction.INSTANCE)) {
            launchTask(new SearchActionFunction(1, getActionHandler(), SelectionActionHandler.class, "addToPlaylist", "addToPlaylist(Ljava/util/List;)V", 0, 0, 16));
            return;
        }
        if (NullSafeEquals.areEqual(action, ShareAction.INSTANCE)) {
            launchTask(new SearchActionFunction(1, getActionHandler(), SelectionActionHandler.class, "shareSongs", "shareSongs(Ljava/util/List;)V", 0, 0, 17));
            return;
        }
        // Hide always goes through a launched task, whatever the selection holds.
        if (NullSafeEquals.areEqual(action, HideAction.INSTANCE)) {
            launchTask(new SelectionCallback(this, 0));
            return;
        }
        // Delete always removes the selected songs, with no confirmation dialog in this method.
        if (NullSafeEquals.areEqual(action, DeleteAction.INSTANCE)) {
            launchTask(new SearchActionFunction(1, getActionHandler(), SelectionActionHandler.class, "deleteSongs", "deleteSongs(Ljava/util/List;)V", 0, 0, 18));
            return;
        }
        if (NullSafeEquals.areEqual(action, EditTagsAction.INSTANCE)) {
            // Edit tags, ringtone and properties each act on the first selected song only.
            launchTask(new SelectFirstSongHandler(this, new SearchActionFunction(1, (SongActions) this.songActions.getValue(), SongActions.class, "editTags", "editTags(Lcom/pelnotra/arcmusic/data/dao/entity/SongEntity;)V", 0, 0, 19)));
            return;
        }
        if (NullSafeEquals.areEqual(action, SetAsRingtoneAction.INSTANCE)) {
            launchTask(new SelectFirstSongHandler(this, new SearchActionFunction(1, (SongActions) this.songActions.getValue(), SongActions.class, "setAsRingtone", "setAsRingtone(Lcom/pelnotra/arcmusic/data/dao/entity/SongEntity;)V", 0, 0, 12)));
            return;
        }
        if (NullSafeEquals.areEqual(action, PropertiesAction.INSTANCE)) {
            launchTask(new SelectFirstSongHandler(this, new SearchActionFunction(1, (SongActions) this.songActions.getValue(), SongActions.class, "showProperties", "showProperties(Lcom/pelnotra/arcmusic/data/dao/entity/SongEntity;)V", 0, 0, 13)));
            return;
        }
        // Layout-only entries are ignored.
        if (NullSafeEquals.areEqual(action, DividerAction.INSTANCE) || NullSafeEquals.areEqual(action, HeaderAction.INSTANCE) || NullSafeEquals.areEqual(action, SpacerAction.INSTANCE) || NullSafeEquals.areEqual(action, PlaceholderAction.INSTANCE)) {
            return;
        }
        if (action instanceof NamedAction) {
            // named actions are not handled on the song selection screen
            return;
        }
        // Reached only by an action that matches none of the branches above.
        PremiumBillingHelper.throwInternalError();
    }
}
