package app.flow3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.media.AudioManager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import state.Paused;
import state.Playing;

/**
 * Job 43: playback pauses when another app takes the audio focus, comes back when a transient loss
 * ends (if playback may resume), and ducks while the other app only asks to be heard over it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioFocusControllerTest {

    private final List<String> calls = new ArrayList<>();
    private boolean resumeAllowed = true;
    private AudioFocusController controller;

    @Before
    public void setUp() {
        controller = new AudioFocusController(
                RuntimeEnvironment.getApplication(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
                () -> { calls.add("pause"); return Unit.INSTANCE; },
                () -> { calls.add("play"); return Unit.INSTANCE; },
                ducking -> { calls.add("duck " + ducking); return Unit.INSTANCE; },
                () -> true,
                () -> resumeAllowed);
        controller.playbackState = new Playing(null);
        controller.requestFocus();
    }

    @Test
    public void playingTakesTheFocus() {
        assertEquals(FocusLoss.Granted, controller.focusState);
        assertEquals(List.of(), calls);
    }

    @Test
    public void transientLossPausesAndGainResumes() {
        controller.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(List.of("pause"), calls);
        assertEquals(FocusState.WaitingForGain, controller.playState);

        controller.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(List.of("pause", "play"), calls);
        assertEquals(FocusState.None, controller.playState);
    }

    @Test
    public void waitingForGainGivesUpWhenResumingIsNotAllowed() {
        controller.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        resumeAllowed = false;
        controller.playbackState = new Paused(null);
        controller.requestFocus();
        assertEquals(FocusState.None, controller.playState);
        assertEquals(FocusLoss.None, controller.focusState);
        assertEquals(List.of("pause"), calls);
    }

    @Test
    public void permanentLossPausesAndGivesTheFocusBack() {
        controller.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertEquals(List.of("pause"), calls);
        assertEquals(FocusLoss.None, controller.focusState);
        assertEquals(FocusState.None, controller.playState);
    }

    @Test
    public void duckingLowersUntilTheFocusComesBack() {
        controller.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(List.of("duck true"), calls);
        controller.focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(List.of("duck true", "duck false"), calls);
        assertFalse(controller.pendingResume);
    }
}
