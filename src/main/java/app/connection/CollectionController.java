package app.connection;

import app.collection.ClickHandler;
import app.common.ApiClient;
import app.common.Checks;
import app.common.ConnectionResultListener;
import app.common.RemoteClient;
import app.firebase.AppInstance;
import app.functions.Task;
import app.graphics.ColorAlpha;
import app.library3.CounterHolder;
import app.list.Backend;
import app.main.CompactTextColors;
import app.main.MiniControlColors;
import app.main.PanelState;
import app.menu.MultiActionHandler;
import app.motion.TaskDispatcher;
import app.settings.DataCollectionSettings;
import app.tasks.ResultSource;
import app.ui.binding.PlayerBinding;
import app.util.CollectionUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.internal.play_billing.u0_2;
import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.R;

import java.util.ArrayList;

/**
 * Each constructor gives the shared fields different types, and each method casts them to the
 * types its own constructor stored. Calling a method meant for another constructor throws
 * ClassCastException.
 */
public final class CollectionController implements ConnectionResultListener {

  public final Object host;
  public Object target;
  public Object tintStates;

  public Object state;

  public boolean tintApplied;

  public Object secondaryColors;

  public CollectionController(final AppCompatImageButton button) {
    this.host = button;
    this.tintStates = new MultiActionHandler(29);

    this.state = new CounterHolder(0);

    // Start in the same state hide(false) leaves, so the first show slides up from below.
    button.setAlpha(0f);
    // The offset is 32 dp in pixels. For example, a density of 2.75 gives 88 px.
    button.setTranslationY(32 * button.getResources().getDisplayMetrics().density);
    button.setVisibility(View.GONE);
    button.bringToFront();
    button.setOnClickListener(new ClickHandler(22, this));
  }

  public CollectionController(final AlbumTagContinuation client,
      final RemoteClient remoteClient,
      final SessionResult key) {
    // Here state holds the manager, target holds the client key and host holds the remote client,
    // as onConnectionResult and failSignIn expect.
    this.state = client;
    this.secondaryColors = null;
    this.tintStates = null;
    this.tintApplied = false;
    this.host = remoteClient;
    this.target = key;
  }

  public CollectionController(PlayerBinding binding, MainActivity context) {
    this.host = binding;

    // ---- Text colors ----
    int titleColor = context.getColor(R.color.pure_black_alpha80);
    Integer tc = h4_2.l(context,
        R.attr.appColorOnSurface);
    if (tc != null) titleColor = tc;

    int artistColor = context.getColor(R.color.pure_black_alpha60);
    Integer ac = h4_2.l(context,
        R.attr.appColorOnSurfaceVariant);
    if (ac != null) artistColor = ac;

    this.target = new CompactTextColors(titleColor, artistColor);

    int titleSecondary = binding.root.getContext()
        .getColor(R.color.pure_white);
    Integer tos = h4_2.l(
        binding.root.getContext(),
        R.attr.appColorOnSurface);
    if (tos != null) titleSecondary = tos;

    int artistSecondary = binding.root.getContext()
        .getColor(R.color.pure_white_alpha40);
    Integer aos = h4_2.l(
        binding.root.getContext(),
        R.attr.appColorOnSurfaceTertiary);
    if (aos != null) artistSecondary = aos;

    this.secondaryColors =
        new CompactTextColors(titleSecondary, artistSecondary);

    // ---- Tints ----
    ColorStateList ic = ColorStateList.valueOf(titleColor);

    ColorStateList p =
        ColorStateList.valueOf(
            ColorAlpha.withAlpha(
                titleColor, d5_2.q(CollectionUtils.clamp(0.80f, 0f, 1f) * 255)));

    ColorStateList pt =
        ColorStateList.valueOf(
            ColorAlpha.withAlpha(
                titleColor, d5_2.q(CollectionUtils.clamp(0.10f, 0f, 1f) * 255)));

    this.tintStates = new MiniControlColors(ic, p, pt);

    // tintApplied is still false here, so the tint is applied.
    applyTint();        // always applies once
    // state is still null, so applyState cannot return early and the collapsed colors are set.
    setExpansion(0f);   // initializes state
  }

