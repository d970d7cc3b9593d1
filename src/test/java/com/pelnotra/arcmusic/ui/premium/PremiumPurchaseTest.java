package com.pelnotra.arcmusic.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.premium.PremiumBilling;
import app.premium.PremiumState;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.pelnotra.arcmusic.ui.settings.FromStart;
import com.pelnotra.arcmusic.ui.settings.MusicSettingsFragment;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 54: settings -> premium banner. The billing stand-in answers unpaid: Purchase leaves the user
 * on the offer. Once the store holds the purchase (test-only), premium is on, the offer closes and the
 * banner opens the purchased screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumPurchaseTest {
    private final FromStart app = new FromStart();

    @After
    public void finish() {
        // Unpaid again for the tests after this one (a definite "no purchase" clears premium).
        BillingClient.setPurchasesForTesting(Collections.emptyList());
        PremiumBilling.INSTANCE.refreshState();
        app.screen();
        app.finish();
    }

    @Test
    public void unpaidStaysOnTheOfferAndAPurchaseOpensThePurchasedScreen() throws Exception {
        MusicSettingsFragment settings = app.settings();
        settings.getBinding().settingRow10.performClick();
        PremiumFragment offer = (PremiumFragment) app.screen();
        offer.getBinding().purchaseButton.performClick();
        assertEquals(offer, app.screen());
        assertFalse(PremiumState.isPremium());

        BillingClient.setPurchasesForTesting(Collections.singletonList(new Purchase(
                "{\"productId\":\"com.pelnotra.arcmusic.premium\",\"purchaseToken\":\"t1\",\"acknowledged\":true}", "")));
        PremiumBilling.INSTANCE.refreshState();
        // Owned: the offer closes, and the banner now opens the purchased screen.
        assertEquals(settings, app.screen());
        settings.getBinding().settingRow10.performClick();
        assertTrue(app.screen() instanceof PremiumPurchasedFragment);
    }
}
