/*
 * Holds the app's single Play Billing client and publishes the premium status as a state flow.
 * connect creates the client on first use and runs a callback at once if the client is ready.
 * Otherwise it queues the callback and starts one connection attempt, tagged with a new generation
 * number and guarded by a 15 second timeout; PremiumBillingListener and PremiumTimeoutTask resolve
 * that attempt. Purchase updates end in findPremiumPurchase, which turns the premium purchase into
 * PurchasePending, PurchasedState or an acknowledgement request. All shared state sits in static
 * fields, and INSTANCE serves as the client's purchase listener.
 */
package app.premium;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.artist.BillingCallback;

import app.billing.PremiumBillingHelper;

import app.coroutines.AppGlobals;
import app.premium.PremiumBillingSteps;

import app.resource.Resource;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.pelnotra.arcmusic.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class PremiumBilling implements PurchasesUpdatedListener {
    public static final PremiumBilling INSTANCE = new PremiumBilling();
    /**
     * True while a startConnection call is outstanding. Further connect calls only queue their
     * callback instead of starting a second attempt.
     */
    public static boolean connecting;
    /**
     * Bumped for each connection attempt and again on disconnect or timeout. Listener and timeout
     * objects carry the value they were created with, and any whose number no longer matches is
     * ignored.
     */
    public static int generation;
    /**
     * Lazily created Handler on which the connection timeout is posted.
     */
    public static final Lazy mainHandler = LazyKt.lazy(new PremiumBillingSteps(3));
    public static BillingClient billingClient;
    /**
     * Current premium UI state. It starts as LoadFailed until a refresh or a purchase flow sets
     * something else.
     */
    public static final MutableStateFlow premiumState = StateFlowKt.MutableStateFlow(LoadFailed.instance);
    /**
     * Callbacks waiting for a ready client. They run once on successful setup and are dropped
     * without running on any failure.
     */
    public static final ArrayList pendingCallbacks = new ArrayList<>();
    /**
     * Purchase tokens for which an acknowledgement has already been sent, so repeated updates for
     * the same unacknowledged purchase send it only once.
     */
    public static final LinkedHashSet acknowledgingTokens = new LinkedHashSet<>();
    /**
     * Product offered in the purchase flow. launchPurchaseFlow needs it, and a cancelled purchase
     * returns the state to it.
     */
    public static PremiumProductDetails selectedProduct;
    public static final StateFlow stateEvents;

    /**
     * Looks for the first purchase that includes the premium product id. It returns false without
     * touching the state when none is present. It returns true whenever one is found, whether the
     * purchase ends up pending, granted or sent for acknowledgement.
     */
    public static boolean findPremiumPurchase(List purchases) {
        Purchase premiumPurchase;
        Iterator iterator = purchases.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                premiumPurchase = null;
                break;
            } else {
                Object candidate = iterator.next();
                Purchase purchase = (Purchase) candidate;

                if (purchase.getProducts().contains("com.pelnotra.arcmusic.premium")) {
                    premiumPurchase = (Purchase) candidate;
                    break;
                }
            }
        }

        if (premiumPurchase == null) {
            return false;
        } else {
            int purchaseState = premiumPurchase.getPurchaseState();
            MutableStateFlow state = premiumState;
            // A pending purchase is not granted yet, so only the state shows it.
            if (purchaseState == Purchase.PurchaseState.PENDING) {
                state.getClass();
                state.setValue(PurchasePending.instance);
                return true;
            } else {
                boolean acknowledged = premiumPurchase.isAcknowledged();
                if (acknowledged) {
                    // The stored flag is set before PurchasedState is emitted, so observers reacting to
                    // PurchasedState already see isPremium as true.
                    PremiumState.unlockPremium();
                    state.getClass();
                    state.setValue(PurchasedState.instance);
                    return true;
                } else {
                    // Unacknowledged purchase: acknowledgement is requested once per token, and
                    // the state is left unchanged here.
                    String token = premiumPurchase.getPurchaseToken();
                    token.getClass();
                    if (acknowledgingTokens.add(token)) {
                        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                        BillingClient client = billingClient;
                        if (client != null) {
                            BillingCallback acknowledgeCallback = new BillingCallback(1, token);
                            client.acknowledgePurchase(acknowledgeParams, acknowledgeCallback);
                        }
                    }
                    return true;
                }
            }
        }
    }

    /**
     * Code 1 returns to AvailableState with the selected product, or LoadFailed if none is
     * selected. Code 3 gives BillingUnavailable, 4 gives LoadFailed, 7 re-queries purchases, and
     * any other non-zero code gives ErrorState.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        result.getClass();
        int code = result.getResponseCode();
        if (code != 0) {
            Object nextState;
            MutableStateFlow state = premiumState;
            if (code == 1) {
                PremiumProductDetails product = selectedProduct;
                Object cancelledState;
                if (product != null) {
                    cancelledState = new AvailableState(product);
                } else {
                    cancelledState = LoadFailed.instance;
                }
                state.getClass();
                state.setValue(cancelledState);
                return;
            } else if (code != 3) {
                if (code != 4) {
                    if (code != 7) {
                        ErrorState errorState = new ErrorState(new Resource(R.string.unable_to_load_premium));
                        state.getClass();
                        state.setValue(errorState);
                        return;
                    } else {
                        // BillingLambda kind 1 discards the check result, so the re-query runs
                        // with no follow-up step.
                        queryPurchases(new BillingLambda(1));
                        return;
                    }
                }
                nextState = LoadFailed.instance;
            } else {
                nextState = BillingUnavailable.instance;
            }
            state.getClass();
            state.setValue(nextState);
            return;
        }
        // A success code with no list is treated as an empty one, which findPremiumPurchase
        // answers with false and no state change.
        if (purchases == null) {
            purchases = CollectionsKt.emptyList();
        }
        // The boolean result is not needed here. An update that lacks the premium purchase leaves
        // the state as it was.
        findPremiumPurchase(purchases);
    }

    /**
     * Requests details of the single in-app premium product. With a null client, meaning connect
     * has not run yet, this does nothing.
     */
    public static void queryProducts() {
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder().setProductId("com.pelnotra.arcmusic.premium").setProductType("inapp").build();
        List productList = CollectionsKt.listOf(product);
        QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        BillingClient client = billingClient;
        if (client != null) {
            PremiumBillingHelper detailsCallback = new PremiumBillingHelper(8);
            client.queryProductDetailsAsync(queryParams, detailsCallback);
        }
    }

    /**
     * Queries owned in-app purchases and hands the response to callback through BillingCallback.
     * With no client yet nothing happens, and callback is never called.
     */
    public static void queryPurchases(Function1 callback) {
        BillingClient client = billingClient;
        if (client != null) {
            BillingCallback responseCallback = new BillingCallback(2, callback);
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), responseCallback);
        }
    }

    /**
     * whenConnected runs synchronously on the caller's thread when the client is already ready.
     * Otherwise it waits in pendingCallbacks.
     */
    public final void connect(Function0 whenConnected) {
        BillingClient client = billingClient;
        if (client == null) {
            Context context = AppGlobals.getAppContext();
            // The client is built once and reused. This instance receives every purchase update,
            // and pending one-time purchases are enabled so a PENDING purchase can be reported.
            client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
            billingClient = client;
        }
        boolean ready = client.isReady();
        if (ready) {
            whenConnected.invoke();
        } else {
            pendingCallbacks.add(whenConnected);
            // A second caller during an attempt only queues its callback. The running attempt will
            // either run it or drop it.
            if (connecting) {
                return;
            }
            connecting = true;
            // Example: with generation 2 the new attempt is 3, and both the timeout and the
            // listener carry 3. If anything bumps generation to 4 first, both become no-ops.
            int nextGeneration = generation + 1;
            generation = nextGeneration;
            Runnable timeout = new PremiumTimeoutTask(nextGeneration);
            Handler handler = (Handler) mainHandler.getValue();
            handler.postDelayed(timeout, 15000L);
            PremiumBillingListener stateListener = new PremiumBillingListener(nextGeneration);
            client.startConnection(stateListener);
        }
    }

    /**
     * Returns the result of launchBillingFlow. It returns null when no flow was launched because
     * premium is already owned, no product is loaded, or the client was not ready.
     */
    public final BillingResult launchPurchaseFlow(AppCompatActivity activity) {
        PremiumProductDetails product = selectedProduct;
        boolean owned = PremiumState.isPremium();
        MutableStateFlow state = premiumState;
        BillingResult result = null;
        // A stored premium flag skips the flow and republishes PurchasedState.
        if (owned) {
            state.getClass();
            state.setValue(PurchasedState.instance);
            return null;
        }

        // No product details yet: refreshState sets a state and connects instead of launching.
        if (product == null) {
            refreshState();
            return null;
        }

        boolean connected = false;
        BillingClient client = billingClient;
        if (client != null) {
            connected = client.isReady();
        }
        // Without a ready client the state shows Loading and connect is given a follow-up step.
        // Nothing is launched on this call.
        if (!connected) {
            state.getClass();
            state.setValue(Loading.instance);
            connect(new PremiumBillingSteps(5));

            return null;
        }

        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        ProductDetails productDetails = product.productDetails;
        paramsBuilder.setProductDetails(productDetails);

        // The product's own offer token replaces the default token from productDetails. A blank
        // one keeps the default.
        String offerToken = product.offerToken;
        if (offerToken != null) {
            if (StringsKt.isBlank(offerToken)) {
                offerToken = null;
            }
            if (offerToken != null) {
                paramsBuilder.setOfferToken(offerToken);
            }
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(CollectionsKt.listOf(paramsBuilder.build())).build();
        BillingClient launchClient = billingClient;
        if (launchClient != null) {
            result = launchClient.launchBillingFlow(activity, flowParams);
        }
        Integer code = null;
        if (result != null) {
            code = result.getResponseCode();
        }
        // Codes 3, 2 and -2 give BillingUnavailable, and 4 and 5 give LoadFailed. Code 7
        // re-queries purchases, and other non-zero codes give ErrorState. A 0 or null
        // result leaves the state for the purchase update to set.
        if (code != null && code.intValue() != 0) {
            if (code.intValue() != 3 && code.intValue() != 2 && code.intValue() != -2) {
                if (code.intValue() != 4 && code.intValue() != 5) {
                    // Code 7 is ITEM_ALREADY_OWNED in Play Billing, so purchases are re-queried
                    // instead of being reported as an error.
                    if (code.intValue() == 7) {
                        queryPurchases(new BillingLambda(1));
                        return result;
                    }
                    ErrorState errorState = new ErrorState(new Resource(R.string.unable_to_load_premium));
                    state.getClass();
                    state.setValue(errorState);
                    return result;
                }
                state.getClass();
                state.setValue(LoadFailed.instance);
                return result;
            }
            state.getClass();
            state.setValue(BillingUnavailable.instance);
        }
        return result;
    }

    static {
        // Must run after premiumState's initializer: static initializers run in textual order, and
        // moved above that field this would wrap null.
        stateEvents = FlowKt.asStateFlow(premiumState);
    }

    /**
     * Emits PurchasedState or Loading from the stored flag. It connects in both cases, so an owned purchase
     * is still checked against billing.
     */
    public final void refreshState() {
        boolean owned = PremiumState.isPremium();
        MutableStateFlow state = premiumState;
        if (owned) {
            state.getClass();
            state.setValue(PurchasedState.instance);
        }

        if (!owned) {
            state.getClass();
            state.setValue(Loading.instance);
        }

        connect(new PremiumBillingSteps(4));
    }
}
