/*
 * Builds the theme picker: onViewCreated inflates one card per theme option into two
 * ConstraintLayouts laid out by Flow helpers, base options first and color options second, and
 * keeps them together in themeCards. Each card's swatch is painted from its option's visual (solid
 * color, drawable, or vertical two-color gradient) and gets a ClickHandler that carries the card.
 * The custom-image card gets its own outlined background and two click listeners, and a coroutine
 * is then started on the view lifecycle scope. applySelectionBorder restyles a card's outline from
 * a selected flag. The photo-picker launcher is registered in the constructor, before the fragment
 * is created.
 */
package com.pelnotra.arcmusic.ui.settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.ui.common.AppHelpers;

import app.billing.PremiumBillingHelper;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import app.analytics.ScreenType;

import app.artist.ClickHandler;
import app.artist.ThemeResultHandler;

import app.coroutines.BaseTask;

import app.main.VisibilityMode;
import app.main.VisibilityProvider;

import app.menu.BindingFactory;

import app.rating.MusicThemeClickListener;
import app.rating.MusicThemeCoroutine;
import app.rating.ThemeCardView;

import app.theme4.DrawableVisual;
import app.theme4.GradientVisual;
import app.theme4.SolidVisual;
import app.theme4.ThemeOption;
import app.theme4.ThemeOptions;
import app.theme4.ThemeVisual;

import app.ui.binding.ColorThemeBinding;

import kotlin.collections.CollectionsKt;

import app.coroutines.BuildersKt;

import kotlin.math.MathKt;
import com.google.android.material.color.MaterialColors;

import com.pelnotra.arcmusic.R;

import app.state.StateHolder;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.reflect.KProperty;

public final class MusicThemeFragment extends BaseTask implements VisibilityProvider {
   /**
    * Holds the single KProperty for "binding"; getBinding passes element 0 to bindingDelegate.
    */
   public static final KProperty[] delegatedProperties;
   /**
    * Filled in onViewCreated by concatenating both groups, with base option cards before color
    * option cards.
    */
   public ArrayList<ThemeCardView> themeCards;
   public String customImagePath;
   public final StateHolder bindingDelegate = AppHelpers.createStateHolder(this, new BindingFactory(1, 7));
   public final VisibilityMode visibilityMode = VisibilityMode.HIDE;
   public final ScreenType screenType = ScreenType.Theme;
   /**
    * Registered in the constructor because registerForActivityResult must be called before the
    * fragment reaches the created state; picked media is delivered to ThemeResultHandler.
    */
   public final ActivityResultLauncher resultLauncher;

   static {
      PropertyReference1Impl bindingProperty = new PropertyReference1Impl(MusicThemeFragment.class, "binding",
            "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentMusicThemeBinding;", 0);
      delegatedProperties = new KProperty[]{bindingProperty};
   }

   public MusicThemeFragment() {
      super(R.layout.fragment_music_theme);
      // PickVisualMedia opens the system photo picker and returns the chosen item's Uri, or null
      // when nothing is picked.
      ActivityResultContracts.PickVisualMedia contract = new ActivityResultContracts.PickVisualMedia();
      resultLauncher = registerForActivityResult(contract, new ThemeResultHandler(28, this));
   }

