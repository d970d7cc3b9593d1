/*
 * Hosts the app's single-activity UI. It applies the stored theme and night mode before creation,
 * then inflates a background layer, a navigation host and a stub for the player surface. It keeps
 * window insets, system-bar icon styles and the navigation bar colour in step with the current
 * screen. The nav host's primary fragment sets a window policy and a visibility mode in
 * onPrimaryFragmentChanged, and refreshPanelState combines them with panelState to show or hide
 * the player panel and to pick the policy that applyWindowPolicy puts on the window. The player
 * surface is inflated lazily by ensurePlayerSurfaceBinder, and intents are checked in onCreate and
 * onNewIntent for a request to expand the player.
 */
package com.pelnotra.arcmusic;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import app.background.AppBackgroundSettings;
import app.background.BackgroundStyle;
import app.background.BitmapBlur;
import app.background.ImageWithFallback;


import bindings.ViewLookup;

import checks.Checks;

import com.google.android.gms.internal.measurement.h4_2;
import com.pelnotra.arcmusic.ui.background.AppBackgroundView;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkView;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceRootLayout;


import app.ui.binding.BackgroundHostBinding;
import app.ui.binding.PlayerBinding;

import errors.BindingErrors;


import app.ui.common.AppHelpers;

import app.coroutines.AppGlobals;
import app.coroutines.BackCallback;
import app.coroutines.FragmentCallbacks;
import app.coroutines.IconStyle;
import app.coroutines.InsetsPolicy;
import app.coroutines.MainActivityPoster;
import app.coroutines.ResultDispatcher;
import app.coroutines.SuspendTask;
import app.coroutines.TaskRunnable;
import app.coroutines.WindowPolicy;
import app.coroutines.WindowPolicyProvider;

import app.util2.EdgeToEdgeHelper;

import java.util.LinkedHashMap;

import navigation.NavigationOptions;
import navigation.NavigationOptionsBuilder;

import app.main.PanelState2;
import app.main.PlayerPanelController;
import app.main.PlayerSurfaceBinder;
import app.main.VisibilityMode;
import app.main.VisibilityProvider;

import requests.AlbumTagRequest;

import results.SessionResult;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.theme4.StoredThemeState;
import app.theme4.ThemePaletteSpec;
import app.theme4.ThemePalettes;

