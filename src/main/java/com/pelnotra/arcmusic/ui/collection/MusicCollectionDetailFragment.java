/*
 * Shows the detail screen for one music collection: an album, an artist, a folder, a playlist, or
 * the recently added, most played or recently played list. The view model's source decides which.
 * onViewCreated sets up the toolbar, picks a header view for the source, starts the flow
 * collectors and adds a MusicCollectionSongListFragment child for the songs. onDestroyView undoes
 * each registration it made. createTask maps the same source to a ScreenType. showSortOptions
 * opens a sort sheet whose options and current choice also depend on the source.
 */
package com.pelnotra.arcmusic.ui.collection;

import app.billing.PremiumBillingHelper;

import app.coroutines.BaseTask;
import app.coroutines.FragmentCallbacks;
import app.coroutines.TaskRunnable;

import app.artist.BindingFactory;
import app.artist.StateValueProvider;
import app.artist.ViewModelStoreSupplier;
import app.artist.IndexedProvider;
import app.artist.CollectionOffsetListener;
import app.artist.MenuClickHandler;

import android.os.Bundle;
import app.collection.CollectionHeaderView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import app.collection.AlbumCollectionView;
import app.collection.CollectionState;
import app.collection.MusicCollectionSongListFragment;
import app.collection.MusicCollectionView;
import app.collection.AlbumCollectionItem;
import app.collection.ArtistCollectionItem;
import app.collection.FolderCollection;
import app.collection.MostPlayedCollection;
import app.collection.PlaylistIdCollection;
import app.collection.RecentlyAddedCollection;
import app.collection.RecentlyPlayedCollection;
import app.collection.MusicCollection;
import app.collection.CollectionViewModel;
import app.collection.DetailFlowCollector;
import app.collection.StateObserver;
import app.collection.PlayActionLauncher;
import app.collection.MusicCollectionActionListener;
import app.collection.CollectionDetailCallback;
import app.collection.TaskContinuation;

import app.coroutines.BuildersKt;

import app.connection.CollectionController;

import app.db.model.PlaylistType;

import app.ui.binding.FragmentHostBinding;

import app.state.StateHolder;

import app.ui.common.AppHelpers;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import app.ui.HashBuilder;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.analytics.ScreenType;

import app.sortoption.SortBottomSheetFragment;

import kotlinx.coroutines.flow.StateFlow;

import app.library3.Callback;
import app.library3.SortOptionLists;

import app.ranges.CollectionUtils;

import app.errors.Preconditions;

import app.sync.MusicRepository2;

import kotlin.reflect.KProperty;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import com.pelnotra.arcmusic.R;

public final class MusicCollectionDetailFragment extends BaseTask {
    /**
     * Holds the binding property described in the static block; getBinding passes it to
     * bindingDelegate.
     */
    public static final KProperty[] $$delegatedProperties;
    public final StateHolder bindingDelegate;
    /**
     * Header view chosen for the source in onViewCreated; set to null in onDestroyView.
     */
    public MusicCollectionView contentHolder;
    public CollectionState collectionSource;
    /**
     * Controller around the scroll-to-top button; it exists only between onViewCreated and
     * onDestroyView, and refreshCollectionState does nothing while it is null.
     */
    public CollectionController touchHelper;
    /**
     * The exact child lifecycle callbacks instance registered in onViewCreated, kept so
     * onDestroyView can unregister it.
     */
    public FragmentCallbacks backStackListener;
    public boolean ready;
    public final androidx.lifecycle.ViewModelLazy viewModel;
    /**
     * Created once per fragment, so the same instance is added to each new view's app bar and
     * removed again in onDestroyView.
     */
    public final CollectionOffsetListener backStackChangedListener;
    /**
     * Input to updateTitleAlpha; it is a fragment field, so it keeps its value when the view is
     * recreated.
     */
    public float slideOffset;
    /** The song-picker request keys whose result this screen has taken (one import per request). */
    public final java.util.Set<String> handledRequestKeys = new java.util.HashSet<>();

    static {
        MutablePropertyReference1Impl bindingProperty = new MutablePropertyReference1Impl(MusicCollectionDetailFragment.class, "binding",
                "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentMusicCollectionDetailBinding;", 0);
        Reflection.mutableProperty1(bindingProperty);
        $$delegatedProperties = new KProperty[]{bindingProperty};
    }

