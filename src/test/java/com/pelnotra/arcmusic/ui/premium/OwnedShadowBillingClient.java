/*
 * Lets a test decide which purchases the store reports under Robolectric. Tests fill the shared
 * static list, and each purchase query copies it and answers on the main looper. The resetter
 * empties the list between tests.
 */
package com.pelnotra.arcmusic.ui.premium;

import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/** Test shadow: the store reports the purchases a test puts in `owned` (the billing stand-in reports none). */
@Implements(BillingClient.class)
public class OwnedShadowBillingClient {
    /**
     * This list is shared by every query and every test. Robolectric calls reset() after each
     * test, and tests may also clear the list themselves.
     */
    static final List<Purchase> owned = new ArrayList<>();

    @Implementation
    protected void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        // The list is copied when the query is made, so a purchase added after this call shows up
        // only in a later query.
        List<Purchase> purchases = new ArrayList<>(owned);
        // The answer is posted rather than given at once, so the listener runs only when the main
        // looper is idled. Response code 0 is BillingClient's OK.
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(0).build(), purchases));
    }

    @Resetter
    public static void reset() {
        owned.clear();
    }
}
