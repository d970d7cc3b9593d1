package app.premium;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.artist.BillingCallback;

import app.billing.PremiumBillingHelper;

import app.coroutines.AppGlobals;
import app.coroutines.IndexedSupplier;

import app.resource.Resource;

import b4.r_2;

import com.google.android.gms.internal.play_billing.q_2;
import com.google.android.gms.internal.play_billing.x_2;
import com.pelnotra.arcmusic.R;

import app.flow.b1_2;
import app.flow.r1_2;

import i3.w_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Billing state is kept in statics shared by all callers. connecting, generation and
 * pendingCallbacks together track at most one connection attempt at a time.
 */
public final class PremiumBilling {
    public static final PremiumBilling INSTANCE = new PremiumBilling();
    public static boolean connecting;
    /**
     * Incremented when an attempt starts and again when it ends. Timeouts and listeners act only
     * if the value they captured still matches.
     */
    public static int generation;
    public static final bb.m_2 mainHandler = new bb.m_2(new IndexedSupplier(3));
    public static i3.a_2 billingClient;
    public static final r1_2 premiumState = fc.o_2.c(Unavailable.INSTANCE);
    /**
     * Callbacks waiting for a ready client. They are cleared on every failure, so they never run
     * after an error.
     */
    public static final ArrayList pendingCallbacks = new ArrayList<>();
    /**
     * Tokens already sent for acknowledgement. add returning false keeps a purchase from being
     * acknowledged twice. Tokens are never removed here.
     */
    public static final LinkedHashSet acknowledgingTokens = new LinkedHashSet<>();
    public static PremiumProductDetails selectedProduct;
    public static final b1_2 stateEvents;

