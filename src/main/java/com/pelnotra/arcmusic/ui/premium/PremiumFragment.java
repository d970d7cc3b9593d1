/*
 * Shows the premium offer screen on a pure-black theme and keeps it in step with billing. onStart
 * creates the view model and asks PremiumBilling to refresh. onViewCreated paints the background,
 * fits header and bottom panel to the window edges, wires the two buttons and starts a state
 * collector tied to the view lifecycle. The edge helpers are built once per view and restored and
 * dropped in onDestroyView, so a recreated view gets fresh ones. Window policy, screen type and
 * hidden navigation are fixed in the constructor and only reported by the provider overrides.
 */
package com.pelnotra.arcmusic.ui.premium;

import app.coroutines.BaseTask;
import app.coroutines.WindowPolicy;
import app.coroutines.WindowPolicyProvider;

import app.artist.BindingFactory;
import app.artist.IndexedProvider;
import app.artist.StateValueProvider;
import app.artist.ViewModelStoreSupplier;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import app.coroutines.BuildersKt;

import app.ui.binding.PremiumBinding;

import app.main.VisibilityMode;
import app.main.VisibilityProvider;

import premium.PremiumViewModel;
import premium.PremiumStateCollector;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.analytics.ScreenType;

import kotlin.reflect.KProperty;

import app.state.StateHolder;

public final class PremiumFragment extends BaseTask implements WindowPolicyProvider, VisibilityProvider {
    public boolean purchaseFlowStarted;

    public app.util2.EdgeToEdgeHelper headerDecoration;

    public app.util2.EdgeToEdgeHelper bottomPanelDecoration;

    /**
     * Binding delegate; getBinding reads it with propertyDelegates[0] as the property metadata.
     */
    public final StateHolder bindingProperty = app.ui.common.AppHelpers.createStateHolder(this, new BindingFactory(1, 26));

    public final ScreenType screen = ScreenType.Premium;

    public final WindowPolicy pageConfig;

    public final VisibilityMode navigationVisibility;
    public final ViewModelLazy viewModel;

    public final PremiumBinding getBinding() {
        return ((PremiumBinding) this.bindingProperty.getValue(this, propertyDelegates[0]));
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
    public final VisibilityMode getVisibilityMode() {
        return this.navigationVisibility;
    }

    @Override
    public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        // Cloning the inflater with a ContextThemeWrapper applies Theme_App_PureBlack to this
        // layout alone, leaving the activity theme as it is.
        android.view.LayoutInflater themedInflater = inflater.cloneInContext(new android.view.ContextThemeWrapper(context, com.pelnotra.arcmusic.R.style.Theme_App_PureBlack));
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return themedInflater.inflate(com.pelnotra.arcmusic.R.layout.fragment_premium, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        // Each helper restores its insets before being dropped; nulling lets the next
        // onViewCreated build new helpers for the new view.
        app.util2.EdgeToEdgeHelper headerHelper = this.headerDecoration;
        if (headerHelper != null) {
            app.util2.EdgeToEdgeHelper.restoreInsets(headerHelper);
        }
        this.headerDecoration = null;
        app.util2.EdgeToEdgeHelper bottomHelper = this.bottomPanelDecoration;
        if (bottomHelper != null) {
            app.util2.EdgeToEdgeHelper.restoreInsets(bottomHelper);
        }
        this.bottomPanelDecoration = null;
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reading the lazy value forces the view model to exist before the billing refresh.
        PremiumViewModel vm = (PremiumViewModel) this.viewModel.getValue();
        app.premium.PremiumBilling.INSTANCE.refreshState();
    }

    @Override
    public final void onViewCreated(android.view.View view, android.os.Bundle bundle) {
        android.view.View root = this.getBinding().root;
        // Diagonal gradient from a fixed colour to a value obtained from root and the
        // appColorSurface attribute; dithering softens banding.
        android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TR_BL, new int[]{-13434094, com.google.android.gms.internal.measurement.h4_2.k(root, com.pelnotra.arcmusic.R.attr.appColorSurface)});
        background.setDither(true);
        root.setBackground(background);
        // Null checks keep a repeat call for the same view from stacking a second helper.
        if (this.headerDecoration == null) {
            android.view.Window window = this.requireActivity().getWindow();
            PremiumBinding binding = this.getBinding();
            this.headerDecoration = new app.util2.EdgeToEdgeHelper(window, binding.headerContainer, "PremiumHeader");
            app.util2.EdgeToEdgeHelper.enableEdgeToEdge(this.headerDecoration, 17);
        }
        if (this.bottomPanelDecoration == null) {
            android.view.Window window2 = this.requireActivity().getWindow();
            PremiumBinding binding2 = this.getBinding();
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout = binding2.bottomPanel;
            this.bottomPanelDecoration = new app.util2.EdgeToEdgeHelper(window2, constraintLayout, "PremiumBottomPanel");
            app.util2.EdgeToEdgeHelper.enableEdgeToEdge(this.bottomPanelDecoration, 18);
        }
        this.getBinding().firstAction.setOnClickListener(new premium.PremiumClickListener(this, 0));
        this.getBinding().purchaseButton.setOnClickListener(new premium.PremiumClickListener(this, 1));
        // Launched in the view lifecycle owner's scope, so collection stops when the view is
        // destroyed, not when the fragment is.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null, null, new PremiumStateCollector(this, null, 1), 3);
    }


    public PremiumFragment() {
        super(0);
        IndexedProvider ss = new IndexedProvider(20, this);
        IndexedProvider provider = new IndexedProvider(21, ss);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, provider);
        // ViewModelLazy takes the class, then the store, factory and extras producers in that
        // order; all three producers share one lazy built without synchronization.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PremiumViewModel.class), new StateValueProvider(lazy, 26), new ViewModelStoreSupplier(this, lazy, 13), new StateValueProvider(lazy, 27));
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
        PropertyReference1Impl prop = new PropertyReference1Impl(PremiumFragment.class, "binding", "getBinding()Lcom/pelnotra/arcmusic/databinding/FragmentPremiumBinding;", 0);
        propertyDelegates = new KProperty[]{prop};
    }
}
