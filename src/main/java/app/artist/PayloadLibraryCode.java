/*
 * Each static method runs one case's step on the single posted target object: it casts the target
 * to the type that case expects and then acts on that object's fields and calls, so a target of
 * the wrong type fails at the first cast. The methods keep no state of their own; everything they
 * read or change belongs to the target or to objects reached from it. Several steps schedule more
 * work: the drag-scroll step re-posts itself, and the measurement steps post or queue service
 * calls and uploads. The backgrounded-event and upload start-up steps check they are on the worker
 * thread before touching shared components.
 */
package app.artist;

import android.content.ComponentName;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.view.View;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.connection.ApiConnection;
import app.common.ApiClient;
import app.common.Checks;
import app.billing.PremiumBillingHelper;
import app.billingclient.BillingClientCore;
import app.billingclient.BillingResultInfo;
import app.billingclient.BillingResults;
import app.billingclient.SetupConnection;
import app.ui.adapter.MultiCallbackHandler;
import app.dispatch.MenuPresenter;
import app.dispatch.PressableListView;
import app.sheet.SettleTracker;
import app.ref.TrackedReference;
import app.task.ConnectionTask;
import app.timer.SessionTimer;
import app.viewcompat.ViewCompatState;
import app.recycler.ItemTouchHelper;
import app.recycler.RecyclerLayoutManager;
import app.recycler.TouchCallback;
import app.recycler.ViewHolder;
import java.lang.ref.ReferenceQueue;
import java.util.WeakHashMap;
import app.fragment.AlbumFragmentHost;
import app.media.BaseDialogFragment;
import app.measurement.ipc.ActivityTracker;
import app.measurement.ipc.BackendLink;
import app.measurement.ipc.BackgroundedEvent;
import app.measurement.ipc.ConfigSource;
import app.measurement.ipc.ConnectivityWatcher;
import app.measurement.ipc.EngagementTask;
import app.measurement.ipc.FlagDef;
import app.measurement.ipc.Flags;
import app.measurement.ipc.LifecycleComponent;
import app.measurement.ipc.LocalStore;
import app.measurement.ipc.LongPref;
import app.measurement.ipc.MeasurementConfig;
import app.measurement.ipc.MeasurementHost;
import app.measurement.ipc.MeasurementLogger;
import app.measurement.ipc.MeasurementPrefs;
import app.measurement.ipc.MeasurementServiceClient;
import app.measurement.ipc.MeasurementUtils;
import app.measurement.ipc.ServiceCall;
import app.measurement.ipc.ServiceConnectionHandler;
import app.measurement.ipc.SessionStore;
import app.measurement.ipc.SyncResult;
import app.measurement.ipc.UploadHelper;
import app.measurement.ipc.UploadPrefs;
import app.measurement.ipc.UploadStateStore;
import app.measurement.ipc.UploadController;
import app.billingclient.ControllerRef;

/**
 * Library code that R8 merged into PayloadRunnable (its cases 1-4, 10-13, 16-22, 25-28 and the default
 * branch: Glide, material, Play services, RecyclerView, Play Billing, fragment, appcompat and measurement
 * runnables), kept here as it was. No app caller posts those kinds, and the code reads the libraries'
 * internals, so this file stays out of the build (README).
 */
final class PayloadLibraryCode {
    /**
     * The class only holds static case methods and is never instantiated.
     */
    private PayloadLibraryCode() {
    }

    /** Case 1: Glide's RequestManager adding itself to its lifecycle. */
    static void case1(Object target) {
                com.bumptech.glide.q_2 manager = (com.bumptech.glide.q_2) target;
                manager.r.b(manager);
                return;
    }

    /** Case 2: material BottomSheetBehavior's settle step. */
    static void case2(Object target) {
                // isContinuing is cleared before deciding. It stays false when this step ends
                // without asking to settle again.
                SettleTracker tracker = (SettleTracker) target;
                tracker.isContinuing = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.behavior;
                // If Q exists and reports that settling continues, the settle is requested again
                // toward the same targetState. Otherwise M receives targetState only when P equals
                // 2, and any other P ends the step with no change.
                if (bottomSheetBehavior.Q != null && bottomSheetBehavior.Q.continueSettling()) {
                    tracker.continueSettlingToState(tracker.targetState);
                    return;
                } else {
                    if (bottomSheetBehavior.P == 2) {
                        bottomSheetBehavior.M(tracker.targetState);
                        return;
                    }
                    return;
                }
    }

