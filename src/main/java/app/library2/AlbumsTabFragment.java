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
import app.binding.PropertyDelegate;
import app.coroutines.BaseTask;
import app.flow3.FlowStepCoroutine;
import app.library3.Callback;
import app.library3.LibraryTabListViewModel;
import app.library3.SearchSession;
import app.motion.TaskDispatcher;
import app.sync.MusicRepository2;
import app.ui.binding.SongListBinding;
import app.ui.common.AppHelpers;

/**
 * Albums tab of the library. It shows AlbumGridAdapter rows in a vertical RecyclerView and reports
 * the Albums screen type through createTask.
 */
public final class AlbumsTabFragment extends BaseTask implements Callback {

    /**
     * Holds the property reference used by the binding delegate. getBinding reads index 0, so the
     * order set in the static block must not change.
     */
    public static final kotlin.reflect.KProperty[] $$delegatedProperties;
    public final PropertyDelegate binding = AppHelpers.createStateHolder(this, new BindingFactory(1, 9));
    public boolean scrollPending;
    public LayoutMode listState;
    public final ScreenType screen = MediaUtils.toCategory(SearchSession.Albums);
    public final androidx.lifecycle.a1 viewModel;

    public final g6.a_2 layoutChangeListener;
    public TaskDispatcher pendingLayoutRunnable;
    public final bb.m_2 lazyListener;
    public final bb.m_2 adapter;

    static {
        kotlin.jvm.internal.PropertyReference1Impl bindingProperty = new kotlin.jvm.internal.PropertyReference1Impl(
                AlbumsTabFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentAlbumsTabBinding;"
        );
        $$delegatedProperties = new kotlin.reflect.KProperty[]{bindingProperty};
    }

    public AlbumsTabFragment() {
        super(com.pelnotra.arcmusic.R.layout.fragment_albums_tab);
        // All three producers below share one storeOwner. This keeps the store, the extras and the
        // factory on the same owner.
        AlbumGridFactory ownerProducer = new AlbumGridFactory(this, 0);
        IndexedProvider storeOwnerProducer = new IndexedProvider(7, ownerProducer);
        kotlin.Lazy storeOwner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, storeOwnerProducer);
        qb.e_2 viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LibraryTabListViewModel.class);
        StateValueProvider storeProducer = new StateValueProvider(storeOwner, 8);
        StateValueProvider extrasProducer = new StateValueProvider(storeOwner, 9);
        ViewModelStoreSupplier factoryProducer = new ViewModelStoreSupplier(this, storeOwner, 4);
        this.viewModel = new androidx.lifecycle.a1(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.layoutChangeListener = new g6.a_2(1, this);
        // The listener and the adapter sit in bb.m_2 holders and are only read through getValue,
        // when the view is created.
        this.lazyListener = new bb.m_2(new AlbumGridFactory(this, 1));
        this.adapter = new bb.m_2(new AlbumGridFactory(this, 2));
    }

    @Override
    public void G() {
        this.scrollPending = false;
        // Copied to a local so the null check and the removal see the same reference.
        TaskDispatcher pendingLayoutRunnable = this.pendingLayoutRunnable;
        if (pendingLayoutRunnable != null) {
            this.getBinding().recycler.removeCallbacks(pendingLayoutRunnable);
        }

        this.pendingLayoutRunnable = null;
        // Registered in onViewCreated and removed only here. Dropping this line would leave the
        // listener on the recycler after teardown.
        this.getBinding().recycler.removeOnLayoutChangeListener(this.layoutChangeListener);
        // A null adapter detaches the current one, so the recycler no longer holds it.
        this.getBinding().recycler.setAdapter(null);
        this.listState = null;
        this.U = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();
        this.getBinding().recycler.setLayoutManager(new LinearLayoutManager(this.U()));
        this.getBinding().recycler.setAdapter((AlbumGridAdapter) this.adapter.getValue());
        // Must stay paired with the removal in G.
        this.getBinding().recycler.addOnLayoutChangeListener(this.layoutChangeListener);
        this.getBinding().fastScroller.attachTo(this.getBinding().recycler);
        this.getBinding().fastScroller.setSwipeRefreshLayout(this.getBinding().swipeRefresh);
        // Both refresh helpers are tied to u(), the same owner the collectors below use.
        CoreUtils.setupRefreshListener(this.getBinding().swipeRefresh, this.u(), new FlowStepCoroutine(1, null, 1));
        CoreUtils.launchRefreshCollector(this.getBinding().swipeRefresh, this.u(), MusicRepository2.startupFlow);
        ((AppCompatTextView) this.getBinding().emptyState.root).setText(com.pelnotra.arcmusic.R.string.no_albums);
        this.getBinding().playButton.setOnClickListener(new ActionClickListener3(this, 0));
        this.getBinding().shuffleButton.setOnClickListener(new ActionClickListener3(this, 1));
        this.getBinding().sortButton.setOnClickListener(new ActionClickListener3(this, 2));
        // Three collectors are started on the lifecycle scope of u(). The last
        // LibraryViewCoroutine argument (1, 4, 7) selects which body runs.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.u()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LibraryViewCoroutine(this, null, 1));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.u()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LibraryViewCoroutine(this, null, 4));
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.u()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LibraryViewCoroutine(this, null, 7));
    }

    @Override
    public RecyclerView getRecyclerView() {
        // Returns null whenever W is null. getBinding is only reached otherwise.
        return this.W == null ? null : this.getBinding().recycler;
    }

    @Override
    public ScreenType createTask() {
        return this.screen;
    }

    public final SongListBinding getBinding() {
        return (SongListBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void resetAndScroll() {
        this.getBinding().statusView.setState(true, true, true);
        MediaItemUtils.scrollToTop(this.getBinding().recycler);
    }
}
