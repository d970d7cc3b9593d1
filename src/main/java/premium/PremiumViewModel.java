package premium;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.flow.CombinedFlow;
import app.flow.DataStoreAccess;
import app.flow.FlowFactory;
import app.flow.MutableState;
import app.flow.SharingConfig;
import app.flow.StateFlow;

import app.premium.AvailableState;
import app.premium.BillingState;
import app.premium.BillingUnavailable;
import app.premium.ErrorState;
import app.premium.LoadFailed;
import app.premium.Loading;
import app.premium.PremiumBilling;
import app.premium.PremiumState;
import app.premium.PurchaseCanceled;
import app.premium.PurchasePending;
import app.premium.PurchasedState;

import app.resource.Resource;

import com.android.billingclient.api.BillingResult;

import com.pelnotra.arcmusic.R;

import kotlin.NoWhenBranchMatchedException;

/**
 * Exposes the premium screen state and the loading flag that the click handler checks.
 */
public final class PremiumViewModel extends ViewModel {
    public final StateFlow uiState;
    public final MutableState loading;

    public PremiumViewModel() {
        PremiumBilling premiumBilling = PremiumBilling.INSTANCE;
        this.loading = FlowFactory.createState(Boolean.FALSE);
        // Recomputed whenever premium status, billing events or the loading flag changes.
        CombinedFlow combinedFlow = new CombinedFlow(new DataStoreAccess[]{PremiumState.premiumState, PremiumBilling.stateEvents, this.loading}, new PremiumStateLambda(4, null));
        // The initial value comes from mask 2046: loading, not premium, default prices with every
        // price flag shown, purchase disabled, action None, continue_action text and no error.
        this.uiState = FlowFactory.stateIn(combinedFlow, ViewModelKt.getViewModelScope(this), new SharingConfig(5000L, Long.MAX_VALUE), new PremiumUiState(null, null, false, false, false, null, 0, null, 2046));
        // Billing is refreshed only after the flow has been set up.
        premiumBilling.refreshState();
    }

    /**
     * Returns null, meaning no error to show, for the available, purchased and loading states.
     */
    public static Resource errorFor(PremiumViewModel premiumViewModel, BillingState billingState) {
        if ((billingState instanceof AvailableState) || billingState.equals(PurchasedState.instance) || billingState.equals(Loading.instance)) {
            return null;
        }
        if (billingState.equals(BillingUnavailable.instance)) {
            return new Resource(R.string.billing_unavailable);
        }
        if (billingState.equals(LoadFailed.instance)) {
            return new Resource(R.string.unable_to_load_premium);
        }
        if (billingState instanceof ErrorState) {
            return ((ErrorState) billingState).message;
        }
        if (billingState.equals(PurchaseCanceled.instance)) {
            return new Resource(R.string.purchase_canceled);
        }
        if (billingState.equals(PurchasePending.instance)) {
            return new Resource(R.string.purchase_is_pending);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Codes 0 and 7 give no error. Codes 2, 3 and -2 give billing_unavailable. Every other code
     * gives unable_to_load_premium.
     */
    public static Resource errorFromBillingResult(BillingResult billingResult) {
        int i = billingResult.getResponseCode();
        if (i != -2) {
            switch (i) {
                case 0:
                case 7:
                    return null;
                case 1:
                case 4:
                case 5:
                case 6:
                default:
                    return new Resource(R.string.unable_to_load_premium);
                case 2:
                case 3:
                    break;
            }
        }
        return new Resource(R.string.billing_unavailable);
    }
}
