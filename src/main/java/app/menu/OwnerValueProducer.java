/*
 * Supplies, on demand, the objects a view model lookup needs from a ViewModelStoreOwner held in a
 * Lazy. Variants 0, 2, 4 and 6 return the owner's ViewModelStore; variants 1, 3 and 5 and any
 * other value return its default CreationExtras. The owner is read through Lazy.getValue inside
 * invoke, so building this producer does not force the owner to be resolved.
 */
package app.menu;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerValueProducer extends Lambda implements Function0 {

    public final int variant;
    public final Object source;

    public OwnerValueProducer(Lazy lazyOwner, int variant) {
        super(0);
        this.variant = variant;
        // source is typed Object but holds the Lazy given here, and every branch casts it back.
        this.source = lazyOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            case 1:
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                // An owner that does not implement HasDefaultViewModelProviderFactory gets
                // CreationExtras.Empty instead of null.
                HasDefaultViewModelProviderFactory itemsViewModel = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return itemsViewModel != null ? itemsViewModel.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 2:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            case 3:
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory itemsViewModel2 = owner2 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner2 : null;
                return itemsViewModel2 != null ? itemsViewModel2.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 4:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            case 5:
                ViewModelStoreOwner owner3 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory itemsViewModel3 = owner3 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner3 : null;
                return itemsViewModel3 != null ? itemsViewModel3.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            case 6:
                return ((ViewModelStoreOwner) ((Lazy) this.source).getValue()).getViewModelStore();
            default:
                ViewModelStoreOwner owner4 = (ViewModelStoreOwner) ((Lazy) this.source).getValue();
                HasDefaultViewModelProviderFactory itemsViewModel4 = owner4 instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner4 : null;
                return itemsViewModel4 != null ? itemsViewModel4.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
