/*
 * Shows the library's albums tab: a list backed by one adapter that lives as long as the fragment,
 * with fast scrolling, pull-to-refresh, and sort label, select and view-toggle buttons.
 * onViewCreated wires up the list, the refresh helpers and the click listeners, and starts three
 * collectors in the view's lifecycle scope. onDestroyView undoes the list wiring and clears the
 * per-view state. The tab's view model is built lazily through store, extras and factory providers
 * that all share one lazily resolved store owner.
 */
package app.library2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ScreenType;
import app.artist.BindingFactory;
import app.artist.IndexedProvider;
import app.artist.StateValueProvider;
import app.artist.ViewModelStoreSupplier;
import app.artwork.CoreUtils;
import app.artwork.MediaUtils;
import app.state.StateHolder;
import app.coroutines.BaseTask;
import app.flow3.FlowStepCoroutine;
import app.library3.Callback;
import app.library3.LibraryTabListViewModel;
import app.library3.SearchSession;
import app.motion.TaskDispatcher;
import app.sync.MusicRepository2;
import app.ui.binding.SongListBinding;
import app.ui.common.AppHelpers;

public final class AlbumsTabFragment extends BaseTask implements Callback {

    public static final kotlin.reflect.KProperty[] $$delegatedProperties;
    public final StateHolder bindingDelegate = AppHelpers.createStateHolder(this, new BindingFactory(1, 9));
    public boolean scrollPending;
    /**
     * Cleared to null whenever the view is destroyed, so each new view starts without a layout
     * mode.
     */
    public LayoutMode layoutMode;
    public final ScreenType screen = MediaUtils.toCategory(SearchSession.Albums);
    public final androidx.lifecycle.ViewModelLazy viewModel;

    public final g6.a_2 layoutChangeListener;
    /**
     * A runnable posted to the list; onDestroyView removes it from the list's callbacks and clears
     * this field, so it never runs after the view is gone.
     */
    public TaskDispatcher pendingLayoutRunnable;
    public final bb.m_2 lazyListener;
    public final bb.m_2 adapter;

    static {
        // The property key that getBinding passes to the state holder, at index 0.
        kotlin.jvm.internal.PropertyReference1Impl bindingProperty = new kotlin.jvm.internal.PropertyReference1Impl(
                AlbumsTabFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentAlbumsTabBinding;", 0
        );
        $$delegatedProperties = new kotlin.reflect.KProperty[]{bindingProperty};
    }

    /** The same property list under the names the tab's listeners and factories read it by. */
    public static final kotlin.reflect.KProperty[] bindingDelegates = $$delegatedProperties;
    public static final app.properties.KProperty[] bindingProperties = {
            new app.jvm.PropertyReference1(AlbumsTabFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentAlbumsTabBinding;")};

    public AlbumsTabFragment() {
        super(com.pelnotra.arcmusic.R.layout.fragment_albums_tab);
        AlbumGridFactory ownerProducer = new AlbumGridFactory(this, 0);
        IndexedProvider storeOwnerProducer = new IndexedProvider(7, ownerProducer);
        // Resolved on first access with no locking, so the owner must first be read from a single
        // thread; the store, extras and factory providers below all read this same owner.
        kotlin.Lazy storeOwner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, storeOwnerProducer);
        kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LibraryTabListViewModel.class);
        StateValueProvider storeProducer = new StateValueProvider(storeOwner, 8);
        StateValueProvider extrasProducer = new StateValueProvider(storeOwner, 9);
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(this, storeOwner, 4);
        // The view model is not created here but on the first getValue, as in getLibraryViewModel.
        this.viewModel = new androidx.lifecycle.ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.layoutChangeListener = new g6.a_2(1, this);
        this.lazyListener = new bb.m_2(new AlbumGridFactory(this, 1));
        this.adapter = new bb.m_2(new AlbumGridFactory(this, 2));
    }

