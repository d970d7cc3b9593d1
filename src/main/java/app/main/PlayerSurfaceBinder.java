/*
 * Builds the player-surface controllers from one view binding in a fixed order, because later
 * controllers receive earlier ones' methods as runners. The header controller feeds the seek
 * controller, the seek controller feeds the artwork controller, and the screen helper feeds the
 * panel controller. Then it registers view listeners, attaches the lyrics fragment, launches
 * startup coroutines and adds a destroy observer. Controllers reach shared state through this
 * binder's public fields, which suppliers and callbacks read back later.
 */
package app.main;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.actions.ActionCallback;
import app.analytics.ScreenType;
import app.async.Launcher;
import app.collection.ClickHandler;
import app.coroutines.ResultDispatcher;
import app.coroutines3.PlaybackSettings;
import app.connection.CollectionController;
import app.handlers.SurfaceCallbacks;
import app.sync.MusicRepository2;
import app.library2.UiActionRunner;
import app.lyrics.LyricsFragment;
import app.startup.StartupContext;
import app.tasks.SuspendAction;
import app.ui.binding.PlayerBinding;
import app.util.CollectionUtils;
import app.viewcompat.Checks;
import app.work.ScopedWorker;
import app.work.WorkerJob;
import app.work.WorkerLocator;

import com.pelnotra.arcmusic.MainActivity;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkControlView;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceArtworkView;
import com.pelnotra.arcmusic.ui.player.PlayerSurfaceRootLayout;

import java.util.Iterator;

// Wires the player surface views to their controllers and attaches the lyrics fragment.
public final class PlayerSurfaceBinder {
  public final MainActivity activity;
  public final PlayerBinding binding;
  public final ResultDispatcher controller;
  /**
   * Created first, because both the seek controller and the screen helper are handed its methods.
   */
  public final MediaTransitionController headerHandler;
  public final ArtworkController artworkHandler;
  public final MainScreenHelper stateBinder;
  public final SeekBarController seekHandler;
  public final PlayerPanelController layoutHandler;
  // The player screen last logged as a screen view (PlayerPanelController) and the artwork key of
  // the shown item (PlaybackEventHandler).
  public ScreenType queueItem;
  public String lastItemKey;

