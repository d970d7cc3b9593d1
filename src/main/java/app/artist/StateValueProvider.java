/*
 * A zero-argument function object over a lazily resolved view model store owner. Depending on its
 * index, it yields either that owner's ViewModelStore or the owner's default view model creation
 * extras. Both branches resolve the owner through the same Lazy, so the owner is computed only
 * when invoke first runs and is reused afterwards. The numbered cases repeat the same two bodies;
 * only the index tells instances apart.
 */
package app.artist;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

// even cases return the owner's view model store, odd cases its default creation extras
public final class StateValueProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Selects one of the two behaviours; a value above 28 or any negative value lands in the
     * default branch, which returns creation extras whatever its parity, for example 30 or -2.
     */
    public final int index;
    /**
     * Holds the Lazy given to the constructor; every branch expects its value to be a
     * ViewModelStoreOwner and casts accordingly, throwing ClassCastException otherwise.
     */
    public final Object target;

    /**
     * Argument order is the Lazy first and the index second, the reverse of IndexedProvider's
     * constructor.
     */
    public StateValueProvider(Lazy state, int i) {
        super(0);
        this.index = i;
        this.target = state;
    }

    @Override
    public final Object invoke() {
        // Each case calls getValue again; once a Kotlin Lazy is initialized it hands back the same
        // value, so repeated invocations reuse one owner instead of resolving a new one.
        switch (this.index) {
            case 0:
                // Store branch: the result depends only on the resolved owner, not on which even
                // index selected it.
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 1: {
                // Extras branch: resolves the owner first, then checks whether it can provide
                // default creation extras.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                // Owners that do not implement HasDefaultViewModelProviderFactory are reduced to
                // null here so the next line can fall back.
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                // Without a factory-capable owner the branch returns the static value p1.a_2.b and
                // does not touch the owner further.
                return factory != null ? factory.getDefaultViewModelCreationExtras() : p1.a_2.b;
            }
            case 2:
                // Cases 2 and 3 repeat the bodies of cases 0 and 1 unchanged.
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 3: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : p1.a_2.b;
            }
            case 4:
                // Cases 4 and 5 do the same; any change to either body has to be copied into every
                // such pair and into the default branch to keep all indices consistent.
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 5: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : p1.a_2.b;
            }
            case 6:
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 7: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : p1.a_2.b;
            }
            case 8:
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 9: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : p1.a_2.b;
            }
            case 10:
                // Every even index from 0 through 28 takes this store body; there is no
                // index-specific behaviour anywhere in the switch.
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 11: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : p1.a_2.b;
            }
            case 12:
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 13: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : p1.a_2.b;
            }
            case 14:
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 15: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : p1.a_2.b;
            }
            case 16:
                // Case 16 uses the store body, and case 17 below returns extras with the same
                // fallback when the owner lacks a default factory.
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 17: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : p1.a_2.b;
            }
            case 18:
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 19: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : p1.a_2.b;
            }
            case 20:
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 21: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : p1.a_2.b;
            }
            case 22:
                // Case 22 store body; the paired case 23 follows the same extras pattern as case
                // 1.
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 23: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : p1.a_2.b;
            }
            case 24:
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 25: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : p1.a_2.b;
            }
            case 26:
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            case 27: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : p1.a_2.b;
            }
            case 28:
                // Case 28 is the last explicit store case, so index 29 already reaches the default
                // branch and returns extras.
                return ((ViewModelStoreOwner) ((Lazy) this.target).getValue()).getViewModelStore();
            // Duplicates the extras body, so odd indices 1 to 27 and every index outside 0 to 28
            // yield creation extras.
            default: {
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.target).getValue();
                HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                return factory != null ? factory.getDefaultViewModelCreationExtras() : p1.a_2.b;
            }
        }
    }
}