    public MusicCollectionDetailFragment() {
        super(R.layout.fragment_music_collection_detail);
        // The binding is produced on demand by the state holder and read through getBinding.
        this.bindingDelegate = AppHelpers.createStateHolder(this, new BindingFactory(1, 1));
        IndexedProvider indexedProvider = new IndexedProvider(3, this);
        final IndexedProvider indexedProvider2 = new IndexedProvider(4, indexedProvider);
        // Both providers are chained into one unsynchronized lazy that the three ViewModelLazy
        // producers share, so all three see the same computed value.
        final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, indexedProvider2);
        // In ViewModelLazy order, the first StateValueProvider supplies the store,
        // ViewModelStoreSupplier the factory, and the second StateValueProvider the creation
        // extras.
        this.viewModel = new androidx.lifecycle.ViewModelLazy(Reflection.getOrCreateKotlinClass(CollectionViewModel.class), new StateValueProvider(lazy, 4), new ViewModelStoreSupplier(this, lazy, 2), new StateValueProvider(lazy, 5));
        this.backStackChangedListener = new CollectionOffsetListener(this);
    }

    @Override
    public final void onDestroyView() {
        // Each registration made in onViewCreated is removed here, so a recreated view never gets
        // duplicate callbacks or listeners.
        CollectionController collectionController = this.touchHelper;
        if (collectionController != null) {
            collectionController.detach();
        }
        this.touchHelper = null;
        FragmentCallbacks fragmentCallbacks = this.backStackListener;
        if (fragmentCallbacks != null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
        }
        this.backStackListener = null;
        // Detach the offset listener from the app bar.
        com.google.android.material.appbar.AppBarLayout listeners = getBinding().appBarLayout;
        if (listeners != null) {
            CollectionOffsetListener listener = this.backStackChangedListener;
            if (listener != null) {
                listeners.removeOnOffsetChangedListener(listener);
            }
        }
        this.contentHolder = null;
        // Removing the header views releases the holder's root along with contentHolder.
        getBinding().headerContentContainer.removeAllViews();
        this.ready = false;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, final Bundle savedInstanceState) {
        StateFlow flowOf;
        // The title starts empty and fully transparent; updateTitleAlpha then derives its alpha
        // from slideOffset.
        getBinding().topToolbar.setTitle("");
        getBinding().toolbarTitle.setText("");
        getBinding().toolbarTitle.setAlpha(0.0f);
        getBinding().topToolbar.setNavigationOnClickListener(new MusicCollectionActionListener(this, 11));
        getBinding().topToolbar.inflateMenu(R.menu.menu_music_collection_detail);
        // findItem returns null when the menu has no such item, so hiding the More item is
        // guarded.
        MenuItem menuItemFindItem = getBinding().topToolbar.getMenu().findItem(R.id.menuMore);
        if (menuItemFindItem != null) {
            menuItemFindItem.setVisible(false);
        }
        getBinding().topToolbar.setOnMenuItemClickListener(new MenuClickHandler(3, this));
        MusicCollection source = getViewModelState().source;
        LayoutInflater inflater = getLayoutInflater();
        FrameLayout container = getBinding().headerContentContainer;
        MusicCollectionView holder;
        // Albums get AlbumCollectionView, while artists, folders, playlists and the three built-in
        // lists share CollectionHeaderView. Any other source is an internal error, and setup stops
        // before anything further is attached.
        if (source instanceof AlbumCollectionItem) {
            holder = new AlbumCollectionView(this, inflater, container, this);
        } else if (source instanceof ArtistCollectionItem) {
            holder = new CollectionHeaderView(this, inflater, container, this);
        } else if (source instanceof FolderCollection) {
            holder = new CollectionHeaderView(this, inflater, container, this);
        } else {
            if (!(source instanceof PlaylistIdCollection) && !source.equals(RecentlyAddedCollection.INSTANCE)
                    && !source.equals(MostPlayedCollection.INSTANCE) && !source.equals(RecentlyPlayedCollection.INSTANCE)) {
                PremiumBillingHelper.throwInternalError();
                return;
            }
            holder = new CollectionHeaderView(this, inflater, container, this);
        }
        this.contentHolder = holder;
        // Clearing the container first leaves exactly one header in it.
        getBinding().headerContentContainer.removeAllViews();
        getBinding().headerContentContainer.addView(holder.getRoot());
        getBinding().appBarLayout.addOnOffsetChangedListener(this.backStackChangedListener);
        // Applied once now so the title matches slideOffset before any offset event arrives; on a
        // fresh fragment (0 − 0.55) / 0.3 ≈ −1.83 is clamped to alpha 0.
        updateTitleAlpha();
        // These collectors differ only by their index argument. The view lifecycle scope is
        // cancelled when the view is destroyed, so they stop with it.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new DetailFlowCollector(this, null, 3), 3);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new DetailFlowCollector(this, null, 1), 3);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new DetailFlowCollector(this, null, 5), 3);
        // Artists and folders observe the shared genresFlow and playlists observe the view model's
        // song count flow. These are the flows showSortOptions reads as the current choice. Other
        // sources observe nothing here.
        MusicCollection sortSource = getViewModelState().source;
        if (sortSource instanceof ArtistCollectionItem) {
            flowOf = MusicRepository2.genresFlow;
        } else if (sortSource instanceof FolderCollection) {
            flowOf = MusicRepository2.genresFlow;
        } else if (sortSource instanceof PlaylistIdCollection) {
            flowOf = getViewModelState().getSongCount();
        } else {
            flowOf = null;
        }
        if (flowOf != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new StateObserver(this, flowOf, null), 3);
        }
        // The song list is added only when the container holds no fragment, so a child fragment
        // restored after recreation is reused rather than duplicated.
        if (getChildFragmentManager().findFragmentById(getBinding().songListContainer.getId()) == null) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            int id = getBinding().songListContainer.getId();
            MusicCollectionSongListFragment fragment = new MusicCollectionSongListFragment();
            // A container id of 0 cannot host a fragment, so it is reported as an illegal argument
            // and setup stops.
            if (id != 0) {
                transaction.add(id, fragment);
                transaction.commit();
            } else {
                Preconditions.throwIllegalArgument("Must use non-zero containerViewId");
                return;
            }
        }
        // The controller wraps the scroll-to-top button; refreshCollectionState later attaches it
        // to the song list's RecyclerView.
        this.touchHelper = new CollectionController(getBinding().btnScrollToTop);
        FragmentCallbacks fragmentCallbacks = new FragmentCallbacks(1, this);
        // false registers the callbacks for direct children only, not for their own nested
        // fragments.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, false);
        this.backStackListener = fragmentCallbacks;
        // Posting runs the task on a later main-thread pass, after onViewCreated has returned.
        getBinding().songListContainer.post(new TaskRunnable(3, this));
    }

    /**
     * Playlists are split by type into favorites and user-created. Any other playlist type, or any
     * source not matched here, is an internal error.
     */
    @Override
    public final ScreenType createTask() {
        ScreenType screenType;
        MusicCollection source = getViewModelState().source;
        if (source instanceof AlbumCollectionItem) {
            screenType = ScreenType.AlbumsDetail;
        } else if (source instanceof ArtistCollectionItem) {
            screenType = ScreenType.ArtistsDetail;
        } else if (source instanceof FolderCollection) {
            screenType = ScreenType.FoldersDetail;
        } else if (source instanceof PlaylistIdCollection) {
            PlaylistType playlistType = ((PlaylistIdCollection) source).playlistType;
            if (playlistType.equals(PlaylistType.FAVORITES)) {
                screenType = ScreenType.PlaylistsDetailFavorites;
            } else if (playlistType.equals(PlaylistType.USER_CREATED)) {
                screenType = ScreenType.PlaylistsDetailCustom;
            } else {
                PremiumBillingHelper.throwInternalError();
                screenType = null;
            }
        } else if (source.equals(RecentlyAddedCollection.INSTANCE)) {
            screenType = ScreenType.PlaylistsDetailRecentlyAdded;
        } else if (source.equals(RecentlyPlayedCollection.INSTANCE)) {
            screenType = ScreenType.PlaylistsDetailRecently;
        } else if (source.equals(MostPlayedCollection.INSTANCE)) {
            screenType = ScreenType.PlaylistsDetailMost;
        } else {
            PremiumBillingHelper.throwInternalError();
            screenType = null;
        }
        return screenType;
    }

    /**
     * When the song list fragment is not found, the controller is attached with a null
     * RecyclerView. After onDestroyView has cleared the controller, nothing happens.
     */
    public final void refreshCollectionState() {
        Callback callback = findContentFragment();
        CollectionController collectionController = this.touchHelper;
        if (collectionController != null) {
            collectionController.attach(callback != null ? callback.getRecyclerView() : null, new TaskContinuation(this, 0, callback), new CollectionDetailCallback(this, 1));
        }
    }

    /**
     * Returns the live set rather than a copy, so a key a caller adds counts as handled for this
     * fragment instance.
     */
    public final java.util.Set<String> getSelection() {
        return handledRequestKeys;
    }

    public final FragmentHostBinding getBinding() {
        return (FragmentHostBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * The view model is created on first access using the store, factory and extras producers set
     * in the constructor.
     */
    public final CollectionViewModel getViewModelState() {
        return (CollectionViewModel) this.viewModel.getValue();
    }

    /**
     * This and launchSecondCollector both start a PlayActionLauncher in the view lifecycle scope;
     * they differ only in the index, 0 or 1.
     */
    public final void launchFirstCollector() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new PlayActionLauncher(this, null, 0), 3);
    }

    public final void launchSecondCollector() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new PlayActionLauncher(this, null, 1), 3);
    }

    /**
     * Artists and folders show collectionOptions with the genresFlow value preselected and no
     * divider, differing only in the callback index, 2 or 0. Playlists show playlistOptions with a
     * divider, preselected from the song count flow, and the callback receives the playlist. Every
     * sheet is shown under the same tag.
     */
    public final void showSortOptions() {
        MusicCollection collection = getViewModelState().source;
        if (collection instanceof ArtistCollectionItem) {
            Integer selectedId = (Integer) MusicRepository2.genresFlow.getValue();
            List sortGroups = (List) SortOptionLists.collectionOptions.getValue();
            CollectionDetailCallback sortCallback = new CollectionDetailCallback(this, 2);
            FragmentManager fm = getChildFragmentManager();
            SortBottomSheetFragment sheet = new SortBottomSheetFragment();
            sheet.titleRes = R.string.sort_by;
            sheet.selectedSortId = selectedId;
            sheet.selectedOptionId = selectedId;
            sheet.showDivider = false;
            sheet.sortGroups = sortGroups;
            sheet.onSortSelected = sortCallback;
            sheet.show(fm, "sort_by_bottom_sheet");
            return;
        }
        if (collection instanceof FolderCollection) {
            Integer selectedId = (Integer) MusicRepository2.genresFlow.getValue();
            List sortGroups = (List) SortOptionLists.collectionOptions.getValue();
            CollectionDetailCallback sortCallback = new CollectionDetailCallback(this, 0);
            FragmentManager fm = getChildFragmentManager();
            SortBottomSheetFragment sheet = new SortBottomSheetFragment();
            sheet.titleRes = R.string.sort_by;
            sheet.selectedSortId = selectedId;
            sheet.selectedOptionId = selectedId;
            sheet.showDivider = false;
            sheet.sortGroups = sortGroups;
            sheet.onSortSelected = sortCallback;
            sheet.show(fm, "sort_by_bottom_sheet");
            return;
        }
        if (collection instanceof PlaylistIdCollection) {
            MusicCollection musicCollection = getViewModelState().source;
            PlaylistIdCollection playlistIdCollection = musicCollection instanceof PlaylistIdCollection ? (PlaylistIdCollection) musicCollection : null;
            if (playlistIdCollection == null) {
                return;
            }
            // The preselected id comes from the same song count flow that onViewCreated observes
            // for playlists.
            Integer selectedId = (Integer) getViewModelState().getSongCount().getValue();
            List sortGroups = (List) SortOptionLists.playlistOptions.getValue();
            TaskContinuation sortCallback = new TaskContinuation(this, 1, playlistIdCollection);
            FragmentManager fm = getChildFragmentManager();
            SortBottomSheetFragment sheet = new SortBottomSheetFragment();
            sheet.titleRes = R.string.sort_by;
            sheet.selectedSortId = selectedId;
            sheet.selectedOptionId = selectedId;
            sheet.showDivider = true;
            sheet.sortGroups = sortGroups;
            sheet.onSortSelected = sortCallback;
            sheet.show(fm, "sort_by_bottom_sheet");
            return;
        }
        HashBuilder.show(R.string.action_will_be_wired_in_next_step);
    }

    /**
     * Fades the title in over the top of the offset range: alpha = (slideOffset − 0.55) / 0.3
     * clamped to 0..1. It stays 0 up to 0.55, reaches 1 from 0.85, and 0.7 gives 0.5.
     */
    public final void updateTitleAlpha() {
        getBinding().toolbarTitle.setAlpha(CollectionUtils.coerceIn((slideOffset - 0.55f) / 0.3f, 0.0f, 1.0f));
    }

    /**
     * Returns null unless this fragment is added with a view and the child in the song list
     * container implements Callback; refreshCollectionState turns that null into a missing
     * RecyclerView.
     */
    public final Callback findContentFragment() {
        if (isAdded() && getView() != null) {
            Fragment albumFragmentHostF = getChildFragmentManager().findFragmentById(getBinding().songListContainer.getId());
            if (albumFragmentHostF instanceof Callback) {
                return (Callback) albumFragmentHostF;
            }
        }
        return null;
    }
}
