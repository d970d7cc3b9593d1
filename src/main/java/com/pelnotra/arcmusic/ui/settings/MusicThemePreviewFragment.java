/*
 * Shows a full-screen preview of a chosen theme before it is applied. onCreateView inflates the
 * layout through a context themed with the chosen ThemeChoice. onViewCreated builds a mock preview
 * card: with no image path it uses that choice and the default background, otherwise it uses the
 * default theme with the image as background. The apply button leads to applyTheme, which starts
 * ApplyThemeTask on the activity scope at most once per instance, and only while this screen is
 * the current navigation destination. applyAfterPurchase is kept across recreation and rechecked
 * in onResume, so a pending apply runs once PremiumState reports premium. updatePreviewScale
 * shrinks a fixed 240x504dp preview to fit the viewport.
 */
package com.pelnotra.arcmusic.ui.settings;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import app.ui.common.AppHelpers;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.ScreenType;

import app.background.AppBackgroundSettings;
import app.background.BitmapBlur;
import app.background.BackgroundStyle;
import app.background.ImageWithFallback;

import app.coroutines.BaseTask;
import app.coroutines.IconStyle;
import app.coroutines.InsetsPolicy;
import app.coroutines.TaskRunnable;
import app.coroutines.WindowPolicy;
import app.coroutines.WindowPolicyProvider;

import app.layout.PreviewLayoutListener;

import app.main.VisibilityMode;
import app.main.VisibilityProvider;

import app.menu.BindingFactory;

import app.player.ApplyThemeTask;

import app.premium.PremiumState;

import app.parcel.ParcelReader;

import app.rating.AppearanceDefaults;
import app.rating.ThemePreviewClickListener;
import app.rating.ThemePreviewCollector;
import app.rating.ThemePreviewInsetsListener;
import app.rating.ThemePreviewSupplier;

import app.theme.ThemeUtils;

import app.theme4.ThemeChoice;
import app.theme4.ThemeMode;
import app.theme4.ThemePalettes;
import app.theme4.ThemePaletteSpec;

import app.ui.binding.PreviewBinding;
import app.ui.binding.ThemePreviewBinding;

import app.coroutines.BuildersKt;

import kotlin.math.MathKt;
import com.google.android.material.button.MaterialButton;

import com.pelnotra.arcmusic.R;

