package app.menu;

import extras.EmptyExtras;
import functions.Supplier;
import intrinsics.FunctionBase;
import lazy.LazyValue;

/**
 * Resolves the lazy owner on every call. Even variants and odd variants pair up on two lookups, so
 * 0 and 1, 2 and 3, and so on behave alike.
 */
public final class OwnerValueProducer extends FunctionBase implements Supplier {

    public final int variant;
    public final Object source;

    public OwnerValueProducer(LazyValue lazyOwner, int variant) {
        super(0);
        this.variant = variant;
        this.source = lazyOwner;
    }

    @Override // functions.Supplier
    public final Object invoke() {
        // Variants 0, 2, 4 and 6 return the owner's g(). Variants 1, 3 and 5, and every other
        // value, return the k_2 lookup.
        switch (this.variant) {
            case 0:
                return ((androidx.lifecycle.g1_2) ((LazyValue) this.source).getValue()).g();
            case 1:
                androidx.lifecycle.g1_2 owner = (androidx.lifecycle.g1_2) ((LazyValue) this.source).getValue();
                androidx.lifecycle.k_2 itemsViewModel = owner instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner : null;
                // An owner that is not a k_2 gets EmptyExtras.INSTANCE rather than null.
                return itemsViewModel != null ? itemsViewModel.f() : EmptyExtras.INSTANCE;
            case 2:
                return ((androidx.lifecycle.g1_2) ((LazyValue) this.source).getValue()).g();
            case 3:
                androidx.lifecycle.g1_2 owner2 = (androidx.lifecycle.g1_2) ((LazyValue) this.source).getValue();
                androidx.lifecycle.k_2 itemsViewModel2 = owner2 instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner2 : null;
                return itemsViewModel2 != null ? itemsViewModel2.f() : EmptyExtras.INSTANCE;
            case 4:
                return ((androidx.lifecycle.g1_2) ((LazyValue) this.source).getValue()).g();
            case 5:
                androidx.lifecycle.g1_2 owner3 = (androidx.lifecycle.g1_2) ((LazyValue) this.source).getValue();
                androidx.lifecycle.k_2 itemsViewModel3 = owner3 instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner3 : null;
                return itemsViewModel3 != null ? itemsViewModel3.f() : EmptyExtras.INSTANCE;
            case 6:
                return ((androidx.lifecycle.g1_2) ((LazyValue) this.source).getValue()).g();
            // Reached by 7 and by any unlisted variant, negatives included, so an out-of-range
            // variant still gets the k_2 lookup.
            default:
                androidx.lifecycle.g1_2 owner4 = (androidx.lifecycle.g1_2) ((LazyValue) this.source).getValue();
                androidx.lifecycle.k_2 itemsViewModel4 = owner4 instanceof androidx.lifecycle.k_2 ? (androidx.lifecycle.k_2) owner4 : null;
                return itemsViewModel4 != null ? itemsViewModel4.f() : EmptyExtras.INSTANCE;
        }
    }
}
