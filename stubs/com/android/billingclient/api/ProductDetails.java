// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here serves.
// Details of a product as the store lists it. The stand-in client never lists one.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    private final String productId;
    private final List<OneTimePurchaseOfferDetails> offers = new ArrayList<>();

    /**
     * Only the product id and the one-time offers are read from the JSON, while the library also
     * reads the type, title, description and subscription offers from it.
     */
    ProductDetails(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        productId = object.optString("productId");
        JSONArray array = object.optJSONArray("oneTimePurchaseOfferDetailsList");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                offers.add(new OneTimePurchaseOfferDetails(array.getJSONObject(i)));
            }
        }
    }

    public String getProductId() {
        return productId;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return offers.isEmpty() ? null : offers.get(0);
    }

    public List<OneTimePurchaseOfferDetails> getOneTimePurchaseOfferDetailsList() {
        return offers.isEmpty() ? null : offers;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final JSONObject json;

        OneTimePurchaseOfferDetails(JSONObject json) {
            this.json = json;
        }

        public String getFormattedPrice() {
            return json.optString("formattedPrice");
        }

        public long getPriceAmountMicros() {
            return json.optLong("priceAmountMicros");
        }

        public String getPriceCurrencyCode() {
            return json.optString("priceCurrencyCode");
        }

        public String getOfferToken() {
            return json.optString("offerIdToken");
        }

        public String getOfferId() {
            return json.has("offerId") ? json.optString("offerId") : null;
        }

        public String getPurchaseOptionId() {
            return json.has("purchaseOptionId") ? json.optString("purchaseOptionId") : null;
        }

        public Long getFullPriceMicros() {
            return json.has("fullPriceMicros") ? json.optLong("fullPriceMicros") : null;
        }
    }
}
