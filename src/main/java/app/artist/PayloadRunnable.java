package app.artist;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Messenger;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.measurement.internal.zzr;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnotra.arcmusic.ui.artist.ArtistDetailFragment;
import com.pelnotra.arcmusic.ui.home.HomeFragment;
import com.pelnotra.arcmusic.ui.search.MusicSearchFragment;

import app.flow.MutableState;
import app.flow.PlayerActionSuspend;
import app.concurrent.CoroutineLauncher;
import app.audio.PlayerTask;
import app.audio.TemporaryAudioSession;
import app.connection.ApiConnection;
import app.connection.CollectionController;
import app.common.ApiClient;
import app.common.Checks;
import app.library3.LibraryRefresher;
import app.library3.LibraryTabListViewModel;
import app.billing.PremiumBillingHelper;
import app.billingclient.BillingClientCore;
import app.billingclient.BillingResultInfo;
import app.billingclient.BillingResults;
import app.billingclient.ControllerRef;
import app.billingclient.SetupConnection;
import app.ui.adapter.MultiCallbackHandler;
import app.lyrics.EditLyricsFragment;
import app.shape.AppSheetHelper;
import app.sync.MusicRepository2;
import app.sync.SyncState;
import app.dispatch.MenuPresenter;
import app.dispatch.PressableListView;
import app.sheet.SettleTracker;
import app.media.BrowserConnection;
import app.ref.TrackedReference;
import app.task.ConnectionTask;
import app.timer.SessionTimer;
import app.viewcompat.ViewCompatState;

import app.recycler.ItemTouchHelper;
import app.recycler.MotionHelper;
import app.recycler.TouchCallback;
import app.recycler.ViewHolder;

import java.lang.ref.ReferenceQueue;
import java.util.WeakHashMap;

import app.fragment.AlbumFragmentHost;
import app.media.BaseDialogFragment;

import kotlin.reflect.KProperty;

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
import app.measurement.ipc.UploadController;
import app.measurement.ipc.UploadHelper;
import app.measurement.ipc.UploadPrefs;
import app.measurement.ipc.UploadStateStore;

/**
 * Runs one of many unrelated posted actions, chosen by kind. The type of target depends on kind
 * and is cast without a check, so a kind paired with the wrong target throws ClassCastException
 * only when run. Any kind not listed, including negative values and values above 28, falls through
 * to the upload-controller start-up in the default branch.
 */
