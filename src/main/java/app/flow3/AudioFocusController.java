/*
 * Tracks audio focus for playback. followStatus receives each playback status and stores it in
 * playbackState. It then either asks for focus through requestFocus or, for a finished status,
 * cancels any fade and gives focus up through abandonFocus. focusState records whether the system
 * granted focus, and playState records a fade in progress or a wait for focus to return. Fades run
 * as coroutine jobs in the given scope, each handed the generation value current at its start. Of
 * the constructor's function arguments, only the duck callback and the two checks are invoked
 * here; the pause and play callbacks are only stored.
 */
package app.flow3;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import app.compat.AudioFocusCompat;

import state.Ended;
import state.Failed;
import state.Idle;
import state.Paused;
import state.PlaybackState;
import state.Playing;
import state.Stopped;


import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class AudioFocusController {
    /**
     * Built once on API 26 and later and then reused, because abandoning focus needs the same
     * request object that was used to gain it.
     */
    public AudioFocusRequest focusRequest;
    public final kotlin.jvm.functions.Function0 focusEnabled;
    public final kotlin.jvm.functions.Function0 gainAvailable;
    public final AudioManager audioManager;
    public final FocusListener focusListener;
    /**
     * Granted only after the system granted a request; None otherwise, including after a denied
     * request or after abandonFocus.
     */
    public FocusLoss focusState;
    /**
     * Set to Pausing or Resuming by startFadeTo and reset to None when playback stops or a wait
     * for gain ends without resuming; requestFocus also reacts to WaitingForGain.
     */
    public FocusState playState;
    public PlaybackState playbackState;
    public final CoroutineScope scope;
    public final kotlin.jvm.functions.Function1 onDuckAction;
    public final kotlin.jvm.functions.Function0 onPauseAction;
    public final kotlin.jvm.functions.Function0 onPlayAction;
    public Job fadeJob;
    /**
     * Incremented on every fade start and every stop, so each fade gets its own value; for example
     * two fades and then a stop take it from 0 to 3.
     */
    public long generation;
    /**
     * Once true, followStatus and requestFocus return without doing anything.
     */
    public boolean released;
    /**
     * When true, abandonFocus clears it and calls the duck callback with false.
     */
    public boolean pendingResume;

    public AudioFocusController(Context context, CoroutineScope scope, kotlin.jvm.functions.Function0 onPause, kotlin.jvm.functions.Function0 onPlay, kotlin.jvm.functions.Function1 onDuck, kotlin.jvm.functions.Function0 focusEnabled, kotlin.jvm.functions.Function0 gainAvailable) {
        this.scope = scope;
        this.onPauseAction = onPause;
        this.onPlayAction = onPlay;
        this.onDuckAction = onDuck;
        this.focusEnabled = focusEnabled;
        this.gainAvailable = gainAvailable;
        // Looked up through the application context; if the service is not an AudioManager the
        // field stays null, every request in requestFocus counts as denied, and abandonFocus makes
        // no system call.
        Object systemService = context.getApplicationContext().getSystemService("audio");
        this.audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
        this.focusState = FocusLoss.None;
        this.playState = FocusState.None;
        this.playbackState = Idle.INSTANCE;
        this.focusListener = new FocusListener(this);
    }

    // The service's player-state step runs this on each snapshot (its focus part).
    public final void followStatus(PlaybackState status) {
        if (!released) {
            playbackState = status;
            // Only these four statuses give up focus. Any other status, including one not
            // listed here, requests focus: a paused one keeps it and waits for a gain.
            if (!(status instanceof Stopped) && !(status instanceof Idle)
                    && !(status instanceof Ended) && !(status instanceof Failed)) {
                requestFocus();
            } else {
                // Bumping generation and cancelling the pending fade before resetting playState
                // leaves no fade from earlier playback running after a stop.
                generation += 1L;
                Job pendingJob = fadeJob;
                if (pendingJob != null) {
                    pendingJob.cancel(null);
                }
                fadeJob = null;
                playState = FocusState.None;
                abandonFocus();
            }
        }
    }

    // Brings the held audio focus in line with the current playback state.
    public final void requestFocus() {
        AudioManager audioManager;
        if (released) {
            return;
        }
        // A fade already in progress is left to finish; no new request or fade starts until
        // playState changes.
        if (playState == FocusState.Pausing || playState == FocusState.Resuming) {
            return;
        }
        if (playState == FocusState.WaitingForGain) {
            boolean granted = (Boolean) gainAvailable.invoke();
            // Gain is allowed: fade back in only if focus is currently granted, otherwise stay in
            // WaitingForGain and try again on a later call.
            if (granted) {
                if (focusState == FocusLoss.Granted) {
                    startFadeTo(true);
                    return;
                }
                return;
            } else {
                // Gain is not allowed: stop waiting and release focus, then fall through, so a
                // Playing status asks for focus again at once.
                playState = FocusState.None;
                abandonFocus();
            }
        }
        if (playbackState instanceof Playing) {
            boolean enabled = (Boolean) this.focusEnabled.invoke();
            // Focus is requested only when handling is enabled and focus is not already held, so
            // repeated Playing snapshots do not request it twice.
            if (enabled && focusState == FocusLoss.None) {
                FocusLoss focusLoss = FocusLoss.None;
                audioManager = this.audioManager;
                boolean isGranted = true;
                if (audioManager != null) {
                    int requestOutput;
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (focusRequest == null) {
                            AudioFocusRequest.Builder builder = AudioFocusCompat.newFocusRequestBuilder();
                            AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
                            // Usage 1 and content type 2 are AudioAttributes.USAGE_MEDIA and
                            // CONTENT_TYPE_MUSIC.
                            attributesBuilder.setUsage(1);
                            attributesBuilder.setContentType(2);
                            AudioAttributes attributes = attributesBuilder.build();
                            this.focusRequest = AudioFocusCompat.prepareBuilder(builder.setAudioAttributes(attributes)).setOnAudioFocusChangeListener(this.focusListener).build();
                        }
                        requestOutput = audioManager.requestAudioFocus(this.focusRequest);
                    } else {
                        // On API levels before 26, stream 3 is STREAM_MUSIC and the value 1 is
                        // AUDIOFOCUS_GAIN.
                        requestOutput = audioManager.requestAudioFocus(this.focusListener, 3, 1);
                    }
                    // Only AUDIOFOCUS_REQUEST_GRANTED (1) counts; a failed or delayed result
                    // leaves focusState at None.
                    if (requestOutput == 1) {
                        focusLoss = FocusLoss.Granted;
                    }
                    focusState = focusLoss;
                    if (focusLoss != FocusLoss.Granted) {
                        isGranted = false;
                    }
                } else {
                    isGranted = false;
                }
                // If focus was denied or there is no manager, start a fade toward paused.
                if (!isGranted) {
                    startFadeTo(false);
                    return;
                }
                return;
            }
            return;
        }
        // With focus handling turned off, a paused status releases any held focus; with it on,
        // nothing changes here.
        if (playbackState instanceof Paused) {
            boolean enabled2 = (Boolean) this.focusEnabled.invoke();
            if (!enabled2) {
                abandonFocus();
            }
        }
    }

    /**
     * Records the fade direction, takes a new generation number and hands both to a BlockRunner
     * job. The job is launched lazily and started only after it is stored in fadeJob, so its body
     * never runs before the field refers to it.
     */
    public final void startFadeTo(boolean playing) {
        playState = playing ? FocusState.Resuming : FocusState.Pausing;
        generation++;
        long newGeneration = generation;
        BlockRunner blockRunner = new BlockRunner(this, newGeneration, playing, null);
        fadeJob = kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, blockRunner);
        fadeJob.start();
    }

    /**
     * Clears focusState before calling the system and calls AudioManager only if focus had been
     * granted, so a second call in a row makes no system call.
     */
    public final void abandonFocus() {
        boolean hadFocus = focusState != FocusLoss.None;
        focusState = FocusLoss.None;
        if (hadFocus) {
            // On API 26 and later, focus is released with the stored request object; if none was
            // ever built, focus was never requested that way.
            if (Build.VERSION.SDK_INT >= 26) {
                AudioFocusRequest audioFocusRequest = focusRequest;
                if (audioFocusRequest != null) {
                    AudioManager manager = audioManager;
                    if (manager != null) {
                        AudioFocusCompat.abandonFocusRequest(manager, audioFocusRequest);
                    }
                }
            } else {
                AudioManager audioManager2 = audioManager;
                if (audioManager2 != null) {
                    audioManager2.abandonAudioFocus(focusListener);
                }
            }
        }
        if (pendingResume) {
            pendingResume = false;
            onDuckAction.invoke(Boolean.FALSE);
        }
    }
}
