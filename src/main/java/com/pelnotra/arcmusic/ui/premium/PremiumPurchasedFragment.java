/*
 * Shows the post-purchase premium message on the same pure-black theme. onViewCreated paints a
 * diagonal gradient background, fits the header and content to the window edges, and wires the two
 * action buttons to PremiumPurchasedClickListener with indices 0 and 1. The edge helpers exist
 * once per view and are restored and cleared in onDestroyView, so a recreated view builds new
 * ones. Screen type, window policy and hidden navigation are fixed at construction and only
 * reported by the provider overrides; no view model or collector is involved.
 */
package com.pelnotra.arcmusic.ui.premium;

import app.coroutines.BaseTask;
import app.coroutines.WindowPolicy;
import app.coroutines.WindowPolicyProvider;

import app.artist.BindingFactory;

import app.ui.binding.PremiumMessageBinding;

import app.main.VisibilityMode;
import app.main.VisibilityProvider;

import kotlin.jvm.internal.PropertyReference1Impl;

import app.analytics.ScreenType;

import kotlin.reflect.KProperty;

import app.state.StateHolder;

public final class PremiumPurchasedFragment extends BaseTask implements WindowPolicyProvider, VisibilityProvider {
    public app.util2.EdgeToEdgeHelper headerDecoration;

    public app.util2.EdgeToEdgeHelper contentDecoration;

    /**
     * Binding delegate; getBinding reads it with propertyDelegates[0] as the property metadata.
     */
    public final StateHolder bindingProperty = app.ui.common.AppHelpers.createStateHolder(this, new BindingFactory(1, 27));

    public final ScreenType screen = ScreenType.PremiumPurchased;

    public final WindowPolicy pageConfig;

    public final VisibilityMode navigationVisibility;

    public final PremiumMessageBinding getBinding() {
        return ((PremiumMessageBinding) this.bindingProperty.getValue(this, propertyDelegates[0]));
    }

    @Override
    public final VisibilityMode getVisibilityMode() {
        return this.navigationVisibility;
    }

    @Override
    public final ScreenType createTask() {
        return this.screen;
    }

    @Override
    public final WindowPolicy getWindowPolicy() {
        return this.pageConfig;
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        // The themed clone applies Theme_App_PureBlack to this layout only; attachToRoot is false
        // because the fragment manager adds the view.
        android.view.LayoutInflater themedInflater = inflater.cloneInContext(new android.view.ContextThemeWrapper(context, com.pelnotra.arcmusic.R.style.Theme_App_PureBlack));
        return themedInflater.inflate(com.pelnotra.arcmusic.R.layout.fragment_premium_purchased, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        // Restoring before nulling undoes each helper's inset changes; a recreated view then gets
        // new helpers.
        app.util2.EdgeToEdgeHelper headerHelper = this.headerDecoration;
        if (headerHelper != null) {
            app.util2.EdgeToEdgeHelper.restoreInsets(headerHelper);
        }
        this.headerDecoration = null;
        app.util2.EdgeToEdgeHelper contentHelper = this.contentDecoration;
        if (contentHelper != null) {
            app.util2.EdgeToEdgeHelper.restoreInsets(contentHelper);
        }
        this.contentDecoration = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(android.view.View view, android.os.Bundle bundle) {
        android.view.View root = this.getBinding().root;
        // Same gradient as the offer screen: a fixed colour to a value obtained from root and
        // appColorSurface, dithered against banding.
        android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TR_BL, new int[]{-13434094, com.google.android.gms.internal.measurement.h4_2.k(root, com.pelnotra.arcmusic.R.attr.appColorSurface)});
        background.setDither(true);
        root.setBackground(background);
        // Null checks keep a repeat call for the same view from stacking a second helper.
        if (this.headerDecoration == null) {
            android.view.Window window = this.requireActivity().getWindow();
            PremiumMessageBinding binding = this.getBinding();
            this.headerDecoration = new app.util2.EdgeToEdgeHelper(window, binding.header, "PremiumPurchasedHeader");
            app.util2.EdgeToEdgeHelper.enableEdgeToEdge(this.headerDecoration, 17);
        }
        if (this.contentDecoration == null) {
            android.view.Window window2 = this.requireActivity().getWindow();
            PremiumMessageBinding binding2 = this.getBinding();
            android.widget.LinearLayout linearLayout = binding2.content;
            this.contentDecoration = new app.util2.EdgeToEdgeHelper(window2, linearLayout, "PremiumPurchasedContent");
            app.util2.EdgeToEdgeHelper.enableEdgeToEdge(this.contentDecoration, 18);
        }
        this.getBinding().firstAction.setOnClickListener(new premium.PremiumPurchasedClickListener(this, 0));
        this.getBinding().secondAction.setOnClickListener(new premium.PremiumPurchasedClickListener(this, 1));
    }


    public PremiumPurchasedFragment() {
        super(0);
        app.coroutines.InsetsPolicy insetsPolicy = app.coroutines.InsetsPolicy.FRAGMENT_HANDLES;
        app.coroutines.IconStyle iconStyle = app.coroutines.IconStyle.LIGHT_ICONS;
        // The fragment handles insets itself and passes LIGHT_ICONS for both icon slots.
        this.pageConfig = new WindowPolicy(insetsPolicy, iconStyle, iconStyle);
        this.navigationVisibility = VisibilityMode.HIDE;
    }

    /**
     * Property metadata for the binding delegate; index 0 is binding.
     */
    public static final KProperty[] propertyDelegates;
    static {
        PropertyReference1Impl prop = new PropertyReference1Impl(PremiumPurchasedFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentPremiumPurchasedBinding;", 0);
        propertyDelegates = new KProperty[]{prop};
    }
}
