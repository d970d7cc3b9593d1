/*
 * Builds OwnerValueProducer from a lazily supplied owner and a variant number, and checks which
 * object invoke returns. Variants 0 to 7 are tried in even/odd pairs against one owner that
 * provides both a store and a default-extras object, with assertSame so only the owner's own
 * instances pass. A second owner, written as a lambda, implements only ViewModelStoreOwner to
 * cover the case with no defaults.
 */
package app.menu;

import static org.junit.Assert.assertSame;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import kotlin.LazyKt;

import org.junit.Test;

/**
 * Multi-select screens (job 12) get their view models from the owner's store; even variants give
 * the store, odd ones the owner's default extras, or no extras when the owner has none.
 */
public class OwnerValueProducerTest {
    /**
     * Owner answers with the shared NewInstanceFactory for the default factory; the tests compare
     * only its store and extras.
     */
    private static final class Owner implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        final ViewModelStore store = new ViewModelStore();
        final CreationExtras extras = new MutableCreationExtras();

        @Override
        public ViewModelStore getViewModelStore() {
            return store;
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
            return ViewModelProvider.NewInstanceFactory.Companion.getInstance();
        }

        @Override
        public CreationExtras getDefaultViewModelCreationExtras() {
            return extras;
        }
    }

    @Test
    public void evenVariantsGiveTheStoreAndOddOnesTheExtras() {
        Owner owner = new Owner();
        // Stepping by two gives the pairs (0,1), (2,3), (4,5) and (6,7), and each invoke starts
        // from a new producer.
        for (int variant = 0; variant < 8; variant += 2) {
            assertSame(owner.store, new OwnerValueProducer(LazyKt.lazy(() -> owner), variant).invoke());
            assertSame(owner.extras, new OwnerValueProducer(LazyKt.lazy(() -> owner), variant + 1).invoke());
        }
    }

    @Test
    public void anOwnerWithoutDefaultsGivesEmptyExtras() {
        ViewModelStore store = new ViewModelStore();
        ViewModelStoreOwner plain = () -> store;
        assertSame(store, new OwnerValueProducer(LazyKt.lazy(() -> plain), 4).invoke());
        // plain has no HasDefaultViewModelProviderFactory, so the odd variant must return the
        // CreationExtras.Empty singleton.
        assertSame(CreationExtras.Empty.INSTANCE, new OwnerValueProducer(LazyKt.lazy(() -> plain), 5).invoke());
    }
}
