/*
 * The premium product paired with the purchase offer picked for it, plus the display texts and
 * flags the premium screen reads. Values are set once in the constructor. equals, hashCode and
 * toString are written out by hand over all six fields, except that toString leaves the product
 * object out.
 */
package app.premium;

import com.android.billingclient.api.ProductDetails;

import java.util.Objects;

/**
 * The premium product with the offer chosen for purchase: its token, the price texts the premium
 * screen shows, and whether the original price and the early-bird badge are shown.
 */
public final class PremiumProductDetails {
    public final ProductDetails productDetails;
    public final String offerToken;
    public final String currentPriceText;
    public final String originalPriceText;
    public final boolean showOriginalPrice;
    public final boolean showEarlyBird;

    public PremiumProductDetails(ProductDetails productDetails, String offerToken, String currentPriceText, String originalPriceText, boolean showOriginalPrice, boolean showEarlyBird) {
        this.productDetails = productDetails;
        this.offerToken = offerToken;
        this.currentPriceText = currentPriceText;
        this.originalPriceText = originalPriceText;
        this.showOriginalPrice = showOriginalPrice;
        this.showEarlyBird = showEarlyBird;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PremiumProductDetails)) {
            return false;
        }
        PremiumProductDetails other = (PremiumProductDetails) obj;
        // The product object is compared by reference, so two holders are equal only when they
        // wrap the very same instance. The token and price texts go through Objects.equals, which
        // also treats two nulls as equal.
        return this.productDetails == other.productDetails && Objects.equals(this.offerToken, other.offerToken)
                && Objects.equals(this.currentPriceText, other.currentPriceText)
                && Objects.equals(this.originalPriceText, other.originalPriceText)
                && this.showOriginalPrice == other.showOriginalPrice && this.showEarlyBird == other.showEarlyBird;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields. Holders that are equal share the product instance and
        // have equal texts and flags, so their hashes match.
        return Objects.hash(this.productDetails, this.offerToken, this.currentPriceText, this.originalPriceText, this.showOriginalPrice, this.showEarlyBird);
    }

    @Override
    public String toString() {
        return "PremiumProductDetails(offerToken=" + this.offerToken + ", currentPriceText=" + this.currentPriceText
                + ", originalPriceText=" + this.originalPriceText + ", showOriginalPrice=" + this.showOriginalPrice
                + ", showEarlyBird=" + this.showEarlyBird + ")";
    }
}