import app.state.StateHolder;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class MusicThemePreviewFragment extends BaseTask implements WindowPolicyProvider, VisibilityProvider {
   public static final KProperty[] delegatedProperties;
   /**
    * Written to the saved state and read back in onCreate; applyTheme clears it when it starts the
    * task.
    */
   public boolean applyAfterPurchase;
   /**
    * Set when applyTheme starts the task, so later calls on this instance do nothing.
    */
   public boolean applying;
   public final StateHolder bindingDelegate = AppHelpers.createStateHolder(this, new BindingFactory(1, 10));
   public final ScreenType screenType = ScreenType.ThemePreview;
   /**
    * The three lazies are resolved on first use through ThemePreviewSupplier with tags 0, 1 and 2;
    * imagePath may be null, and requiresPremium is read as a Boolean.
    */
   public final Lazy imagePath;
   public final Lazy themeChoice;
   public final Lazy requiresPremium;
   public final VisibilityMode visibilityMode;

   static {
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(MusicThemePreviewFragment.class, "binding",
            "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentMusicThemePreviewBinding;", 0);
      delegatedProperties = new KProperty[]{bindingProperty};
   }

   public MusicThemePreviewFragment() {
      // No layout id is passed because onCreateView inflates the layout itself with a themed
      // inflater.
      super(0);
      ThemePreviewSupplier imagePathSupplier = new ThemePreviewSupplier(this, 0);
      imagePath = LazyKt.lazy(imagePathSupplier);
      ThemePreviewSupplier themeSupplier = new ThemePreviewSupplier(this, 1);
      themeChoice = LazyKt.lazy(themeSupplier);
      ThemePreviewSupplier premiumSupplier = new ThemePreviewSupplier(this, 2);
      requiresPremium = LazyKt.lazy(premiumSupplier);
      visibilityMode = VisibilityMode.HIDE;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // On first creation there is no saved bundle, so the flag starts false.
      applyAfterPurchase = bundle != null ? bundle.getBoolean("apply_after_premium_purchase") : false;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
      Context context = inflater.getContext();
      // Cloning the inflater with the themed context makes the whole screen, not only the preview
      // card, resolve attributes from the previewed theme.
      View view = inflater.cloneInContext(ThemeUtils.themedContext(context, getThemeConfig()))
            .inflate(R.layout.fragment_music_theme_preview, group, false);
      return view;
   }

   @Override
   public final void onResume() {
      super.onResume();
      if (applyAfterPurchase && PremiumState.isPremium()) {
         applyTheme();
      }
   }

   @Override
   public final void onSaveInstanceState(Bundle bundle) {
      // Uses the same key that onCreate reads, so a pending apply survives recreation.
      bundle.putBoolean("apply_after_premium_purchase", applyAfterPurchase);
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      getBinding().toolbar.setNavigationOnClickListener(new ThemePreviewClickListener(this, 1));
      // Sets the button's badge from the current premium state before any later updates arrive.
      updatePremiumButton(PremiumState.isPremium());
      View applyButton = getBinding().applyButton;
      int defaultMargin = 0;
      applyButton.setOnClickListener(new ThemePreviewClickListener(this, 0));
      LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
      ViewGroup.MarginLayoutParams params = null;
      BuildersKt.launch(scope, null, null, new ThemePreviewCollector(this, null, 1), 3);
      // Captures the app bar's original top padding and the apply button's original bottom margin
      // and hands them to the insets listener.
      int paddingTop = getBinding().appBar.getPaddingTop();
      ViewGroup.LayoutParams layoutParams = getBinding().applyButton.getLayoutParams();
      if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
         params = (ViewGroup.MarginLayoutParams) layoutParams;
      }
      // Falls back to 0 when the button's layout params carry no margins.
      int bottomMargin = params != null ? params.bottomMargin : defaultMargin;
      CoordinatorLayout root = getBinding().root;
      ThemePreviewInsetsListener insetsListener = new ThemePreviewInsetsListener(this, paddingTop, bottomMargin);
      ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
      // Asks for insets to be dispatched again, so the listener runs even if insets were delivered
      // before it was attached.
      ViewCompat.requestApplyInsets(getBinding().root);
      String value = (String) imagePath.getValue();
      // With no image path, the preview uses the chosen theme and the default background style;
      // otherwise it uses the default theme and an ImageWithFallback built from the path and that
      // default style.
      if (value == null) {
         FrameLayout container = getBinding().previewContainer;
         ThemeChoice choice = getThemeConfig();
         container.removeAllViews();
         Context context = container.getContext();
         ContextThemeWrapper wrapper = ThemeUtils.themedContext(context, choice);
         ThemePreviewBinding preview = ThemePreviewBinding.inflate(LayoutInflater.from(container.getContext()).cloneInContext(wrapper), container);
         container.addView(preview.cardView);
         ParcelReader.applyThemeColors(preview, wrapper, BitmapBlur.resolveBackgroundStyle(wrapper, AppBackgroundSettings.DEFAULT));
      } else {
         FrameLayout container = getBinding().previewContainer;
         container.removeAllViews();
         Context context = container.getContext();
         ContextThemeWrapper wrapper = ThemeUtils.themedContext(context, AppearanceDefaults.defaultTheme);
         ThemePreviewBinding preview = ThemePreviewBinding.inflate(LayoutInflater.from(container.getContext()).cloneInContext(wrapper), container);
         container.addView(preview.cardView);
         BackgroundStyle style = BitmapBlur.resolveBackgroundStyle(wrapper, AppBackgroundSettings.DEFAULT);
         ParcelReader.applyThemeColors(preview, wrapper, new ImageWithFallback(value, style));
      }
      // The posted runnable runs after the scroll container has been attached and laid out, and
      // the layout listener reacts to later size changes.
      getBinding().scrollContainer.post(new TaskRunnable(26, this));
      getBinding().scrollContainer.addOnLayoutChangeListener(new PreviewLayoutListener(2, this));
   }

   @Override
   public final ScreenType createTask() {
      return screenType;
   }

   // Picks status bar icon colors that contrast with the previewed theme's day/night mode
   @Override
   public final WindowPolicy getWindowPolicy() {
      // Maps the choice's palette to a palette id and its spec; a fixedDark palette forces dark
      // mode whatever the chosen mode is.
      ThemeChoice choice = getThemeConfig();
      ThemeMode mode = choice.mode;
      int palette = choice.palette;
      LinkedHashMap palettes = ThemePalettes.palettes;
      int paletteId = ThemePalettes.getPaletteId(palette);
      ThemePaletteSpec spec = ThemePalettes.getPaletteSpec(paletteId);
      int nightMode;
      if (ThemePalettes.getPaletteSpec(ThemePalettes.getPaletteId(paletteId)).fixedDark) {
         nightMode = 2;
      } else {
         nightMode = mode.nightMode;
      }
      int systemNightMode = spec.themeResId;
      ThemePalettes.getPaletteId(paletteId);
      int uiMode;
      int nightFlags;
      // Converts the mode to Configuration night flags: 1 gives 0x10 (night no), 2 gives 0x20
      // (night yes), and -1 or any other value reads the system uiMode masked with 0x30.
      if (nightMode != -1) {
         if (nightMode == 1) {
            nightFlags = 16;
         } else if (nightMode == 2) {
            nightFlags = 32;
         } else {
            uiMode = Resources.getSystem().getConfiguration().uiMode;
            nightFlags = uiMode & 0x30;
         }
      } else {
         uiMode = Resources.getSystem().getConfiguration().uiMode;
         nightFlags = uiMode & 0x30;
      }
      IconStyle iconStyle;
      // Light backgrounds (0x10) get dark icons and dark backgrounds (0x20) get light icons;
      // undefined night flags fall back to the activity's style. For example, a fixedDark palette
      // gives 0x20 and LIGHT_ICONS.
      if (nightFlags != 16) {
         if (nightFlags != 32) {
            iconStyle = IconStyle.FOLLOW_ACTIVITY;
         } else {
            iconStyle = IconStyle.LIGHT_ICONS;
         }
      } else {
         iconStyle = IconStyle.DARK_ICONS;
      }
      // The same icon style is used for both arguments, and FRAGMENT_HANDLES matches this fragment
      // installing its own insets listener.
      return new WindowPolicy(InsetsPolicy.FRAGMENT_HANDLES, iconStyle, iconStyle);
   }

   public final void applyTheme() {
      if (!applying) {
         NavController navController = NavHostFragment.findNavController(this);
         NavDestination destination = navController.getCurrentDestination();
         // Proceeds only while the navigation controller's current destination is this preview
         // screen; otherwise nothing changes, not even the flags.
         if (destination != null && destination.getId() == R.id.musicThemePreviewFragment) {
            applying = true;
            applyAfterPurchase = false;
            FragmentActivity activity = requireActivity();
            // Runs on the activity's lifecycle scope rather than the view's, so the task is tied
            // to the activity and not cancelled when this fragment's view goes away.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new ApplyThemeTask(this, navController, activity, null, 17), 3);
         }
      }
   }

   @Override
   public final VisibilityMode getVisibilityMode() {
      return visibilityMode;
   }

   public final void updatePremiumButton(boolean premium) {
      // The badge shows only when the theme requires premium and the user is not premium; a null
      // icon removes it.
      boolean showBadge = ((Boolean) requiresPremium.getValue()).booleanValue() && !premium;
      MaterialButton button = getBinding().applyButton;
      button.setIcon(showBadge ? button.getContext().getDrawable(R.drawable.ic_premium_badge) : null);
      // A null tint keeps the badge drawable's own colors.
      button.setIconTint(null);
      button.setIconGravity(2);
      // Padding is 4dp and size 18dp in pixels, for example 12px and 54px at density 3.
      button.setIconPadding(MathKt.roundToInt(4 * getResources().getDisplayMetrics().density));
      button.setIconSize(MathKt.roundToInt(18 * getResources().getDisplayMetrics().density));
   }

   public final PreviewBinding getBinding() {
      KProperty property = delegatedProperties[0];
      return (PreviewBinding) bindingDelegate.getValue(this, property);
   }

   public final ThemeChoice getThemeConfig() {
      return (ThemeChoice) themeChoice.getValue();
   }

   // Scales the fixed-size preview down so it fits the available area
   public final void updatePreviewScale() {
      if (isAdded() && getView() != null) {
         // Usable area is the viewport size minus its padding; a view that has not been laid out
         // yet gives zero and is skipped below.
         int availableWidth = getBinding().previewViewport.getWidth() - getBinding().previewViewport.getPaddingStart() - getBinding().previewViewport.getPaddingEnd();
         int availableHeight = getBinding().previewViewport.getHeight() - getBinding().previewViewport.getPaddingTop() - getBinding().previewViewport.getPaddingBottom();
         if (availableWidth > 0 && availableHeight > 0) {
            float density = getResources().getDisplayMetrics().density;
            int previewWidth = MathKt.roundToInt(240 * density);
            int previewHeight = MathKt.roundToInt(504 * density);
            float width = previewWidth;
            float height = previewHeight;
            // The scale never exceeds 1, so the preview only shrinks. Example: density 2 gives
            // 480x1008px; a 600x800 viewport gives min(1.25, 0.794, 1) = 0.794, so the frame
            // becomes 381x800.
            float scale = Math.min(Math.min(availableWidth / width, availableHeight / height), 1.0F);
            View container = getBinding().previewContainer;
            // A top-left pivot keeps the scaled content starting at the container's origin, which
            // matches the frame being resized to the scaled dimensions.
            container.setPivotX(0.0F);
            container.setPivotY(0.0F);
            container.setScaleX(scale);
            container.setScaleY(scale);
            int scaledWidth = MathKt.roundToInt(width * scale);
            int scaledHeight = MathKt.roundToInt(height * scale);
            // The minimum height makes the scroll content fill the viewport, so a short preview
            // can be centered vertically.
            getBinding().scrollContainer.setMinimumHeight(availableHeight);
            View frame = getBinding().previewFrame;
            int gravity;
            // Gravity 17 is CENTER and 49 is TOP|CENTER_HORIZONTAL; in the example above, 800 is
            // not less than 800, so the frame is pinned to the top.
            if (scaledHeight < availableHeight) {
               gravity = 17;
            } else {
               gravity = 49;
            }
            ViewGroup.LayoutParams layoutParams = frame.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
               FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
               // Layout params are reassigned only when something changed, which avoids a new
               // layout request on every call.
               if (params.width != scaledWidth || params.height != scaledHeight || params.gravity != gravity) {
                  params.width = scaledWidth;
                  params.height = scaledHeight;
                  params.gravity = gravity;
                  frame.setLayoutParams(layoutParams);
               }
            }
         }
      }
   }
}
