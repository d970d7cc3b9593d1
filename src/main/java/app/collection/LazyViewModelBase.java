/*
 * Base task that lazily obtains a CollectionViewModel. getViewModel builds it on the first call
 * through a ViewModelLazy; its store, factory and extras all come from one owner that is computed
 * once and cached.
 */
package app.collection;

import androidx.lifecycle.ViewModelLazy;

import app.artist.IndexedProvider;
import app.artist.StateValueProvider;
import app.artist.ViewModelStoreSupplier;
import app.coroutines.BaseTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

public abstract class LazyViewModelBase extends BaseTask {

    public final ViewModelLazy viewModelLazy;

    public final CollectionViewModel getViewModel() { return (CollectionViewModel) viewModelLazy.getValue(); }

    public LazyViewModelBase(int i) {
        super(i);
        androidx.lifecycle.TaskDispatcher ownerProducer = new androidx.lifecycle.TaskDispatcher(1, this);
        IndexedProvider ownerSupplier = new IndexedProvider(2, ownerProducer);
        // NONE mode does no locking, so the owner must be resolved from a single thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerSupplier);

        // Arguments follow the ViewModelLazy order: store producer, factory producer, then extras
        // producer, all sharing the one cached owner.
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CollectionViewModel.class),
                new StateValueProvider(ownerLazy,2),
                new ViewModelStoreSupplier(this, ownerLazy, 1),
                new StateValueProvider(ownerLazy,3)
        );
    }

    public LazyViewModelBase() {
        this(0);
    }
}
