/*
 * Immutable snapshot of everything the premium screen shows: price texts, visibility flags,
 * whether purchase is allowed, the main button's action and label, and an optional error. A short
 * constructor takes a bit mask that swaps selected arguments for defaults, and the full
 * constructor assigns the eleven fields directly. equals, hashCode and toString cover all eleven
 * fields, so a state flow holding this type sees two states with the same values as equal.
 */
package premium;

import com.pelnotra.arcmusic.R;

import app.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumUiState {
    public final PremiumAction primaryAction;
    public final int buttonTextRes;
    public final Resource actionError;
    public final String currentPriceText;
    public final String originalPriceText;
    public final boolean loading;
    public final boolean showPriceGroup;
    public final boolean showOriginalPrice;
    public final boolean showEarlyBird;
    public final boolean canPurchase;
    public final boolean isPremium;

    public PremiumUiState(String currentPriceText, String originalPriceText, boolean showOriginalPrice,
                          boolean showEarlyBird, boolean canPurchase,
                          PremiumAction primaryAction,
                          int buttonTextRes,
                          Resource actionError,
                          int defaults){
        // Each mask bit picks a default: 0x1 makes loading false (it is true when the bit is
        // unset), 0x2 makes isPremium false, 0x4 and 0x8 use the fixed price texts, 0x10 shows the
        // price group (there is no argument for it), 0x20 and 0x40 force those flags true, 0x80
        // forces canPurchase false, 0x100 uses None, 0x200 uses the continue label and 0x400 drops
        // the error. Example: 0x1 alone gives a state that is not loading, is premium and keeps
        // every passed argument.
        this((defaults & 1) == 0, // loading
                ((defaults & 2) == 0), // isPremium
                (defaults & 4) != 0 ? ("$3.99"):currentPriceText,
                (defaults & 0x8) != 0 ? ("$9.99"):originalPriceText,
                ((defaults & 0x10) != 0), // showPriceGroup
                ((defaults & 0x20) != 0) || showOriginalPrice, // showOriginalPrice
                ((defaults & 0x40) != 0) || showEarlyBird, // showEarlyBird
                ((defaults & 0x80)) == 0 && canPurchase, // canPurchase
                (defaults & 0x100) != 0 ? (PremiumAction.None) : primaryAction,
                (defaults & 0x200) != 0 ? (R.string.continue_action) : buttonTextRes,
                (defaults & 0x400) != 0 ? (null):actionError
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PremiumUiState)) {
            return false;
        }
        PremiumUiState premiumUiState = (PremiumUiState) obj;
        if (this.loading != premiumUiState.loading) {
            return false;
        }
        if (this.isPremium != premiumUiState.isPremium) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentPriceText, premiumUiState.currentPriceText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalPriceText, premiumUiState.originalPriceText)) {
            return false;
        }
        if (this.showPriceGroup != premiumUiState.showPriceGroup) {
            return false;
        }
        if (this.showOriginalPrice != premiumUiState.showOriginalPrice) {
            return false;
        }
        if (this.showEarlyBird != premiumUiState.showEarlyBird) {
            return false;
        }
        if (this.canPurchase != premiumUiState.canPurchase) {
            return false;
        }
        if (this.primaryAction != premiumUiState.primaryAction) {
            return false;
        }
        if (this.buttonTextRes != premiumUiState.buttonTextRes) {
            return false;
        }
        // The two error resources are compared with areEqual, which allows null on either side, as
        // are the price texts above.
        return Intrinsics.areEqual(this.actionError, premiumUiState.actionError);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over the fields in declaration order of the full
        // constructor; a null string or error counts as 0.
        int combine = (Boolean.hashCode(this.loading) * 31 + Boolean.hashCode(this.isPremium)) * 31;
        int hash = (combine + (this.currentPriceText == null ? 0 : this.currentPriceText.hashCode())) * 31;
        int combine2 = ((((((hash + (this.originalPriceText == null ? 0 : this.originalPriceText.hashCode())) * 31 + Boolean.hashCode(this.showPriceGroup)) * 31 + Boolean.hashCode(this.showOriginalPrice)) * 31 + Boolean.hashCode(this.showEarlyBird)) * 31 + Boolean.hashCode(this.canPurchase)) * 31);
        // primaryAction is dereferenced here, so it must be non-null for hashCode; the short
        // constructor always supplies one when bit 0x100 is set.
        int hash2 = (this.primaryAction.hashCode() + combine2) * 31;
        int combine3 = (hash2 + Integer.hashCode(this.buttonTextRes)) * 31;
        return combine3 + (this.actionError == null ? 0 : this.actionError.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PremiumUiState(loading=");
        sb.append(this.loading);
        sb.append(", isPremium=");
        sb.append(this.isPremium);
        sb.append(", currentPriceText=");
        sb.append(this.currentPriceText).append(", originalPriceText=").append(this.originalPriceText).append(", showPriceGroup=");
        sb.append(this.showPriceGroup);
        sb.append(", showOriginalPrice=");
        sb.append(this.showOriginalPrice);
        sb.append(", showEarlyBird=");
        sb.append(this.showEarlyBird);
        sb.append(", canPurchase=");
        sb.append(this.canPurchase);
        sb.append(", primaryAction=");
        sb.append(this.primaryAction);
        sb.append(", buttonTextRes=");
        sb.append(this.buttonTextRes);
        sb.append(", actionError=");
        sb.append(this.actionError);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Assigns every field as given, with no null checks or defaults.
     */
    public PremiumUiState(boolean loading, boolean isPremium, String currentPriceText, String originalPriceText, boolean showPriceGroup, boolean showOriginalPrice, boolean showEarlyBird, boolean canPurchase, PremiumAction premiumAction, int buttonTextRes, Resource resource) {
        this.loading = loading;
        this.isPremium = isPremium;
        this.currentPriceText = currentPriceText;
        this.originalPriceText = originalPriceText;
        this.showPriceGroup = showPriceGroup;
        this.showOriginalPrice = showOriginalPrice;
        this.showEarlyBird = showEarlyBird;
        this.canPurchase = canPurchase;
        this.primaryAction = premiumAction;
        this.buttonTextRes = buttonTextRes;
        this.actionError = resource;
    }

}