    /**
     * Returns true when a purchase of the premium product is found, whether pending, owned or
     * awaiting acknowledgement. Returns false, with premiumState untouched, when none matches.
     */
    public static boolean findPremiumPurchase(List purchases) {
        i3.g_2 premiumPurchase;
        Iterator iterator = purchases.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                premiumPurchase = null;
                break;
            } else {
                Object candidate = iterator.next();
                i3.g_2 purchase = (i3.g_2) candidate;

                purchase.getClass();
                ArrayList ids = new ArrayList();
                JSONObject purchaseJson = purchase.c;
                // The list form "productIds" takes precedence over the single "productId".
                if (purchaseJson.has("productIds")) {
                    JSONArray idArray = purchaseJson.optJSONArray("productIds");
                    if (idArray != null) {
                        for (int i = 0; i < idArray.length(); i++) {
                            String id = idArray.optString(i);
                            ids.add(id);
                        }
                    }
                } else if (purchaseJson.has("productId")) {
                    String id = purchaseJson.optString("productId");
                    ids.add(id);
                }

                if (ids.contains("com.pelnotra.arcmusic.premium")) {
                    premiumPurchase = (i3.g_2) candidate;
                    break;
                }
            }
        }

        if (premiumPurchase == null) {
            return false;
        } else {
            JSONObject json = premiumPurchase.c;
            // A missing purchaseState defaults to 1, so only an explicit 4 is treated as pending.
            int purchaseState = json.optInt("purchaseState", 1);
            r1_2 state = premiumState;
            if (purchaseState == 4) {
                state.getClass();
                state.m(null, PurchasePending.INSTANCE);
                return true;
            } else {
                // A missing "acknowledged" field defaults to true, and the purchase unlocks
                // premium.
                boolean acknowledged = json.optBoolean("acknowledged", true);
                if (acknowledged) {
                    // The stored flag is set before Owned is emitted, so observers reacting to
                    // Owned already see isPremium as true.
                    PremiumState.unlockPremium();
                    state.getClass();
                    state.m(null, Owned.INSTANCE);
                    return true;
                } else {
                    // Falls back to "purchaseToken" when "token" is absent.
                    String token = json.optString("token", json.optString("purchaseToken"));
                    token.getClass();
                    if (acknowledgingTokens.add(token)) {
                        hc.t_2 acknowledgeParams = new hc.t_2(1);
                        acknowledgeParams.b = token;
                        i3.a_2 client = billingClient;
                        if (client != null) {
                            BillingCallback acknowledgeCallback = new BillingCallback(1, token);
                            client.a(acknowledgeParams, acknowledgeCallback);
                        }
                    }
                    return true;
                }
            }
        }
    }

    /**
     * Code 1 returns to ReadyToPurchase with the selected product, or NoProduct if none is
     * selected. Code 3 gives BillingUnavailable, 4 gives Unavailable, 7 re-queries purchases, and
     * any other non-zero code gives ErrorState.
     */
    public final void c(i3.d_2 result, List purchases) {
        result.getClass();
        int code = result.a;
        if (code != 0) {
            Object nextState;
            r1_2 state = premiumState;
            if (code == 1) {
                PremiumProductDetails product = selectedProduct;
                Object cancelledState;
                if (product != null) {
                    cancelledState = new ReadyToPurchase(product);
                } else {
                    cancelledState = NoProduct.INSTANCE;
                }
                state.getClass();
                state.m(null, cancelledState);
                return;
            } else if (code != 3) {
                if (code != 4) {
                    if (code != 7) {
                        ErrorState errorState = new ErrorState(new Resource(R.string.unable_to_load_premium));
                        state.getClass();
                        state.m(null, errorState);
                        return;
                    } else {
                        queryPurchases(new BillingLambda(1));
                        return;
                    }
                }
                nextState = Unavailable.INSTANCE;
            } else {
                nextState = BillingUnavailable.INSTANCE;
            }
            state.getClass();
            state.m(null, nextState);
            return;
        }
        // A null list is treated as empty. If no premium purchase is found, premiumState is left
        // unchanged.
        if (purchases == null) {
            purchases = cb.t_2.p;
        }
        findPremiumPurchase(purchases);
    }

    public static void queryProducts() {
        i3.h_2 product = new i3.h_2();
        n8.c_2 params = new n8.c_2(20);
        List productList = cb.l_2.n(product);
        if (!productList.isEmpty()) {
            HashSet productTypes = new HashSet<>();
            Iterator iter = productList.iterator();
            // Every entry counts as "inapp", so the set holds one type and the size check below
            // passes.
            while (iter.hasNext()) {
                i3.h_2 entry = (i3.h_2) iter.next();
                entry.getClass();
                productTypes.add("inapp");
            }
            if (productTypes.size() <= 1) {
                params.q = com.google.android.gms.internal.play_billing.t_2.k(productList);
                if (params.q != null) {
                    ma.b0_2 queryParams = new ma.b0_2();
                    queryParams.p = (com.google.android.gms.internal.play_billing.t_2) params.q;
                    i3.a_2 client = billingClient;
                    // Without a client the query is skipped silently.
                    if (client != null) {
                        PremiumBillingHelper detailsCallback = new PremiumBillingHelper(8);
                        client.c(queryParams, detailsCallback);
                    }
                    return;
                }
                q0.g_2.g("Product list must be set to a non empty list.");
                return;
            }
            q0.g_2.g("All products should be of the same product type.");
            return;
        }
        q0.g_2.g("Product list cannot be empty.");
    }

    /**
     * Does nothing when no client exists, and the callback is then never called.
     */
    public static void queryPurchases(pb.l_2 callback) {
        i3.a_2 client = billingClient;
        if (client != null) {
            BillingCallback responseCallback = new BillingCallback(2, callback);

            i3.l_2 queryTask = new i3.l_2(client, responseCallback);
            d7.a_2 timeoutTask = new d7.a_2(client, 6, responseCallback);
            // When f returns null, the callback is answered at once with the client's j() result
            // and x_2.t as the purchase list.
            if (i3.a_2.f(queryTask, 30000L, timeoutTask, client.g(), client.e()) == null) {
                i3.d_2 billingResult = client.j();
                client.s(25, 9, billingResult);

                q_2 emptyList = com.google.android.gms.internal.play_billing.t_2.q;
                responseCallback.j(billingResult, x_2.t);
            }
        }
    }

    /**
     * Builds the client once and then reuses it. If it is ready, the callback runs at once.
     * Otherwise the callback is queued, and only the first caller starts a connection.
     */
    public final void connect(pb.a_2 whenConnected) {
        i3.a_2 client = billingClient;
        if (client == null) {

            f5.h_2 pendingParams = new f5.h_2(18);
            Context context = AppGlobals.getAppContext();

            f1.f_2 builder = new f1.f_2(context);
            builder.c = this;
            builder.a = pendingParams;

            // builder.c was just set to this, so this check and the listener branch below always
            // pass.
            if ((PremiumBilling) builder.c == null) {
                q0.g_2.g("Please provide a valid listener for purchases updates.");
                return;
            }
            if ((f5.h_2) builder.a == null) {
                q0.g_2.g("Pending purchases for one-time products must be supported.");
                return;
            }
            ((f5.h_2) builder.a).getClass();
            PremiumBilling listener = (PremiumBilling) builder.c;
            f5.h_2 pending = (f5.h_2) builder.a;
            if (listener != null) {
                PremiumBilling purchasesListener = (PremiumBilling) builder.c;
                if (builder.a()) {
                    client = new w_2(pending, context, purchasesListener, builder);
                } else {
                    client = new i3.a_2(pending, context, purchasesListener, builder);
                }
            } else {
                if (builder.a()) {
                    client = new w_2(pending, context, builder);
                } else {
                    client = new i3.a_2(pending, context, builder);
                }
            }
            billingClient = client;
        }
        boolean ready = client.E();
        if (ready) {
            whenConnected.c();
        } else {
            // Queued before the connecting check, so callers arriving during an attempt are run
            // with the first caller.
            pendingCallbacks.add(whenConnected);
            if (connecting) {
                return;
            }
            connecting = true;
            // The timeout and the listener share this generation. Whichever finishes first bumps
            // it, and that disarms the other.
            int nextGeneration = generation + 1;
            generation = nextGeneration;
            Runnable timeout = new PremiumTimeoutTask(nextGeneration);
            Handler handler = (Handler) mainHandler.getValue();
            // Gives up after 15 seconds if setup hasn't reported.
            handler.postDelayed(timeout, 15000L);
            PremiumBillingListener stateListener = new PremiumBillingListener(nextGeneration);
            client.d(stateListener);
        }
    }

    /**
     * Returns null when no flow is launched. That happens when premium is already owned, no
     * product is selected, the client isn't connected, or parameters fail validation. In the
     * not-connected case the caller must try again after Loading.
     */
    public final i3.d_2 launchPurchaseFlow(i.i_2 activity) {
        PremiumProductDetails product = selectedProduct;
        boolean owned = PremiumState.isPremium();
        r1_2 state = premiumState;
        i3.d_2 result = null;
        if (owned) {
            state.getClass();
            state.m(null, Owned.INSTANCE);
            return null;
        }

        if (product == null) {
            refreshState();
            return null;
        }

        boolean connected = false;
        i3.a_2 client = billingClient;
        if (client != null) {
            connected = client.E();
        }
        if (!connected) {
            state.getClass();
            state.m(null, Loading.INSTANCE);
            connect(new IndexedSupplier(5));

            return null;
        }

        android.support.v4.media.session.h_2 paramsBuilder = new android.support.v4.media.session.h_2(27, false);
        i3.f_2 productDetails = product.productDetails;
        paramsBuilder.q = productDetails;
        if (productDetails.a() != null) {
            productDetails.a().getClass();
            String defaultOfferToken = productDetails.a().d;
            if (defaultOfferToken != null) {
                paramsBuilder.r = defaultOfferToken;
            }
        }

        // The product's own offer token replaces the default token from productDetails. When
        // zb.m_2.G holds for it, the default is kept.
        String offerToken = product.offerToken;
        if (offerToken != null) {
            if (zb.m_2.G(offerToken)) {
                offerToken = null;
            }
            if (offerToken != null) {
                if (TextUtils.isEmpty(offerToken)) {
                    q0.g_2.g("offerToken can not be empty");
                    return null;
                }

                paramsBuilder.r = offerToken;
            }
        }
        if ((i3.f_2) paramsBuilder.q != null) {
            i3.b_2 productParams = new i3.b_2(paramsBuilder);
            List productParamsList = cb.l_2.n(productParams);
            ArrayList paramsList = new ArrayList<>(productParamsList);
            if (!paramsList.isEmpty()) {
                Iterator iter = paramsList.iterator();
                while (iter.hasNext()) {
                    i3.b_2 entry = (i3.b_2) iter.next();
                    if (entry == null) {
                        q0.g_2.g("ProductDetailsParams cannot be null.");
                        return null;
                    }
                }

                r_2 flowParams = new r_2();
                flowParams.p = !((i3.b_2) paramsList.get(0)).a.b.optString("packageName").isEmpty();
                // TextUtils.isEmpty(null) is true, so hasOldPurchase is false and this check never
                // rejects.
                boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
                boolean noExternalTransaction = TextUtils.isEmpty(null);
                if (hasOldPurchase && !noExternalTransaction) {
                    q0.g_2.g("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    return null;
                }

                flowParams.q = new u6.f_2(17);
                flowParams.s = new ArrayList<>();
                flowParams.r = com.google.android.gms.internal.play_billing.t_2.k(paramsList);
                i3.a_2 launchClient = billingClient;
                if (launchClient != null) {
                    result = launchClient.b(activity, flowParams);
                }
                Integer code = null;
                if (result != null) {
                    code = result.a;
                }
                // Codes 3, 2 and -2 give BillingUnavailable, and 4 and 5 give Unavailable. Code 7
                // re-queries purchases, and other non-zero codes give ErrorState. A 0 or null
                // result leaves the state for the purchase update to set.
                if (code != null && code.intValue() != 0) {
                    if (code.intValue() != 3 && code.intValue() != 2 && code.intValue() != -2) {
                        if (code.intValue() != 4 && code.intValue() != 5) {
                            if (code.intValue() == 7) {
                                queryPurchases(new BillingLambda(1));
                                return result;
                            }
                            ErrorState errorState = new ErrorState(new Resource(R.string.unable_to_load_premium));
                            state.getClass();
                            state.m(null, errorState);
                            return result;
                        }
                        state.getClass();
                        state.m(null, Unavailable.INSTANCE);
                        return result;
                    }
                    state.getClass();
                    state.m(null, BillingUnavailable.INSTANCE);
                }
                return result;
            }
            q0.g_2.g("Details of the products must be provided.");
            return null;
        }
        i2.d_2.j("ProductDetails is required for constructing ProductDetailsParams.");
        return null;
    }

    static {
        // Runs after the field initializers above, so premiumState is already set here.
        stateEvents = new b1_2(premiumState);
    }

    /**
     * Emits Owned or Loading from the stored flag. It connects in both cases, so an owned purchase
     * is still checked against billing.
     */
    public final void refreshState() {
        boolean owned = PremiumState.isPremium();
        r1_2 state = premiumState;
        if (owned) {
            state.getClass();
            state.m(null, Owned.INSTANCE);
        }

        if (!owned) {
            state.getClass();
            state.m(null, Loading.INSTANCE);
        }

        connect(new IndexedSupplier(4));
    }
}
