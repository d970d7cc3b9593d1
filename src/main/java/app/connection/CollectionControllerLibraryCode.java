/*
 * Plays one of two roles, chosen by the constructor. Built with an AlbumTagContinuation,
 * RemoteClient and SessionResult, it posts each connection result to the manager's handler and can
 * fail a sign-in for the client registered under the key. Built with an AppInstance, it decides
 * whether Crashlytics automatic data collection is on: a saved preference comes first, then the
 * manifest meta-data flag, and otherwise the app's data-collection setting is read on each
 * isCollectionEnabled call. The Object fields are shared by both roles, so each method expects the
 * fields set by the matching constructor.
 */
package app.connection;

import app.common.ApiClient;
import app.common.Checks;
import app.common.ConnectionResultListener;
import app.common.RemoteClient;
import app.firebase.AppInstance;
import app.settings.DataCollectionSettings;
import app.tasks.ResultSource;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.play_billing.u0_2;

/**
 * Library code R8 merged into CollectionController: Play services' API-client connection listener
 * (GoogleApiManager's) and Firebase Crashlytics' data-collection arbiter. No app code uses it; kept out of
 * the build (README).
 */
public final class CollectionControllerLibraryCode implements ConnectionResultListener {
  public final Object host;
  public Object target;
  public Object tintStates;
  public Object state;
  public boolean tintApplied;
  public Object secondaryColors;

  public CollectionControllerLibraryCode(final AlbumTagContinuation client,
      final RemoteClient remoteClient,
      final SessionResult key) {
    this.state = client;
    this.secondaryColors = null;
    this.tintStates = null;
    this.tintApplied = false;
    this.host = remoteClient;
    this.target = key;
  }

  public CollectionControllerLibraryCode(AppInstance firebaseApp) {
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
    // A saved preference wins over the manifest, and tintApplied false makes logCollectionState
    // name the API as the source.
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
          // The manifest is consulted only when no preference was saved.
          if (applicationInfo != null
              && applicationInfo.metaData != null
              && applicationInfo.metaData.containsKey(
              "firebase_crashlytics_collection_enabled")) {
            manifestEnabled = applicationInfo.metaData.getBoolean("firebase_crashlytics_collection_enabled");
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // A missing package is logged and treated like an absent flag.
        Log.e("FirebaseCrashlytics", "Could not read data collection permission from manifest", e);
      }

      // tintApplied records whether the manifest decided, which logCollectionState reports as the
      // source.
      if (manifestEnabled == null) {
        tintApplied = false;
        globalEnabled = null;
      } else {
        tintApplied = true;
        globalEnabled = Boolean.TRUE.equals(manifestEnabled);
      }
    }

    // Holds the fixed answer, or null to defer to the app's setting at every call.
    tintStates = globalEnabled;

    // When collection is already on at construction, secondaryColors receives its result right
    // away.
    synchronized (target) {
      if (isCollectionEnabled()) {
        ((ResultSource) secondaryColors).trySetResult(null);
      }
    }
  }

  @Override
  public void onConnectionResult(ConnectionResult connectionResult) {
    AlbumTagContinuation manager = (AlbumTagContinuation) state;
    // The result is handed to the manager's handler instead of being handled on the calling
    // thread.
    manager.handler.post(new u0_2(CollectionControllerLibraryCode.this, connectionResult, 3, false));
  }

  /**
   * With no fixed answer, reads the app's current setting under that settings object's lock; an
   * IllegalStateException while reading counts as disabled. Every call logs its outcome.
   */
  public synchronized boolean isCollectionEnabled() {
    Boolean isEnabled = (Boolean) tintStates;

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
        isEnabled = false;
      }
    }

    logCollectionState(isEnabled);

    return isEnabled;
  }

  public void logCollectionState(final boolean isEnabled) {
    String state = isEnabled ? "ENABLED" : "DISABLED";
    // A manifest value of false gives tintStates FALSE and tintApplied true, so the message reads
    // DISABLED by the manifest flag.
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
    // The message is built on every call but logged only when debug logging is on for the tag.
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", message, null);
    }
  }

  /**
   * Looks up the client registered under target and does nothing when there is none. Otherwise,
   * after Checks.checkHandlerThread on the manager's handler, it disconnects the client with a
   * message naming its class and the result, then passes the result to handleFailure.
   */
  public void failSignIn(ConnectionResult result) {
    AlbumTagContinuation manager = (AlbumTagContinuation) state;
    ConnectionClient connectionClient = (ConnectionClient) manager.clients.get((SessionResult) target);
    if (connectionClient != null) {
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
