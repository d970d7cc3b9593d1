/*
 * Songs tab of the home screen: a paged track list with a fast scroller, swipe refresh, a sort
 * label, shuffle and select buttons, and an empty-state view. The view model and adapter are
 * created lazily and outlive the view. Each onViewCreated attaches listeners and starts four
 * coroutines, and onDestroyView removes the listeners and detaches the adapter. updateEmptyState
 * reads startupState, loadState and the adapter count to decide whether the empty view or the list
 * is shown.
 */
package app.library2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SongsTabFragment extends app.coroutines.BaseTask implements app.library3.Callback {

    public static final app.properties.KProperty[] BINDING_PROPERTIES = {
            new app.jvm.PropertyReference1(SongsTabFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentSongsTabBinding;")};
    /**
     * Rebuilt in each onViewCreated on the view lifecycle scope, so it always belongs to the
     * current view.
     */
    public app.playback.PlaybackHandler playbackHandler;
    public final app.state.StateHolder bindingDelegate =
            app.ui.common.AppHelpers.createStateHolder(this, new app.artist.BindingFactory(1, 22));
    public final app.analytics.ScreenType tabType = app.artwork.MediaUtils.toCategory(app.library3.SearchSession.Songs);
    /**
     * The lazy owner built in the constructor feeds the store and extras producers. The model
     * lives in that owner's store and is created on first access.
     */
    public final androidx.lifecycle.ViewModelLazy viewModel;
    /**
     * Reset to false every time the view is destroyed.
     */
    public boolean needsRefresh;
    /**
     * Because it starts as Loading, updateEmptyState cannot show the empty view until this field
     * changes.
     */
    public androidx.paging.LoadState loadState = androidx.paging.LoadState.Loading.INSTANCE;
    /**
     * Likewise, the empty view stays hidden until this field is Ready.
     */
    public app.sync.SyncState startupState = app.sync.SyncState.AwaitingStartupCheck;
    /**
     * The adapter is created on the first getAdapter call and then kept for the fragment's whole
     * life, across view recreation.
     */
    public final app.runtime.LazyArgument adapterLazy;

    public final app.tasks.SuspendAction pagesUpdateObserver;
    public final UiActionRunner loadStateObserver;

    public SongsTabFragment() {
        super(com.pelnotra.arcmusic.R.layout.fragment_songs_tab);
        final PlaylistDetailSupplier lazySupplier = new PlaylistDetailSupplier(this, 0);
        final app.artist.IndexedProvider indexed = new app.artist.IndexedProvider(14, lazySupplier);
        // NONE skips synchronization, so this lazy must only be used from one thread.
        final kotlin.Lazy lazy = app.runtime.CoroutineUtils.lazy(kotlin.LazyThreadSafetyMode.NONE, indexed);
        this.viewModel = new androidx.lifecycle.ViewModelLazy(app.jvm.Reflection.getOrCreateKotlinClass(app.library3.LibraryTabListViewModel.class), new app.artist.StateValueProvider(lazy, 20), new app.artist.ViewModelStoreSupplier(this, lazy, 10), new app.artist.StateValueProvider(lazy, 21));

        // Both observers are built once, so the same instances can be removed in onDestroyView.
        // They refer to onPagesUpdated and onLoadStateChanged by name.
        pagesUpdateObserver = new app.tasks.SuspendAction(0, this, SongsTabFragment.class, "onPagesUpdated", "onPagesUpdated()V", 0, 0, 14);
        loadStateObserver = new UiActionRunner(1, this, SongsTabFragment.class, "onLoadStateChanged", "onLoadStateChanged(Landroidx/paging/CombinedLoadStates;)V", 0, 0, 11);
        final PlaylistDetailSupplier lazySupplier2 = new PlaylistDetailSupplier(this, 1);
        adapterLazy = new app.runtime.LazyArgument(lazySupplier2);
    }

    public final app.ui.binding.ShuffleListBinding getBinding() {
        final app.properties.KProperty property = BINDING_PROPERTIES[0];
        return (app.ui.binding.ShuffleListBinding) bindingDelegate.getValue(this, property);
    }

    public final TrackListAdapter getAdapter() {
        return (TrackListAdapter) adapterLazy.getValue();
    }

    @Override
    public final void onDestroyView() {
        // The adapter outlives the view, so without these removals each new view would add another
        // copy of both listeners.
        getAdapter().removeOnPagesUpdatedListener(pagesUpdateObserver);
        getAdapter().removeLoadStateListener(loadStateObserver);
        needsRefresh = false;
        // Detaching lets the old RecyclerView drop its reference to the adapter, which lives on.
        getBinding().recyclerView.setAdapter(null);
        // satisfies the base class's super-call check
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedState) {
        playbackHandler = new app.playback.PlaybackHandler(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().recyclerView.setAdapter(getAdapter());
        getBinding().fastScroller.attachRecyclerView(getBinding().recyclerView);
        // Links the fast scroller to the list and to the swipe refresh layout.
        getBinding().fastScroller.setSwipeRefreshLayout(getBinding().swipeRefreshLayout);

        // Sets the refresh listener and starts collecting startupFlow for the refresh layout, both
        // tied to the view lifecycle owner.
        app.artwork.CoreUtils.setupRefreshListener(getBinding().swipeRefreshLayout, getViewLifecycleOwner(), new app.flow3.FlowStepCoroutine(1, null, 5));
        app.artwork.CoreUtils.launchRefreshCollector(getBinding().swipeRefreshLayout, getViewLifecycleOwner(), app.sync.MusicRepository2.startupFlow);

        // ActionClickListener2 actions 0, 1 and 2 serve the sort label, the shuffle button and the
        // select button.
        getBinding().tvSortLabel.setOnClickListener(new ActionClickListener2(this, 0));
        getBinding().btnShuffle.setOnClickListener(new ActionClickListener2(this, 1));
        getBinding().btnSelect.setOnClickListener(new ActionClickListener2(this, 2));

        final AppCompatTextView textView = (AppCompatTextView) getBinding().emptyView.root;
        textView.setText(com.pelnotra.arcmusic.R.string.no_songs);

        // Matched by the removals in onDestroyView.
        getAdapter().addOnPagesUpdatedListener(pagesUpdateObserver);
        getAdapter().addLoadStateListener(loadStateObserver);

        // Four coroutines on the view lifecycle scope, each picked by a ViewStateContinuation
        // index, and all cancelled with the view.
        app.scope.Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new ViewStateContinuation(this, null, 4), 3);
        app.scope.Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new ViewStateContinuation(this, null, 2), 3);
        app.scope.Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new ViewStateContinuation(this, null, 7), 3);
        app.scope.Coroutines.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new ViewStateContinuation(this, null, 0), 3);
    }

    @Override
    public final RecyclerView getRecyclerView() {
        // Returns null when there is no view, so callers must check before using the list.
        if (getView() == null) {
            return null;
        }
        return getBinding().recyclerView;
    }

    /** The home screen that holds this tab; the tab's view model is kept in its store. */
    public final androidx.fragment.app.Fragment V() {
        return requireParentFragment();
    }

    @Override
    public final app.analytics.ScreenType createTask() {
        // Returns the tab category computed once at construction.
        return tabType;
    }

    public final void updateEmptyState() {
        // Returns early when there is no view to update.
        if (getView() == null) {
            return;
        }

        // Example: with startupState Ready, loadState NotLoading and 0 items, the empty view shows
        // and the list and fast scroller are hidden. If loadState is Loading, or startup is not
        // yet Ready, the list stays visible even with 0 items.
        final boolean isEmpty = startupState == app.sync.SyncState.Ready
                && (loadState instanceof androidx.paging.LoadState.NotLoading)
                && getAdapter().getItemCount() == 0;

        ((AppCompatTextView) getBinding().emptyView.root)
                .setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        getBinding().recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        getBinding().fastScroller
                .setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /** The name A2's collector (androidx.lifecycle.q_2 case 10) calls updateEmptyState by. */
    public final void updateViews() {
        updateEmptyState();
    }

    @Override
    public final void onTabReselected() {
        // Expands the app bar with animation, then scrolls the list to the top.
        getBinding().appBarLayout.setExpanded(true, true);
        app.library2.MediaItemUtils.scrollToTop(getBinding().recyclerView);
    }
}
