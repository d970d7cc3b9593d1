/*
 * Shows the library's folders as a list in a tab built from R.layout.fragment_folders_tab. The
 * binding is read through a StateHolder delegate, and both the FolderAdapter and the
 * LibraryTabListViewModel are created lazily rather than in the constructor. onViewCreated sets up
 * the list and pull-to-refresh, sets the empty-state text, hooks the sort label and select button,
 * and starts two collectors tied to the view's lifecycle. onDestroyView detaches the adapter, and
 * refresh and getRecyclerView serve the Callback interface.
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
import app.ui.binding.AlbumListBinding;
import app.ui.common.AppHelpers;
import app.state.StateHolder;

public final class FoldersTabFragment extends BaseTask implements Callback {

    /**
     * Holds the binding property reference built in the static block, used as the key when reading
     * from the StateHolder.
     */
    public static final kotlin.reflect.KProperty[] delegatedProperties;

    public final StateHolder binding;
    public final ScreenType section;
    public final ViewModelLazy viewModel;
    public final LazyArgument adapter;
    /**
     * Cleared whenever the view is destroyed.
     */
    public boolean isReady;

    public FoldersTabFragment() {
        super(R.layout.fragment_folders_tab);
        this.binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 15));
        this.section = MediaUtils.toCategory(SearchSession.Folders);

        // ViewModel creation
        FolderListFactory viewModelFactoryProducer = new FolderListFactory(this, 0);
        IndexedProvider ownerProducer = new IndexedProvider(13, viewModelFactoryProducer);
        // One owner, resolved on first access, backs the store, extras and factory producers, so
        // all of them see the same instance.
        kotlin.Lazy lazyOwner = CoroutineUtils.lazy(LazyMode.NONE, ownerProducer);
        kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LibraryTabListViewModel.class);
        StateValueProvider storeProducer = new StateValueProvider(lazyOwner, 16);
        StateValueProvider extrasProducer = new StateValueProvider(lazyOwner, 17);
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(this, lazyOwner, 8);
        // The view model is only looked up or created when viewModel.getValue is first called, not
        // here.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);

        // Adapter
        FolderListFactory adapterFactory = new FolderListFactory(this, 1);
        // Built on first use in onViewCreated and kept in this field, so every view of this
        // fragment shares one FolderAdapter.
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
        // Unlike the artists tab, this list has no fast scroller, only the layout manager and
        // adapter.
        getBinding().recyclerView.setAdapter((FolderAdapter) this.adapter.getValue());

        // Registers the pull-to-refresh listener, then collects MusicRepository2.startupFlow for
        // the same swipe layout.
        CoreUtils.setupRefreshListener(getBinding().swipeRefreshLayout, lifecycleOwner(), new FlowStepCoroutine(1, null, 3));
        CoreUtils.launchRefreshCollector(getBinding().swipeRefreshLayout, lifecycleOwner(), MusicRepository2.startupFlow);

        ((AppCompatTextView) getBinding().emptyView.root).setText(R.string.no_folders);

        // The value 0 goes to the sort label and 1 to the select button; each listener keeps a
        // reference to this fragment.
        getBinding().tvSortLabel.setOnClickListener(new AlbumSortClickListener(this, 0));
        getBinding().btnSelect.setOnClickListener(new AlbumSortClickListener(this, 1));

        // Runs in the view owner's lifecycleScope, so the coroutine is cancelled with the view and
        // started again for each new view.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SecondaryScreenCollector(this, null, 1));

        // A separate coroutine in the same scope that runs alongside the first one without waiting
        // for it.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SecondaryScreenCollector(this, null, 4));
    }

    @Override
    public final void onDestroyView() {
        // Setting a null adapter lets the RecyclerView unregister from the adapter the fragment
        // keeps. It is done before super.onDestroyView, while the binding still points at this
        // view.
        this.isReady = false;
        getBinding().recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    public final AlbumListBinding getBinding() {
        kotlin.reflect.KProperty prop = delegatedProperties[0];
        // Fetches the binding from the StateHolder using the property reference; it is only
        // meaningful while a view exists.
        return (AlbumListBinding) this.binding.getValue(this, prop);
    }

    @Override
    public final void refresh() {
        // Expands the app bar with animation and then scrolls the folder list to its top.
        getBinding().appBarLayout.setExpanded(true, true);
        MediaItemUtils.scrollToTop(getBinding().recyclerView);
    }

    @Override
    public final RecyclerView getRecyclerView() {
        // With no view, returns null rather than going through getBinding.
        if (getView() == null) {
            return null;
        }
        return getBinding().recyclerView;
    }

    static {
        // Builds the binding property reference, with its getter signature, once for the class.
        kotlin.jvm.internal.PropertyReference1Impl prop = new kotlin.jvm.internal.PropertyReference1Impl(FoldersTabFragment.class, "binding",
                "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentFoldersTabBinding;", 0);
        delegatedProperties = new kotlin.reflect.KProperty[]{prop};
    }
}
