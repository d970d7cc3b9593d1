/*
 * Shows the library's artists as a list in a tab built from R.layout.fragment_artists_tab. The
 * binding is read through a StateHolder delegate, and both the list adapter and the
 * LibraryTabListViewModel are created lazily on first use rather than in the constructor.
 * onViewCreated wires the RecyclerView, the fast scroller, pull-to-refresh and the two header
 * clicks, then starts two collectors in the view's lifecycle scope. onDestroyView detaches the
 * adapter, and refresh and getRecyclerView answer the Callback interface.
 */
package app.library2;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotra.arcmusic.R;

import app.analytics.ScreenType;
import app.artist.BindingFactory;
import app.artist.IndexedProvider;
import app.artist.StateValueProvider;
import app.artist.ViewModelStoreSupplier;
import app.artwork.CoreUtils;
import app.artwork.MediaUtils;
import app.coroutines.BaseTask;
import app.runtime.CoroutineUtils;
import app.core.LazyArgument;
import app.core.LazyHolder;
import app.core.LazyMode;
import app.flow3.FlowStepCoroutine;
import app.library3.Callback;
import app.library3.LibraryTabListViewModel;
import app.library3.SearchSession;
import app.sync.MusicRepository2;
import app.ui.binding.SelectionListBinding;
import app.ui.common.AppHelpers;
import app.state.StateHolder;

public final class ArtistsTabFragment extends BaseTask implements Callback {

    /**
     * Property reference for the binding field, filled in the static block and passed to the
     * StateHolder as the key on every read.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;

    public final StateHolder binding;
    public final ScreenType section;
    public final ViewModelLazy viewModel;
    public final LazyArgument adapter;
    /**
     * Reset to false whenever the view is destroyed.
     */
    public boolean isReady;

    public ArtistsTabFragment() {
        super(R.layout.fragment_artists_tab);
        this.binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 11));
        this.section = MediaUtils.toCategory(SearchSession.Artists);

        // ViewModel creation
        ArtistListFactory viewModelFactoryProducer = new ArtistListFactory(this, 0);
        IndexedProvider ownerProducer = new IndexedProvider(8, viewModelFactoryProducer);
        // The owner is resolved once on first access and shared by the store, extras and factory
        // producers below, so all three refer to the same owner.
        kotlin.Lazy lazyOwner = CoroutineUtils.lazy(LazyMode.NONE, ownerProducer);
        kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LibraryTabListViewModel.class);
        StateValueProvider storeProducer = new StateValueProvider(lazyOwner, 10);
        StateValueProvider extrasProducer = new StateValueProvider(lazyOwner, 11);
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(this, lazyOwner, 5);
        // Nothing is created here; ViewModelLazy looks up or creates the view model in the owner's
        // store on its first getValue call.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);

        // Adapter
        ArtistListFactory adapterFactory = new ArtistListFactory(this, 1);
        // The adapter is built on first use in onViewCreated and kept in this field, so a
        // recreated view gets the same adapter back.
        this.adapter = new LazyArgument(adapterFactory);
    }

    /** The context this tab is attached to. */
    private android.content.Context context() {
        return requireContext();
    }

    /** The view's lifecycle, which the refresh helpers and the collectors follow. */
    private androidx.lifecycle.LifecycleOwner lifecycleOwner() {
        return getViewLifecycleOwner();
    }

    /** The same, under the name the tab's listeners call. */
    public final androidx.lifecycle.LifecycleOwner u() {
        return getViewLifecycleOwner();
    }

    /** The home screen that holds this tab; the tab's view model is kept in its store. */
    public final androidx.fragment.app.Fragment V() {
        return requireParentFragment();
    }

    @Override
    public final ScreenType createTask() {
        return section;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws NullPointerException if view is null.
        view.getClass();

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(context()));
        getBinding().recyclerView.setAdapter((AlbumAdapter) this.adapter.getValue());
        // The fast scroller is attached only after the adapter is set, and is then given the swipe
        // layout as well.
        getBinding().fastScroller.attachRecyclerView(getBinding().recyclerView);
        getBinding().fastScroller.setSwipeRefreshLayout(getBinding().swipeRefreshLayout);

        // Sets up pull-to-refresh, then collects MusicRepository2.startupFlow against the same
        // swipe layout.
        CoreUtils.setupRefreshListener(getBinding().swipeRefreshLayout, lifecycleOwner(), new FlowStepCoroutine(1, null, 2));
        CoreUtils.launchRefreshCollector(getBinding().swipeRefreshLayout, lifecycleOwner(), MusicRepository2.startupFlow);

        // One listener class serves both header controls: the value 0 goes to the sort label and 1
        // to the select button, and each listener holds this fragment.
        getBinding().tvSortLabel.setOnClickListener(new TrackSortClickListener(this, 0));
        getBinding().btnSelect.setOnClickListener(new TrackSortClickListener(this, 1));

        ((AppCompatTextView) getBinding().emptyView.root).setText(R.string.no_artists);

        // lifecycleScope of the view owner cancels this coroutine when the view is destroyed, so
        // each new view starts a fresh collector.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MainScreenCollector(this, null, 1));

        // A second, independent coroutine in the same scope; the two run side by side and neither
        // waits for the other.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MainScreenCollector(this, null, 4));
    }

    @Override
    public final void onDestroyView() {
        // Setting a null adapter unregisters the RecyclerView from an adapter the fragment keeps
        // across views. This runs before super.onDestroyView, while the binding still refers to
        // this view.
        this.isReady = false;
        getBinding().recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    public final SelectionListBinding getBinding() {
        kotlin.reflect.KProperty prop = delegatedProperties[0];
        // Reads the binding from the StateHolder, keyed by the property reference. It should only
        // be used while a view exists, which is why getRecyclerView checks first.
        return (SelectionListBinding) this.binding.getValue(this, prop);
    }

    @Override
    public final void refresh() {
        // Expands the app bar with animation, then scrolls the list back to its first item.
        getBinding().appBarLayout.setExpanded(true, true);
        MediaItemUtils.scrollToTop(getBinding().recyclerView);
    }

    @Override
    public final RecyclerView getRecyclerView() {
        // Returns null before the view exists or after it is destroyed, instead of reading a
        // binding that has no view.
        if (getView() == null) {
            return null;
        }
        return getBinding().recyclerView;
    }

    static {
        // Builds the reference to the binding property, with its getter signature, once for the
        // class so it can serve as the delegate key.
        kotlin.jvm.internal.PropertyReference1Impl prop = new kotlin.jvm.internal.PropertyReference1Impl(ArtistsTabFragment.class, "binding",
                "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentArtistsTabBinding;", 0);
        delegatedProperties = new kotlin.reflect.KProperty[]{prop};
    }
}
