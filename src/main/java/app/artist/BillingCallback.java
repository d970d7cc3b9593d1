package app.artist;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import app.premium.PremiumBilling;
import app.premium.PurchaseCheckResult;

import kotlin.jvm.functions.Function1;

/**
 * Play Billing answers, chosen by kind. Kind 1: the acknowledgement of the purchase with this
 * token; once acknowledged, the purchases are checked again so the owned state follows. Kind 2:
 * the purchases query; the callback learns whether a premium purchase is among them, or that the
 * query failed.
 */
public final class BillingCallback implements AcknowledgePurchaseResponseListener, PurchasesResponseListener {
    public final int kind;
    public final Object target;

    public BillingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        if (this.kind != 1) {
            return;
        }
        PremiumBilling.acknowledgingTokens.remove(this.target);
        if (result.getResponseCode() == 0) {
            PremiumBilling.INSTANCE.refreshState();
        }
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List purchases) {
        if (this.kind != 2) {
            return;
        }
        PurchaseCheckResult check;
        if (result.getResponseCode() != 0) {
            check = PurchaseCheckResult.Failed;
        } else if (PremiumBilling.findPremiumPurchase(purchases)) {
            check = PurchaseCheckResult.HasRelevantPurchase;
        } else {
            check = PurchaseCheckResult.NoRelevantPurchase;
        }
        ((Function1) this.target).invoke(check);
    }
}