import kotlin.Pair;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_REQUEST_CODE = 0;

    /**
     * Root binding for activity_main, assigned in onCreate once all three required views are
     * found; every method here that reads it throws through Checks.throwUninitialized while it is
     * still null.
     */
    public BackgroundHostBinding binding;
    /**
     * Insets helper for the nav host container, created in onCreate before the first
     * applyWindowPolicy call, which needs it for either insets policy.
     */
    public EdgeToEdgeHelper navHostSafeAreaHelper;
    /**
     * Views of the inflated player surface; null until ensurePlayerSurfaceBinder inflates the
     * stub, and kept afterwards because the stub can be inflated only once.
     */
    public PlayerBinding playerBinding;
    /**
     * Lazily created controller for the player surface; while it is null, refreshPanelState skips
     * all panel work and only updates the window.
     */
    public PlayerSurfaceBinder playerSurfaceBinder;
    /**
     * Insets policy last put on the window; it starts null, so the first applyWindowPolicy call
     * always applies one.
     */
    public InsetsPolicy insetsPolicy;
    /**
     * Status and navigation bar icon styles last applied, held as a pair; applyWindowPolicy skips
     * the icon work when the new pair equals it, and refreshPanelState clears it to force the next
     * pass.
     */
    public Pair lastWindowPolicyKey;
    /**
     * Set once a primary fragment has been reported; until then the player panel stays hidden
     * whatever the visibility mode.
     */
    public boolean navigationReady;
    /**
     * True while the expanded panel has overridden the navigation bar colour, so that leaving that
     * state knows to undo it.
     */
    public boolean navigationBarColorSet;
    /**
     * Set when an intent carries the expand-on-open extra.
     */
    public boolean expandPlayerOnOpen;
    /**
     * Used whenever the current fragment provides no policy: host-handled insets and icon styles
     * that follow the activity.
     */
    public final WindowPolicy defaultWindowPolicy;
    /**
     * Policy reported by the current primary fragment, or the default; refreshPanelState may
     * derive a variant from it but never overwrites it.
     */
    public WindowPolicy windowPolicy;
    /**
     * Starts as HIDE so the panel stays hidden until a primary fragment is reported; a fragment
     * without its own mode switches it to SHOW_WHEN_AVAILABLE.
     */
    public VisibilityMode visibilityMode;
    public AppBackgroundSettings backgroundSettings;
    /**
     * Current player panel state, read by refreshPanelState to choose the window policy and the
     * navigation bar colour.
     */
    public PanelState2 panelState;
    /**
     * Back handler added to the dispatcher in onCreate with this activity as its lifecycle owner.
     */
    public final BackCallback backCallback;

    /**
     * Result contracts are registered during construction because registerForActivityResult must
     * be called before the activity reaches STARTED; both use an AlbumTagRequest callback bound to
     * this activity.
     */
    public MainActivity() {
        SessionResult firstContract = new SessionResult(5);
        registerForActivityResult(firstContract, new AlbumTagRequest(this));
        SessionResult secondContract = new SessionResult(4);
        registerForActivityResult(secondContract, new AlbumTagRequest(this));
        defaultWindowPolicy = new WindowPolicy(InsetsPolicy.HOST_HANDLES, IconStyle.FOLLOW_ACTIVITY, IconStyle.FOLLOW_ACTIVITY);
        windowPolicy = defaultWindowPolicy;
        visibilityMode = VisibilityMode.HIDE;
        backgroundSettings = AppBackgroundSettings.DEFAULT;
        panelState = PanelState2.HIDDEN;
        backCallback = new BackCallback(0, this);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Night mode is applied to the incoming context before it is attached, so resources
        // resolved from the base context already use the chosen mode.
        AppHelpers.applyNightMode(context);
        super.attachBaseContext(context);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Theme setup runs first because it calls setTheme before super.onCreate, which must
        // happen before any view is inflated; super.onCreate itself is invoked inside
        // applyThemeSettings, not here.
        applyThemeSettings(bundle);
        // Inflated without a parent and later set as content; the root must be a FrameLayout
        // because it is cast to one.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId always holds the ID about to be checked, so a null lookup falls through to the
        // failure naming that view; for example, with appBackground found but nav_host_fragment
        // absent, missingId is nav_host_fragment when the failure runs.
        int missingId = R.id.appBackground;
        AppBackgroundView appBackground = (AppBackgroundView) ViewLookup.find(view, R.id.appBackground);
        if (appBackground != null) {
            missingId = R.id.nav_host_fragment;
            FragmentContainerView navHostContainer = (FragmentContainerView) ViewLookup.find(view,
                    R.id.nav_host_fragment);
            if (navHostContainer != null) {
                ViewStub playerSurfaceStub = (ViewStub) ViewLookup.find(view, R.id.playerSurfaceStub);
                if (playerSurfaceStub != null) {
                    FrameLayout root = (FrameLayout) view;
                    binding = new BackgroundHostBinding(root, appBackground, navHostContainer, playerSurfaceStub);
                    setContentView(root);
                    BackgroundHostBinding host = binding;
                    if (host == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    AppBackgroundView backgroundView = (AppBackgroundView) host.appBackground;
                    // The resolved style is stored on the view and also turned into its background
                    // drawable; any style other than ImageWithFallback also gets clearBackground
                    // before the redraw.
                    BackgroundStyle style = BitmapBlur.resolveBackgroundStyle(this, backgroundSettings);
                    backgroundView.backgroundStyle = style;
                    backgroundView.setBackground(AppBackgroundView.createDrawable(style));
                    if (!(style instanceof ImageWithFallback)) {
                        backgroundView.clearBackground();
                    }
                    backgroundView.invalidate();
                    Window window = getWindow();
                    BackgroundHostBinding hostForContainer = binding;
                    if (hostForContainer == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    FragmentContainerView fragmentContainer = (FragmentContainerView) hostForContainer.fragmentContainer;
                    // The helper must exist before applyWindowPolicy below, which would otherwise
                    // throw through throwUninitialized.
                    navHostSafeAreaHelper = new EdgeToEdgeHelper(window, fragmentContainer, "NavHost");
                    // Applies the default policy at once, so the window has insets and icon styles
                    // before any fragment reports its own.
                    applyWindowPolicy(defaultWindowPolicy);
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                    NavHostFragment navHostFragment = (NavHostFragment) fragment;
                    // These non-recursive callbacks on the nav host's child manager report later
                    // primary fragment changes; the check that follows covers a primary fragment
                    // that already exists at this point.
                    navHostFragment.getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentCallbacks(0, this), false);
                    Fragment primaryFragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                    if (primaryFragment != null) {
                        onPrimaryFragmentChanged(primaryFragment);
                    }
                    // Started in the activity's lifecycle scope, so the coroutine is cancelled
                    // when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new SuspendTask(this, null, 0));
                    // Brings the panel and the window into line with navigationReady and
                    // visibilityMode as they stand so far.
                    refreshPanelState();
                    // Because this activity is passed as owner, the callback is only enabled while
                    // the activity is at least STARTED and is removed when it is destroyed.
                    getOnBackPressedDispatcher().addCallback(this, backCallback);
                    BackgroundHostBinding hostForInsets = binding;
                    if (hostForInsets == null) {
                        Checks.throwUninitialized("binding");
                        throw null;
                    }
                    FrameLayout rootLayout = (FrameLayout) hostForInsets.root;
                    // MainActivityPoster runs once, just before the root's next draw, and the
                    // listener then removes itself.
                    OneShotPreDrawListener.add(rootLayout, new MainActivityPoster(rootLayout, this));
                    // Handled last because handleIntent posts to the root view through binding.
                    handleIntent(getIntent());
                    return;
                }
                missingId = R.id.playerSurfaceStub;
            }
        }
        // Reached only when one of the three required views is absent; getResourceName gives the
        // full package:type/entry name of the missing ID.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this intent, so later reads see it rather than the one
        // that launched the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // When this check returns false, any screen other than the permission screen is replaced
        // by the startup graph.
        if (!com.bumptech.glide.d_2.i(this)) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            NavController controller = ((NavHostFragment) fragment).getNavController();
            NavDestination destination = controller.getCurrentDestination();
            if (destination != null) {
                int destinationId = destination.getId();
                // Send the user back to the startup flow unless the permission screen is already showing.
                if (destinationId != R.id.musicPermissionFragment) {
                    // The builder values are copied into options by hand: single top, pop up to
                    // main_graph inclusive, with no saved and no restored state, so the whole main
                    // graph leaves the back stack before the startup graph opens.
                    NavigationOptionsBuilder builder = new NavigationOptionsBuilder();
                    builder.launchSingleTop = true;
                    builder.popUpToId = R.id.main_graph;
                    builder.popUpToInclusive = true;
                    builder.popUpToSaveState = false;
                    boolean singleTop = builder.launchSingleTop;
                    NavigationOptions options = builder.options;
                    options.singleTop = singleTop;
                    options.restoreState = false;
                    int popUpToId = builder.popUpToId;
                    boolean inclusive = builder.popUpToInclusive;
                    boolean saveState = builder.popUpToSaveState;
                    options.popUpToId = popUpToId;
                    options.inclusive = inclusive;
                    options.saveState = saveState;
                    AppHelpers.navigateSafelyWithDefaults(controller, destinationId, R.id.startup_graph, null, options.build(), 116);
                }
            }
        }
    }

    /**
     * Recomputes whether the player panel should show and reconciles the panel controller with
     * that. It then undoes or applies the expanded-state navigation bar colour and applies the
     * window policy that matches panelState. It is called after each change to navigationReady,
     * visibilityMode or the binder.
     */
    public final void refreshPanelState() {
        PlayerSurfaceBinder binder = playerSurfaceBinder;
        int navigationBarColor = 0;
        if (binder != null) {
            boolean show;
            // The panel shows only when a primary fragment has been reported and its mode is
            // SHOW_WHEN_AVAILABLE; HIDE, or no fragment yet, hides it.
            if (navigationReady && visibilityMode == VisibilityMode.SHOW_WHEN_AVAILABLE) {
                show = true;
            } else {
                show = false;
            }
            // When hiding, the header is reset and any artwork gesture in progress is cancelled
            // first, so no drag carries on over a panel that is going away.
            if (!show) {
                binder.headerHandler.reset();
                binder.binding.playerArtworkView.artworkControlView.cancelGesture();
            }
            PlayerPanelController handler = binder.layoutHandler;
            // If the attached flag already matches, the only work is to hide a panel whose root is
            // still visible. Otherwise the flag flips, a pending expand is dropped when hiding,
            // and showPanel(true) is called in both directions.
            if (handler.isAttached == show) {
                if (!show) {
                    View panelRoot = handler.binding.root;
                    if (panelRoot.getVisibility() == View.VISIBLE) {
                        handler.hidePanel(false);
                    }
                }
            } else {
                handler.isAttached = show;
                if (!show) {
                    handler.pendingExpand = false;
                }
                handler.showPanel(true);
            }
        }
        PanelState2 state = this.panelState;
        PanelState2 expanded = PanelState2.EXPANDED;
        // On leaving the expanded state after it set the bar colour, a_2.d is called and the icon
        // key is cleared, so applyWindowPolicy below reapplies the icon styles; the flag reset
        // makes this run once.
        if (state != expanded && navigationBarColorSet) {
            android.support.v4.media.a_2.d(this);
            lastWindowPolicyKey = null;
            navigationBarColorSet = false;
        }
        // The third PanelState2 constant keeps the fragment's insets policy but forces LIGHT_ICONS
        // on both bars; the first two use windowPolicy unchanged, and any other ordinal fails
        // through throwInternalError.
        int ordinal = this.panelState.ordinal();
        WindowPolicy policy;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    AlbumTagRequest.throwInternalError();
                    return;
                }
                InsetsPolicy insets = windowPolicy.insetsPolicy;
                policy = new WindowPolicy(insets, IconStyle.LIGHT_ICONS, IconStyle.LIGHT_ICONS);
            } else {
                policy = windowPolicy;
            }
        } else {
            policy = windowPolicy;
        }
        applyWindowPolicy(policy);
        // Only the expanded state sets the navigation bar colour below.
        if (this.panelState != expanded) {
            return;
        }
        Window window = getWindow();
        // Before API 26 the navigation bar cannot be transparent, so it takes the surface colour.
        if (Build.VERSION.SDK_INT < 26) {
            // The surface colour is resolved from the player root's context when one exists,
            // otherwise from the activity; pure_black is used when h4_2.l returns null.
            PlayerBinding player = playerBinding;
            View playerRoot;
            Context context;
            if (player == null || (playerRoot = player.root) == null || (context = playerRoot.getContext()) == null) {
                context = this;
            }
            int fallbackColor = getColor(R.color.pure_black);
            Integer surfaceColor = h4_2.l(context, R.attr.appColorSurface);
            navigationBarColor = surfaceColor != null ? surfaceColor.intValue() : fallbackColor;
        }
        // On API 26 and above navigationBarColor is still 0, which as an ARGB int is fully
        // transparent.
        window.setNavigationBarColor(navigationBarColor);
        // Marks the override so that a later refresh outside EXPANDED undoes it.
        navigationBarColorSet = true;
    }

    /**
     * Takes the nav host's new primary fragment, which can supply a window policy and a visibility
     * mode by implementing WindowPolicyProvider and VisibilityProvider; a null from either falls
     * back to a default. For example, a fragment implementing neither gets defaultWindowPolicy and
     * SHOW_WHEN_AVAILABLE, and because navigationReady is now true, the refresh shows the panel
     * once a binder exists.
     */
    public final void onPrimaryFragmentChanged(Fragment fragment) {
        navigationReady = true;
        boolean providesPolicy = fragment instanceof WindowPolicyProvider;
        VisibilityProvider visibilityProvider = null;
        WindowPolicyProvider policyProvider;
        if (providesPolicy) {
            policyProvider = (WindowPolicyProvider) fragment;
        } else {
            policyProvider = null;
        }
        WindowPolicy policy;
        if (policyProvider == null || (policy = policyProvider.getWindowPolicy()) == null) {
            policy = defaultWindowPolicy;
        }
        windowPolicy = policy;
        if (fragment instanceof VisibilityProvider) {
            visibilityProvider = (VisibilityProvider) fragment;
        }
        VisibilityMode mode;
        if (visibilityProvider == null || (mode = visibilityProvider.getVisibilityMode()) == null) {
            mode = VisibilityMode.SHOW_WHEN_AVAILABLE;
        }
        visibilityMode = mode;
        refreshPanelState();
    }

    /**
     * Applies a policy in two independent parts, each skipped when unchanged: the insets policy,
     * compared with the last one applied, and the pair of bar icon styles, compared with
     * lastWindowPolicyKey.
     */
    public final void applyWindowPolicy(WindowPolicy policy) {
        InsetsPolicy insets = policy.insetsPolicy;
        if (insetsPolicy != insets) {
            insetsPolicy = insets;
            // Ordinal 0 turns edge-to-edge on for the nav host container, ordinal 1 restores its
            // insets, and any other ordinal fails.
            int ordinal = insets.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    AlbumTagRequest.throwInternalError();
                    return;
                }
                EdgeToEdgeHelper helper = navHostSafeAreaHelper;
                if (helper == null) {
                    Checks.throwUninitialized("navHostSafeAreaHelper");
                    throw null;
                }
                EdgeToEdgeHelper.restoreInsets(helper);
            } else {
                EdgeToEdgeHelper helper = navHostSafeAreaHelper;
                if (helper == null) {
                    Checks.throwUninitialized("navHostSafeAreaHelper");
                    throw null;
                }
                EdgeToEdgeHelper.enableEdgeToEdge(helper, 31);
            }
        }
        IconStyle statusBarIconStyle = policy.statusBarIconStyle;
        IconStyle navigationBarIconStyle = policy.navigationBarIconStyle;
        Pair key = new Pair(statusBarIconStyle, navigationBarIconStyle);
        if (!Checks.areEqual(lastWindowPolicyKey, key)) {
            lastWindowPolicyKey = key;
            IconStyle followActivity = IconStyle.FOLLOW_ACTIVITY;
            // When either bar follows the activity, a_2.d runs first, and the per-bar settings
            // below are applied after it.
            if (statusBarIconStyle == followActivity || navigationBarIconStyle == followActivity) {
                android.support.v4.media.a_2.d(this);
            }
            Window window = getWindow();
            getWindow().getDecorView();
            int sdk = Build.VERSION.SDK_INT;
            // WindowInsetsControllerCompat picks the implementation for the API level.
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
            // Ordinal 0 leaves the status bar appearance as it is, ordinal 1 sets a light bar
            // (dark icons) and ordinal 2 sets a dark bar (light icons).
            int statusOrdinal = statusBarIconStyle.ordinal();
            if (statusOrdinal != 0) {
                if (statusOrdinal != 1) {
                    if (statusOrdinal != 2) {
                        AlbumTagRequest.throwInternalError();
                        return;
                    }
                    controller.setAppearanceLightStatusBars(false);
                } else {
                    controller.setAppearanceLightStatusBars(true);
                }
            }
            // The navigation bar uses the same ordinal mapping; the returns inside these branches
            // coincide with the end of the method.
            int navigationOrdinal = navigationBarIconStyle.ordinal();
            if (navigationOrdinal != 0) {
                if (navigationOrdinal != 1) {
                    if (navigationOrdinal == 2) {
                        controller.setAppearanceLightNavigationBars(false);
                        return;
                    }
                    AlbumTagRequest.throwInternalError();
                    return;
                }
                controller.setAppearanceLightNavigationBars(true);
            }
        }
    }

    /**
     * Returns the player surface binder, creating it on first use. The stub is inflated only when
     * no PlayerBinding exists yet, and each required view is then looked up in turn. The binder is
     * built over that binding with a ResultDispatcher for this activity, and the panel is
     * refreshed so it reflects the current visibility at once. It requires binding from onCreate.
     */
    public final PlayerSurfaceBinder ensurePlayerSurfaceBinder() {
        PlayerSurfaceBinder binder = playerSurfaceBinder;
        if (binder != null) {
            return binder;
        }
        PlayerBinding player = playerBinding;
        bound:
        if (player == null) {
            BackgroundHostBinding host = binding;
            if (host == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            // ViewStub.inflate replaces the stub in the hierarchy and can be called only once,
            // which is why the resulting PlayerBinding is cached.
            View view = ((ViewStub) host.viewStub).inflate();
            // As in onCreate, missingId is set before each lookup and break missing jumps to the
            // failure for the first view not found; a layout lacking btnFavorite, for example,
            // fails naming btnFavorite after three earlier lookups succeed.
            int missingId = R.id.bottomControlsGroup;
            missing: {
                ConstraintLayout bottomControlsGroup = (ConstraintLayout) ViewLookup.find(view, R.id.bottomControlsGroup);
                if (bottomControlsGroup == null) break missing;
                missingId = R.id.btnCollapse;
                AppCompatImageView btnCollapse = (AppCompatImageView) ViewLookup.find(view, R.id.btnCollapse);
                if (btnCollapse == null) break missing;
                missingId = R.id.btnEqualizer;
                AppCompatImageView btnEqualizer = (AppCompatImageView) ViewLookup.find(view, R.id.btnEqualizer);
                if (btnEqualizer == null) break missing;
                missingId = R.id.btnFavorite;
                AppCompatImageView btnFavorite = (AppCompatImageView) ViewLookup.find(view, R.id.btnFavorite);
                if (btnFavorite == null) break missing;
                missingId = R.id.btnLyrics;
                AppCompatImageView btnLyrics = (AppCompatImageView) ViewLookup.find(view, R.id.btnLyrics);
                if (btnLyrics == null) break missing;
                missingId = R.id.btnMiniPlayPause;
                AppCompatImageView btnMiniPlayPause = (AppCompatImageView) ViewLookup.find(view, R.id.btnMiniPlayPause);
                if (btnMiniPlayPause == null) break missing;
                missingId = R.id.btnMiniQueue;
                AppCompatImageView btnMiniQueue = (AppCompatImageView) ViewLookup.find(view, R.id.btnMiniQueue);
                if (btnMiniQueue == null) break missing;
                missingId = R.id.btnMore;
                AppCompatImageView btnMore = (AppCompatImageView) ViewLookup.find(view, R.id.btnMore);
                if (btnMore == null) break missing;
                missingId = R.id.btnNext;
                AppCompatImageView btnNext = (AppCompatImageView) ViewLookup.find(view, R.id.btnNext);
                if (btnNext == null) break missing;
                missingId = R.id.btnPlayPause;
                AppCompatImageView btnPlayPause = (AppCompatImageView) ViewLookup.find(view, R.id.btnPlayPause);
                if (btnPlayPause == null) break missing;
                missingId = R.id.btnPrevious;
                AppCompatImageView btnPrevious = (AppCompatImageView) ViewLookup.find(view, R.id.btnPrevious);
                if (btnPrevious == null) break missing;
                missingId = R.id.btnQueue;
                AppCompatImageView btnQueue = (AppCompatImageView) ViewLookup.find(view, R.id.btnQueue);
                if (btnQueue == null) break missing;
                missingId = R.id.btnRepeat;
                AppCompatImageView btnRepeat = (AppCompatImageView) ViewLookup.find(view, R.id.btnRepeat);
                if (btnRepeat == null) break missing;
                missingId = R.id.btnShuffle;
                AppCompatImageView btnShuffle = (AppCompatImageView) ViewLookup.find(view, R.id.btnShuffle);
                if (btnShuffle == null) break missing;
                missingId = R.id.btnTimer;
                AppCompatImageView btnTimer = (AppCompatImageView) ViewLookup.find(view, R.id.btnTimer);
                if (btnTimer == null) break missing;
                missingId = R.id.compactTextGroup;
                LinearLayout compactTextGroup = (LinearLayout) ViewLookup.find(view, R.id.compactTextGroup);
                if (compactTextGroup == null) break missing;
                missingId = R.id.expandedBackground;
                View expandedBackground = ViewLookup.find(view, R.id.expandedBackground);
                if (expandedBackground == null) break missing;
                missingId = R.id.expandedTextGroup;
                LinearLayout expandedTextGroup = (LinearLayout) ViewLookup.find(view, R.id.expandedTextGroup);
                if (expandedTextGroup == null) break missing;
                // Guidelines and badge icons are only checked for presence.
                missingId = R.id.guidelineBottomSafe;
                if ((Guideline) ViewLookup.find(view, R.id.guidelineBottomSafe) == null) break missing;
                missingId = R.id.guidelineTopSafe;
                if ((Guideline) ViewLookup.find(view, R.id.guidelineTopSafe) == null) break missing;
                missingId = R.id.ivSpeedBadge;
                if ((AppCompatImageView) ViewLookup.find(view, R.id.ivSpeedBadge) == null) break missing;
                missingId = R.id.ivTimerBadge;
                if ((AppCompatImageView) ViewLookup.find(view, R.id.ivTimerBadge) == null) break missing;
                missingId = R.id.lyricsFragmentContainer;
                FrameLayout lyricsFragmentContainer = (FrameLayout) ViewLookup.find(view, R.id.lyricsFragmentContainer);
                if (lyricsFragmentContainer == null) break missing;
                missingId = R.id.miniProgress;
                ProgressBar miniProgress = (ProgressBar) ViewLookup.find(view, R.id.miniProgress);
                if (miniProgress == null) break missing;
                missingId = R.id.motionCore;
                MotionLayout motionCore = (MotionLayout) ViewLookup.find(view, R.id.motionCore);
                if (motionCore == null) break missing;
                missingId = R.id.playbackControlsGroup;
                ConstraintLayout playbackControlsGroup = (ConstraintLayout) ViewLookup.find(view, R.id.playbackControlsGroup);
                if (playbackControlsGroup == null) break missing;
                missingId = R.id.playbackStatusGroup;
                LinearLayout playbackStatusGroup = (LinearLayout) ViewLookup.find(view, R.id.playbackStatusGroup);
                if (playbackStatusGroup == null) break missing;
                missingId = R.id.playerArtworkView;
                PlayerSurfaceArtworkView playerArtworkView = (PlayerSurfaceArtworkView) ViewLookup.find(view, R.id.playerArtworkView);
                if (playerArtworkView == null) break missing;
                // The inflated root itself is the surface root layout; it is passed to
                // PlayerBinding twice, first and again after playerArtworkView.
                PlayerSurfaceRootLayout rootLayout = (PlayerSurfaceRootLayout) view;
                missingId = R.id.progressGroup;
                LinearLayout progressGroup = (LinearLayout) ViewLookup.find(view, R.id.progressGroup);
                if (progressGroup == null) break missing;
                missingId = R.id.seekBar;
                SeekBar seekBar = (SeekBar) ViewLookup.find(view, R.id.seekBar);
                if (seekBar == null) break missing;
                missingId = R.id.speedBadge;
                LinearLayout speedBadge = (LinearLayout) ViewLookup.find(view, R.id.speedBadge);
                if (speedBadge == null) break missing;
                missingId = R.id.statusBadgeSpacer;
                Space statusBadgeSpacer = (Space) ViewLookup.find(view, R.id.statusBadgeSpacer);
                if (statusBadgeSpacer == null) break missing;
                missingId = R.id.timerBadge;
                LinearLayout timerBadge = (LinearLayout) ViewLookup.find(view, R.id.timerBadge);
                if (timerBadge == null) break missing;
                missingId = R.id.tvArtist;
                TextView tvArtist = (TextView) ViewLookup.find(view, R.id.tvArtist);
                if (tvArtist == null) break missing;
                missingId = R.id.tvArtistCompact;
                TextView tvArtistCompact = (TextView) ViewLookup.find(view, R.id.tvArtistCompact);
                if (tvArtistCompact == null) break missing;
                missingId = R.id.tvDuration;
                TextView tvDuration = (TextView) ViewLookup.find(view, R.id.tvDuration);
                if (tvDuration == null) break missing;
                missingId = R.id.tvElapsed;
                TextView tvElapsed = (TextView) ViewLookup.find(view, R.id.tvElapsed);
                if (tvElapsed == null) break missing;
                missingId = R.id.tvSpeedBadge;
                TextView tvSpeedBadge = (TextView) ViewLookup.find(view, R.id.tvSpeedBadge);
                if (tvSpeedBadge == null) break missing;
                missingId = R.id.tvTimerBadge;
                TextView tvTimerBadge = (TextView) ViewLookup.find(view, R.id.tvTimerBadge);
                if (tvTimerBadge == null) break missing;
                missingId = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewLookup.find(view, R.id.tvTitle);
                if (tvTitle == null) break missing;
                missingId = R.id.tvTitleCompact;
                TextView tvTitleCompact = (TextView) ViewLookup.find(view, R.id.tvTitleCompact);
                if (tvTitleCompact == null) break missing;
                player = playerBinding = new PlayerBinding(rootLayout, bottomControlsGroup, btnCollapse,
                        btnEqualizer, btnFavorite, btnLyrics, btnMiniPlayPause, btnMiniQueue,
                        btnMore, btnNext, btnPlayPause, btnPrevious, btnQueue,
                        btnRepeat, btnShuffle, btnTimer, compactTextGroup, expandedBackground,
                        expandedTextGroup, lyricsFragmentContainer, miniProgress, motionCore, playbackControlsGroup,
                        playbackStatusGroup, playerArtworkView, rootLayout, progressGroup, seekBar,
                        speedBadge, statusBadgeSpacer, timerBadge, tvArtist,
                        tvArtistCompact, tvDuration, tvElapsed, tvSpeedBadge, tvTimerBadge,
                        tvTitle, tvTitleCompact);
                // Leaves the bound block with player set, skipping the failure below.
                break bound;
            }
            // Reports the resource name of the first view not found.
            BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        }
        // Reached with either a fresh or an earlier PlayerBinding; the binder is stored before
        // refreshPanelState so that the refresh sees it and drives the panel.
        PlayerSurfaceBinder created = playerSurfaceBinder = new PlayerSurfaceBinder(this, player, new ResultDispatcher(0, this));
        refreshPanelState();
        return created;
    }

    /**
     * Consumes the expand-on-open extra. Removing it from the Intent means handling the same
     * object again does nothing, and the follow-up is a TaskRunnable posted to the root view, so
     * it runs from the main message queue rather than inside this call. It needs binding, so it is
     * usable only after onCreate's setup.
     */
    public final void handleIntent(Intent intent) {
        // A null intent, or one without the extra, is left alone.
        if (intent != null && intent.getBooleanExtra("com.pelnotra.arcmusic.extra.EXPAND_PLAYER_ON_OPEN", false)) {
            expandPlayerOnOpen = true;
            intent.removeExtra("com.pelnotra.arcmusic.extra.EXPAND_PLAYER_ON_OPEN");
            BackgroundHostBinding host = binding;
            if (host == null) {
                Checks.throwUninitialized("binding");
                throw null;
            }
            ((FrameLayout) host.root).post(new TaskRunnable(0, this));
        }
    }

    /**
     * Reads the stored theme, applies the palette's theme resource and sets the pre-26 navigation
     * bar colour. Only then does it call super.onCreate, so the theme is in place before the
     * activity builds anything, with a_2.d running afterwards.
     */
    public final void applyThemeSettings(Bundle bundle) {
        StoredThemeState state = AppHelpers.readThemeSettings(AppGlobals.getAppContext());
        int palette = state.palette;
        LinkedHashMap palettes = ThemePalettes.palettes;
        int paletteId = ThemePalettes.getPaletteId(palette);
        ThemePaletteSpec spec = ThemePalettes.getPaletteSpec(paletteId);
        boolean fixedDark = ThemePalettes.getPaletteSpec(ThemePalettes.getPaletteId(paletteId)).fixedDark;
        int themeResId = spec.themeResId;
        // Palette ID 0 keeps the theme the activity already has; any other ID switches to its
        // themeResId.
        if (ThemePalettes.getPaletteId(Integer.valueOf(paletteId)) != 0) {
            setTheme(themeResId);
        }
        if (Build.VERSION.SDK_INT < 26) {
            Window window = getWindow();
            // Before API 26 the bar colour comes from sysBarColorPre26, falling back to -1, which
            // as an ARGB int is opaque white.
            Integer barColor = h4_2.l(this, R.attr.sysBarColorPre26);
            window.setNavigationBarColor(barColor != null ? barColor.intValue() : -1);
        }
        // This is the activity's only super.onCreate call; onCreate relies on it having run before
        // it inflates the layout.
        super.onCreate(bundle);
        android.support.v4.media.a_2.d(this);
    }
}
