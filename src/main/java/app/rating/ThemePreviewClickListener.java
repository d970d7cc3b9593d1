/*
 * Handles the theme preview screen's apply and back buttons. For apply, a theme that requires
 * premium, shown to a user without premium, opens the premium screen instead. Only when that
 * navigation succeeds does it record the banner source, log the analytics event and mark the
 * fragment to apply the theme after purchase. A free theme, or a premium user, gets applyTheme at
 * once. Any other action navigates back.
 */
package app.rating;

import android.view.View;

import com.pelnotra.arcmusic.R;
import com.pelnotra.arcmusic.ui.settings.MusicThemePreviewFragment;

import app.analytics.AnalyticsLogger;
import app.analytics.BannerMode;
import app.analytics.PremiumPvSourceEvent;
import app.analytics.PremiumSuccessEvent;
import app.analytics.SourceParam;
import app.premium.PremiumState;
import app.ui.common.AppHelpers;

public final class ThemePreviewClickListener implements View.OnClickListener {
   public final int action;
   public final MusicThemePreviewFragment fragment;

   public ThemePreviewClickListener(MusicThemePreviewFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
         case 0: {
            MusicThemePreviewFragment fragment = this.fragment;
            // Both conditions must hold to divert to the premium screen.
            if ((Boolean)fragment.requiresPremium.getValue() && !PremiumState.isPremium()) {
               if (AppHelpers.navigateWithDefaults(fragment, R.id.musicThemePreviewFragment, R.id.premiumFragment, null, null, 124)) {
                  // The assignment updates the shared PremiumSuccessEvent.currentSource and also
                  // supplies the value logged on the next line.
                  BannerMode bannerMode = PremiumSuccessEvent.currentSource = BannerMode.SettingsPureblack;
                  SourceParam instance = SourceParam.instance;
                  AnalyticsLogger.logParam(PremiumPvSourceEvent.instance, instance, bannerMode);
                  // Set only after navigation succeeded, so a failed navigation leaves no pending
                  // apply.
                  fragment.applyAfterPurchase = true;
               }
            } else {
               fragment.applyTheme();
            }
            return;
         }
         default:
            this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
      }
   }
}
