package app.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.coroutines.AppGlobals;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 54: the premium state the billing client's answers lead to (the stand-in store lists no product). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PremiumBillingTest {
    @After
    public void reset() {
        BillingClient.setPurchasesForTesting(Collections.emptyList());
        AppGlobals.appContext = null;
    }

    @Test
    public void noPurchaseStaysUnpaidAndAnAcknowledgedPurchaseUnlocksPremium() throws Exception {
        AppGlobals.appContext = RuntimeEnvironment.getApplication();

        PremiumBilling.INSTANCE.refreshState();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PremiumState.isPremium());
        // No purchase: the products are asked for, and a store without the product gives LoadFailed.
        assertEquals(LoadFailed.instance, PremiumBilling.premiumState.getValue());

        BillingClient.setPurchasesForTesting(Collections.singletonList(new Purchase(
                "{\"productId\":\"com.pelnotra.arcmusic.premium\",\"purchaseToken\":\"t1\",\"acknowledged\":true}", "")));
        PremiumBilling.INSTANCE.refreshState();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PremiumState.isPremium());
        assertTrue(PremiumState.preferences().getBoolean("is_premium", false));
        assertEquals(PurchasedState.instance, PremiumBilling.premiumState.getValue());
    }
}
