// Stand-in for Google Play Billing (com.android.billingclient:billing), which no registry here serves.
// A purchase as the store reports it, read from its JSON.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final String originalJson;
    private final JSONObject json;

    /**
     * The signature is dropped; Play Billing keeps it and returns it from getSignature, which this
     * stub lacks.
     */
    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public List<String> getProducts() {
        List<String> ids = new ArrayList<>();
        if (json.has("productIds")) {
            JSONArray array = json.optJSONArray("productIds");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    ids.add(array.optString(i));
                }
            }
        } else if (json.has("productId")) {
            ids.add(json.optString("productId"));
        }
        return ids;
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