   // Draws a rounded outline around the card when it is selected
   public static final void applySelectionBorder(MusicThemeFragment fragment, FrameLayout layout, boolean selected) {
      // Builds a new drawable on every call: a rectangle with a 7dp corner radius and a
      // transparent fill, so only the stroke is visible.
      int outlineColor = MaterialColors.getColor(layout, R.attr.appColorOnSurface);
      GradientDrawable drawable = new GradientDrawable();
      drawable.setShape(0);
      drawable.setCornerRadius(7.0F * layout.getResources().getDisplayMetrics().density);
      drawable.setColor(0);
      int strokeWidth;
      if (selected) {
         // A selected card gets a 2dp stroke rounded to whole pixels, never less than 1px; at
         // density 2.625 that is round(5.25) = 5px.
         strokeWidth = MathKt.roundToInt(2.0F * layout.getResources().getDisplayMetrics().density);
         if (strokeWidth < 1) {
            strokeWidth = 1;
         }
      } else {
         strokeWidth = 0;
      }
      // An unselected card gets zero width and a transparent color, so the outline disappears but
      // the card still has this rounded background.
      drawable.setStroke(strokeWidth, !selected ? 0 : outlineColor);
      layout.setBackground(drawable);
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      getBinding().toolbar.setNavigationOnClickListener(new MusicThemeClickListener(this, 2));
      // If either inflateThemeCards call returns null, the concatenation below does not receive a
      // card list.
      ArrayList cards = (ArrayList) CollectionsKt.plus(
            inflateThemeCards(getBinding().baseThemesLayout, getBinding().baseThemesFlow, ThemeOptions.baseOptions),
            inflateThemeCards(getBinding().colorThemesLayout, getBinding().colorThemesFlow, ThemeOptions.colorOptions));
      themeCards = cards;
      int size = cards.size();
      int index = 0;
      while (index < size) {
         Object item = cards.get(index);
         index++;
         ThemeCardView card = (ThemeCardView) item;
         ThemeOption option = card.option;
         AppCompatImageView swatch = card.swatch;
         // Clipping to the outline makes the swatch drawable follow the view's outline shape
         // instead of its bounding box.
         swatch.setClipToOutline(true);
         ThemeVisual visual = option.visual;
         Drawable drawable;
         GradientDrawable gradientDrawable;
         if (visual instanceof SolidVisual) {
            gradientDrawable = new GradientDrawable();
            drawable = gradientDrawable;
            gradientDrawable.setShape(0);
            gradientDrawable.setColor(((SolidVisual) visual).color);
         } else if (visual instanceof DrawableVisual) {
            drawable = requireContext().getDrawable(R.drawable.img_theme_system);
         } else {
            // Any visual that is not one of the three handled kinds goes to throwInternalError,
            // and the return skips the remaining cards and the image-card setup.
            if (!(visual instanceof GradientVisual)) {
               PremiumBillingHelper.throwInternalError();
               return;
            }
            // Paints the gradient from startColor at the top to endColor at the bottom.
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            int[] colors = new int[2];
            GradientVisual gradient = (GradientVisual) visual;
            colors[0] = gradient.startColor;
            colors[1] = gradient.endColor;
            gradientDrawable = new GradientDrawable(orientation, colors);
            drawable = gradientDrawable;
            gradientDrawable.setShape(0);
         }
         swatch.setImageDrawable(drawable);
         card.root.setOnClickListener(new ClickHandler(this, 8, card));
      }
      int surfaceColor = MaterialColors.getColor(getBinding().root, R.attr.appColorSurfaceContainer);
      int outlineColor = MaterialColors.getColor(getBinding().root, R.attr.appColorOutline);
      View imageCard = getBinding().imageThemeCard;
      GradientDrawable background = new GradientDrawable();
      background.setShape(0);
      // Gives the image card a 4dp corner radius, a surface-container fill and a 1dp outline
      // clamped to at least 1px; at density 0.4 the stroke rounds to 0 and becomes 1.
      background.setCornerRadius(4.0F * getBinding().root.getResources().getDisplayMetrics().density);
      background.setColor(surfaceColor);
      int strokeWidth = MathKt.roundToInt(1.0F * getBinding().root.getResources().getDisplayMetrics().density);
      background.setStroke(strokeWidth < 1 ? 1 : strokeWidth, outlineColor);
      imageCard.setBackground(background);
      getBinding().imageThemeCard.setOnClickListener(new MusicThemeClickListener(this, 0));
      getBinding().imageThemeButton.setOnClickListener(new MusicThemeClickListener(this, 1));
      // The launch uses the view lifecycle owner's scope, so the coroutine is cancelled when this
      // fragment's view is destroyed.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, null, new MusicThemeCoroutine(this, null, 1), 3);
   }

   @Override
   public final ScreenType createTask() {
      return screenType;
   }

   @Override
   public final VisibilityMode getVisibilityMode() {
      return visibilityMode;
   }

   public final ColorThemeBinding getBinding() {
      KProperty property = delegatedProperties[0];
      return (ColorThemeBinding) bindingDelegate.getValue(this, property);
   }

   // Replaces the cards referenced by the flow with one card per theme option
   public final ArrayList inflateThemeCards(ConstraintLayout layout, Flow flow, List options) {
      // First removes every view the flow currently references, skipping ids with no matching
      // view, so the layout keeps only the cards made by this call.
      int[] referencedIds = flow.getReferencedIds();
      int index = 0;
      for (int id : referencedIds) {
         View view = layout.findViewById(id);
         if (view != null) {
            layout.removeView(view);
         }
      }
      // Clears the flow's references before new cards exist, so it never points at removed views.
      flow.setReferencedIds(new int[0]);
      // Pre-sizes the list to the number of options, or to 10 when options is not a Collection.
      ArrayList cards = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
      for (ThemeOption option : (List<ThemeOption>) options) {
         View view = getLayoutInflater().inflate(R.layout.item_music_theme_card, layout, false);
         // If an inflated card has no swatch child, the missing id is reported through the call
         // below and the method returns null; cards added before that point stay in the layout,
         // but the flow no longer references them.
         AppCompatImageView swatch = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.swatch);
         if (swatch != null) {
            FrameLayout card = (FrameLayout) view;
            // Each card needs a unique id because the Flow positions views only by their ids.
            card.setId(View.generateViewId());
            card.setContentDescription(getString(option.labelRes));
            layout.addView(card);
            cards.add(new ThemeCardView(option, card, swatch));
            continue;
         }
         i2.d_2.j("Missing required view with ID: "
               .concat(view.getResources().getResourceName(R.id.swatch)));
         return null;
      }
      // Collects the card ids in option order, so the flow arranges cards in the same order as the
      // options list.
      ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cards, 10));
      int size = cards.size();
      while (index < size) {
         Object item = cards.get(index);
         index++;
         ids.add(Integer.valueOf(((ThemeCardView) item).root.getId()));
      }
      flow.setReferencedIds(CollectionsKt.toIntArray(ids));
      return cards;
   }
}