    /** Case 3: a Play services API connection's pending calls. */
    static void case3(Object target) {
                ((ApiConnection) target).handlePending();
                return;
    }

    /** Case 4: a Play services API client signing out. */
    static void case4(Object target) {
                // The target is a MultiCallbackHandler whose own target must be an ApiConnection.
                // That connection's client is disconnected with a message made of the client's
                // full runtime class name followed by the fixed sign-out text.
                ApiClient apiClient = ((ApiConnection) ((MultiCallbackHandler) target).target).client;
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
    }

    /** Case 10: RecyclerView ItemTouchHelper's drag-scroll step. */
    static void case10(Object target) {
                ItemTouchHelper itemTouchHelper = (ItemTouchHelper) target;
                // The step does work only while an item is dragged. With nothing selected it
                // returns without re-posting, so drag scrolling stops when the drag ends.
                if (itemTouchHelper.selected != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long startTime = itemTouchHelper.dragScrollStartTime;
                    // Long.MIN_VALUE in dragScrollStartTime marks that no drag scroll is under
                    // way, so the duration is 0. Otherwise it is the milliseconds elapsed since
                    // the scroll began, and that value is later passed to outOfBoundsScroll.
                    long scrollDuration = startTime != Long.MIN_VALUE ? currentTimeMillis - startTime : 0L;
                    RecyclerView.LayoutManager layoutManager = itemTouchHelper.recyclerView.getLayoutManager();
                    // tmpRect is created on first use and then reused by every later step, so no
                    // Rect is allocated per frame.
                    if (itemTouchHelper.tmpRect == null) {
                        itemTouchHelper.tmpRect = new Rect();
                    }
                    View view = itemTouchHelper.selected.itemView;
                    Rect rect = itemTouchHelper.tmpRect;
                    // rect is zeroed when the layout manager has no RecyclerView; otherwise it is
                    // set from N(view). Its left and right or top and bottom edges widen the
                    // item's bounds in the overshoot checks below.
                    RecyclerView recyclerView = layoutManager.recyclerView;
                    if (recyclerView == null) {
                        rect.set(0, 0, 0, 0);
                    } else {
                        rect.set(recyclerView.N(view));
                    }
                    int scrollX;
                    if (layoutManager.canScrollHorizontally()) {
                        // scrollX becomes the overshoot past the left padding edge: the item's
                        // left, minus rect.left, minus paddingLeft. Example: selectedStartX 20 and
                        // dX -50 give left -30. With rect.left 0 and paddingLeft 8, scrollX is
                        // -38, and because dX is negative and scrollX is negative, -38 is kept as
                        // a leftward scroll.
                        int left = (int) (itemTouchHelper.selectedStartX + itemTouchHelper.dX);
                        scrollX = left - itemTouchHelper.tmpRect.left - itemTouchHelper.recyclerView.getPaddingLeft();
                        float dx = itemTouchHelper.dX;
                        // This block is entered unless the drag goes left and already overshoots.
                        // A leftward drag still inside the edge ends at 0, and a rightward drag
                        // measures the overshoot on the right side instead.
                        if (!(dx < 0.0f) || scrollX >= 0) {
                            if (dx > 0.0f) {
                                int width = itemTouchHelper.selected.itemView.getWidth() + left + itemTouchHelper.tmpRect.right;
                                int parentRight = itemTouchHelper.recyclerView.getWidth() - itemTouchHelper.recyclerView.getPaddingRight();
                                // Example: item width 100, left 950, rect.right 0, RecyclerView
                                // width 1080 and paddingRight 16 give 1050 - 1064 = -14. Only a
                                // positive overshoot counts, so scrollX is 0.
                                int overflow = width - parentRight;
                                scrollX = overflow > 0 ? overflow : 0;
                            } else {
                                scrollX = 0;
                            }
                        }
                    } else {
                        scrollX = 0;
                    }
                    int scrollY = 0;
                    if (layoutManager.canScrollVertically()) {
                        // Same rule on the vertical axis, using top, rect.top/bottom and the
                        // vertical paddings. scrollY stays 0 when the layout manager cannot scroll
                        // vertically.
                        int top = (int) (itemTouchHelper.selectedStartY + itemTouchHelper.dY);
                        scrollY = top - itemTouchHelper.tmpRect.top - itemTouchHelper.recyclerView.getPaddingTop();
                        float dy = itemTouchHelper.dY;
                        if (!(dy < 0.0f) || scrollY >= 0) {
                            if (dy > 0.0f) {
                                int height = itemTouchHelper.selected.itemView.getHeight() + top + itemTouchHelper.tmpRect.bottom;
                                int parentBottom = itemTouchHelper.recyclerView.getHeight() - itemTouchHelper.recyclerView.getPaddingBottom();
                                int overflowY = height - parentBottom;
                                scrollY = overflowY > 0 ? overflowY : 0;
                            } else {
                                scrollY = 0;
                            }
                        }
                    }
                    // A nonzero overshoot is replaced by the callback's outOfBoundsScroll result,
                    // which is given the view, the item size, the raw overshoot and the elapsed
                    // scroll time.
                    if (scrollX != 0) {
                        TouchCallback callback = itemTouchHelper.callback;
                        RecyclerView horizontalView = itemTouchHelper.recyclerView;
                        int itemWidth = itemTouchHelper.selected.itemView.getWidth();
                        itemTouchHelper.recyclerView.getWidth();
                        scrollX = callback.outOfBoundsScroll(horizontalView, itemWidth, scrollX, scrollDuration);
                    }
                    if (scrollY != 0) {
                        TouchCallback verticalCallback = itemTouchHelper.callback;
                        RecyclerView verticalView = itemTouchHelper.recyclerView;
                        int itemHeight = itemTouchHelper.selected.itemView.getHeight();
                        itemTouchHelper.recyclerView.getHeight();
                        scrollY = verticalCallback.outOfBoundsScroll(verticalView, itemHeight, scrollY, scrollDuration);
                    }
                    // When neither axis needs to scroll, the start time is reset to Long.MIN_VALUE
                    // and nothing is re-posted. The next drag scroll then measures its duration
                    // from 0 again.
                    if (scrollX == 0 && scrollY == 0) {
                        itemTouchHelper.dragScrollStartTime = Long.MIN_VALUE;
                        return;
                    }
                    // Only the first step that actually scrolls stamps the start time. Later steps
                    // keep it, so the duration keeps growing while the scroll goes on.
                    if (itemTouchHelper.dragScrollStartTime == Long.MIN_VALUE) {
                        itemTouchHelper.dragScrollStartTime = currentTimeMillis;
                    }
                    // After scrolling, moveIfNecessary is called with the selected holder so its
                    // position is checked against the list as it now lies. The holder is re-read
                    // first and null-checked.
                    itemTouchHelper.recyclerView.scrollBy(scrollX, scrollY);
                    ViewHolder viewHolder = itemTouchHelper.selected;
                    if (viewHolder != null) {
                        itemTouchHelper.moveIfNecessary(viewHolder);
                    }
                    // The pending scrollRunnable is removed before posting it again, so at most
                    // one is queued. The step then repeats on each animation frame while an
                    // overshoot remains.
                    itemTouchHelper.recyclerView.removeCallbacks(itemTouchHelper.scrollRunnable);
                    View view2 = itemTouchHelper.recyclerView;
                    WeakHashMap weakHashMap = ViewCompatState.viewMap;
                    view2.postOnAnimation(itemTouchHelper.scrollRunnable);
                    return;
                }
                return;
    }