public final class PayloadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Always yields kind 25, so the ControllerRef's controller must be an UploadController. The
     * boolean is not used.
     */
    public PayloadRunnable(ControllerRef controllerRef, boolean ignored) {
        this.kind = 25;
        this.target = controllerRef;
    }

    public PayloadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The owner is not kept; only kind and target are stored.
     */
    public PayloadRunnable(Object owner, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The first argument is the target and the second is dropped. Case 14 relies on this order
     * when it posts case 15 with the EditText first.
     */
    public PayloadRunnable(Object target, Object owner, int kind, boolean ignored) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int scrollX;
        int kind = this.kind;
        // Only case 28 reads this. It stays 0 unless the upload flag is on.
        long minLatencyMillis = 0;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Nothing happens while the fragment has no recyclerHelper.
                CollectionController collectionController = ((ArtistDetailFragment) target).recyclerHelper;
                if (collectionController != null) {
                    collectionController.show(false);
                    return;
                }
                return;
            case 1:
                com.bumptech.glide.q_2 manager = (com.bumptech.glide.q_2) target;
                manager.r.b(manager);
                return;
            case 2:
                // Cleared first so another settle step can be posted. Settling continues toward
                // the same targetState while the behavior reports more to do; otherwise the target
                // state is applied only when P is 2.
                SettleTracker tracker = (SettleTracker) target;
                tracker.isContinuing = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) tracker.behavior;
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
            case 3:
                ((ApiConnection) target).handlePending();
                return;
            case 4:
                ApiClient apiClient = ((ApiConnection) ((MultiCallbackHandler) target).target).client;
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 5:
                throw new NullPointerException();
            case 6:
                LibraryRefresher libraryRefresher = (LibraryRefresher) target;
                // Cleared before refresh(), so a request made while it runs can schedule another
                // pass instead of being dropped.
                libraryRefresher.pending = false;
                libraryRefresher.refresh();
                return;
            case 7:
                TemporaryAudioSession temporaryAudioSession = (TemporaryAudioSession) target;
                // Polls every 500 ms while the session is active and not released. The check is
                // repeated after submit because the submitted task can end the session, and
                // reposting after that would keep the loop running.
                if (temporaryAudioSession.released.get() || !temporaryAudioSession.active) {
                    return;
                }
                temporaryAudioSession.submit(new PlayerTask(temporaryAudioSession, 2));
                if (temporaryAudioSession.released.get() || !temporaryAudioSession.active) {
                    return;
                }
                temporaryAudioSession.handler.postDelayed(this, 500L);
                return;
            case 8:
                HomeFragment homeFragment = (HomeFragment) target;
                // Runs only when the fragment is attached and has a view. The initialized flag
                // makes the rest run once per view model.
                if (homeFragment.isAdded() && homeFragment.rootView != null) {
                    LibraryTabListViewModel libraryTabListViewModel = (LibraryTabListViewModel) homeFragment.viewModel.getValue();
                    Context fragmentContext = homeFragment.getContext();
                    boolean hasAudioPermission = fragmentContext != null ? com.bumptech.glide.d_2.i(fragmentContext) : false;
                    if (!libraryTabListViewModel.initialized) {
                        libraryTabListViewModel.initialized = true;
                        // Without the permission no scan is launched. The startup state moves from
                        // AwaitingStartupCheck to Ready only if it is still waiting, so a later
                        // state is never overwritten.
                        if (!hasAudioPermission) {
                            MutableState mutableState = MusicRepository2.startupState;
                            if (mutableState.getValue() == SyncState.AwaitingStartupCheck) {
                                mutableState.updateState(null, SyncState.Ready);
                                return;
                            }
                            return;
                        }
                        CoroutineLauncher.launch(androidx.lifecycle.t0_2.g(libraryTabListViewModel), null, null, new PlayerActionSuspend(2, null, 6), 3);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                MotionHelper motionHelper = (MotionHelper) target;
                ValueAnimator valueAnimator = motionHelper.showHideAnimator;
                int state = motionHelper.animationState;
                // State 1 cancels the running animation before reversing it. State 2 reverses
                // directly, and any other state is left alone.
                if (state == 1) {
                    valueAnimator.cancel();
                } else if (state != 2) {
                    return;
                }
                motionHelper.animationState = 3;
                // Animates from wherever the value is now down to 0. For example, an animation
                // stopped at 0.6 fades 0.6 to 0 over 500 ms and ends in state 3.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 10:
                ItemTouchHelper itemTouchHelper = (ItemTouchHelper) target;
                // Scrolls only while an item is being dragged. Long.MIN_VALUE in
                // dragScrollStartTime means no scroll is under way, so the duration passed on is 0
                // for the first step.
                if (itemTouchHelper.selected != null) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long startTime = itemTouchHelper.dragScrollStartTime;
                    long scrollDuration = startTime != Long.MIN_VALUE ? currentTimeMillis - startTime : 0L;
                    RecyclerView.LayoutManager layoutManager = itemTouchHelper.recyclerView.getLayoutManager();
                    if (itemTouchHelper.tmpRect == null) {
                        itemTouchHelper.tmpRect = new Rect();
                    }
                    View view = itemTouchHelper.selected.itemView;
                    Rect rect = itemTouchHelper.tmpRect;
                    RecyclerView recyclerView = layoutManager.recyclerView;
                    if (recyclerView == null) {
                        rect.set(0, 0, 0, 0);
                    } else {
                        rect.set(recyclerView.N(view));
                    }
                    if (layoutManager.canScrollHorizontally()) {
                        // A negative value means the item is dragged past the left padding. For
                        // example, start X 100 plus dX -150 gives left -50; with rect.left 0 and
                        // padding 10, scrollX is -60 and is kept because dX is negative.
                        int left = (int) (itemTouchHelper.selectedStartX + itemTouchHelper.dX);
                        scrollX = left - itemTouchHelper.tmpRect.left - itemTouchHelper.recyclerView.getPaddingLeft();
                        float dx = itemTouchHelper.dX;
                        if (!(dx < 0.0f) || scrollX >= 0) {
                            if (dx > 0.0f) {
                                // Right edge overflow. For example, a 200 px item at left 500 with
                                // rect.right 0 reaches 700; in a 650 px view with no padding,
                                // scrollX is 50. The result is never negative.
                                int width = itemTouchHelper.selected.itemView.getWidth() + left + itemTouchHelper.tmpRect.right;
                                int parentRight = itemTouchHelper.recyclerView.getWidth() - itemTouchHelper.recyclerView.getPaddingRight();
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
                        int top = (int) (itemTouchHelper.selectedStartY + itemTouchHelper.dY);
                        // The same rules as the horizontal case, applied to top, bottom and dY.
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
                    if (scrollX != 0) {
                        TouchCallback callback = itemTouchHelper.callback;
                        RecyclerView horizontalView = itemTouchHelper.recyclerView;
                        int itemWidth = itemTouchHelper.selected.itemView.getWidth();
                        itemTouchHelper.recyclerView.getWidth();
                        // The callback turns the raw overflow and the elapsed drag-scroll time
                        // into the step actually scrolled, which may be 0.
                        scrollX = callback.outOfBoundsScroll(horizontalView, itemWidth, scrollX, scrollDuration);
                    }
                    if (scrollY != 0) {
                        TouchCallback verticalCallback = itemTouchHelper.callback;
                        RecyclerView verticalView = itemTouchHelper.recyclerView;
                        int itemHeight = itemTouchHelper.selected.itemView.getHeight();
                        itemTouchHelper.recyclerView.getHeight();
                        scrollY = verticalCallback.outOfBoundsScroll(verticalView, itemHeight, scrollY, scrollDuration);
                    }
                    if (scrollX == 0 && scrollY == 0) {
                        // Resetting the start time means the next out-of-bounds drag measures its
                        // duration from zero again.
                        itemTouchHelper.dragScrollStartTime = Long.MIN_VALUE;
                        return;
                    }
                    if (itemTouchHelper.dragScrollStartTime == Long.MIN_VALUE) {
                        itemTouchHelper.dragScrollStartTime = currentTimeMillis;
                    }
                    // The item is moved after scrolling, so its new position is checked against
                    // the content that came into view.
                    itemTouchHelper.recyclerView.scrollBy(scrollX, scrollY);
                    ViewHolder viewHolder = itemTouchHelper.selected;
                    if (viewHolder != null) {
                        itemTouchHelper.moveIfNecessary(viewHolder);
                    }
                    // Any queued scroll step is removed before this one is posted for the next
                    // frame, so at most one step is pending.
                    itemTouchHelper.recyclerView.removeCallbacks(itemTouchHelper.scrollRunnable);
                    View view2 = itemTouchHelper.recyclerView;
                    WeakHashMap weakHashMap = ViewCompatState.viewMap;
                    view2.postOnAnimation(this);
                    return;
                }
                return;
            case 11:
                ((StaggeredGridLayoutManager) target).I0();
                return;
            case 12:
                BillingClientCore billingClientCore = (BillingClientCore) target;
                BillingResultInfo billingTimeout = BillingResults.serviceTimeout;
                // Reports the billing service timeout, then passes the same timeout result to
                // loadPremiumProduct with an empty result.
                billingClientCore.logBillingError(24, 7, billingTimeout);
                com.google.android.gms.internal.play_billing.q_2 emptyValue = com.google.android.gms.internal.play_billing.t_2.q;
                com.google.android.gms.internal.play_billing.x_2 emptyResult = com.google.android.gms.internal.play_billing.x_2.t;
                PremiumBillingHelper.loadPremiumProduct(billingTimeout, new MultiCallbackHandler(21, emptyResult));
                return;
            case 13:
                SetupConnection setupConnection = (SetupConnection) target;
                BillingClientCore setupClient = setupConnection.client;
                // The connection state is set to 0 before finishSetup, so anything finishSetup
                // triggers already sees that state.
                setupClient.setConnectionState(0);
                BillingResultInfo setupTimeout = BillingResults.serviceTimeout;
                setupClient.logSetupError(24, setupConnection.reason, setupTimeout);
                setupConnection.finishSetup(setupTimeout);
                return;
            case 14:
                EditLyricsFragment editLyricsFragment = (EditLyricsFragment) target;
                AppSheetHelper sheetHelper = EditLyricsFragment.sheetHelper;
                EditText editText = editLyricsFragment.requireBinding().editText;
                // The cursor goes to the start, focus is requested and the keyboard is asked for.
                // A second request follows 200 ms later as case 15.
                editText.setSelection(0);
                editText.requestFocus();
                Context context = editText.getContext();
                InputMethodManager inputMethodManager = context.getSystemService(InputMethodManager.class);
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(editText, 1);
                }
                editText.postDelayed(new PayloadRunnable((Object) editText, (Object) editLyricsFragment, 15, false), 200L);
                editLyricsFragment.onEditorFocused();
                return;
            case 15:
                EditText editText2 = (EditText) target;
                // The delayed request does nothing if the field was detached or lost focus in the
                // meantime.
                if (editText2.isAttachedToWindow() && editText2.hasFocus()) {
                    AppSheetHelper sheetHelper2 = EditLyricsFragment.sheetHelper;
                    Context context2 = editText2.getContext();
                    InputMethodManager inputMethodManager2 = context2.getSystemService(InputMethodManager.class);
                    if (inputMethodManager2 != null) {
                        inputMethodManager2.showSoftInput(editText2, 1);
                        return;
                    }
                    return;
                }
                return;
            case 16:
                BaseDialogFragment dialogFragment = (BaseDialogFragment) target;
                // Assumes dismissListener has been set.
                dialogFragment.dismissListener.onDismiss(dialogFragment.dialog);
                return;
            case 17:
                AlbumFragmentHost albumFragmentHost = (AlbumFragmentHost) target;
                if (albumFragmentHost.animationInfo != null) {
                    albumFragmentHost.ensureAnimationInfo().getClass();
                    return;
                }
                return;
            case 18:
                ((androidx.fragment.app.d_2) target).B(true);
                return;
            case 19:
                PressableListView listView = (PressableListView) target;
                // Cleared before the drawable state is refreshed, so the new state no longer
                // reflects a pending click animation.
                listView.clickAnimation = null;
                listView.drawableStateChanged();
                return;
            case 20:
                SearchView$SearchAutoComplete searchAutoComplete = (SearchView$SearchAutoComplete) target;
                // u acts as a one-shot flag: the keyboard is shown at most once per time it is
                // set.
                if (searchAutoComplete.u) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.u = false;
                    return;
                }
                return;
            case 21:
                ActionMenuView actionMenuView = ((Toolbar) target).p;
                // If either the menu view or its presenter is absent, no menu is shown.
                if (actionMenuView != null) {
                    MenuPresenter menuPresenter = actionMenuView.I;
                    if (menuPresenter != null) {
                        menuPresenter.showOverflowMenu();
                        return;
                    }
                    return;
                }
                return;
            case 22:
                android.support.v4.media.session.t_2 referenceSession = (android.support.v4.media.session.t_2) target;
                // Never returns. It blocks on the reference queue and hands each dequeued
                // reference to j, so it needs a thread of its own.
                while (true) {
                    try {
                        referenceSession.j((TrackedReference) ((ReferenceQueue) referenceSession.r).remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            case 23:
                MusicSearchFragment musicSearchFragment = (MusicSearchFragment) target;
                KProperty[] delegatedProperties = MusicSearchFragment.delegatedProperties;
                musicSearchFragment.requireSongInfoBinding().searchInput.requestFocus();
                InputMethodManager inputMethodManager3 = musicSearchFragment.requireContext().getSystemService(InputMethodManager.class);
                if (inputMethodManager3 != null) {
                    inputMethodManager3.showSoftInput(musicSearchFragment.requireSongInfoBinding().searchInput, 1);
                    return;
                }
                return;
            case 24:
                BrowserConnection browserConnection = (BrowserConnection) target;
                // Drops this client's entry, which is keyed by its messenger's binder.
                browserConnection.service.connections.remove(((Messenger) browserConnection.callbacks.messenger).getBinder());
                return;
            case 25:
                ((UploadController) ((ControllerRef) target).controller).processQueue();
                return;
            case 26:
                MeasurementServiceClient disconnectedClient = ((ServiceConnectionHandler) target).client;
                // Reports a disconnect for the measurement service component, using the host's
                // context.
                disconnectedClient.onServiceDisconnected(new ComponentName(((MeasurementHost) disconnectedClient.host).context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 27:
                MeasurementServiceClient taskClient = ((ServiceConnectionHandler) ((ConnectionTask) target).handler).client;
                BackendLink backendLink = ((MeasurementHost) taskClient.host).scheduler;
                MeasurementHost.checkComponent(backendLink);
                // Posts a SyncResult with code 0 to the backend scheduler.
                backendLink.post(new SyncResult(taskClient, 0));
                return;
            case 28:
                // Order: check the worker thread, log, mark the app backgrounded in prefs, set
                // inBackground, close engagement, ask the service for app info, then schedule the
                // upload.
                BackgroundedEvent backgroundedEvent = (BackgroundedEvent) target;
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
                if (!measurementConfig.isEngagementDisabled()) {
                    long elapsedMillis = backgroundedEvent.elapsedMillis;
                    SessionTimer sessionTimer = activityTracker.sessionTimer;
                    // The elapsed time is recorded before the engagement task is cancelled, so the
                    // last stretch of engagement is counted.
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
                    zzr appInfo = appInfoClient.createAppInfo(true);
                    appInfoClient.runOrQueue(new ServiceCall(appInfoClient, appInfo, 1));
                }
                // With the flag off, no upload is scheduled here. Otherwise the minimum latency is
                // 1000 ms when sgtm is enabled for this package, and the SGTM_LATENCY value when
                // it is not.
                if (measurementConfig.getFlag(null, Flags.SGTM_UPLOAD)) {
                    MeasurementUtils sgtmUtils = measurementHost.utils;
                    MeasurementHost.checkStateComponent(sgtmUtils);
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
            default: {
                // Builds the upload components in a fixed order before anything uses the store. A
                // count mismatch is only logged; initialized is still set to true.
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
                // case 25 reaches processQueue through this reference.
                uploadController.reference = new ControllerRef(uploadController);
                if (uploadController.componentsInitialized != uploadController.componentsExpected) {
                    uploadController.logger().error.logArgs(uploadController.componentsInitialized, uploadController.componentsExpected, "Not all upload components initialized");
                }
                uploadController.initialized.set(true);
                uploadController.logger().verbose.log("UploadController is now fully initialized");
                uploadController.workerThread().checkOnWorkerThread();
                LocalStore store = uploadController.store;
                UploadController.requireInitialized(store);
                // Purging runs before the trigger cleanup and before the queue is processed.
                store.purge();
                LocalStore triggerStore = uploadController.store;
                UploadController.requireInitialized(triggerStore);
                triggerStore.checkOnWorkerThread();
                triggerStore.checkInitialized();
                if (triggerStore.hasDatabase()) {
                    FlagDef maxAge = Flags.TRIGGER_URI_MAX_AGE;
                    // A maximum age of 0 turns the stale-trigger cleanup off.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase database = triggerStore.getDatabase();
                        MeasurementHost triggerHost = (MeasurementHost) triggerStore.host;
                        triggerHost.clock.getClass();
                        // abs removes rows too far in the past or the future. For example, with a
                        // max age of 86400000, now at 1000000000000 and a row at 999900000000, the
                        // gap of 100000000 is larger, so the row is deleted.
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
                // Set only while still 0, so the first recorded run time is never overwritten.
                if (uploadController.uploadPrefs.firstRunTime.get() == 0L) {
                    LongPref firstRunTime = uploadController.uploadPrefs.firstRunTime;
                    uploadController.getClock().getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                // Runs last, once every component exists.
                uploadController.processQueue();
                return;
            }
        }
    }
}