  public CollectionController(AppInstance firebaseApp) {
    // target serves only as the lock for the construction check below.
    this.target = new Object();
    this.secondaryColors = new ResultSource();
    this.tintApplied = false;
    this.state = new ResultSource();
    firebaseApp.checkNotDeleted();
    Context context = firebaseApp.context;

    this.host = firebaseApp;

    SharedPreferences savedPrefs =
        context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
    Boolean sharedPrefsEnabled = null;
    // A value saved in preferences wins over the manifest. Its default of true is never used,
    // because contains was checked first.
    if (savedPrefs.contains("firebase_crashlytics_collection_enabled")) {
      this.tintApplied = false;
      sharedPrefsEnabled = savedPrefs.getBoolean("firebase_crashlytics_collection_enabled", true);
    }

    Boolean globalEnabled = sharedPrefsEnabled;

    if (globalEnabled == null) {
      Boolean manifestEnabled = null;
      try {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo applicationInfo =
              packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
          if (applicationInfo != null
              && applicationInfo.metaData != null
              && applicationInfo.metaData.containsKey(
              "firebase_crashlytics_collection_enabled")) {
            manifestEnabled = applicationInfo.metaData.getBoolean("firebase_crashlytics_collection_enabled");
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        Log.e("FirebaseCrashlytics", "Could not read data collection permission from manifest", e);
      }

      // With no manifest value, tintStates stays null and the global setting decides at query
      // time. tintApplied only records that the manifest was the source, for the log message.
      if (manifestEnabled == null) {
        tintApplied = false;
        globalEnabled = null;
      } else {
        tintApplied = true;
        globalEnabled = Boolean.TRUE.equals(manifestEnabled);
      }
    }

    tintStates = globalEnabled;

    synchronized (target) {
      if (isCollectionEnabled()) {
        ((ResultSource) secondaryColors).trySetResult(null);
      }
    }
  }

  @Override
  public void onConnectionResult(ConnectionResult connectionResult) {
    AlbumTagContinuation manager = (AlbumTagContinuation) state;
    // Posting hands the result to the manager's handler thread instead of handling it on the
    // caller's thread.
    manager.handler.post(new u0_2(CollectionController.this, connectionResult, 3, false));
  }

  public void show(final boolean animate) {
    RecyclerView listView = (RecyclerView) target;
    // Before attach, target is null, so the cast of state to Task below is never reached.
    if (listView == null) {
      hide(animate);
      return;
    }

    if ((Boolean) ((Task) state).invoke(listView)) {
      hide(animate);
      return;
    }

    // For the button, tintApplied means "shown". Repeated calls while shown do nothing.
    if (tintApplied) return;
    tintApplied = true;

    final AppCompatImageButton button = (AppCompatImageButton) this.host;
    // Cancel first so a running hide animation stops driving alpha and translation.
    button.animate().cancel();
    button.setVisibility(View.VISIBLE);

    if (!animate) {
      button.setAlpha(1f);
      button.setTranslationY(0f);
      return;
    }

    button
        .animate()
        .alpha(1f)
        .translationY(0f)
        .setDuration(180)
        .start();
  }

  public void applyState(final PanelState state) {
    final PlayerBinding binding = (PlayerBinding) host;
    // This compares by identity, so repeated calls with the same state cost nothing.
    if (this.state == state) return;
    this.state = state;

    CompactTextColors cfg =
        (state == PanelState.COLLAPSED) ?
            (CompactTextColors) target :
            (CompactTextColors) secondaryColors;

    binding.tvTitleCompact.setTextColor(cfg.title);
    binding.tvArtistCompact.setTextColor(cfg.artist);
  }

  public void applyTint() {
    final MiniControlColors colors = (MiniControlColors) tintStates;
    final PlayerBinding binding = (PlayerBinding) host;
    final ProgressBar progressBar = binding.miniProgress;
    if (tintApplied) return;
    tintApplied = true;

    binding.btnMiniPlayPause.setImageTintList(colors.icon);
    binding.btnMiniQueue.setImageTintList(colors.icon);

    progressBar.setProgressTintList(colors.progress);
    progressBar.setProgressBackgroundTintList(colors.progressTrack);
  }

  public void attach(RecyclerView recyclerView,
      final Task shouldHide,
      final Task canScrollVertically) {

    this.tintStates = shouldHide;
    this.state = canScrollVertically;

    // The same list only re-evaluates visibility. It does not register the listener a second time.
    if (recyclerView == (RecyclerView) target) {
      show(false);
      return;
    }

    // Unbind first so the old list keeps no listener. This also hides the button.
    unbind();

    // A null list leaves the controller detached with the button hidden.
    if (recyclerView == null) return;

    final Backend listener = new Backend(2, this);

    recyclerView.i(listener);

    this.target = recyclerView;
    this.secondaryColors = listener;

    show(false);
  }

  public void hide(final boolean animate) {
    final AppCompatImageButton button = (AppCompatImageButton) this.host;
    // This skips only when the button is already marked hidden and is not visible. A hide still
    // animating leaves the button visible, so the call proceeds.
    if (!tintApplied && button.getVisibility() != View.VISIBLE) return;
    tintApplied = false;

    button.animate().cancel();

    if (!animate) {
      button.setAlpha(0f);
      button.setTranslationY(32 * button.getResources().getDisplayMetrics().density);
      button.setVisibility(View.GONE);
      return;
    }

    button
        .animate()
        .alpha(0f)
        .translationY(32 * button.getResources().getDisplayMetrics().density)
        .setDuration(180)
        .withEndAction(new TaskDispatcher(this, 16, button))
        .start();
  }

  public void detach() {
    this.unbind();

    final AppCompatImageButton button = (AppCompatImageButton) this.host;
    button.animate().cancel();
    // The click listener is cleared here, and the constructor is the only place that sets one.
    button.setOnClickListener(null);
  }

  public void setExpansion(final float intPanelExpansion) {
    final PanelState newPanelState =
        CollectionUtils.clamp(intPanelExpansion, 0f, 1f) >= 0.5f ? PanelState.EXPANDED
            : PanelState.COLLAPSED;

    applyState(newPanelState);
  }

  public synchronized boolean isCollectionEnabled() {
    Boolean isEnabled = (Boolean) tintStates;

    // Null means neither preferences nor the manifest set a value, so the app's own setting is
    // read on every call.
    if (isEnabled == null) {
      AppInstance firebaseApp = ((AppInstance) this.host);

      try {
        firebaseApp.checkNotDeleted();
        DataCollectionSettings dataCollectionArbiter =
            (DataCollectionSettings) firebaseApp.dataCollectionProvider.get();
        synchronized (dataCollectionArbiter) {
          isEnabled = Boolean.valueOf(dataCollectionArbiter.enabled);
        }
      } catch (IllegalStateException e) {
        // Any IllegalStateException while reading the app's setting counts as disabled.
        isEnabled = false;
      }
    }

    logCollectionState(isEnabled);

    return isEnabled;
  }

  public void logCollectionState(final boolean isEnabled) {
    String state = isEnabled ? "ENABLED" : "DISABLED";
    // The source follows the constructor's precedence: null means global, a manifest hit means
    // manifest, and otherwise the value came from saved preferences.
    String source =
        (Boolean) tintStates == null
            ? "global Firebase setting"
            : tintApplied
                ? "firebase_crashlytics_collection_enabled manifest flag"
                : "API";
    String message =
        "Crashlytics automatic data collection "
            + state
            + " by "
            + source
            + ".";
    // The message is logged only when debug logging is enabled for this tag.
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", message, null);
    }
  }

  public void unbind() {
    final RecyclerView listView = (RecyclerView) target;
    final Backend listener = (Backend) secondaryColors;

    if (listView != null && listener != null) {
      // The listener is removed straight from the list's listener collection, which may be null.
      ArrayList listeners = listView.y0;
      if (listeners != null) {
        listeners.remove(listener);
      }
    }

    this.target = null;
    this.secondaryColors = null;

    hide(false);
  }

  public void failSignIn(ConnectionResult result) {
    AlbumTagContinuation manager = (AlbumTagContinuation) state;
    ConnectionClient connectionClient = (ConnectionClient) manager.clients.get((SessionResult) target);
    if (connectionClient != null) {
      // This must run on the manager's handler thread. The client is disconnected before the
      // failure is reported to it.
      Checks.checkHandlerThread(connectionClient.manager.handler);
      ApiClient apiClient = connectionClient.client;
      String name = apiClient.getClass()
          .getName();
      String arrays = String.valueOf(result);
      apiClient.disconnect("onSignInFailed for " + name + " with " + arrays);
      connectionClient.handleFailure(result, null);
    }
  }
}