    @Override
    public void onDestroyView() {
        this.scrollPending = false;
        // Every step here reads the binding, so all of them run before super.onDestroyView.
        TaskDispatcher pendingLayoutRunnable = this.pendingLayoutRunnable;
        if (pendingLayoutRunnable != null) {
            this.getBinding().recyclerView.removeCallbacks(pendingLayoutRunnable);
        }

        this.pendingLayoutRunnable = null;
        this.getBinding().recyclerView.removeOnLayoutChangeListener(this.layoutChangeListener);
        // Detaching the adapter, which outlives the view, lets it drop its link to the destroyed
        // list.
        this.getBinding().recyclerView.setAdapter(null);
        this.layoutMode = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws a NullPointerException if view is null.
        view.getClass();
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        // The adapter is built on first use, and each new view reuses that same instance.
        this.getBinding().recyclerView.setAdapter((AlbumGridAdapter) this.adapter.getValue());
        this.getBinding().recyclerView.addOnLayoutChangeListener(this.layoutChangeListener);
        this.getBinding().fastScroller.attachRecyclerView(this.getBinding().recyclerView);
        this.getBinding().fastScroller.setSwipeRefreshLayout(this.getBinding().swipeRefreshLayout);
        // Both refresh helpers are bound to the view lifecycle owner, so they follow the view
        // rather than the fragment.
        CoreUtils.setupRefreshListener(this.getBinding().swipeRefreshLayout, this.u(), new FlowStepCoroutine(1, null, 1));
        CoreUtils.launchRefreshCollector(this.getBinding().swipeRefreshLayout, this.u(), MusicRepository2.startupFlow);
        ((AppCompatTextView) this.getBinding().emptyView.root).setText(com.pelnotra.arcmusic.R.string.no_albums);
        // One listener class serves all three buttons; its second argument picks the action.
        this.getBinding().tvSortLabel.setOnClickListener(new ActionClickListener3(this, 0));
        this.getBinding().btnSelect.setOnClickListener(new ActionClickListener3(this, 1));
        this.getBinding().btnToggleView.setOnClickListener(new ActionClickListener3(this, 2));
        // The three collectors differ only in kind (1, 4 and 7), and they are cancelled when the
        // view's lifecycle scope ends.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.u()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LibraryViewCoroutine(this, null, 1));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.u()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LibraryViewCoroutine(this, null, 4));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.u()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LibraryViewCoroutine(this, null, 7));
    }

    /** The view's lifecycle owner, which the refresh helpers and the collectors follow. */
    public final androidx.lifecycle.LifecycleOwner u() {
        return getViewLifecycleOwner();
    }

    /** The resources the grid dimensions are read from. */
    public final android.content.res.Resources r() {
        return getResources();
    }

    /** The tab's view model, shared with the home screen. */
    public final LibraryTabListViewModel getLibraryViewModel() {
        return (LibraryTabListViewModel) this.viewModel.getValue();
    }

    /** The album list's adapter, made on first use and kept across views. */
    public final AlbumGridAdapter getAlbumAdapter() {
        return (AlbumGridAdapter) this.adapter.getValue();
    }

    /** The spacing the grid layout adds between albums, made on first use. */
    public final GridSpacingItemDecoration getGridSpacing() {
        return (GridSpacingItemDecoration) this.lazyListener.getValue();
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Returns null when there is no view, so callers between views get null instead of
        // reaching a binding with no view behind it.
        return this.getView() == null ? null : this.getBinding().recyclerView;
    }

    /** The home screen that holds this tab; the tab's view model is kept in its store. */
    public final androidx.fragment.app.Fragment V() {
        return requireParentFragment();
    }

    @Override
    public ScreenType createTask() {
        // The screen category, computed once at construction from SearchSession.Albums.
        return this.screen;
    }

    public final SongListBinding getBinding() {
        return (SongListBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void resetAndScroll() {
        // Expands the app bar with animation before scrolling the list to the top.
        this.getBinding().appBarLayout.setExpanded(true, true);
        MediaItemUtils.scrollToTop(this.getBinding().recyclerView);
    }
}
