package com.pelnotra.arcmusic.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.premium.PremiumBilling;
import app.premium.PremiumState;
import com.android.billingclient.api.Purchase;
import com.pelnotra.arcmusic.ui.settings.FromStart;
import com.pelnotra.arcmusic.ui.settings.MusicSettingsFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 54: settings -> premium banner. The billing stand-in answers unpaid: Purchase leaves the user
 * on the offer. Once the store holds the purchase (OwnedShadowBillingClient, test-only), premium is on,
 * the offer closes and the banner opens the purchased screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OwnedShadowBillingClient.class, instrumentedPackages = "com.android.billingclient")
public class PremiumPurchaseTest {
    private final FromStart app = new FromStart();

    @After
    public void finish() {
        // Unpaid again for the tests after this one (a definite "no purchase" clears premium).
        OwnedShadowBillingClient.owned.clear();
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

        OwnedShadowBillingClient.owned.add(new Purchase(
                "{\"productId\":\"com.pelnotra.arcmusic.premium\",\"purchaseToken\":\"t1\",\"acknowledged\":true}", ""));
        PremiumBilling.INSTANCE.refreshState();
        // Owned: the offer closes, and the banner now opens the purchased screen.
        assertEquals(settings, app.screen());
        settings.getBinding().settingRow10.performClick();
        assertTrue(app.screen() instanceof PremiumPurchasedFragment);
    }
}
