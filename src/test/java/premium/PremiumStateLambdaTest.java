/*
 * Calls PremiumStateLambda directly, with no Android runner, and checks the PremiumUiState it
 * builds from three inputs: the stored premium flag, the BillingState answer and a loading flag.
 * The combine helper fixes how the lambda is constructed and passes null as its fourth argument,
 * so each test varies only those three inputs.
 */
package premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.premium.AvailableState;
import app.premium.BillingState;
import app.premium.BillingUnavailable;
import app.premium.Loading;
import app.premium.PremiumProductDetails;
import app.premium.PurchasedState;
import app.resource.Resource;

import com.pelnotra.arcmusic.R;

import org.junit.Test;

/** Job 54: what the premium screen offers for the premium flag, the billing answer and the loading flag. */
public class PremiumStateLambdaTest {
    private static PremiumUiState combine(boolean premium, BillingState billing, boolean loading) {
        // invoke takes four arguments and returns a general result, hence the cast; the fourth
        // argument is null in every test.
        return (PremiumUiState) new PremiumStateLambda(4, null).invoke(premium, billing, loading, null);
    }

    @Test
    public void unavailableBillingOffersRetryWithItsError() {
        // The billing stand-in answers BILLING_UNAVAILABLE: nothing is bought, the user may retry.
        PremiumUiState state = combine(false, BillingUnavailable.instance, false);

        assertFalse(state.isPremium);
        assertFalse(state.loading);
        assertEquals(PremiumAction.Retry, state.primaryAction);
        assertEquals(new Resource(R.string.billing_unavailable), state.actionError);
    }

    @Test
    public void loadedProductOffersPurchaseAtItsPrices() {
        // The two price strings are expected back unchanged as currentPriceText and
        // originalPriceText, as the assertions below check.
        PremiumProductDetails details = new PremiumProductDetails(null, "offer", "$1.99", "$4.99", true, false);

        PremiumUiState state = combine(false, new AvailableState(details), false);

        assertEquals(PremiumAction.Purchase, state.primaryAction);
        assertTrue(state.canPurchase);
        assertEquals("$1.99", state.currentPriceText);
        assertEquals("$4.99", state.originalPriceText);
        assertTrue(state.showOriginalPrice);
        assertFalse(state.showEarlyBird);
        assertNull(state.actionError);
    }

    @Test
    public void premiumWinsOverAnyBillingAnswer() {
        // These are two routes to premium, a stored flag alongside unavailable billing and no flag
        // alongside a PurchasedState answer; the loop requires both to give the same premium
        // state.
        PremiumUiState stored = combine(true, BillingUnavailable.instance, false);
        PremiumUiState purchased = combine(false, PurchasedState.instance, false);

        for (PremiumUiState state : new PremiumUiState[]{stored, purchased}) {
            assertTrue(state.isPremium);
            assertEquals(PremiumAction.None, state.primaryAction);
            assertFalse(state.canPurchase);
            assertEquals(R.string.you_are_premium, state.buttonTextRes);
        }
    }

    @Test
    public void loadingDisablesPurchaseButKeepsTheAction() {
        PremiumProductDetails details = new PremiumProductDetails(null, "offer", "$1.99", "$4.99", false, false);

        PremiumUiState state = combine(false, new AvailableState(details), true);

        // With the loading flag true, the action stays Purchase, but purchasing is disabled and
        // the button shows the loading string.
        assertFalse(state.canPurchase);
        assertEquals(PremiumAction.Purchase, state.primaryAction);
        assertEquals(R.string.loading, state.buttonTextRes);
        // A Loading billing answer, unlike the loading flag, sets state.loading and offers Retry.
        PremiumUiState retry = combine(false, Loading.instance, false);
        assertTrue(retry.loading);
        assertEquals(PremiumAction.Retry, retry.primaryAction);
    }
}
