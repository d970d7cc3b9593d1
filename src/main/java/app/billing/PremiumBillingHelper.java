/*
 * Turns a Play Billing product-details response into a premium state published on
 * PremiumBilling.premiumState, and also acts as a Firebase component factory and a holder of
 * static throw helpers. The listener callback passes the response to loadPremiumProduct. That
 * method first short-circuits when PremiumState already reports premium, then branches on the
 * response code. On success it picks the premium product, chooses one offer, builds its price
 * strings and discount flag, stores the chosen details in PremiumBilling.selectedProduct and sets
 * the state. The kind field, fixed at construction, picks which TransportRegistrar factory
 * create() calls.
 */
package app.billing;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.premium.PremiumBilling;
import app.premium.PremiumState;
import app.premium.PremiumProductDetails;
import app.premium.AvailableState;
import app.premium.BillingUnavailable;
import app.premium.LoadFailed;
import app.premium.PurchasedState;
import app.premium.ErrorState;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.resource.Resource;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import androidx.appcompat.app.AppCompatActivity;
import com.pelnotra.arcmusic.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeoutException;

public final class PremiumBillingHelper implements ComponentFactory, ActivityResultCallback, ProductDetailsResponseListener {
    // Selects which factory f() runs
    public final int kind;

    /**
     * Writes exactly one value to the state flow on each normal path and returns right after. The
     * getClass() calls only force a NullPointerException when a reference is null.
     */
    public static void loadPremiumProduct(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        ProductDetails.OneTimePurchaseOfferDetails phase;
        Number num;
        boolean z = false;
        PremiumProductDetails selectedProduct = null;

        MutableStateFlow mutable = PremiumBilling.premiumState;
        billingResult.getClass();
        // When isPremium() holds, PurchasedState is set and the billing result is not consulted.
        if (PremiumState.isPremium()) {
            mutable.getClass();
            mutable.setValue(PurchasedState.instance);
            return;
        }
        BillingResult a = billingResult;
        int resultCode = a.getResponseCode();
        // Despite the name this holds LoadFailed; it is used when no matching product or offer is
        // found, and for codes 4 and 5.
        Object available = LoadFailed.instance;
        // Code 0 is OK in the Play Billing library, and only this branch reads the product list
        // and touches PremiumBilling.selectedProduct.
        if (resultCode == 0) {
            Iterable productDetailsList = productDetailsResult.getProductDetailsList();
            productDetailsList.getClass();
            Iterator it = productDetailsList.iterator();
            Object match;
            // Linear search; match is left null when no product has the id, so selectedProduct
            // stays null and the state becomes LoadFailed.
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                Object element = it.next();
                // Only the first product with this id is used; others are ignored.
                if (Intrinsics.areEqual(((ProductDetails) element).getProductId(), "com.pelnotra.arcmusic.premium")) {
                    match = element;
                    break;
                }
            }
            ProductDetails productDetails = (ProductDetails) match;
            if (productDetails != null) {
                List a2 = productDetails.getOneTimePurchaseOfferDetailsList();
                // When no offer list is returned, the single getOneTimePurchaseOfferDetails()
                // result is wrapped so the selection below always works on a list, which is empty
                // when neither exists.
                if (a2 == null) {
                    ProductDetails.OneTimePurchaseOfferDetails a3 = productDetails.getOneTimePurchaseOfferDetails();
                    if (a3 != null) {
                        a2 = CollectionsKt.listOf(a3);
                    } else {
                        a2 = CollectionsKt.emptyList();
                    }
                }
                List offers = a2;
                // An empty offer list leaves phase null, so no PremiumProductDetails is built.
                if (!offers.isEmpty()) {
                    Iterator earlyBirdIterator = offers.iterator();
                    Object earlyBirdMatch;
                    while (true) {
                        if (!earlyBirdIterator.hasNext()) {
                            earlyBirdMatch = null;
                            break;
                        }
                        Object element = earlyBirdIterator.next();
                        // Early-bird is matched on the offer id, premium2 on the purchase option id.
                        if (Intrinsics.areEqual(((ProductDetails.OneTimePurchaseOfferDetails) element).getOfferId(), "premium-earlybird")) {
                            earlyBirdMatch = element;
                            break;
                        }
                    }
                    ProductDetails.OneTimePurchaseOfferDetails earlyBirdOffer = (ProductDetails.OneTimePurchaseOfferDetails) earlyBirdMatch;
                    Iterator it2 = offers.iterator();
                    Object premium2Match;
                    while (true) {
                        if (!it2.hasNext()) {
                            premium2Match = null;
                            break;
                        }
                        Object element = it2.next();
                        if (Intrinsics.areEqual(((ProductDetails.OneTimePurchaseOfferDetails) element).getPurchaseOptionId(), "premium2")) {
                            premium2Match = element;
                            break;
                        }
                    }
                    ProductDetails.OneTimePurchaseOfferDetails premium2Offer = (ProductDetails.OneTimePurchaseOfferDetails) premium2Match;
                    // Prefer the early-bird offer, then premium2, else the first offer
                    if (earlyBirdOffer != null) {
                        premium2Offer = earlyBirdOffer;
                    } else if (premium2Offer == null) {
                        premium2Offer = (ProductDetails.OneTimePurchaseOfferDetails) CollectionsKt.first(offers);
                    }
                    phase = premium2Offer;
                } else {
                    phase = null;
                }
                if (phase != null) {
                    long priceForConfirmation = phase.getPriceAmountMicros();
                    Number originalPrice = phase.getFullPriceMicros();
                    // Fallback shown as the original price whenever there is no higher full price
                    // or formatting fails.
                    String str = "$9.99";
                    if (originalPrice != null) {
                        // A full price only counts as an original price when it exceeds the
                        // charged price; an equal or lower one keeps num null.
                        if (originalPrice.longValue() > priceForConfirmation) {
                            num = originalPrice;
                        } else {
                            num = null;
                        }
                        if (num != null) {
                            long originalPriceWhole = num.longValue();
                            String originalPriceCurrencyCode = phase.getPriceCurrencyCode();
                            Object formatted;
                            try {
                                // Uses the default locale's currency style but the offer's
                                // currency. Amounts are in micros, so 9,990,000 / 1E06 gives 9.99.
                                // Currency.getInstance throws on an unknown code, and that is
                                // caught below.
                                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                                currencyInstance.setCurrency(Currency.getInstance(originalPriceCurrencyCode));
                                formatted = currencyInstance.format(originalPriceWhole / 1E06);
                            } catch (Throwable e) {
                                // Any failure is wrapped as a Kotlin Result failure and turned
                                // into null on the next line, keeping the "$9.99" fallback.
                                formatted = ResultKt.createFailure(e);
                            }
                            String formattedPrice = (String) (formatted instanceof Result.Failure ? null : formatted);
                            if (formattedPrice != null) {
                                str = formattedPrice;
                            }
                        }
                    }
                    // z marks a discount. It is true when the full price exceeds the charged price
                    // (e.g. 9,990,000 > 4,990,000 micros), or when the chosen offer is the
                    // early-bird one even with no price difference.
                    if (originalPrice != null && originalPrice.longValue() > priceForConfirmation) {
                        z = true;
                    }
                    if (Intrinsics.areEqual(phase.getOfferId(), "premium-earlybird")) {
                        z = true;
                    }
                    // The same flag fills both boolean arguments; the shown price is the offer's
                    // own formatted price, while str is the original price.
                    selectedProduct = new PremiumProductDetails(productDetails, phase.getOfferToken(), phase.getFormattedPrice(), str, z, z);
                }
            }
            // Written even when null, so a failed lookup clears any product chosen by an earlier
            // call.
            PremiumBilling.selectedProduct = selectedProduct;
            Object updateState = selectedProduct != null ? new AvailableState(selectedProduct) : available;
            mutable.getClass();
            mutable.setValue(updateState);
            return;
        }
        // Codes -2, 2 and 3 map to BillingUnavailable.
        if (resultCode == -2 || resultCode == 2 || resultCode == 3) {
            mutable.getClass();
            mutable.setValue(BillingUnavailable.instance);
            return;
        }
        // In the Play Billing library 4 is ITEM_UNAVAILABLE and 5 DEVELOPER_ERROR; every other
        // code yields an ErrorState carrying the unable_to_load_premium string resource.
        if (resultCode == 4 || resultCode == 5) {
            mutable.getClass();
            mutable.setValue(available);
        } else {
            ErrorState premiumStateEntry = new ErrorState(new Resource(R.string.unable_to_load_premium));
            mutable.getClass();
            mutable.setValue(premiumStateEntry);
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result) {
        loadPremiumProduct(billingResult, result);
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
    }