    /** Case 11: StaggeredGridLayoutManager's gap check. */
    static void case11(Object target) {
                ((StaggeredGridLayoutManager) target).I0();
                return;
    }

    /** Case 12: Play Billing's service timeout while querying. */
    static void case12(Object target) {
                // The timeout is logged with codes 24 and 7 and the serviceTimeout result. The
                // same result then goes to loadPremiumProduct together with an empty result inside
                // a MultiCallbackHandler of kind 21.
                BillingClientCore billingClientCore = (BillingClientCore) target;
                BillingResultInfo billingTimeout = BillingResults.serviceTimeout;
                billingClientCore.logBillingError(24, 7, billingTimeout);
                com.google.android.gms.internal.play_billing.q_2 emptyValue = com.google.android.gms.internal.play_billing.t_2.q;
                com.google.android.gms.internal.play_billing.x_2 emptyResult = com.google.android.gms.internal.play_billing.x_2.t;
                PremiumBillingHelper.loadPremiumProduct(billingTimeout, new MultiCallbackHandler(21, emptyResult));
                return;
    }

    /** Case 13: Play Billing's setup timeout. */
    static void case13(Object target) {
                // The connection state is set to 0 before the timeout is logged and finishSetup
                // runs. Whatever finishSetup reaches therefore already sees the reset state.
                SetupConnection setupConnection = (SetupConnection) target;
                BillingClientCore setupClient = setupConnection.client;
                setupClient.setConnectionState(0);
                BillingResultInfo setupTimeout = BillingResults.serviceTimeout;
                setupClient.logSetupError(24, setupConnection.reason, setupTimeout);
                setupConnection.finishSetup(setupTimeout);
                return;
    }