  public PlayerSurfaceBinder(
      MainActivity activity, PlayerBinding binding, ResultDispatcher controller) {
    PlayerSurfaceRootLayout root = binding.playerSurfaceRoot;
    this.activity = activity;
    this.binding = binding;
    this.controller = controller;
    // Controllers get the activity's lifecycle scope, so their coroutines are cancelled when the
    // activity is destroyed.
    LifecycleCoroutineScope headerScope = LifecycleOwnerKt.getLifecycleScope(activity);
    this.headerHandler = new MediaTransitionController(binding, headerScope);
    MotionHelper colorController = new MotionHelper(binding, activity);
    CollectionController surfaceDelegate = new CollectionController(binding, activity);
    // Binds the header controller's renderMetadata as a callback for the seek controller, so
    // headerHandler must already be assigned at this point.
    UiActionRunner renderMetadata =
        new UiActionRunner(
            1, this.headerHandler, MediaTransitionController.class,
            "renderMetadata",
            "renderMetadata(Lcom/pelnotra/arcmusic/playback/core/PlaybackItem;)V",
            0, 0, 27);
    this.seekHandler = new SeekBarController(binding, renderMetadata);
    SeekBarController seek = this.seekHandler;
    PlayerSurfaceArtworkView artworkView = binding.playerArtworkView;
    LifecycleCoroutineScope artworkScope = LifecycleOwnerKt.getLifecycleScope(activity);
    // The artwork controller receives the seek controller's isCurrentPlayback check and the color
    // helper's setExpandedBaseColor, so the seek controller has to be built before it.
    UiActionRunner isCurrentPlayback =
        new UiActionRunner(1, seek, SeekBarController.class,
            "isCurrentPlayback", "isCurrentPlayback(Ljava/lang/String;)Z",
            0, 0, 24);
    UiActionRunner setExpandedBaseColor =
        new UiActionRunner(1, colorController, MotionHelper.class,
            "setExpandedBaseColor", "setExpandedBaseColor(I)V", 0, 0, 25);
    this.artworkHandler =
        new ArtworkController(
            artworkView, activity, artworkScope, isCurrentPlayback, setExpandedBaseColor);
    LifecycleCoroutineScope helperScope = LifecycleOwnerKt.getLifecycleScope(activity);
    UiActionRunner beginItemChange =
        new UiActionRunner(1, this.headerHandler, MediaTransitionController.class,
            "beginItemChange", "beginItemChange(I)Z", 0, 0, 23);
    // These suppliers read the seekHandler fields through this binder at call time, so the helper
    // always gets the current item id and speed instead of values captured during construction.
    PlayerFieldSupplier activeItemSupplier = new PlayerFieldSupplier(this, 0);
    PlayerFieldSupplier speedSupplier = new PlayerFieldSupplier(this, 1);
    // The helper also receives this binder's own currentNavFragment and isExpanded as callbacks.
    SuspendAction currentNavFragment =
        new SuspendAction(0, this, PlayerSurfaceBinder.class, "currentNavFragment",
            "currentNavFragment()Landroidx/fragment/app/Fragment;", 0, 0, 21);
    SuspendAction isExpanded =
        new SuspendAction(0, this, PlayerSurfaceBinder.class, "isExpanded",
            "isExpanded()Z", 0, 0, 22);
    MainScreenHelper stateBinderInst;
    // Keeping a local copy lets the runners below bind to the helper without reading the field
    // again.
    this.stateBinder =
        stateBinderInst =
            new MainScreenHelper(
                activity,
                binding,
                helperScope,
                beginItemChange,
                activeItemSupplier,
                speedSupplier,
                currentNavFragment,
                isExpanded);
    // The panel controller is created last among the controllers because it takes the helper's
    // handleSwipeSkip.
    this.layoutHandler =
        new PlayerPanelController(
            binding,
            colorController,
            surfaceDelegate,
            new SurfaceCallbacks(27, this),
            new UiActionRunner(1, stateBinderInst, MainScreenHelper.class,
                "handleSwipeSkip", "handleSwipeSkip(Z)Z", 0, 0, 26));
    PlayerPanelController panel = this.layoutHandler;
    // Ensures the index is initialised.
    MusicRepository2 libraryIndex = MusicRepository2.INSTANCE;
    // This worker job is launched in the located worker's scope, not in the activity's scope.
    ScopedWorker worker = WorkerLocator.INSTANCE.getWorker();
    Launcher.launch(worker.scope, null, null, new WorkerJob(worker, null, 1), 3);
    // Seek-by gestures on the artwork are routed to the helper's seekBy.
    artworkView.setOnSeekByListener(
        new UiActionRunner(1, stateBinderInst, MainScreenHelper.class, "seekBy",
            "seekBy(J)V", 0, 0, 21));
    PlaybackSettings settings = PlaybackSettings.INSTANCE;
    // Step providers are runners, so each fast-forward or rewind gesture reads the current setting
    // rather than a value fixed at bind time.
    SuspendAction fastForwardStep =
        new SuspendAction(0, settings, PlaybackSettings.class,
            "fastForwardStepMilliseconds", "fastForwardStepMilliseconds()J", 0, 0, 19);
    SuspendAction rewindStep =
        new SuspendAction(0, settings, PlaybackSettings.class,
            "rewindStepMilliseconds", "rewindStepMilliseconds()J", 0, 0, 20);
    PlayerSurfaceArtworkControlView controlView = artworkView.artworkControlView;
    controlView.setFastForwardStepMsProvider(fastForwardStep);
    controlView.setRewindStepMsProvider(rewindStep);
    artworkView.setOnControlClickListener(new ClickHandler(10, this));
    // The seek controller is also the bar's change listener, and it forwards the chosen position
    // to the helper's seekTo.
    seek.seekListener =
        new UiActionRunner(1, stateBinderInst, MainScreenHelper.class, "seekTo",
            "seekTo(J)V", 0, 0, 22);
    binding.seekBar.setOnSeekBarChangeListener(seek);
    View overlayView = binding.statusBadgeSpacer;
    overlayView.setVisibility(8); // setGone
    MotionLayout scaffold = binding.motionCore;
    // The insets listener is set before requestApplyInsets below, so the first dispatched insets
    // reach the panel.
    ActionCallback insetsCallback = new ActionCallback(22, panel);
    ViewCompat.setOnApplyWindowInsetsListener(scaffold, insetsCallback);
    // Guidelines depend on measured sizes, so they are updated now only if layout has already
    // happened; otherwise a layout-change listener does it.
    if (scaffold.isLaidOut() && !scaffold.isLayoutRequested()) {
      panel.updateGuidelines();
    } else {
      scaffold.addOnLayoutChangeListener(new PanelLayoutListener(panel, 0));
    }
    ViewCompat.requestApplyInsets(scaffold);
    root.setMotionProgress(new androidx.lifecycle.TaskDispatcher(24, panel));
    root.setGestureCallback(new PlayerCallbackAdapter(panel));
    scaffold.setTransitionListener(new SurfaceCallbacks(28, panel));
    // The same pattern applies the current motion progress and re-applies the panel's current
    // state once layout exists.
    if (scaffold.isLaidOut() && !scaffold.isLayoutRequested()) {
      panel.applyProgress(scaffold.getProgress());
      panel.setPanelState(panel.currentState);
    } else {
      scaffold.addOnLayoutChangeListener(new PanelLayoutListener(panel, 1));
    }

    // One listener instance toggles the panel from the compact text, the artwork, the expanded
    // background and the expanded text.
    PanelClickListener toggleListener = new PanelClickListener(panel, 2);
    Iterator iterator =
        CollectionUtils.listOf(
                new View[] {
                  binding.compactTextGroup,
                  artworkView,
                  binding.expandedBackground,
                  binding.expandedTextGroup
                })
            .iterator();
    while (iterator.hasNext()) {
      ((View) iterator.next()).setOnClickListener(toggleListener);
    }
    binding.btnCollapse.setOnClickListener(new PanelClickListener(panel, 0));
    binding.btnLyrics.setOnClickListener(new PanelClickListener(panel, 1));

    MainScreenHelper helperState = this.stateBinder;
    MainActivity hostActivity = helperState.activity;
    // Through the activity's lifecycle, fragment results posted under this key are delivered to
    // the helper only while the activity is at least started.
    hostActivity
        .getSupportFragmentManager()
        .setFragmentResultListener("music_equalizer_result", hostActivity, new ActionCallback(21, helperState));
    PlayerBinding bindingObj = helperState.binding;
    View actionView = bindingObj.btnFavorite;
    TextView actionLabel = bindingObj.tvArtist;
    actionView.setOnClickListener(new ScreenActionClickListener(helperState, 0));
    actionLabel.setOnClickListener(new ScreenActionClickListener(helperState, 11));
    SuspendAction equalizerState = helperState.equalizerState;
    // The artist label is enabled and clickable only while equalizerState returns true when it is
    // read here.
    actionLabel.setEnabled((Boolean) equalizerState.invoke());
    actionLabel.setClickable((Boolean) equalizerState.invoke());
    bindingObj.btnMiniQueue.setOnClickListener(new ScreenActionClickListener(helperState, 12));
    bindingObj.btnQueue.setOnClickListener(new ScreenActionClickListener(helperState, 13));
    bindingObj.btnEqualizer.setOnClickListener(new ScreenActionClickListener(helperState, 14));
    bindingObj.btnTimer.setOnClickListener(new ScreenActionClickListener(helperState, 1));
    bindingObj.timerBadge.setOnClickListener(new ScreenActionClickListener(helperState, 2));
    bindingObj.speedBadge.setOnClickListener(new ScreenActionClickListener(helperState, 3));
    bindingObj.btnMiniPlayPause.setOnClickListener(new ScreenActionClickListener(helperState, 4));
    bindingObj.btnPlayPause.setOnClickListener(new ScreenActionClickListener(helperState, 5));
    bindingObj.btnPrevious.setOnClickListener(new ScreenActionClickListener(helperState, 6));
    bindingObj.btnNext.setOnClickListener(new ScreenActionClickListener(helperState, 7));
    bindingObj.btnMore.setOnClickListener(new ScreenActionClickListener(helperState, 8));
    bindingObj.btnShuffle.setOnClickListener(new ScreenActionClickListener(helperState, 9));
    bindingObj.btnRepeat.setOnClickListener(new ScreenActionClickListener(helperState, 10));

    View lyricsContainer = this.binding.lyricsFragmentContainer;
    FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
    // The tag identifies the lyrics fragment, so a fragment restored by the manager is found here.
    Fragment fragment = fragmentManager.findFragmentByTag("player_lyrics_fragment");
    View fragmentView;
    ViewParent parent;
    // Parent stays null if there is no fragment or its view does not exist yet, and in both cases
    // a new fragment is attached.
    if (fragment != null && (fragmentView = fragment.getView()) != null) {
      parent = fragmentView.getParent();
    } else {
      parent = null;
    }

    // Attach the lyrics fragment unless it already sits in the container. One restored outside
    // it (the player is inflated after the restore) is replaced, so the tag keeps one fragment.
    if (parent != lyricsContainer && !fragmentManager.isStateSaved()) {
      // No transaction is built while the state is saved.
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // Allowing reordering lets the manager handle the remove and the add together as one step.
      transaction.setReorderingAllowed(true);
      if (fragment != null) {
        transaction.remove(fragment);
      }
      int containerId = lyricsContainer.getId();
      LyricsFragment lyricsFragment = new LyricsFragment();
      // A zero container id is rejected before anything is added, so the transaction is never
      // committed.
      if (containerId == 0) {
        Checks.illegalArgument("Must use non-zero containerViewId");
        throw null;
      }
      transaction.add(containerId, lyricsFragment, "player_lyrics_fragment");
      // Commit is scheduled, not immediate, so the fragment's view appears in the container later.
      transaction.commit();
    }

    MainActivity host = this.activity;
    LifecycleCoroutineScope hostLifecycle = LifecycleOwnerKt.getLifecycleScope(host);
    // Startup tasks reach this binder through an adapter whose target is the binder, and they run
    // in the activity's lifecycle scope.
    PlayerCallbackAdapter surfaceAdapter = new PlayerCallbackAdapter(this);
    StartupContext observer = new StartupContext(host, hostLifecycle, surfaceAdapter);
    Launcher.launch(hostLifecycle, null, null, new StartupTasks(observer, null, 5), 3);

    // The teardown observer is registered only after every controller exists, so its onDestroy can
    // reach all of them through this binder.
    this.activity.getLifecycle().addObserver(new ArtworkTeardownObserver(this));

    MainScreenHelper screenHelper = this.stateBinder;
    // The repeat-mode job runs in the helper's lifecycle owner rather than in the activity scope
    // used above.
    Launcher.launch(
        screenHelper.lifecycleOwner, null, null, new RepeatModeCycler(screenHelper, null, 1), 3);

    // The equalizer state is refreshed last, after every listener it may affect has been attached.
    this.stateBinder.refreshEqualizerState();
  }
}