    /**
     * Kind 3 sends create() to its default branch.
     */
    public PremiumBillingHelper(AppCompatActivity mainActivity) {
        this.kind = 3;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static void throwInternalError() {
        throw new NoWhenBranchMatchedException();
    }

    /**
     * The StringBuilder is sized by i6; only i7 appears in the message.
     */
    public static void throwNegativeSize(int i6, int i7) {
        StringBuilder sb = new StringBuilder(i6);
        sb.append((CharSequence) "serialized size must be non-negative, was ");
        sb.append(i7);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * obj, obj2 and iArg are joined with no separator before the count text.
     */
    public static void throwParameterCountMismatch(int iArg, int i, Object obj, Object obj2) {
        throw new IllegalArgumentException("" + obj + obj2 + iArg + " parameters found " + i);
    }

    public static void throwIllegalStateWithValue(int i, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(i).toString().toString());
    }

    public static void throwTimeout(Object obj, Object obj2) throws TimeoutException {
        throw new TimeoutException(obj + " for " + obj2);
    }

    public static void throwIllegalArgumentValues(Object obj, Object obj2, Object obj3, Object obj4) {
        throw new IllegalArgumentException("" + obj + obj2 + obj3 + obj4);
    }

    public static void throwIllegalArgumentWithMessage(Object obj, Object obj2, String msg) {
        throw new IllegalArgumentException(new StringBuilder(msg).append(obj).append(obj2).toString());
    }

    public static void throwIllegalStateWithMessage(Object value, String msg) {
        throw new IllegalStateException(new StringBuilder(msg).append(value).toString().toString());
    }

    public static void throwIndexOutOfBounds(String msg) {
        throw new IndexOutOfBoundsException(msg);
    }

    public static void throwRuntimeWithCause(String msg, Object o, Throwable throwable) {
        throw new RuntimeException(new StringBuilder(msg).append(o).toString(), throwable);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwIllegalState(Object value, String msg) {
        throw new IllegalStateException(new StringBuilder(msg).append(value).toString());
    }

    public static void throwMeasurementError(String msg) {
        try {
            // Thrown and caught so rethrow can pass it on without a throws clause. The unserved
            // measurement library throws its shaded protobuf parse exception, an IOException.
            throw new IOException(msg);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void throwFileNotFound(Object obj, String msg) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(msg).append(obj).toString());
    }

    /**
     * Same pattern as throwMeasurementError: the IOException escapes through rethrow although the
     * method declares no throws clause.
     */
    public static void throwUnverifiedError(String msg) {
        try {
            throw new IOException(msg);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void throwIllegalArgumentMessage(Object o, String msg) {
        throw new IllegalArgumentException(new StringBuilder(msg).append(o).toString().toString());
    }

    public static void throwRuntime(String msg) {
        throw new RuntimeException(msg);
    }

    public static void throwIllegalArgumentText(Object value, String msg) {
        throw new IllegalArgumentException(new StringBuilder(msg).append(value).toString());
    }

    public static void throwIllegalArgumentDetail(Object value, String msg) {
        throw new IllegalArgumentException(new StringBuilder(msg).append(value).toString());
    }

    public static void throwIOException(Object value, String msg) throws IOException {
        throw new IOException(new StringBuilder(msg).append(value).toString());
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Only 0 and 1 are matched explicitly; every other kind, negative or larger, calls
        // TransportRegistrar.a.
        switch (this.kind) {
            case 0:
                return TransportRegistrar.c(componentContainer);
            case 1:
                return TransportRegistrar.b(componentContainer);
            default:
                return TransportRegistrar.a(componentContainer);
        }
    }

    /**
     * Constructor for the factory role; any int is accepted and decides which branch create()
     * takes.
     */
    public PremiumBillingHelper(int i) {
        this.kind = i;
    }
}
