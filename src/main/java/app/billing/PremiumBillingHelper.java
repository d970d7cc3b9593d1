package app.billing;

import com.google.firebase.components.ComponentContainer;

import androidx.activity.result.ActivityResult;

import app.premium.PremiumBilling;
import app.premium.PremiumState;
import app.premium.PremiumProductDetails;
import app.premium.AvailableState;
import app.premium.BillingUnavailableState;
import app.premium.ProductUnavailableState;
import app.premium.PurchasedState;
import app.premium.ErrorState;

import bb.d_2;
import bb.j;

import cb.t_2;

import app.flow.r1_2;

import app.resource.Resource;

import app.ui.adapter.MultiCallbackHandler;

import com.google.android.gms.internal.measurement.o5_2;
import com.google.android.gms.internal.play_billing.d2_2;
import com.google.firebase.datatransport.TransportRegistrar;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeoutException;

import qb.k_2;

public final class PremiumBillingHelper implements j7.c_2, f.a_2 {
    // Selects which factory f() runs
    public final int kind;

    /**
     * Publishes exactly one state to PremiumBilling.premiumState for each call; a result code of 0
     * is the only path that reads the product details.
     */
    public static void loadPremiumProduct(i3.d_2 billingResult, MultiCallbackHandler productDetailsResult) {
        i3.e_2 phase;
        Number num;
        boolean z = false;
        PremiumProductDetails selectedProduct = null;

        r1_2 mutable = PremiumBilling.premiumState;
        billingResult.getClass();
        // When canPurchase() holds, PurchasedState is set and the billing result is not consulted.
        if (PremiumState.canPurchase()) {
            mutable.getClass();
            mutable.m(null, PurchasedState.instance);
            return;
        }
        i3.d_2 a = billingResult;
        int resultCode = a.a;
        // Despite the name this holds ProductUnavailableState; it is used when no matching product
        // or offer is found, and for codes 4 and 5.
        Object available = ProductUnavailableState.instance;
        if (resultCode == 0) {
            Iterable productDetailsList = (List) productDetailsResult.target;
            productDetailsList.getClass();
            Iterator it = productDetailsList.iterator();
            Object match;
            while (true) {
                if (!it.hasNext()) {
                    match = null;
                    break;
                }
                Object element = it.next();
                // Only the first product whose c equals this id is used; others are ignored.
                if (k_2.a(((i3.f_2) element).c, "com.pelnotra.arcmusic.premium")) {
                    match = element;
                    break;
                }
            }
            i3.f_2 productDetails = (i3.f_2) match;
            if (productDetails != null) {
                List a2 = productDetails.i;
                if (a2 == null) {
                    i3.e_2 a3 = productDetails.a();
                    if (a3 != null) {
                        a2 = cb.l_2.n(a3);
                    } else {
                        a2 = t_2.p;
                    }
                }
                List offers = a2;
                // With no offers there is no phase, so the state falls back to
                // ProductUnavailableState.
                if (!offers.isEmpty()) {
                    Iterator earlyBirdIterator = offers.iterator();
                    Object earlyBirdMatch;
                    while (true) {
                        if (!earlyBirdIterator.hasNext()) {
                            earlyBirdMatch = null;
                            break;
                        }
                        Object element = earlyBirdIterator.next();
                        // Early-bird is matched on field e, premium2 on field f.
                        if (k_2.a(((i3.e_2) element).e, "premium-earlybird")) {
                            earlyBirdMatch = element;
                            break;
                        }
                    }
                    i3.e_2 earlyBirdOffer = (i3.e_2) earlyBirdMatch;
                    Iterator it2 = offers.iterator();
                    Object premium2Match;
                    while (true) {
                        if (!it2.hasNext()) {
                            premium2Match = null;
                            break;
                        }
                        Object element = it2.next();
                        if (k_2.a(((i3.e_2) element).f, "premium2")) {
                            premium2Match = element;
                            break;
                        }
                    }
                    i3.e_2 premium2Offer = (i3.e_2) premium2Match;
                    // Prefer the early-bird offer, then premium2, else the first offer
                    if (earlyBirdOffer != null) {
                        premium2Offer = earlyBirdOffer;
                    } else if (premium2Offer == null) {
                        premium2Offer = (i3.e_2) cb.k_2.H(offers);
                    }
                    phase = premium2Offer;
                } else {
                    phase = null;
                }
                if (phase != null) {
                    long priceForConfirmation = phase.b;
                    Number originalPrice = phase.h;
                    // Label used whenever no original price above the offer price can be
                    // formatted.
                    String str = "$9.99";
                    if (originalPrice != null) {
                        // An original price is shown only when it exceeds the offer price; an
                        // equal or lower one leaves the default label.
                        if (originalPrice.longValue() > priceForConfirmation) {
                            num = originalPrice;
                        } else {
                            num = null;
                        }
                        if (num != null) {
                            long originalPriceWhole = num.longValue();
                            String originalPriceCurrencyCode = phase.c;
                            Object formatted;
                            try {
                                // A failure here, such as an unknown or null currency code, is
                                // caught and the default label is kept.
                                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
                                currencyInstance.setCurrency(Currency.getInstance(originalPriceCurrencyCode));
                                // The amount is divided by one million, e.g. 12990000 becomes
                                // 12.99 in the given currency.
                                formatted = currencyInstance.format(originalPriceWhole / 1E06);
                            } catch (Throwable e) {
                                formatted = new j(e);
                            }
                            String formattedPrice = (String) (formatted instanceof j ? null : formatted);
                            if (formattedPrice != null) {
                                str = formattedPrice;
                            }
                        }
                    }
                    // The flag is also set when the original price is higher but could not be
                    // formatted.
                    if (originalPrice != null && originalPrice.longValue() > priceForConfirmation) {
                        z = true;
                    }
                    // An early-bird offer always sets the flag, even with no higher original
                    // price.
                    if (k_2.a(phase.e, "premium-earlybird")) {
                        z = true;
                    }
                    selectedProduct = new PremiumProductDetails(productDetails, phase.d, phase.a, str, z, z);
                }
            }
            // Assigned even when null, so a successful query with no match clears any earlier
            // selection.
            PremiumBilling.selectedProduct = selectedProduct;
            Object updateState = selectedProduct != null ? new AvailableState(selectedProduct) : available;
            mutable.getClass();
            mutable.m(null, updateState);
            return;
        }
        // Codes -2, 2 and 3 map to BillingUnavailableState.
        if (resultCode == -2 || resultCode == 2 || resultCode == 3) {
            mutable.getClass();
            mutable.m(null, BillingUnavailableState.instance);
            return;
        }
        if (resultCode == 4 || resultCode == 5) {
            mutable.getClass();
            mutable.m(null, available);
        } else {
            ErrorState premiumStateEntry = new ErrorState(new Resource(R.string.unable_to_load_premium));
            mutable.getClass();
            mutable.m(null, premiumStateEntry);
        }
    }

    @Override
    public void a(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
    }


    /**
     * kind 3 sends f() to its default branch.
     */
    public PremiumBillingHelper(MainActivity mainActivity) {
        this.kind = 3;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static void throwInternalError() {
        throw new d_2();
    }

    public static void throwNegativeSize(int i6, int i7) {
        StringBuilder sb = new StringBuilder(i6);
        sb.append((CharSequence) "serialized size must be non-negative, was ");
        sb.append(i7);
        throw new IllegalStateException(sb.toString());
    }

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
            // Thrown and caught so rethrow can pass it on without a throws clause.
            throw new o5_2(msg);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void throwFileNotFound(Object obj, String msg) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(msg).append(obj).toString());
    }

    public static void throwUnverifiedError(String msg) {
        try {
            throw new d2_2(msg);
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
    public Object f(ComponentContainer componentContainer) {
        // 0 and 1 select c and b; every other kind, including 3, selects a.
        switch (this.kind) {
            case 0:
                return TransportRegistrar.c(componentContainer);
            case 1:
                return TransportRegistrar.b(componentContainer);
            default:
                return TransportRegistrar.a(componentContainer);
        }
    }

    public PremiumBillingHelper(int i) {
        this.kind = i;
    }
}
