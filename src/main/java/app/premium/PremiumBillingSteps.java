package app.premium;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The billing steps PremiumBilling hands on: 3 makes the main-thread handler, 4 checks the
 * purchases once the client is ready, 5 publishes the selected product (or queries the products
 * when none is selected yet). The same bodies sit in app.coroutines.IndexedSupplier under these
 * kinds, where the minified build had merged them.
 */
public final class PremiumBillingSteps implements Function0 {
    public final int index;

    public PremiumBillingSteps(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 3:
                return new Handler(Looper.getMainLooper());
            case 4:
                PremiumBilling.queryPurchases(new BillingLambda(0));
                return Unit.INSTANCE;
            default:
                PremiumProductDetails selectedProduct = PremiumBilling.selectedProduct;
                if (selectedProduct != null) {
                    PremiumBilling.premiumState.setValue(new AvailableState(selectedProduct));
                } else {
                    PremiumBilling.queryProducts();
                }
                return Unit.INSTANCE;
        }
    }
}
