/*
 * Click handler for the screen shown after premium is bought: type 0 navigates up, and any other
 * type logs a settings-click analytics event tagged as feedback and then makes a further call with
 * the fragment's context.
 */
package premium;

import android.view.View;

import app.analytics.AnalyticsLogger;
import app.analytics.ButtonNameParam;
import app.analytics.RatePromptTrigger;
import app.analytics.SettingsClickEvent;

import androidx.navigation.fragment.NavHostFragment;
import com.pelnotra.arcmusic.ui.premium.PremiumPurchasedFragment;

import kotlin.reflect.KProperty;

public final class PremiumPurchasedClickListener implements View.OnClickListener {
    public final int type;
    public final PremiumPurchasedFragment fragment;

    public PremiumPurchasedClickListener(PremiumPurchasedFragment premiumPurchasedFragment, int i) {
        this.type = i;
        this.fragment =  premiumPurchasedFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                KProperty[] kPropertyArr = PremiumPurchasedFragment.propertyDelegates;
                NavHostFragment.findNavController(this.fragment).navigateUp();
                return;
            default:
                KProperty[] kPropertyArr2 = PremiumPurchasedFragment.propertyDelegates;
                AnalyticsLogger.logParam(SettingsClickEvent.INSTANCE, ButtonNameParam.INSTANCE, RatePromptTrigger.Feedback);
                com.bumptech.glide.c_2.z(this.fragment.requireContext(), "");
                return;
        }
    }
}