    /** Case 16: DialogFragment's dismiss runnable. */
    static void case16(Object target) {
                // The fragment's own dialog is passed to its dismissListener.
                BaseDialogFragment dialogFragment = (BaseDialogFragment) target;
                dialogFragment.dismissListener.onDismiss(dialogFragment.dialog);
                return;
    }

    /** Case 17: Fragment's animation-info step. */
    static void case17(Object target) {
                AlbumFragmentHost albumFragmentHost = (AlbumFragmentHost) target;
                if (albumFragmentHost.animationInfo != null) {
                    albumFragmentHost.ensureAnimationInfo().getClass();
                    return;
                }
                return;
    }

    /** Case 18: FragmentManager executing pending actions. */
    static void case18(Object target) {
                ((androidx.fragment.app.d_2) target).B(true);
                return;
    }

    /** Case 19: appcompat's list click animation end. */
    static void case19(Object target) {
                // clickAnimation is cleared before drawableStateChanged, so the refreshed drawable
                // state is computed with no click animation pending.
                PressableListView listView = (PressableListView) target;
                listView.clickAnimation = null;
                listView.drawableStateChanged();
                return;
    }

    /** Case 20: appcompat SearchView showing the keyboard. */
    static void case20(Object target) {
                SearchView$SearchAutoComplete searchAutoComplete = (SearchView$SearchAutoComplete) target;
                // Acts only while u is set. The keyboard is requested through the system input
                // method service, and u is then cleared so a repeated post does nothing.
                if (searchAutoComplete.u) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.u = false;
                    return;
                }
                return;
    }

    /** Case 21: Toolbar showing its overflow menu. */
    static void case21(Object target) {
                ActionMenuView actionMenuView = ((Toolbar) target).p;
                if (actionMenuView != null) {
                    MenuPresenter menuPresenter = actionMenuView.I;
                    if (menuPresenter != null) {
                        menuPresenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
    }

    /** Case 22: a reference-queue cleanup thread. */
    static void case22(Object target) {
                android.support.v4.media.session.t_2 referenceSession = (android.support.v4.media.session.t_2) target;
                // Returns only when its thread is interrupted. It blocks on the reference queue and hands each dequeued
                // reference to j, so it needs a thread of its own.
                while (true) {
                    try {
                        referenceSession.j((TrackedReference) ((ReferenceQueue) referenceSession.r).remove());
                    } catch (InterruptedException e) {
                        // Catching InterruptedException clears the thread's interrupt flag.
                        // Setting it again lets code that checks the thread still see the
                        // interruption after the loop ends.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
    }

    /** Case 25: measurement's upload controller processing its queue. */
    static void case25(Object target) {
                ((UploadController) ((ControllerRef) target).controller).processQueue();
                return;
    }

    /** Case 26: measurement's service disconnected. */
    static void case26(Object target) {
                // The disconnect is reported for a ComponentName built from the host's context and
                // the fixed measurement service class name.
                MeasurementServiceClient disconnectedClient = ((ServiceConnectionHandler) target).client;
                disconnectedClient.onServiceDisconnected(new ComponentName(((MeasurementHost) disconnectedClient.host).context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
    }

    /** Case 27: measurement's service connection task. */
    static void case27(Object target) {
                // A SyncResult of kind 0 for the client is posted to the host's scheduler, after
                // checkComponent is called on that scheduler.
                MeasurementServiceClient taskClient = ((ServiceConnectionHandler) ((ConnectionTask) target).handler).client;
                BackendLink backendLink = ((MeasurementHost) taskClient.host).scheduler;
                MeasurementHost.checkComponent(backendLink);
                backendLink.post(new SyncResult(taskClient, 0));
                return;
    }

    /** Case 28: measurement's app-backgrounded event. */
    static void case28(Object target) {
                BackgroundedEvent backgroundedEvent = (BackgroundedEvent) target;
                // The tracker must be on its worker thread. The step logs the move to the
                // background, sets appBackgrounded in prefs and marks the tracker inBackground.
                ActivityTracker activityTracker = (ActivityTracker) backgroundedEvent.owner.tracker;
                activityTracker.checkOnWorkerThread();
                MeasurementHost measurementHost = (MeasurementHost) activityTracker.host;
                MeasurementLogger measurementLogger = measurementHost.logger;
                Context appContext = measurementHost.context;
                MeasurementHost.checkComponent(measurementLogger);
                measurementLogger.info.log("Application going to the background");
                MeasurementPrefs measurementPrefs = measurementHost.prefs;
                MeasurementHost.checkStateComponent(measurementPrefs);
                measurementPrefs.appBackgrounded.set(true);
                activityTracker.checkOnWorkerThread();
                activityTracker.inBackground = true;
                MeasurementConfig measurementConfig = measurementHost.config;
                // Unless engagement is disabled in config, the elapsed time is recorded as
                // engagement and the session timer's engagement task is cancelled.
                if (!measurementConfig.isEngagementDisabled()) {
                    long elapsedMillis = backgroundedEvent.elapsedMillis;
                    SessionTimer sessionTimer = activityTracker.sessionTimer;
                    sessionTimer.recordEngagement(elapsedMillis, false, false);
                    ((EngagementTask) sessionTimer.task).cancel();
                }
                long timestampMillis = backgroundedEvent.timestampMillis;
                MeasurementHost.checkComponent(measurementLogger);
                measurementLogger.debug.logArg(timestampMillis, "Application backgrounded at: timestamp_millis");
                LifecycleComponent lifecycle = measurementHost.lifecycle;
                MeasurementHost.checkLifecycleComponent(lifecycle);
                lifecycle.checkOnWorkerThread();
                MeasurementHost lifecycleHost = (MeasurementHost) lifecycle.host;
                lifecycle.checkInitialized();
                MeasurementServiceClient serviceClient = lifecycleHost.getServiceClient();
                serviceClient.checkOnWorkerThread();
                serviceClient.checkInitialized();
                // A connected remote service older than version 242600 gets no app info.
                boolean requestsAppInfo = true;
                // Only a connected remote service can turn the app info request off, when its
                // reported version is below the threshold. With no remote service connected, app
                // info is always sent.
                if (serviceClient.hasRemoteService()) {
                    MeasurementUtils utils = ((MeasurementHost) serviceClient.host).utils;
                    MeasurementHost.checkStateComponent(utils);
                    if (utils.getServiceVersion() < 242600) {
                        requestsAppInfo = false;
                    }
                }
                if (requestsAppInfo) {
                    MeasurementServiceClient appInfoClient = lifecycleHost.getServiceClient();
                    appInfoClient.checkOnWorkerThread();
                    appInfoClient.checkInitialized();
                    // createAppInfo(true) builds the app info, which is handed to runOrQueue as a
                    // ServiceCall of kind 1.
                    zzr appInfo = appInfoClient.createAppInfo(true);
                    appInfoClient.runOrQueue(new ServiceCall(appInfoClient, appInfo, 1));
                }
                // The upload is scheduled only when the SGTM_UPLOAD flag is on. Example: when the
                // package has sgtm enabled, the minimum latency is 1000 ms; otherwise it is the
                // package's SGTM_LATENCY value.
                if (measurementConfig.getFlag(null, Flags.SGTM_UPLOAD)) {
                    MeasurementUtils sgtmUtils = measurementHost.utils;
                    MeasurementHost.checkStateComponent(sgtmUtils);
                    long minLatencyMillis;
                    if (sgtmUtils.isSgtmEnabled(appContext.getPackageName(), measurementConfig.sgtmSetting)) {
                        minLatencyMillis = 1000;
                    } else {
                        minLatencyMillis = measurementConfig.getLong(appContext.getPackageName(), Flags.SGTM_LATENCY);
                    }
                    MeasurementHost.checkComponent(measurementLogger);
                    measurementLogger.verbose.logArg(minLatencyMillis, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    MeasurementHost.checkNotNullComponent(measurementHost.uploadScheduler);
                    measurementHost.uploadScheduler.scheduleUpload(minLatencyMillis);
                    return;
                }
                return;
    }

    /** Case default: measurement's upload controller start-up. */
    static void casedefault(Object target) {
                // Components are created and initialized one at a time, and each is stored on the
                // controller only after its initialize call returns. A count mismatch is logged as
                // an error, but start-up still goes on.
                UploadController uploadController = (UploadController) target;
                uploadController.workerThread().checkOnWorkerThread();
                uploadController.connectivityWatcher = new ConnectivityWatcher(uploadController);
                LocalStore localStore = new LocalStore(uploadController);
                localStore.initialize();
                uploadController.store = localStore;
                ConfigSource configSource = uploadController.configSource;
                MeasurementConfig uploadConfig = uploadController.getConfig();
                Checks.checkNotNull(configSource);
                uploadConfig.source = configSource;
                UploadPrefs uploadPrefs = new UploadPrefs(uploadController);
                uploadPrefs.initialize();
                uploadController.uploadPrefs = uploadPrefs;
                UploadStateStore stateStore = new UploadStateStore(uploadController);
                stateStore.initialize();
                uploadController.stateStore = stateStore;
                UploadHelper helper = new UploadHelper(uploadController, 1);
                helper.initialize();
                uploadController.helper = helper;
                SessionStore sessionStore = new SessionStore(uploadController);
                sessionStore.initialize();
                uploadController.sessionStore = sessionStore;
                uploadController.reference = new ControllerRef(uploadController);
                if (uploadController.componentsInitialized != uploadController.componentsExpected) {
                    uploadController.logger().error.logArgs(uploadController.componentsInitialized, uploadController.componentsExpected, "Not all upload components initialized");
                }
                // The controller is marked initialized before the store is purged and the trigger
                // cleanup runs, and both of those need initialized components.
                uploadController.initialized.set(true);
                uploadController.logger().verbose.log("UploadController is now fully initialized");
                uploadController.workerThread().checkOnWorkerThread();
                LocalStore store = uploadController.store;
                UploadController.requireInitialized(store);
                store.purge();
                LocalStore triggerStore = uploadController.store;
                UploadController.requireInitialized(triggerStore);
                triggerStore.checkOnWorkerThread();
                triggerStore.checkInitialized();
                if (triggerStore.hasDatabase()) {
                    FlagDef maxAge = Flags.TRIGGER_URI_MAX_AGE;
                    // A TRIGGER_URI_MAX_AGE of 0 turns the cleanup off. Otherwise rows are deleted
                    // when their timestamp lies more than the max age from now in either
                    // direction, because of abs. Example: max age 86400000 with now at 1000000000
                    // deletes a row stamped 900000000, since the difference of 100000000 is
                    // larger.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase database = triggerStore.getDatabase();
                        MeasurementHost triggerHost = (MeasurementHost) triggerStore.host;
                        triggerHost.clock.getClass();
                        int deleted = database.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (deleted > 0) {
                            MeasurementLogger deleteLogger = triggerHost.logger;
                            MeasurementHost.checkComponent(deleteLogger);
                            deleteLogger.verbose.logArg(deleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // firstRunTime is written only while it is still 0, so the first start-up's time
                // is kept on every later start.
                if (uploadController.uploadPrefs.firstRunTime.get() == 0L) {
                    LongPref firstRunTime = uploadController.uploadPrefs.firstRunTime;
                    uploadController.getClock().getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                // The upload queue is processed only after all components are set up and the stale
                // rows are removed.
                uploadController.processQueue();
                return;
    }

}
