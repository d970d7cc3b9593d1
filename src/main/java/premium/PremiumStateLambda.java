package premium;

import app.coroutine.SuspendLambda;

import app.premium.AvailableState;
import app.premium.BillingState;
import app.premium.BillingUnavailable;
import app.premium.ErrorState;
import app.premium.LoadFailed;
import app.premium.Loading;
import app.premium.PremiumProductDetails;
import app.premium.PurchaseCanceled;
import app.premium.PurchasePending;
import app.premium.PurchasedState;

import app.resource.Resource;

import kotlin.ResultKt;
import kotlin.Unit;

import com.pelnotra.arcmusic.R;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function4;

import logging.Logger;

/**
 * Combiner that turns the premium flag, the billing state and the loading flag into one
 * PremiumUiState. invoke stores the three inputs in a fresh instance and runs invokeSuspend at
 * once, so separate emissions never share fields. Being premium, or a purchased state, always wins
 * over any billing state. A true loading flag then overrides the result, blocking purchase and
 * showing the loading label.
 */
public final class PremiumStateLambda extends SuspendLambda implements Function4 {
    public boolean premium;
    public BillingState state;
    public boolean loadingFlag;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean isPremium = (Boolean) obj;
        BillingState billingState = (BillingState) obj2;
        boolean isLoading = (Boolean) obj3;
        Continuation continuation = (Continuation) obj4;
        // A new instance per call keeps the inputs of one emission from overwriting another's.
        PremiumStateLambda premiumStateLambda = new PremiumStateLambda(4, continuation);
        premiumStateLambda.premium = isPremium;
        premiumStateLambda.state = billingState;
        premiumStateLambda.loadingFlag = isLoading;
        return premiumStateLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object m) {
                ResultKt.throwOnFailure(m);
                boolean isPremium = this.premium;
                BillingState billingState = this.state;
                boolean isLoading = this.loadingFlag;
                // A null billing state throws NullPointerException here, before any branch.
                billingState.getClass();
                PremiumUiState premiumUiState;
                if (!isPremium && !(billingState instanceof PurchasedState)) {
                    if (billingState instanceof AvailableState) {
                        PremiumProductDetails premiumProductDetails = ((AvailableState) billingState).details;
                        String currentPriceText = premiumProductDetails.currentPriceText;
                        String originalPriceText = premiumProductDetails.originalPriceText;
                        boolean showOriginalPrice = premiumProductDetails.showOriginalPrice;
                        boolean showEarlyBird = premiumProductDetails.showEarlyBird;
                        // Mask 1555 sets bits 0x1, 0x2, 0x10, 0x200 and 0x400: not loading, not
                        // premium, price group shown, "continue" label, no error; the prices and
                        // flags come from the product details.
                        premiumUiState = new PremiumUiState(currentPriceText, originalPriceText, showOriginalPrice, showEarlyBird, true, PremiumAction.Purchase, 0, null, 1555);
                    } else {
                        if (billingState.equals(Loading.instance)) {
                            // Mask 1662 leaves bit 0x1 unset, so loading is true, while the fixed
                            // prices, the price group and the original-price and early-bird flags
                            // all turn on.
                            premiumUiState = new PremiumUiState(null, null, false, false, true, PremiumAction.Retry, 0, null, 1662);
                        } else if (billingState.equals(BillingUnavailable.instance)) {
                            // Mask 543 applies the fixed prices and the "continue" label and shows
                            // the price group, with billing_unavailable as the error.
                            premiumUiState = new PremiumUiState(null, null, true, true, true, PremiumAction.Retry, 0, new Resource(R.string.billing_unavailable), 543);
                        } else if (billingState.equals(LoadFailed.instance)) {
                            // Mask 531 sets bits 0x1, 0x2, 0x10 and 0x200; the fixed price texts
                            // are passed directly instead of through bits 0x4 and 0x8.
                            premiumUiState = new PremiumUiState("$3.99", "$9.99", true, true, true, PremiumAction.Retry, 0, new Resource(R.string.unable_to_load_premium), 531);
                        } else if (billingState instanceof ErrorState) {
                            premiumUiState = new PremiumUiState("$3.99", "$9.99", true, true, true, PremiumAction.Retry, 0, ((ErrorState) billingState).message, 531);
                        } else if (billingState.equals(PurchaseCanceled.instance)) {
                            premiumUiState = new PremiumUiState("$3.99", "$9.99", true, true, true, PremiumAction.Retry, 0, new Resource(R.string.purchase_canceled), 531);
                        } else if (billingState.equals(PurchasePending.instance)) {
                            // Mask 383 sets bit 0x80, so canPurchase is false, and bit 0x100, so
                            // the null action becomes None; the button keeps the pending label and
                            // the error explains that the purchase is pending.
                            premiumUiState = new PremiumUiState(null, null, false, false, false, null, R.string.pending, new Resource(R.string.purchase_is_pending), 383);
                        } else if (billingState.equals(PurchasedState.instance)) {
                            Logger.warn("Handled above");
                            return null;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                } else {
                    // Mask 1025 leaves bit 0x2 unset, so isPremium is true; the price group is
                    // hidden, the action is None and there is no error.
                    premiumUiState = new PremiumUiState(null, null, false, false, false, PremiumAction.None, R.string.you_are_premium, null, 1025);
                }
                if (isLoading) {
                    PremiumAction premiumAction = premiumUiState.primaryAction;
                    premiumAction.getClass();
                    // Every field is copied except canPurchase, which becomes false, and the
                    // button label, which becomes loading; the getClass call throws if the action
                    // is null.
                    return new PremiumUiState(premiumUiState.loading, premiumUiState.isPremium, premiumUiState.currentPriceText, premiumUiState.originalPriceText, premiumUiState.showPriceGroup, premiumUiState.showOriginalPrice, premiumUiState.showEarlyBird, false, premiumAction, R.string.loading, premiumUiState.actionError);
                }
                return premiumUiState;
    }

    public PremiumStateLambda(int arity, Continuation continuation){
        super(arity, continuation);
    }

}
